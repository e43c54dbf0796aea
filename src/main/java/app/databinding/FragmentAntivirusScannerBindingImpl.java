/*
 * Binds the antivirus scanner screen: a root RelativeLayout holding twelve FrameLayout containers,
 * each wrapping an included child layout, plus directly mapped views such as a close icon, two
 * title texts, a list and a finish button. The public constructor maps the inflated tree into 37
 * slots once, hands the typed views to the parent class, clears their tags and registers the
 * twelve children. The binding evaluates nothing itself: dirtyFlags only records which child
 * changed, and invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner each fan
 * out to all twelve children. onFieldChange turns a child's whole-object change into one flag bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.dravirio.home.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentAntivirusScannerBindingImpl extends AntivirusLayoutBinding {
    /**
     * One slot per bindable view, 37 in all, matching the count passed to mapBindings; the static
     * block records which slots hold included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(37);
    /**
     * Maps the ids of views found by id rather than by tag to their slots, 25 through 36; filled
     * once in the static block.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Bits 1 through 2048 (bits 0 to 11) each mark one included child as changed, and 4096 marks a
     * full invalidation. Starting at -1 sets every bit, so the binding counts as pending even
     * before the constructor's invalidateAll replaces the value with 4096.
     */
    public long dirtyFlags = -1;

    public FragmentAntivirusScannerBindingImpl(View view, DataBindingComponent component) {
        // mapBindings walks the inflated tree once and fills a 37-entry array by layout tag,
        // include or id lookup; the private constructor only reads from that array.
        this(component, view, ViewDataBinding.mapBindings(component, view, 37, INCLUDED_LAYOUTS, viewIdMap));
    }

    // Receives the views mapped once by the public constructor.
    private FragmentAntivirusScannerBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot numbers come from the static block: slots 1 to 12 are the include containers, 13 to
        // 24 the child bindings (for example slot 13 holds the antivirus_scan_result_details
        // binding placed inside container 1), and 26 to 36 are the id-mapped views. A slot whose
        // view is not of the cast type throws ClassCastException here.
        super(component, view, (NativeAdBaseBinding2) bindings[18], (FrameLayout) bindings[33], (FrameLayout) bindings[6], (FrameLayout) bindings[5], (FrameLayout) bindings[3], (FrameLayout) bindings[1], (FrameLayout) bindings[9], (FrameLayout) bindings[10], (FrameLayout) bindings[12], (FrameLayout) bindings[11], (FrameLayout) bindings[2], (FrameLayout) bindings[7], (FrameLayout) bindings[8], (FrameLayout) bindings[4], (PushScanResultBinding) bindings[14], (ImageTextBinding) bindings[17], (AntivirusScanBindingBase) bindings[15], (AntivirusScanResultDetailsBinding) bindings[13], (AbstractButtonBinding) bindings[21], (DefaultCardBinding) bindings[22], (AnimationBinding) bindings[24], (ActionButtonsBinding) bindings[23], (SingleButtonBinding) bindings[19], (ThreatsBaseBinding) bindings[20], (AntivirusDetailsBindingBase) bindings[16], (ImageView) bindings[26], (LinearLayout) bindings[32], (LinearLayout) bindings[34], (MaterialButton) bindings[36], (RecyclerView) bindings[35], (TextView) bindings[29], (TextView) bindings[28]);
        // Registering a child makes this binding its container, so rebind requests from the child
        // are routed through this binding.
        setContainedBinding(this.nativeAdLayout);
        // Clearing the tag removes the marker mapBindings used to find the view, so the containers
        // carry no binding tags at runtime.
        this.nativeAdContainer.setTag(null);
        this.scannerLoadingContainer.setTag(null);
        this.scannerDetailsContainer.setTag(null);
        this.scanResultDetailsContainer.setTag(null);
        this.autoScanSetupContainer.setTag(null);
        this.defaultCardContainer.setTag(null);
        this.drawOverAppsPermissionContainer.setTag(null);
        this.iapCardContainer.setTag(null);
        this.pushScanResultContainer.setTag(null);
        this.statsInfoContainer.setTag(null);
        this.threatInfoContainer.setTag(null);
        this.walkthroughDetailsContainer.setTag(null);
        setContainedBinding(this.pushScanResultLayout);
        setContainedBinding(this.scannerLoadingLayout);
        setContainedBinding(this.scannerDetailsLayout);
        setContainedBinding(this.scanResultDetailsLayout);
        setContainedBinding(this.autoScanSetupLayout);
        setContainedBinding(this.defaultCardLayout);
        setContainedBinding(this.drawOverAppsPermissionLayout);
        setContainedBinding(this.iapCardLayout);
        setContainedBinding(this.statsInfoLayout);
        setContainedBinding(this.threatInfoLayout);
        setContainedBinding(this.walkthroughDetailsLayout);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(view);
        // Marks everything dirty, invalidates each child and schedules the first rebind.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the children run, so a change flagged while
            // they execute sets a fresh bit and is not lost.
            this.dirtyFlags = 0;
        }
        // No values are computed here; each child runs its own pending bindings, in this fixed
        // order.
        ViewDataBinding.executeBindingsOn(this.scanResultDetailsLayout);
        ViewDataBinding.executeBindingsOn(this.pushScanResultLayout);
        ViewDataBinding.executeBindingsOn(this.scannerDetailsLayout);
        ViewDataBinding.executeBindingsOn(this.walkthroughDetailsLayout);
        ViewDataBinding.executeBindingsOn(this.scannerLoadingLayout);
        ViewDataBinding.executeBindingsOn(this.nativeAdLayout);
        ViewDataBinding.executeBindingsOn(this.statsInfoLayout);
        ViewDataBinding.executeBindingsOn(this.threatInfoLayout);
        ViewDataBinding.executeBindingsOn(this.autoScanSetupLayout);
        ViewDataBinding.executeBindingsOn(this.defaultCardLayout);
        ViewDataBinding.executeBindingsOn(this.iapCardLayout);
        ViewDataBinding.executeBindingsOn(this.drawOverAppsPermissionLayout);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are read under the lock; the children are asked only when none are set.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Stops at the first child that still has work, so later children are not queried.
        if (this.scanResultDetailsLayout.hasPendingBindings() || this.pushScanResultLayout.hasPendingBindings() || this.scannerDetailsLayout.hasPendingBindings() || this.walkthroughDetailsLayout.hasPendingBindings() || this.scannerLoadingLayout.hasPendingBindings() || this.nativeAdLayout.hasPendingBindings() || this.statsInfoLayout.hasPendingBindings() || this.threatInfoLayout.hasPendingBindings() || this.autoScanSetupLayout.hasPendingBindings() || this.defaultCardLayout.hasPendingBindings() || this.iapCardLayout.hasPendingBindings() || this.drawOverAppsPermissionLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs 4096, dropping any per-child bits, since every child is
            // invalidated below anyway.
            this.dirtyFlags = 4096;
        }
        this.scanResultDetailsLayout.invalidateAll();
        this.pushScanResultLayout.invalidateAll();
        this.scannerDetailsLayout.invalidateAll();
        this.walkthroughDetailsLayout.invalidateAll();
        this.scannerLoadingLayout.invalidateAll();
        this.nativeAdLayout.invalidateAll();
        this.statsInfoLayout.invalidateAll();
        this.threatInfoLayout.invalidateAll();
        this.autoScanSetupLayout.invalidateAll();
        this.defaultCardLayout.invalidateAll();
        this.iapCardLayout.invalidateAll();
        this.drawOverAppsPermissionLayout.invalidateAll();
        // Requested once after all children are invalidated, so a single pass covers them all.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // The field id i picks the child and the bit: case n sets 1 shifted left by n, so case 5,
        // the SingleButtonBinding, sets 32 and case 11 sets 2048. Any other id returns false and
        // changes nothing. obj must be of the cast type or a ClassCastException follows.
        switch (i) {
            case 0:
                return onChangeDefaultCard((DefaultCardBinding) obj, i2);
            case 1:
                return onChangeActionButtons((ActionButtonsBinding) obj, i2);
            case 2:
                return onChangeAnimation((AnimationBinding) obj, i2);
            case 3:
                return onChangeAntivirusDetails((AntivirusDetailsBindingBase) obj, i2);
            case 4:
                return onChangeShieldPrefs((AntivirusScanBindingBase) obj, i2);
            case 5:
                return onChangeSingleButton((SingleButtonBinding) obj, i2);
            case 6:
                return onChangeThreatsBase((ThreatsBaseBinding) obj, i2);
            case 7:
                return onChangeLayoutIdMap((AntivirusScanResultDetailsBinding) obj, i2);
            case 8:
                return onChangeAbstractButton((AbstractButtonBinding) obj, i2);
            case 9:
                return onChangePushScanResult((PushScanResultBinding) obj, i2);
            case 10:
                return onChangeImageText((ImageTextBinding) obj, i2);
            case 11:
                return onChangeNativeAd((NativeAdBaseBinding2) obj, i2);
            default:
                return false;
        }
    }

    private boolean onChangeDefaultCard(DefaultCardBinding defaultCardBinding, int i) {
        // Only property id 0, the whole-object change id, counts; a change to any named property
        // returns false and leaves dirtyFlags untouched. Each onChange method below follows this
        // pattern with its own bit.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeActionButtons(ActionButtonsBinding actionButtonsBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeAnimation(AnimationBinding animationBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeAntivirusDetails(AntivirusDetailsBindingBase antivirusDetailsBindingBase, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeShieldPrefs(AntivirusScanBindingBase shieldPrefs, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeSingleButton(SingleButtonBinding singleButtonBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeThreatsBase(ThreatsBaseBinding threatsBaseBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeLayoutIdMap(AntivirusScanResultDetailsBinding layoutIdMap, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeAbstractButton(AbstractButtonBinding abstractButtonBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangePushScanResult(PushScanResultBinding pushScanResultBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeImageText(ImageTextBinding imageTextBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onChangeNativeAd(NativeAdBaseBinding2 nativeAdBaseBinding2, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Sets the owner on this binding first and then on each child, so every child observes
        // with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.scanResultDetailsLayout.setLifecycleOwner(lifecycleOwner);
        this.pushScanResultLayout.setLifecycleOwner(lifecycleOwner);
        this.scannerDetailsLayout.setLifecycleOwner(lifecycleOwner);
        this.walkthroughDetailsLayout.setLifecycleOwner(lifecycleOwner);
        this.scannerLoadingLayout.setLifecycleOwner(lifecycleOwner);
        this.nativeAdLayout.setLifecycleOwner(lifecycleOwner);
        this.statsInfoLayout.setLifecycleOwner(lifecycleOwner);
        this.threatInfoLayout.setLifecycleOwner(lifecycleOwner);
        this.autoScanSetupLayout.setLifecycleOwner(lifecycleOwner);
        this.defaultCardLayout.setLifecycleOwner(lifecycleOwner);
        this.iapCardLayout.setLifecycleOwner(lifecycleOwner);
        this.drawOverAppsPermissionLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Holds no variables: nothing is stored and every call reports success whatever the id or
        // value.
        return true;
    }

    static {
        // Each call reads: container slot, included layout name, slot for that layout's binding,
        // layout resource. Container 1 wraps antivirus_scan_result_details, bound into slot 13,
        // and so on up to container 12 and slot 24.
        INCLUDED_LAYOUTS.setIncludes(1, new String[]{"antivirus_scan_result_details"}, new int[]{13}, new int[]{R.layout.antivirus_scan_result_details});
        INCLUDED_LAYOUTS.setIncludes(2, new String[]{"layout_av_push_scan_result"}, new int[]{14}, new int[]{R.layout.layout_av_push_scan_result});
        INCLUDED_LAYOUTS.setIncludes(3, new String[]{"antivirus_scanner_details_card"}, new int[]{15}, new int[]{R.layout.antivirus_scanner_details_card});
        INCLUDED_LAYOUTS.setIncludes(4, new String[]{"antivirus_scanner_walkthrough_details_card"}, new int[]{16}, new int[]{R.layout.antivirus_scanner_walkthrough_details_card});
        INCLUDED_LAYOUTS.setIncludes(5, new String[]{"antivirus_scanner_loading_card"}, new int[]{17}, new int[]{R.layout.antivirus_scanner_loading_card});
        INCLUDED_LAYOUTS.setIncludes(6, new String[]{"layout_native_applovin_yahoo"}, new int[]{18}, new int[]{R.layout.layout_native_applovin_yahoo});
        INCLUDED_LAYOUTS.setIncludes(7, new String[]{"layout_stats_info_card"}, new int[]{19}, new int[]{R.layout.layout_stats_info_card});
        INCLUDED_LAYOUTS.setIncludes(8, new String[]{"layout_threat_info_card"}, new int[]{20}, new int[]{R.layout.layout_threat_info_card});
        INCLUDED_LAYOUTS.setIncludes(9, new String[]{"layout_auto_scan_setup_card"}, new int[]{21}, new int[]{R.layout.layout_auto_scan_setup_card});
        INCLUDED_LAYOUTS.setIncludes(10, new String[]{"layout_default_card"}, new int[]{22}, new int[]{R.layout.layout_default_card});
        INCLUDED_LAYOUTS.setIncludes(11, new String[]{"layout_iap_card"}, new int[]{23}, new int[]{R.layout.layout_iap_card});
        INCLUDED_LAYOUTS.setIncludes(12, new String[]{"layout_draw_over_apps_permission_card"}, new int[]{24}, new int[]{R.layout.layout_draw_over_apps_permission_card});
        // Slots 25 to 36 are reached by view id rather than by tag.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.cl_top_section, 25);
        viewIdMap.put(R.id.iv_close, 26);
        viewIdMap.put(R.id.iv_close_placeholder, 27);
        viewIdMap.put(R.id.tv_top_section_title, 28);
        viewIdMap.put(R.id.tv_title_text, 29);
        viewIdMap.put(R.id.rl_bottom_section, 30);
        viewIdMap.put(R.id.cl_main_content_container, 31);
        viewIdMap.put(R.id.ll_native_ad_container, 32);
        viewIdMap.put(R.id.applovin_native_ad_container, 33);
        viewIdMap.put(R.id.ll_virus_details_container, 34);
        viewIdMap.put(R.id.rv_virus_apps, 35);
        viewIdMap.put(R.id.mb_wt_finish_setup, 36);
    }
}
