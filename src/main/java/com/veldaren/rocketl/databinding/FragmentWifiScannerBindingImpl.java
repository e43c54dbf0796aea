/*
 * Connects a RelativeLayout screen to typed fields, with no data variables of its own. mapBindings
 * walks the inflated tree once and fills a 29-slot array: slot 0 is the root, slots 1 to 8 are
 * FrameLayouts that each host one included layout, slots 9 to 16 hold the bindings of those
 * includes, and slots 17 to 28 are plain views found by id. The constructor passes the slots to
 * the parent, links each child binding and forces a full refresh. After that, the class mainly
 * forwards invalidation, pending checks, the lifecycle owner and execution to its eight children.
 * mDirtyFlags bits 0 to 7 track child changes and bit 8 marks a full refresh.
 */
package com.veldaren.rocketl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.applock.launcher.R;

public class FragmentWifiScannerBindingImpl extends FragmentWifiScannerBinding  {

    /**
     * Pairs each host container slot, 1 to 8, with the layout included inside it and with the
     * slot, 9 to 16, that receives that include's binding. The 29 given here must equal the slot
     * count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // Example: the FrameLayout at slot 1 contains wifi_scanner_details_card, whose binding
        // lands in slot 9 and is cast to WifiScannerDetailsCardBinding in the constructor. The
        // seven calls below follow the same pattern of one container and one include.
        sIncludes.setIncludes(1, 
            new String[] {"wifi_scanner_details_card"},
            new int[] {9},
            new int[] {R.layout.wifi_scanner_details_card});
        sIncludes.setIncludes(2, 
            new String[] {"wifi_scanner_no_network_card"},
            new int[] {10},
            new int[] {R.layout.wifi_scanner_no_network_card});
        sIncludes.setIncludes(3, 
            new String[] {"shield_native_adp"},
            new int[] {11},
            new int[] {R.layout.shield_native_adp});
        sIncludes.setIncludes(4, 
            new String[] {"layout_default_card"},
            new int[] {12},
            new int[] {R.layout.layout_default_card});
        sIncludes.setIncludes(5, 
            new String[] {"layout_pin_card"},
            new int[] {13},
            new int[] {R.layout.layout_pin_card});
        sIncludes.setIncludes(6, 
            new String[] {"layout_app_lock_card"},
            new int[] {14},
            new int[] {R.layout.layout_app_lock_card});
        sIncludes.setIncludes(7, 
            new String[] {"layout_iap_card"},
            new int[] {15},
            new int[] {R.layout.layout_iap_card});
        sIncludes.setIncludes(8, 
            new String[] {"layout_draw_over_apps_permission_card"},
            new int[] {16},
            new int[] {R.layout.layout_draw_over_apps_permission_card});
        // The views listed here have no binding expressions and are found purely by resource id,
        // each receiving the slot given next to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_top_section, 17);
        sViewsWithIds.put(R.id.top_section_title_text, 18);
        sViewsWithIds.put(R.id.close_circle, 19);
        sViewsWithIds.put(R.id.top_section_status_text, 20);
        sViewsWithIds.put(R.id.rl_bottom_section, 21);
        sViewsWithIds.put(R.id.cl_main_content_container, 22);
        sViewsWithIds.put(R.id.ll_native_ad_container, 23);
        sViewsWithIds.put(R.id.applovin_native_ad_container, 24);
        sViewsWithIds.put(R.id.ll_kwb_container, 25);
        sViewsWithIds.put(R.id.tag_title, 26);
        // wifi_brarono at slot 27 is later cast to BraroNoView, the one custom view type among
        // these entries.
        sViewsWithIds.put(R.id.wifi_brarono, 27);
        sViewsWithIds.put(R.id.bottomaf, 28);
    }
    /**
     * Root RelativeLayout taken from slot 0; the constructor clears its tag in the same way as the
     * host containers' tags.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentWifiScannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array must be filled before delegating, because the private constructor's superclass
        // call reads from it; 29 covers indexes 0 to 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentWifiScannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the local field count, one per child binding, matching the ids 0 to 7 that
        // onFieldChange dispatches on. Each cast index must agree with the slot assigned in the
        // static maps, and the argument order must match the parent constructor. Otherwise
        // inflation fails with a ClassCastException or fields point at the wrong views.
        super(bindingComponent, root, 8
            , (com.veldaren.rocketl.databinding.ShieldNativeAdpBinding) bindings[11]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (com.veldaren.rocketl.databinding.LayoutAppLockCardBinding) bindings[14]
            , (com.veldaren.rocketl.databinding.LayoutDefaultCardBinding) bindings[12]
            , (com.veldaren.rocketl.databinding.LayoutDrawOverAppsPermissionCardBinding) bindings[16]
            , (com.veldaren.rocketl.databinding.LayoutIapCardBinding) bindings[15]
            , (com.veldaren.rocketl.databinding.LayoutPinCardBinding) bindings[13]
            , (com.veldaren.rocketl.databinding.WifiScannerNoNetworkCardBinding) bindings[10]
            , (com.veldaren.rocketl.databinding.WifiScannerDetailsCardBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (com.veldaren.rocketl.ads.brarono.BraroNoView) bindings[27]
            );
        // setContainedBinding marks the child as owned by this binding, so the child's rebind
        // requests are routed through it. All eight children are linked this way, including the
        // seven below.
        setContainedBinding(this.adpAd);
        // Clears the binding tags that mapBindings relied on to locate these containers, so the
        // views no longer carry layout-time markers.
        this.fallbackNativeAdContainer.setTag(null);
        this.flAppLockRow.setTag(null);
        this.flDefaultRow.setTag(null);
        this.flDrawPermissionRow.setTag(null);
        this.flIapRow.setTag(null);
        this.flPinRow.setTag(null);
        this.flWifiNoNetworkContent.setTag(null);
        this.flWifiScanContent.setTag(null);
        setContainedBinding(this.incAppLockRow);
        setContainedBinding(this.incDefaultRow);
        setContainedBinding(this.incDrawPermissionRow);
        setContainedBinding(this.incIapRow);
        setContainedBinding(this.incPinRow);
        setContainedBinding(this.incWifiNoNetworkContent);
        setContainedBinding(this.incWifiScanContent);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later lookups for the same root return this
        // instance instead of binding again.
        setRootTag(root);
        // Ends construction with a full refresh, so every child is bound on the next pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        incWifiScanContent.invalidateAll();
        incWifiNoNetworkContent.invalidateAll();
        adpAd.invalidateAll();
        incDefaultRow.invalidateAll();
        incPinRow.invalidateAll();
        incAppLockRow.invalidateAll();
        incIapRow.invalidateAll();
        incDrawPermissionRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags under the lock first, then each child in turn, and returns true at
        // the first sign of pending work. It returns false only when none of the nine checks finds
        // any.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (incWifiScanContent.hasPendingBindings()) {
            return true;
        }
        if (incWifiNoNetworkContent.hasPendingBindings()) {
            return true;
        }
        if (adpAd.hasPendingBindings()) {
            return true;
        }
        if (incDefaultRow.hasPendingBindings()) {
            return true;
        }
        if (incPinRow.hasPendingBindings()) {
            return true;
        }
        if (incAppLockRow.hasPendingBindings()) {
            return true;
        }
        if (incIapRow.hasPendingBindings()) {
            return true;
        }
        if (incDrawPermissionRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Compiled without any data variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Sets the owner here first, then hands the same owner to every child, so LiveData-based
        // expressions in the included layouts follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        incWifiScanContent.setLifecycleOwner(lifecycleOwner);
        incWifiNoNetworkContent.setLifecycleOwner(lifecycleOwner);
        adpAd.setLifecycleOwner(lifecycleOwner);
        incDefaultRow.setLifecycleOwner(lifecycleOwner);
        incPinRow.setLifecycleOwner(lifecycleOwner);
        incAppLockRow.setLifecycleOwner(lifecycleOwner);
        incIapRow.setLifecycleOwner(lifecycleOwner);
        incDrawPermissionRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a child was registered under, 0 to 7, and it selects both the
        // cast and the handler. Any other id returns false, meaning no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeIncDefaultRow((com.veldaren.rocketl.databinding.LayoutDefaultCardBinding) object, fieldId);
            case 1 :
                return onChangeIncIapRow((com.veldaren.rocketl.databinding.LayoutIapCardBinding) object, fieldId);
            case 2 :
                return onChangeIncAppLockRow((com.veldaren.rocketl.databinding.LayoutAppLockCardBinding) object, fieldId);
            case 3 :
                return onChangeIncDrawPermissionRow((com.veldaren.rocketl.databinding.LayoutDrawOverAppsPermissionCardBinding) object, fieldId);
            case 4 :
                return onChangeIncPinRow((com.veldaren.rocketl.databinding.LayoutPinCardBinding) object, fieldId);
            case 5 :
                return onChangeIncWifiNoNetworkContent((com.veldaren.rocketl.databinding.WifiScannerNoNetworkCardBinding) object, fieldId);
            case 6 :
                return onChangeIncWifiScanContent((com.veldaren.rocketl.databinding.WifiScannerDetailsCardBinding) object, fieldId);
            case 7 :
                return onChangeAdpAd((com.veldaren.rocketl.databinding.ShieldNativeAdpBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncDefaultRow(com.veldaren.rocketl.databinding.LayoutDefaultCardBinding IncDefaultRow, int fieldId) {
        // Only field id 0, the whole-object change signal, sets this child's bit 0x1 and returns
        // true to request a rebind. Other field ids leave the flags untouched and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncIapRow(com.veldaren.rocketl.databinding.LayoutIapCardBinding IncIapRow, int fieldId) {
        // Same pattern as above with bit 0x2. The handlers below use 0x4, 0x8, 0x10, 0x20, 0x40
        // and 0x80, so each child owns one distinct bit below the full-refresh bit 0x100.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncAppLockRow(com.veldaren.rocketl.databinding.LayoutAppLockCardBinding IncAppLockRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncDrawPermissionRow(com.veldaren.rocketl.databinding.LayoutDrawOverAppsPermissionCardBinding IncDrawPermissionRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncPinRow(com.veldaren.rocketl.databinding.LayoutPinCardBinding IncPinRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncWifiNoNetworkContent(com.veldaren.rocketl.databinding.WifiScannerNoNetworkCardBinding IncWifiNoNetworkContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncWifiScanContent(com.veldaren.rocketl.databinding.WifiScannerDetailsCardBinding IncWifiScanContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdpAd(com.veldaren.rocketl.databinding.ShieldNativeAdpBinding AdpAd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags without reading them, because no expression here depends on which child
        // changed. The actual work is running each child's pending bindings, in the same order
        // that invalidateAll uses.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(incWifiScanContent);
        executeBindingsOn(incWifiNoNetworkContent);
        executeBindingsOn(adpAd);
        executeBindingsOn(incDefaultRow);
        executeBindingsOn(incPinRow);
        executeBindingsOn(incAppLockRow);
        executeBindingsOn(incIapRow);
        executeBindingsOn(incDrawPermissionRow);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incDefaultRow
        flag 1 (0x2L): incIapRow
        flag 2 (0x4L): incAppLockRow
        flag 3 (0x8L): incDrawPermissionRow
        flag 4 (0x10L): incPinRow
        flag 5 (0x20L): incWifiNoNetworkContent
        flag 6 (0x40L): incWifiScanContent
        flag 7 (0x80L): adpAd
        flag 8 (0x100L): null
    flag mapping end*/
}
