/*
 * Fills a native ad banner from an AdpNativeUnit. setVariable with id 4 stores the unit in
 * mAdUnit, sets dirty bit 0, notifies listeners and requests a rebind; invalidateAll sets bit 1.
 * executeBindings then takes and clears the flags under the lock and, when either bit was set,
 * writes the email content's body, headline and call-to-action strings to the three text views. No
 * observable fields are tracked, so onFieldChange never schedules work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quarevel.adp.nativead.AdpNativeUnit;
import com.quarevel.adp.nativead.NativeEmailContent;
import com.dravirio.home.ResourceIds;
import com.google.android.material.button.MaterialButton;

public final class WifiNativeBannerAdpBindingImpl extends NativeAdOverlayBinding {

    /**
     * Maps the card, layout containers, progress bar, icon and content layout ids to slots 4 to 9.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0 means the ad unit was replaced, and bit 1 means a full rebind. It starts at 0.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.rootCard, 4);
        sparseIntArray.put(ResourceIds.native_ad_constraint_root, 5);
        sparseIntArray.put(ResourceIds.adpAdContentGroup, 6);
        sparseIntArray.put(ResourceIds.progressBar, 7);
        sparseIntArray.put(ResourceIds.native_ad_icon, 8);
        sparseIntArray.put(ResourceIds.native_ad_content_layout, 9);
    }

    public WifiNativeBannerAdpBindingImpl(DataBindingComponent component, View root,
                         TextView intentActionView, MaterialButton uninstallAppsButton, TextView intentDescriptionView, RelativeLayout deviceImeiRetrieveLayout) {
        super(component, root, intentActionView, uninstallAppsButton, intentDescriptionView, deviceImeiRetrieveLayout);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        String callToAction;
        String body = null;
        String headline;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            // The flags are cleared in the same locked step as the read, so a setVariable during
            // binding sets new bits and triggers another pass.
            this.dirtyFlags = 0;
        }
        AdpNativeUnit adpNativeUnit = this.mAdUnit;
        NativeEmailContent emailContent = null;
        // Bit 0: ad unit changed, bit 1: full rebind requested
        long changed = j & 3L;
        if (changed != 0) {
            // A null unit or null email content leaves all three strings null, and the views are
            // emptied.
            if (adpNativeUnit != null) {
                emailContent = adpNativeUnit.getEmailContent();
            }
            if (emailContent != null) {
                String body2 = emailContent.getBody();
                String headline2 = emailContent.getHeadline();
                callToAction = emailContent.getCallToAction();
                body = body2;
                headline = headline2;
            } else {
                callToAction = null;
                headline = null;
            }
        } else {
            callToAction = null;
            headline = null;
        }
        // Example: after setVariable the flags are 1, and 1 & 3 = 1, so the views are written; a
        // pass with flags 0 writes nothing.
        if (changed != 0) {
            TextViewBindingAdapter.setText(this.headlineText, body);
            TextViewBindingAdapter.setText(this.ctaButton, callToAction);
            TextViewBindingAdapter.setText(this.bodyText, headline);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 4 is accepted; any other id returns false and leaves the stored unit
        // unchanged. A value that is not an AdpNativeUnit fails the cast.
        if (4 != i) {
            return false;
        }
        this.mAdUnit = (AdpNativeUnit) obj;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
        return true;
    }
}
