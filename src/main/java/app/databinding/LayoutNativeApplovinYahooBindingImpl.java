/*
 * Binds a native ad unit's email content into four views: the call to action on the button, plus
 * the advertiser URL, the body and the headline. setVariable sends id 4 to setAdUnit, which stores
 * the unit, sets dirty bit 0x1, notifies listeners and requests a rebind. invalidateAll sets bit
 * 0x2 instead. executeBindings reads and clears the dirty word under the lock, then, if either bit
 * is set, reads the strings and writes them to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quarevel.adp.nativead.AdpNativeUnit;
import com.quarevel.adp.nativead.NativeEmailContent;
import com.google.android.material.button.MaterialButton;

public final class LayoutNativeApplovinYahooBindingImpl extends NativeAdBaseBinding2 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    static {
        sViewsWithIds.put(com.dravirio.home.ResourceIds.root_mobilde_ad_feed, 5);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.imageView, 6);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.mediaView, 7);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.options_view, 8);
    }

    public LayoutNativeApplovinYahooBindingImpl(DataBindingComponent bindingComponent, View root, MaterialButton ctaButton,
            ImageView iconView, LinearLayout container, TextView advertiserText, TextView bodyText,
            TextView headlineText) {
        super(bindingComponent, root, ctaButton, iconView, container, advertiserText, bodyText, headlineText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning here rather than OR-ing drops a pending 0x1. The 0x3 mask in
                // executeBindings treats both bits alike, so a full rebind still happens.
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves mAdUnit unchanged.
        if (4 == variableId) {
            setAdUnit((AdpNativeUnit) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setAdUnit(AdpNativeUnit AdUnit) {
        // The unit is stored before the flag is set, so the pass that the flag triggers reads the
        // new value.
        this.mAdUnit = AdUnit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a flag set after this point schedules
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdpNativeUnit adUnit = mAdUnit;
        java.lang.String adUnitEmailContentCallToAction = null;
        java.lang.String adUnitEmailContentHeadline = null;
        java.lang.String adUnitEmailContentAdvertiserUrl = null;
        NativeEmailContent adUnitEmailContent = null;
        java.lang.String adUnitEmailContentBody = null;

        // Example: after invalidateAll the word is 0x2, and 0x2 & 0x3 = 2, so this branch runs.
        // After setAdUnit alone the word is 0x1, and the result is 1.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null unit, or a unit with null email content, leaves all four strings null, so
                // the views are handed null text.
                if (adUnit != null) {
                    // read adUnit.emailContent
                    adUnitEmailContent = adUnit.getEmailContent();
                }


                if (adUnitEmailContent != null) {
                    // read adUnit.emailContent.body
                    adUnitEmailContentBody = adUnitEmailContent.getBody();
                    // read adUnit.emailContent.headline
                    adUnitEmailContentHeadline = adUnitEmailContent.getHeadline();
                    // read adUnit.emailContent.advertiserUrl
                    adUnitEmailContentAdvertiserUrl = adUnitEmailContent.getAdvertiserUrl();
                    // read adUnit.emailContent.callToAction
                    adUnitEmailContentCallToAction = adUnitEmailContent.getCallToAction();
                }
        }
        // This uses the same mask as above, so views are written only on the passes that also read
        // the strings.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.ctaButton, adUnitEmailContentCallToAction);
            TextViewBindingAdapter.setText(this.advertiserText, adUnitEmailContentAdvertiserUrl);
            TextViewBindingAdapter.setText(this.bodyText, adUnitEmailContentBody);
            TextViewBindingAdapter.setText(this.headlineText, adUnitEmailContentHeadline);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): adUnit
        flag 1 (0x2L): null
    flag mapping end*/
}
