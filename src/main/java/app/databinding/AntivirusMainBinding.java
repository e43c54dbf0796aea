/*
 * Binds the antivirus main screen's root layout to twelve FrameLayout containers and to the twelve
 * child bindings included inside them. It forwards invalidation, pending checks, execution and the
 * lifecycle owner to each of those children. The constructor maps 37 view slots through
 * mapBindings using the static includedLayouts and viewIds tables, passes the cast entries to the
 * base class, clears tags, registers each child and ends with invalidateAll. dirtyFlags is the
 * shared state: onFieldChange sets one bit per child, invalidateAll sets a bit above all of them,
 * hasPendingBindings reads it, and executeBindings clears it before running every child's
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public final class AntivirusMainBinding extends AntivirusMainBindingBase {

    /**
     * Each setIncludes entry pairs a container slot (1 to 12) with the slot (13 to 24) where the
     * included layout's binding is stored in the mapBindings array. The constructor then casts
     * those slots to the child binding types.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Assigns plain views with no binding logic to slots 25 to 36, so mapBindings stores them at
     * fixed array positions after the included bindings.
     */
    public static final SparseIntArray viewIds;

    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll replaces it
     * with 0x1000. Bits 0x1 to 0x800 are set one per child by the onChange handlers below.
     */
    public long dirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and returns a 37-entry array: slot 0 is the root
     * RelativeLayout, 1 to 12 the containers, 13 to 24 the included child bindings, and 25 to 36
     * the plain views.
     */
    public AntivirusMainBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, includedLayouts, viewIds));
    }

    /**
     * Each array index must stay in step with includedLayouts and viewIds. A slot holding a
     * different type than its cast expects throws ClassCastException here, during construction.
     */
    private AntivirusMainBinding(DataBindingComponent bindingComponent, View root, Object[] includes) {
        super(bindingComponent, root, ((ShieldNativeAdpBinding) includes[15])  ,((FrameLayout) includes[3])  ,((FrameLayout) includes[2])  ,((FrameLayout) includes[1])  ,((FrameLayout) includes[9])  ,((FrameLayout) includes[6])  ,((FrameLayout) includes[7])  ,((FrameLayout) includes[12])  ,((FrameLayout) includes[11])  ,((FrameLayout) includes[8])  ,((FrameLayout) includes[4])  ,((FrameLayout) includes[5])  ,((FrameLayout) includes[10])  ,((AntivirusScanBindingBase) includes[14])  ,((AntivirusScanResultDetailsBinding) includes[13])  ,((AppLockBaseBinding) includes[21])  ,((AbstractButtonBinding) includes[18])  ,((DefaultCardBinding) includes[19])  ,((AnimationBinding) includes[24])  ,((ActionButtonsBinding) includes[23])  ,((PinCardBaseBinding) includes[20])  ,((SingleButtonBinding) includes[16])  ,((ThreatsBaseBinding) includes[17])  ,((BaseLayoutBinding) includes[22])  );
        // Records this binding as the child's container so the child is driven as part of this
        // binding's rebinds rather than on its own.
        setContainedBinding(this.shieldNativeAd);
    // Clears the binding tags that mapBindings used to locate each container view.
    this.shieldNativeAdContainer.setTag(null);
    this.scannerDetailsContainer.setTag(null);
    this.scanResultDetailsContainer.setTag(null);
    this.appLockCardContainer.setTag(null);
    this.autoScanSetupCardContainer.setTag(null);
    this.defaultCardContainer.setTag(null);
    this.drawOverAppsPermissionCardContainer.setTag(null);
    this.iapCardContainer.setTag(null);
    this.pinCardContainer.setTag(null);
    this.statsInfoCardContainer.setTag(null);
    this.threatInfoCardContainer.setTag(null);
    this.wifiScanCardContainer.setTag(null);
            // The remaining eleven included bindings are registered the same way as
            // shieldNativeAd. This must happen before invalidateAll below, which touches every
            // child.
            setContainedBinding(this.scannerDetailsCard);
            setContainedBinding(this.scanResultDetails);
            setContainedBinding(this.appLockCard);
            setContainedBinding(this.autoScanSetupCard);
            setContainedBinding(this.defaultCard);
            setContainedBinding(this.drawOverAppsPermissionCard);
            setContainedBinding(this.iapCard);
            setContainedBinding(this.pinCard);
            setContainedBinding(this.statsInfoCard);
            setContainedBinding(this.threatInfoCard);
            setContainedBinding(this.wifiScanCard);
            ((RelativeLayout) includes[0]).setTag(null);
        // Stores this binding on the root view so the root can later be matched back to it.
        setRootTag(root);
        // Marks this binding and every child dirty and schedules the first bind. It depends on all
        // child fields being assigned by the super call above.
        invalidateAll();
    }

    static {
        // The size 37 matches the slot count passed to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(37);
        // For example, container slot 1 hosts antivirus_scan_result_details, whose binding is
        // stored at slot 13 and cast to AntivirusScanResultDetailsBinding in the constructor.
        includedLayouts.setIncludes(1, new String[] {"antivirus_scan_result_details"}, new int[] {13}, new int[] {com.dravirio.home.LayoutIds.antivirus_scan_result_details});
        includedLayouts.setIncludes(2, new String[] {"antivirus_scanner_details_card"}, new int[] {14}, new int[] {com.dravirio.home.LayoutIds.antivirus_scanner_details_card});
        includedLayouts.setIncludes(3, new String[] {"shield_native_adp"}, new int[] {15}, new int[] {com.dravirio.home.LayoutIds.shield_native_adp});
        includedLayouts.setIncludes(4, new String[] {"layout_stats_info_card"}, new int[] {16}, new int[] {com.dravirio.home.LayoutIds.layout_stats_info_card});
        includedLayouts.setIncludes(5, new String[] {"layout_threat_info_card"}, new int[] {17}, new int[] {com.dravirio.home.LayoutIds.layout_threat_info_card});
        includedLayouts.setIncludes(6, new String[] {"layout_auto_scan_setup_card"}, new int[] {18}, new int[] {com.dravirio.home.LayoutIds.layout_auto_scan_setup_card});
        includedLayouts.setIncludes(7, new String[] {"layout_default_card"}, new int[] {19}, new int[] {com.dravirio.home.LayoutIds.layout_default_card});
        includedLayouts.setIncludes(8, new String[] {"layout_pin_card"}, new int[] {20}, new int[] {com.dravirio.home.LayoutIds.layout_pin_card});
        includedLayouts.setIncludes(9, new String[] {"layout_app_lock_card"}, new int[] {21}, new int[] {com.dravirio.home.LayoutIds.layout_app_lock_card});
        includedLayouts.setIncludes(10, new String[] {"layout_wifi_scan_card"}, new int[] {22}, new int[] {com.dravirio.home.LayoutIds.layout_wifi_scan_card});
        includedLayouts.setIncludes(11, new String[] {"layout_iap_card"}, new int[] {23}, new int[] {com.dravirio.home.LayoutIds.layout_iap_card});
        includedLayouts.setIncludes(12, new String[] {"layout_draw_over_apps_permission_card"}, new int[] {24}, new int[] {com.dravirio.home.LayoutIds.layout_draw_over_apps_permission_card});
        viewIds = new SparseIntArray();
        viewIds.put(com.dravirio.home.ResourceIds.cl_top_section, 25);
        viewIds.put(com.dravirio.home.ResourceIds.top_section_title_text, 26);
        viewIds.put(com.dravirio.home.ResourceIds.close_circle, 27);
        viewIds.put(com.dravirio.home.ResourceIds.top_section_status_text, 28);
        viewIds.put(com.dravirio.home.ResourceIds.rl_bottom_section, 29);
        viewIds.put(com.dravirio.home.ResourceIds.cl_main_content_container, 30);
        viewIds.put(com.dravirio.home.ResourceIds.tv_wt_extra_title, 31);
        viewIds.put(com.dravirio.home.ResourceIds.ll_native_ad_container, 32);
        viewIds.put(com.dravirio.home.ResourceIds.applovin_native_ad_container, 33);
        viewIds.put(com.dravirio.home.ResourceIds.ll_virus_details_container, 34);
        viewIds.put(com.dravirio.home.ResourceIds.rv_virus_apps, 35);
        viewIds.put(com.dravirio.home.ResourceIds.mb_wt_finish_setup, 36);
    }

    @Override
    public void invalidateAll() {
        // 0x1000 sits one bit above the twelve per-child bits 0x1 to 0x800, so it marks a
        // whole-binding invalidation rather than a change from a single child.
        synchronized(this) {
                dirtyFlags = 0x1000L;
        }
        // Each child is invalidated as well, so the next executeBindings rebinds every included
        // card and not only this root.
        this.scanResultDetails.invalidateAll();
        this.scannerDetailsCard.invalidateAll();
        this.shieldNativeAd.invalidateAll();
        this.statsInfoCard.invalidateAll();
        this.threatInfoCard.invalidateAll();
        this.autoScanSetupCard.invalidateAll();
        this.defaultCard.invalidateAll();
        this.pinCard.invalidateAll();
        this.appLockCard.invalidateAll();
        this.wifiScanCard.invalidateAll();
        this.iapCard.invalidateAll();
        this.drawOverAppsPermissionCard.invalidateAll();
        // Schedules executeBindings to run later instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock first. The children are asked
        // afterwards, and the first child with pending work ends the scan with true.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.scanResultDetails.hasPendingBindings()) {
            return true;
        }
        if (this.scannerDetailsCard.hasPendingBindings()) {
            return true;
        }
        if (this.shieldNativeAd.hasPendingBindings()) {
            return true;
        }
        if (this.statsInfoCard.hasPendingBindings()) {
            return true;
        }
        if (this.threatInfoCard.hasPendingBindings()) {
            return true;
        }
        if (this.autoScanSetupCard.hasPendingBindings()) {
            return true;
        }
        if (this.defaultCard.hasPendingBindings()) {
            return true;
        }
        if (this.pinCard.hasPendingBindings()) {
            return true;
        }
        if (this.appLockCard.hasPendingBindings()) {
            return true;
        }
        if (this.wifiScanCard.hasPendingBindings()) {
            return true;
        }
        if (this.iapCard.hasPendingBindings()) {
            return true;
        }
        if (this.drawOverAppsPermissionCard.hasPendingBindings()) {
            return true;
        }
        // Reached only when this binding and all twelve children have nothing pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables, and every id is answered with true.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index a child was registered under for observation. Ids 0 to 11 each
        // route to one child's handler, and any other id returns false. For example, id 4 with
        // fieldId 0 sets 0x10 through onChangeDrawOverAppsPermissionCard.
        switch (localFieldId) {
            case 0 :
                return onChangeDefaultCard((DefaultCardBinding) object, fieldId);
            case 1 :
                return onChangeIapCard((ActionButtonsBinding) object, fieldId);
            case 2 :
                return onChangeAppLockCard((AppLockBaseBinding) object, fieldId);
            case 3 :
                return onChangeWifiScanCard((BaseLayoutBinding) object, fieldId);
            case 4 :
                return onChangeDrawOverAppsPermissionCard((AnimationBinding) object, fieldId);
            case 5 :
                return onChangePinCard((PinCardBaseBinding) object, fieldId);
            case 6 :
                return onChangeScannerDetailsCard((AntivirusScanBindingBase) object, fieldId);
            case 7 :
                return onChangeStatsInfoCard((SingleButtonBinding) object, fieldId);
            case 8 :
                return onChangeThreatInfoCard((ThreatsBaseBinding) object, fieldId);
            case 9 :
                return onChangeScanResultDetails((AntivirusScanResultDetailsBinding) object, fieldId);
            case 10 :
                return onChangeAutoScanSetupCard((AbstractButtonBinding) object, fieldId);
            case 11 :
                return onChangeShieldNativeAd((ShieldNativeAdpBinding) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 is the change to the child as a whole. It sets bit 0x1 and returns true, which
     * makes the library schedule a rebind. Any other field id is ignored and returns false.
     */
    private boolean onChangeDefaultCard(DefaultCardBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Follows the same pattern as the other handlers. Each handler's bit is 1 shifted left by its
     * localFieldId: id 1 gives 0x2, and id 10 gives 0x400.
     */
    private boolean onChangeIapCard(ActionButtonsBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAppLockCard(AppLockBaseBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeWifiScanCard(BaseLayoutBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDrawOverAppsPermissionCard(AnimationBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePinCard(PinCardBaseBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeScannerDetailsCard(AntivirusScanBindingBase object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatsInfoCard(SingleButtonBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThreatInfoCard(ThreatsBaseBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeScanResultDetails(AntivirusScanResultDetailsBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAutoScanSetupCard(AbstractButtonBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x800 for id 11 is the highest per-child bit. The next bit, 0x1000, is the one invalidateAll
     * uses.
     */
    private boolean onChangeShieldNativeAd(ShieldNativeAdpBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are cleared before the children run, so a change raised while the children bind
        // sets fresh bits and is not wiped out.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // This binding sets no view values itself, so execution consists only of running each
        // child's pending bindings within this pass, in the same order used by invalidateAll.
        executeBindingsOn(this.scanResultDetails);
        executeBindingsOn(this.scannerDetailsCard);
        executeBindingsOn(this.shieldNativeAd);
        executeBindingsOn(this.statsInfoCard);
        executeBindingsOn(this.threatInfoCard);
        executeBindingsOn(this.autoScanSetupCard);
        executeBindingsOn(this.defaultCard);
        executeBindingsOn(this.pinCard);
        executeBindingsOn(this.appLockCard);
        executeBindingsOn(this.wifiScanCard);
        executeBindingsOn(this.iapCard);
        executeBindingsOn(this.drawOverAppsPermissionCard);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        // Each child receives the same owner, so any lifecycle-aware observation inside the
        // included cards follows this screen's owner.
        super.setLifecycleOwner(owner);
        this.scanResultDetails.setLifecycleOwner(owner);
        this.scannerDetailsCard.setLifecycleOwner(owner);
        this.shieldNativeAd.setLifecycleOwner(owner);
        this.statsInfoCard.setLifecycleOwner(owner);
        this.threatInfoCard.setLifecycleOwner(owner);
        this.autoScanSetupCard.setLifecycleOwner(owner);
        this.defaultCard.setLifecycleOwner(owner);
        this.pinCard.setLifecycleOwner(owner);
        this.appLockCard.setLifecycleOwner(owner);
        this.wifiScanCard.setLifecycleOwner(owner);
        this.iapCard.setLifecycleOwner(owner);
        this.drawOverAppsPermissionCard.setLifecycleOwner(owner);
    }

}
