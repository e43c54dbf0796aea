/*
 * Binds the PIN lockscreen layout and forwards binding work to its one included child, adFeedItem.
 * Unlike bindings that call mapBindings, it receives every view already resolved as a constructor
 * argument and performs no mapping or first invalidation, so it has no pending work of its own
 * until invalidateAll or a child change sets a bit. includedLayouts and viewIds describe a 28-slot
 * layout: slot 2 hosts the included feed layout at slot 4, and the listed views occupy slots 3 and
 * 5 to 27. Bit 0x1 records a change from adFeedItem and 0x2 a full invalidation, and
 * executeBindings clears both before running the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dravirio.home.lockscreen.newlockscreen.ui.LockscreenCodeView;

public final class FragmentMaterialLockscreenBindingImpl extends LockscreenBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    /**
     * Starts at 0 because the constructor never calls invalidateAll. No bit is set until
     * invalidateAll or onChangeAdFeedItem runs.
     */
    public long dirtyFlags;

    /**
     * Every view and the adFeedItem child binding pass unchanged to the base class, so the
     * argument order must match the base constructor exactly. Swapping two views of the same type,
     * such as key1 and key2, would still compile but store each view under the other's field.
     */
    public FragmentMaterialLockscreenBindingImpl(DataBindingComponent bindingComponent, View root, View adPlaceholder, FrameLayout applovinNativeAdContainer,
                                   FrameLayout adContainer, FrameLayout nativeAdLayoutContainer, LockscreenCodeView codeView, TextView key0, TextView key1,
                                   TextView key2, TextView key3, TextView key4, TextView key5, TextView key6,
                                   TextView key7, TextView key8, TextView key9, ImageView keyBack, ImageView keyFingerprint, ImageView keyNext,
                                   ImageView lockscreenAppIcon, ConstraintLayout lockscreenAppInfoContainer, AdFeedItemBaseBinding adFeedItem, TextView lockscreenSkipBtn,
                                   TextView lockscreenTitle, RelativeLayout lockscreenPinContainer, LinearLayout nativeAdContainer, TextView skipTextView, ImageView toolbarMoreBtn
                                  ) {
        super(bindingComponent, root, adPlaceholder, applovinNativeAdContainer, adContainer, nativeAdLayoutContainer, codeView, key0, key1,
                key2, key3, key4, key5, key6, key7, key8, key9, keyBack, keyFingerprint, keyNext, lockscreenAppIcon,
                lockscreenAppInfoContainer, adFeedItem, lockscreenSkipBtn, lockscreenTitle, lockscreenPinContainer, nativeAdContainer, skipTextView, toolbarMoreBtn);
    }
    static {
        // 28 is the highest slot, 27 for skip_text_view, plus one.
        includedLayouts = new ViewDataBinding.IncludedLayouts(28);
        // Container slot 2 hosts the included feed layout, whose binding is stored at slot 4.
        includedLayouts.setIncludes(2, new String[]{"layout_native_applovin_yahoo_newsfeed"}, new int[]{4}, new int[]{com.dravirio.home.LayoutIds.layout_native_applovin_yahoo_newsfeed});
        viewIds = new SparseIntArray();
        viewIds.put(com.dravirio.home.ResourceIds.ad_placeholder, 3);
        viewIds.put(com.dravirio.home.ResourceIds.lockscreen_skip_btn, 5);
        viewIds.put(com.dravirio.home.ResourceIds.native_ad_container, 6);
        viewIds.put(com.dravirio.home.ResourceIds.applovin_native_ad_container, 7);
        viewIds.put(com.dravirio.home.ResourceIds.lockscreen_app_info_container, 8);
        viewIds.put(com.dravirio.home.ResourceIds.lockscreen_app_icon, 9);
        viewIds.put(com.dravirio.home.ResourceIds.toolbar_more_btn, 10);
        viewIds.put(com.dravirio.home.ResourceIds.lockscreen_title, 11);
        viewIds.put(com.dravirio.home.ResourceIds.code_view, 12);
        viewIds.put(com.dravirio.home.ResourceIds.lockscreen_pin_container, 13);
        // Digit keys 1 to 9 take consecutive slots 14 to 22. key_0 is placed after key_back, at
        // slot 24.
        viewIds.put(com.dravirio.home.ResourceIds.key_1, 14);
        viewIds.put(com.dravirio.home.ResourceIds.key_2, 15);
        viewIds.put(com.dravirio.home.ResourceIds.key_3, 16);
        viewIds.put(com.dravirio.home.ResourceIds.key_4, 17);
        viewIds.put(com.dravirio.home.ResourceIds.key_5, 18);
        viewIds.put(com.dravirio.home.ResourceIds.key_6, 19);
        viewIds.put(com.dravirio.home.ResourceIds.key_7, 20);
        viewIds.put(com.dravirio.home.ResourceIds.key_8, 21);
        viewIds.put(com.dravirio.home.ResourceIds.key_9, 22);
        viewIds.put(com.dravirio.home.ResourceIds.key_back, 23);
        viewIds.put(com.dravirio.home.ResourceIds.key_0, 24);
        viewIds.put(com.dravirio.home.ResourceIds.key_next, 25);
        viewIds.put(com.dravirio.home.ResourceIds.key_fingerprint, 26);
        viewIds.put(com.dravirio.home.ResourceIds.skip_text_view, 27);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is one bit above the single child bit 0x1, marking a full invalidation
                // rather than a child change.
                dirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so the next pass rebinds the feed item too.
        adFeedItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child alone is enough for this binding to report true.
        if (adFeedItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the adFeedItem child, is handled. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAdFeedItem((AdFeedItemBaseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAdFeedItem(AdFeedItemBaseBinding object, int fieldId) {
        // fieldId 0 sets bit 0x1 and returns true, which asks the library to rebind. Other field
        // ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the child runs, so a change raised during the child's
            // bind leaves a fresh bit.
            this.dirtyFlags = 0;
        }
        // The child's pending bindings run immediately, within this pass.
        executeBindingsOn(adFeedItem);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passing the owner down ties any lifecycle-aware observation in the feed item to the
        // lockscreen's owner.
        adFeedItem.setLifecycleOwner(owner);
    }

}
