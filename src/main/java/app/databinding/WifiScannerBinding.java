/*
 * Wires a scanner screen that nests nine included layouts, each with its own child binding, to
 * FragmentWifiScannerBinding, and keeps those children in step with the parent. Static tables
 * describe the include hosts and the plain view ids by slot; the public constructor receives every
 * view and child binding ready-made and forwards them up. The dirty-flag word has one bit per
 * child, set when that child reports a change, plus bit 0x200 for a full invalidation.
 * executeBindings, invalidateAll, hasPendingBindings and setLifecycleOwner each fan out to the
 * same nine children, so one call reaches the whole tree.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dravirio.home.ads.brarono.BraroNoView;

public final class WifiScannerBinding extends FragmentWifiScannerBinding {

    /**
     * For each include host slot, holds the included layout's tag name, the slot its child binding
     * takes and its layout id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewIdIndexMap;
    static {
        // 44 is the total slot count: root at 0, include hosts at 1 to 9, included bindings at 10
        // to 18, and mapped ids at 19 to 43.
        sIncludes = new ViewDataBinding.IncludedLayouts(44);
        // Pairs host slot 1 with child slot 10. Each later call pairs host n with slot n + 9, so
        // host 9 ends at slot 18, just before the plain ids start.
        sIncludes.setIncludes(1,
            new String[] {"wifi_scanner_details_card"},
            new int[] {10},
            new int[] {com.dravirio.home.LayoutIds.wifi_scanner_details_card});
        sIncludes.setIncludes(2,
            new String[] {"wifi_scanner_no_network_card"},
            new int[] {11},
            new int[] {com.dravirio.home.LayoutIds.wifi_scanner_no_network_card});
        sIncludes.setIncludes(3,
            new String[] {"layout_native_applovin_yahoo"},
            new int[] {12},
            new int[] {com.dravirio.home.LayoutIds.layout_native_applovin_yahoo});
        sIncludes.setIncludes(4,
            new String[] {"layout_auto_scan_setup_card"},
            new int[] {13},
            new int[] {com.dravirio.home.LayoutIds.layout_auto_scan_setup_card});
        sIncludes.setIncludes(5,
            new String[] {"layout_default_card"},
            new int[] {14},
            new int[] {com.dravirio.home.LayoutIds.layout_default_card});
        sIncludes.setIncludes(6,
            new String[] {"layout_pin_card"},
            new int[] {15},
            new int[] {com.dravirio.home.LayoutIds.layout_pin_card});
        sIncludes.setIncludes(7,
            new String[] {"layout_app_lock_card"},
            new int[] {16},
            new int[] {com.dravirio.home.LayoutIds.layout_app_lock_card});
        sIncludes.setIncludes(8,
            new String[] {"layout_iap_card"},
            new int[] {17},
            new int[] {com.dravirio.home.LayoutIds.layout_iap_card});
        sIncludes.setIncludes(9,
            new String[] {"layout_draw_over_apps_permission_card"},
            new int[] {18},
            new int[] {com.dravirio.home.LayoutIds.layout_draw_over_apps_permission_card});
        // Plain view ids take slots 19 to 43. A repeated id would replace its earlier slot, since
        // SparseIntArray keeps one value per key.
        sViewIdIndexMap = new SparseIntArray();
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.cl_top_section, 19);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.iv_close, 20);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.iv_close_placeholder, 21);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.tv_top_section_title, 22);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.top_section_status_text, 23);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.rl_bottom_section, 24);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.cl_main_content_container, 25);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.ll_native_ad_container, 26);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.applovin_native_ad_container, 27);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.ll_kwb_container, 28);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.tag_title, 29);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.wifi_brarono, 30);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.bottomaf, 31);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.ad_container, 32);
        sViewIdIndexMap.put(com.dravirio.home.R.id.result_ad_container, 33);
        sViewIdIndexMap.put(com.dravirio.home.R.id.scan_panel, 34);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.tv_scan_result, 35);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.fl_threats_row, 36);
        sViewIdIndexMap.put(com.dravirio.home.R.id.trust_banner, 37);
        sViewIdIndexMap.put(com.dravirio.home.R.id.location_prompt_layout, 38);
        sViewIdIndexMap.put(com.dravirio.home.R.id.fl_ad_container, 39);
        sViewIdIndexMap.put(com.dravirio.home.R.id.fl_ad_container_secondary, 40);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.scan_progress_bar, 41);
        sViewIdIndexMap.put(com.dravirio.home.R.id.privacy_policy_spacer, 42);
        sViewIdIndexMap.put(com.dravirio.home.R.id.loading_indicator, 43);
    }

    /**
     * Returns true for any variable id but stores nothing, so a value set here never reaches the
     * views.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Nothing here looks views up. Every child binding must be non-null, because the fan-out
     * methods below call into them without checks. The child fields they use come from
     * FragmentWifiScannerBinding.
     */
    public WifiScannerBinding(DataBindingComponent bindingComponent, View root, NativeAdBaseBinding2 nativeAdBase, FrameLayout applovinNativeAdContainer, FrameLayout bottomNav2, FrameLayout includedPlainAd175x135, FrameLayout includedPlainAd250x120, FrameLayout includedPlainAd300x50, FrameLayout includedPlainAd320x50, FrameLayout includedPlainAd350x210, FrameLayout includedPlainAd375x255, FrameLayout includedPlainAd580x45, FrameLayout b350x210View2, AppLockBaseBinding appLockBase, AbstractButtonBinding abstractButton, DefaultCardBinding defaultCard, AnimationBinding animation, ActionButtonsBinding actionButtons, PinCardBaseBinding pinCard, PinButtonBase pinButton, WifiScanBaseBinding appLockCard, ImageView bottomaf2, LinearLayout kwbContainer, TextView tagTitle, BraroNoView wifiBrarono, ConstraintLayout scanContentLayout, LinearLayout adLayout, FrameLayout adContainer, FrameLayout resultAdContainer, WifiScanPanelBinding scanPanel, FrameLayout trustBanner, FrameLayout locationPromptLayout, FrameLayout flAdContainer, FrameLayout flAdContainerSecondary, ProgressBar scanProgressView, View privacyPolicySpacer, ProgressBar loadingIndicator) {
        super(bindingComponent, root
            , nativeAdBase
            , applovinNativeAdContainer
            , bottomNav2
            , includedPlainAd175x135
            , includedPlainAd250x120
            , includedPlainAd300x50
            , includedPlainAd320x50
            , includedPlainAd350x210
            , includedPlainAd375x255
            , includedPlainAd580x45
            , b350x210View2
            , appLockBase
            , abstractButton
            , defaultCard
            , animation
            , actionButtons
            , pinCard
            , pinButton
            , appLockCard
            , bottomaf2
            , kwbContainer
            , tagTitle
            , wifiBrarono
            , scanContentLayout, adLayout, adContainer, resultAdContainer, scanPanel, trustBanner, locationPromptLayout
            , flAdContainer, flAdContainerSecondary, scanProgressView, privacyPolicySpacer, loadingIndicator
            );
    }

    /**
     * Clears this binding's flags under the lock, then runs each child's pending bindings in the
     * fixed order below. The parent makes no view updates of its own.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(appLockCard);
        ViewDataBinding.executeBindingsOn(pinButton);
        ViewDataBinding.executeBindingsOn(nativeAdBase);
        ViewDataBinding.executeBindingsOn(abstractButton);
        ViewDataBinding.executeBindingsOn(defaultCard);
        ViewDataBinding.executeBindingsOn(pinCard);
        ViewDataBinding.executeBindingsOn(appLockBase);
        ViewDataBinding.executeBindingsOn(actionButtons);
        ViewDataBinding.executeBindingsOn(animation);
    }

    /**
     * Replaces the flags with 0x200 alone, dropping child bits already recorded; for example, 0x12
     * from two child changes becomes 0x200. Each child is then invalidated before requestRebind,
     * so the scheduled pass finds every child dirty.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        appLockCard.invalidateAll();
        pinButton.invalidateAll();
        nativeAdBase.invalidateAll();
        abstractButton.invalidateAll();
        defaultCard.invalidateAll();
        pinCard.invalidateAll();
        appLockBase.invalidateAll();
        actionButtons.invalidateAll();
        animation.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any flag set or any child still has pending work. Children are
     * asked in order, and the first true answer stops the checks.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are queried only after the lock is released, so a child's own locking never
        // nests inside this binding's lock.
        if (appLockCard.hasPendingBindings()) {
            return true;
        }
        if (pinButton.hasPendingBindings()) {
            return true;
        }
        if (nativeAdBase.hasPendingBindings()) {
            return true;
        }
        if (abstractButton.hasPendingBindings()) {
            return true;
        }
        if (defaultCard.hasPendingBindings()) {
            return true;
        }
        if (pinCard.hasPendingBindings()) {
            return true;
        }
        if (appLockBase.hasPendingBindings()) {
            return true;
        }
        if (actionButtons.hasPendingBindings()) {
            return true;
        }
        if (animation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Calls super first so this binding takes the owner, then hands the same owner, or null, to
     * all nine children so the whole tree shares it.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appLockCard.setLifecycleOwner(lifecycleOwner);
        pinButton.setLifecycleOwner(lifecycleOwner);
        nativeAdBase.setLifecycleOwner(lifecycleOwner);
        abstractButton.setLifecycleOwner(lifecycleOwner);
        defaultCard.setLifecycleOwner(lifecycleOwner);
        pinCard.setLifecycleOwner(lifecycleOwner);
        appLockBase.setLifecycleOwner(lifecycleOwner);
        actionButtons.setLifecycleOwner(lifecycleOwner);
        animation.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches on localFieldId 0 to 8 to a handler that casts the object to that child's binding
     * type; any other id reports no change. Each handler returns true only for fieldId 0.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDefaultCard((DefaultCardBinding) object, fieldId);
            case 1 :
                return onChangeActionButtons((ActionButtonsBinding) object, fieldId);
            case 2 :
                return onChangeAppLockBase((AppLockBaseBinding) object, fieldId);
            case 3 :
                return onChangeAnimation((AnimationBinding) object, fieldId);
            case 4 :
                return onChangePinCard((PinCardBaseBinding) object, fieldId);
            case 5 :
                return onChangePinButton((PinButtonBase) object, fieldId);
            case 6 :
                return onChangeAppLockCard((WifiScanBaseBinding) object, fieldId);
            case 7 :
                return onChangeAbstractButton((AbstractButtonBinding) object, fieldId);
            case 8 :
                return onChangeNativeAdBase((NativeAdBaseBinding2) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 sets bit 0x1 (1 << 0, matching local id 0) and reports a change; any other fieldId
     * is ignored and returns false. The handlers below repeat this with 0x2 up to 0x100, so local
     * id k sets 1 << k. For example, a change from pinCard, local id 4, turns flags 0x200 into
     * 0x210.
     */
    private boolean onChangeDefaultCard(DefaultCardBinding DefaultCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionButtons(ActionButtonsBinding ActionButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppLockBase(AppLockBaseBinding AppLockBase, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAnimation(AnimationBinding Animation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePinCard(PinCardBaseBinding PinCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * pinButton is local id 5, so it sets 0x20.
     */
    private boolean onChangePinButton(PinButtonBase PinButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppLockCard(WifiScanBaseBinding AppLockCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAbstractButton(AbstractButtonBinding AbstractButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Holds the highest child bit, 0x100 for local id 8; the bit above it, 0x200, is set only by
     * invalidateAll.
     */
    private boolean onChangeNativeAdBase(NativeAdBaseBinding2 NativeAdBase, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Starts at 0 because the constructor does not invalidate, so hasPendingBindings depends on
     * the children until invalidateAll or a child change sets a bit. This class writes it only
     * inside synchronized(this).
     */
    public long mDirtyFlags;
}
