/*
 * Renders an AdpNativeUnit into the ad feed item's text views. bindAdUnit, or setVariable with id
 * 4, stores the unit, sets dirty bit 0 and requests a rebind; invalidateAll sets bit 1.
 * executeBindings later snapshots and clears the flags under the lock, reads the unit's email
 * content, and writes the call-to-action, advertiser URL, body and headline texts. No observable
 * fields are tracked, so only these entry points schedule work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quarevel.adp.nativead.AdpNativeUnit;
import com.quarevel.adp.nativead.NativeEmailContent;
import com.dravirio.home.ResourceIds;

public final class AdFeedItemBinding extends AdFeedItemBaseBinding {

    /**
     * Maps the root, image, media and options view ids to binding slots 5 to 8.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0 means the ad unit was replaced, and bit 1 means a full rebind.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.root_mobilde_ad_feed, 5);
        sparseIntArray.put(ResourceIds.imageView, 6);
        sparseIntArray.put(ResourceIds.mediaView, 7);
        sparseIntArray.put(ResourceIds.options_view, 8);
    }

    @Override // AdFeedItemBaseBinding
    public final void bindAdUnit(AdpNativeUnit adpNativeUnit) {
        this.adUnit = adpNativeUnit;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 4 is the same variable id that setVariable accepts, so property listeners see the adUnit
        // change.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j2;
        synchronized (this) {
            // The flags are read and cleared in one locked step, so a bindAdUnit call arriving
            // during binding sets fresh bits and triggers another pass instead of being lost.
            j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AdpNativeUnit adpNativeUnit = this.adUnit;
        // Bit 0: ad unit changed, bit 1: full rebind requested
        long changed = j2 & 3L;
        String str = null;
        String headline;
        String advertiserUrl;
        String body;
        if (changed != 0) {
            NativeEmailContent emailContent = null;
            // A null unit, or a unit without email content, leaves all four strings null, so the
            // views are cleared rather than keeping stale text.
            if (adpNativeUnit != null) {
                emailContent = adpNativeUnit.getEmailContent();
            }
            if (emailContent != null) {
                body = emailContent.getBody();
                headline = emailContent.getHeadline();
                advertiserUrl = emailContent.getAdvertiserUrl();
                str = emailContent.getCallToAction();
            } else {
                body = null;
                headline = null;
                advertiserUrl = null;
            }
        } else {
            body = null;
            headline = null;
            advertiserUrl = null;
        }
        // Example: after bindAdUnit the flags are 1, and 1 & 3 = 1, so all four views are written;
        // when the flags are 0, nothing is touched.
        if (changed != 0) {
            TextViewBindingAdapter.setText(this.callToActionButton, str);
            TextViewBindingAdapter.setText(this.advertiserView, advertiserUrl);
            TextViewBindingAdapter.setText(this.bodyView, body);
            TextViewBindingAdapter.setText(this.headlineView, headline);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so there is never a change to report.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Any other variable id is rejected. A value that is not an AdpNativeUnit fails the cast
        // with a ClassCastException.
        if (4 != i) {
            return false;
        }
        bindAdUnit((AdpNativeUnit) obj);
        return true;
    }

    public AdFeedItemBinding(DataBindingComponent dataBindingComponent, View view,
                             Button button, ImageView imageView, LinearLayout linearLayout, TextView textView,
                             TextView textView2, TextView textView3) {
        super(dataBindingComponent, view, button, imageView, linearLayout, textView, textView2, textView3);
    }
}
