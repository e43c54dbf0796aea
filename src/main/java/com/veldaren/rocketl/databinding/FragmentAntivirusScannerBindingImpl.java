/*
 * Wraps an inflated antivirus scanner layout and keeps its twelve included cards in step with it.
 * Two static tables tell mapBindings which slot of a 37-entry array each include and each id-only
 * view goes into. The private constructor casts those slots to typed fields, registers every
 * include as contained, clears the mapping tags and marks everything dirty. After that,
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to all
 * twelve child bindings. A single long of dirty bits, guarded by synchronizing on this, records
 * which include last reported a change.
 */
package com.veldaren.rocketl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds no expressions of its own: executeBindings only clears the flags and delegates. Everything
 * shown inside the cards is therefore driven by the included cards' own bindings.
 */
public class FragmentAntivirusScannerBindingImpl extends FragmentAntivirusScannerBinding  {

    /**
     * For each frame slot, this table lists the include's tag name, the array slot its child
     * binding goes into and the layout resource behind it. mapBindings uses it to place each
     * included card's binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that are found by id, rather than by binding tag, to slots 25
     * to 36. These slots come after the root at 0 and the include slots 1 to 24.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 37 is the full slot count: root 0, twelve frames 1–12, twelve child bindings 13–24 and
        // twelve id-only views 25–36. It must equal the size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        // Slot 1 holds flAntivirusScanContent, and its include antivirus_scanner_details_card is
        // bound into slot 13. The private constructor casts slot 13 to
        // AntivirusScannerDetailsCardBinding and stores it as incAntivirusScanContent. Each frame
        // n pairs with child slot n+12.
        sIncludes.setIncludes(1, 
            new String[] {"antivirus_scanner_details_card"},
            new int[] {13},
            new int[] {com.applock.launcher.R.layout.antivirus_scanner_details_card});
        sIncludes.setIncludes(2, 
            new String[] {"antivirus_scanner_walkthrough_details_card"},
            new int[] {14},
            new int[] {com.applock.launcher.R.layout.antivirus_scanner_walkthrough_details_card});
        sIncludes.setIncludes(3, 
            new String[] {"antivirus_scanner_loading_card"},
            new int[] {15},
            new int[] {com.applock.launcher.R.layout.antivirus_scanner_loading_card});
        // Frame slot 4 is fallbackNativeAdContainer. Its shield_native_adp include therefore lands
        // in slot 16, which becomes adpAd.
        sIncludes.setIncludes(4, 
            new String[] {"shield_native_adp"},
            new int[] {16},
            new int[] {com.applock.launcher.R.layout.shield_native_adp});
        sIncludes.setIncludes(5, 
            new String[] {"layout_stats_info_card"},
            new int[] {17},
            new int[] {com.applock.launcher.R.layout.layout_stats_info_card});
        sIncludes.setIncludes(6, 
            new String[] {"layout_threat_info_card"},
            new int[] {18},
            new int[] {com.applock.launcher.R.layout.layout_threat_info_card});
        sIncludes.setIncludes(7, 
            new String[] {"layout_default_card"},
            new int[] {19},
            new int[] {com.applock.launcher.R.layout.layout_default_card});
        sIncludes.setIncludes(8, 
            new String[] {"layout_pin_card"},
            new int[] {20},
            new int[] {com.applock.launcher.R.layout.layout_pin_card});
        sIncludes.setIncludes(9, 
            new String[] {"layout_app_lock_card"},
            new int[] {21},
            new int[] {com.applock.launcher.R.layout.layout_app_lock_card});
        sIncludes.setIncludes(10, 
            new String[] {"layout_wifi_scan_card"},
            new int[] {22},
            new int[] {com.applock.launcher.R.layout.layout_wifi_scan_card});
        // Slot 11 is flIapRow, and 11+12 gives slot 23, which is cast to LayoutIapCardBinding and
        // stored as incIapRow.
        sIncludes.setIncludes(11, 
            new String[] {"layout_iap_card"},
            new int[] {23},
            new int[] {com.applock.launcher.R.layout.layout_iap_card});
        sIncludes.setIncludes(12, 
            new String[] {"layout_draw_over_apps_permission_card"},
            new int[] {24},
            new int[] {com.applock.launcher.R.layout.layout_draw_over_apps_permission_card});
        sViewsWithIds = new android.util.SparseIntArray();
        // cl_top_section fills slot 25, which the private constructor casts to ConstraintLayout
        // and passes as the clTopSection argument.
        sViewsWithIds.put(com.applock.launcher.R.id.cl_top_section, 25);
        sViewsWithIds.put(com.applock.launcher.R.id.top_section_title_text, 26);
        // close_circle lands in slot 27, which is cast to ImageView and passed on as closeCircle.
        sViewsWithIds.put(com.applock.launcher.R.id.close_circle, 27);
        sViewsWithIds.put(com.applock.launcher.R.id.top_section_status_text, 28);
        sViewsWithIds.put(com.applock.launcher.R.id.rl_bottom_section, 29);
        sViewsWithIds.put(com.applock.launcher.R.id.cl_main_content_container, 30);
        sViewsWithIds.put(com.applock.launcher.R.id.tv_wt_extra_title, 31);
        sViewsWithIds.put(com.applock.launcher.R.id.ll_native_ad_container, 32);
        sViewsWithIds.put(com.applock.launcher.R.id.applovin_native_ad_container, 33);
        sViewsWithIds.put(com.applock.launcher.R.id.ll_virus_details_container, 34);
        sViewsWithIds.put(com.applock.launcher.R.id.rv_virus_apps, 35);
        // mb_wt_finish_setup takes slot 36, the last index of the 37-entry array.
        sViewsWithIds.put(com.applock.launcher.R.id.mb_wt_finish_setup, 36);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks root once and fills a 37-entry array using the two tables above; that
     * array goes to the private constructor. The bindingComponent argument may be null.
     */
    public FragmentAntivirusScannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * Casts here must follow the superclass constructor's parameter order. A slot cast to the
     * wrong type throws ClassCastException during construction, while two same-typed slots swapped
     * bind the wrong views without any error. The 12 is the number of observed local fields,
     * matching onFieldChange's cases 0 to 11 and dirty bits 0 to 11.
     */
    private FragmentAntivirusScannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
            , (com.veldaren.rocketl.databinding.ShieldNativeAdpBinding) bindings[16]
            , (android.widget.FrameLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[10]
            , (com.veldaren.rocketl.databinding.AntivirusScannerLoadingCardBinding) bindings[15]
            , (com.veldaren.rocketl.databinding.AntivirusScannerDetailsCardBinding) bindings[13]
            , (com.veldaren.rocketl.databinding.LayoutAppLockCardBinding) bindings[21]
            , (com.veldaren.rocketl.databinding.LayoutDefaultCardBinding) bindings[19]
            , (com.veldaren.rocketl.databinding.LayoutDrawOverAppsPermissionCardBinding) bindings[24]
            , (com.veldaren.rocketl.databinding.LayoutIapCardBinding) bindings[23]
            , (com.veldaren.rocketl.databinding.LayoutPinCardBinding) bindings[20]
            , (com.veldaren.rocketl.databinding.LayoutStatsInfoCardBinding) bindings[17]
            , (com.veldaren.rocketl.databinding.LayoutThreatInfoCardBinding) bindings[18]
            , (com.veldaren.rocketl.databinding.AntivirusScannerWalkthroughDetailsCardBinding) bindings[14]
            , (com.veldaren.rocketl.databinding.LayoutWifiScanCardBinding) bindings[22]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[34]
            , (com.google.android.material.button.MaterialButton) bindings[36]
            , (android.widget.RelativeLayout) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[31]
            );
        // Marks adpAd as contained by this binding. A rebind the child requests is then routed
        // through this binding instead of being scheduled on its own.
        setContainedBinding(this.adpAd);
        // Clears the tag that marked this frame for mapBindings. After mapping, the view's tag is
        // free for other use.
        this.fallbackNativeAdContainer.setTag(null);
        this.flAntivirusLoadingContent.setTag(null);
        this.flAntivirusScanContent.setTag(null);
        this.flAppLockRow.setTag(null);
        this.flDefaultRow.setTag(null);
        this.flDrawPermissionRow.setTag(null);
        this.flIapRow.setTag(null);
        this.flPinRow.setTag(null);
        this.flStatsRow.setTag(null);
        this.flThreatsRow.setTag(null);
        this.flWalkthroughAntivirusScanContent.setTag(null);
        this.flWifiRow.setTag(null);
        // The remaining eleven includes are registered as contained the same way, so their rebind
        // requests also go through this binding.
        setContainedBinding(this.incAntivirusLoadingContent);
        setContainedBinding(this.incAntivirusScanContent);
        setContainedBinding(this.incAppLockRow);
        setContainedBinding(this.incDefaultRow);
        setContainedBinding(this.incDrawPermissionRow);
        setContainedBinding(this.incIapRow);
        setContainedBinding(this.incPinRow);
        setContainedBinding(this.incStatsRow);
        setContainedBinding(this.incThreatsRow);
        setContainedBinding(this.incWalkthroughAntivirusScanContent);
        setContainedBinding(this.incWifiRow);
        // Slot 0 is the layout root; it is kept privately and not exposed as a public field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view, so the root can later be mapped back to it, for
        // example through DataBindingUtil.getBinding.
        setRootTag(root);
        // Called last, once every field is assigned. It marks this binding and each include dirty
        // and requests a rebind, so the first layout pass is bound even though no variable has
        // been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, leaving only bit 12, which no
                // include owns. For example, after construction the flags go from all ones to
                // 0x1000. That bit alone keeps hasPendingBindings true until executeBindings
                // clears it.
                mDirtyFlags = 0x1000L;
        }
        // Each include is invalidated too, so its own pending state is set as well; the order
        // matches executeBindings.
        incAntivirusScanContent.invalidateAll();
        incWalkthroughAntivirusScanContent.invalidateAll();
        incAntivirusLoadingContent.invalidateAll();
        adpAd.invalidateAll();
        incStatsRow.invalidateAll();
        incThreatsRow.invalidateAll();
        incDefaultRow.invalidateAll();
        incPinRow.invalidateAll();
        incAppLockRow.invalidateAll();
        incWifiRow.invalidateAll();
        incIapRow.invalidateAll();
        incDrawPermissionRow.invalidateAll();
        // Asks for executeBindings to run on a later pass instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits first under the lock, then asks each include in turn and
        // returns true at the first one with pending work. The result is false only when every
        // flag here is zero and no include has anything pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (incAntivirusScanContent.hasPendingBindings()) {
            return true;
        }
        if (incWalkthroughAntivirusScanContent.hasPendingBindings()) {
            return true;
        }
        if (incAntivirusLoadingContent.hasPendingBindings()) {
            return true;
        }
        if (adpAd.hasPendingBindings()) {
            return true;
        }
        if (incStatsRow.hasPendingBindings()) {
            return true;
        }
        if (incThreatsRow.hasPendingBindings()) {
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
        if (incWifiRow.hasPendingBindings()) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // super runs first so this binding holds the owner. The same owner, null included, is then
        // passed to every include, so each card observes with the same owner as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        incAntivirusScanContent.setLifecycleOwner(lifecycleOwner);
        incWalkthroughAntivirusScanContent.setLifecycleOwner(lifecycleOwner);
        incAntivirusLoadingContent.setLifecycleOwner(lifecycleOwner);
        adpAd.setLifecycleOwner(lifecycleOwner);
        incStatsRow.setLifecycleOwner(lifecycleOwner);
        incThreatsRow.setLifecycleOwner(lifecycleOwner);
        incDefaultRow.setLifecycleOwner(lifecycleOwner);
        incPinRow.setLifecycleOwner(lifecycleOwner);
        incAppLockRow.setLifecycleOwner(lifecycleOwner);
        incWifiRow.setLifecycleOwner(lifecycleOwner);
        incIapRow.setLifecycleOwner(lifecycleOwner);
        incDrawPermissionRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks which include reported the change, and ids 0 to 11 line up with the
        // dirty bits in the mapping comment below. For example, id 5 is incPinRow and sets 0x20.
        // Any other id falls through and returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeIncDefaultRow((com.veldaren.rocketl.databinding.LayoutDefaultCardBinding) object, fieldId);
            case 1 :
                return onChangeIncIapRow((com.veldaren.rocketl.databinding.LayoutIapCardBinding) object, fieldId);
            case 2 :
                return onChangeIncAppLockRow((com.veldaren.rocketl.databinding.LayoutAppLockCardBinding) object, fieldId);
            case 3 :
                return onChangeIncWifiRow((com.veldaren.rocketl.databinding.LayoutWifiScanCardBinding) object, fieldId);
            case 4 :
                return onChangeIncDrawPermissionRow((com.veldaren.rocketl.databinding.LayoutDrawOverAppsPermissionCardBinding) object, fieldId);
            case 5 :
                return onChangeIncPinRow((com.veldaren.rocketl.databinding.LayoutPinCardBinding) object, fieldId);
            case 6 :
                return onChangeIncWalkthroughAntivirusScanContent((com.veldaren.rocketl.databinding.AntivirusScannerWalkthroughDetailsCardBinding) object, fieldId);
            case 7 :
                return onChangeIncAntivirusScanContent((com.veldaren.rocketl.databinding.AntivirusScannerDetailsCardBinding) object, fieldId);
            case 8 :
                return onChangeIncStatsRow((com.veldaren.rocketl.databinding.LayoutStatsInfoCardBinding) object, fieldId);
            case 9 :
                return onChangeIncThreatsRow((com.veldaren.rocketl.databinding.LayoutThreatInfoCardBinding) object, fieldId);
            case 10 :
                return onChangeIncAntivirusLoadingContent((com.veldaren.rocketl.databinding.AntivirusScannerLoadingCardBinding) object, fieldId);
            case 11 :
                return onChangeAdpAd((com.veldaren.rocketl.databinding.ShieldNativeAdpBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncDefaultRow(com.veldaren.rocketl.databinding.LayoutDefaultCardBinding IncDefaultRow, int fieldId) {
        // Only fieldId 0 sets a bit; any other field id returns false and leaves the flags as they
        // are. Each onChange method below follows this same pattern with its own single bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncIapRow(com.veldaren.rocketl.databinding.LayoutIapCardBinding IncIapRow, int fieldId) {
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
    private boolean onChangeIncWifiRow(com.veldaren.rocketl.databinding.LayoutWifiScanCardBinding IncWifiRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncDrawPermissionRow(com.veldaren.rocketl.databinding.LayoutDrawOverAppsPermissionCardBinding IncDrawPermissionRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncPinRow(com.veldaren.rocketl.databinding.LayoutPinCardBinding IncPinRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncWalkthroughAntivirusScanContent(com.veldaren.rocketl.databinding.AntivirusScannerWalkthroughDetailsCardBinding IncWalkthroughAntivirusScanContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncAntivirusScanContent(com.veldaren.rocketl.databinding.AntivirusScannerDetailsCardBinding IncAntivirusScanContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncStatsRow(com.veldaren.rocketl.databinding.LayoutStatsInfoCardBinding IncStatsRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncThreatsRow(com.veldaren.rocketl.databinding.LayoutThreatInfoCardBinding IncThreatsRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncAntivirusLoadingContent(com.veldaren.rocketl.databinding.AntivirusScannerLoadingCardBinding IncAntivirusLoadingContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * adpAd owns 0x800, the highest bit any include sets; 0x1000 is set only by invalidateAll.
     */
    private boolean onChangeAdpAd(com.veldaren.rocketl.databinding.ShieldNativeAdpBinding AdpAd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the includes run, under the same lock the onChange methods use.
        // A change reported while the children are executing therefore sets a fresh bit instead of
        // being wiped out afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flag bits are not read here: every include is executed on each pass, and an include
        // with nothing pending does no work of its own.
        executeBindingsOn(incAntivirusScanContent);
        executeBindingsOn(incWalkthroughAntivirusScanContent);
        executeBindingsOn(incAntivirusLoadingContent);
        executeBindingsOn(adpAd);
        executeBindingsOn(incStatsRow);
        executeBindingsOn(incThreatsRow);
        executeBindingsOn(incDefaultRow);
        executeBindingsOn(incPinRow);
        executeBindingsOn(incAppLockRow);
        executeBindingsOn(incWifiRow);
        executeBindingsOn(incIapRow);
        executeBindingsOn(incDrawPermissionRow);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incDefaultRow
        flag 1 (0x2L): incIapRow
        flag 2 (0x4L): incAppLockRow
        flag 3 (0x8L): incWifiRow
        flag 4 (0x10L): incDrawPermissionRow
        flag 5 (0x20L): incPinRow
        flag 6 (0x40L): incWalkthroughAntivirusScanContent
        flag 7 (0x80L): incAntivirusScanContent
        flag 8 (0x100L): incStatsRow
        flag 9 (0x200L): incThreatsRow
        flag 10 (0x400L): incAntivirusLoadingContent
        flag 11 (0x800L): adpAd
        flag 12 (0x1000L): null
    flag mapping end*/
}
