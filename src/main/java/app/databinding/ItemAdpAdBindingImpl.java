/*
 * Binds a native ad unit to a list-item layout, copying the body and headline of its email content
 * into two text views. The unit arrives through bindAdUnit, or through setVariable with id 4,
 * which stores it, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2 instead.
 * executeBindings takes and clears the flags under the lock, then reads the stored unit and writes
 * the text when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quarevel.adp.nativead.AdpNativeUnit;
import com.quarevel.adp.nativead.NativeEmailContent;
import com.dravirio.home.ResourceIds;
import com.google.android.material.button.MaterialButton;

public final class ItemAdpAdBindingImpl extends ItemAdpAdBinding {
    public static final SparseIntArray sViewsWithIds;

    // view ids mapped to their binding indices
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.rootCard, 3);
        sViewsWithIds.put(ResourceIds.native_ad_constraint_root, 4);
        sViewsWithIds.put(ResourceIds.native_ad_icon, 5);
        sViewsWithIds.put(ResourceIds.native_ad_cta, 6);
    }

    /**
     * The base receives the views in a different order from this constructor's parameters
     * (headline first, body third), so the two signatures must be kept in step.
     */
    public ItemAdpAdBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, TextView nativeAdBody, MaterialButton nativeAdCta, TextView nativeAdHeadline, ImageView nativeAdIcon, CardView rootCard, RelativeLayout rootView) {
        super(bindingComponent, root, nativeAdHeadline, nativeAdCta, nativeAdBody, nativeAdIcon, rootCard, rootView);
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and cleared inside the lock and the work happens outside it. A bind
        // that arrives mid-pass therefore sets fresh bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdpNativeUnit adUnit = this.mAdUnit;

        NativeEmailContent adUnitEmailContent = null;
        String adUnitEmailContentBody = null;
        String adUnitEmailContentHeadline = null;

        // Mask 0x3 covers both bits. After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so
        // the text is refreshed just as it is after bindAdUnit.
        if ((dirtyFlags & 0x3L) != 0) {
            if (adUnit != null) {
                adUnitEmailContent = adUnit.getEmailContent();
            }
            // A null unit or null email content leaves both strings null, so both text views are
            // cleared.
            if (adUnitEmailContent != null) {
                adUnitEmailContentBody = adUnitEmailContent.getBody();
                adUnitEmailContentHeadline = adUnitEmailContent.getHeadline();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.adBody, adUnitEmailContentBody);
            TextViewBindingAdapter.setText(this.adHeadline, adUnitEmailContentHeadline);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped; executeBindings treats both
            // bits alike, so the text is still refreshed.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the binding id of the ad unit variable
        if (4 == variableId) {
            bindAdUnit((AdpNativeUnit) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void bindAdUnit(@Nullable AdpNativeUnit adUnit) {
        this.mAdUnit = adUnit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 4 that setVariable matches.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags;
}
