/*
 * Shows a native ad unit in a feed layout: the call to action on the button, the advertiser URL in
 * bodyText, the body in headlineText and the headline in separatorView. setVariable stores the
 * unit and sets bit 0x1, and invalidateAll sets 0x2. After taking and clearing those bits,
 * executeBindings derives the text and one visibility value from the unit's email content.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quarevel.adp.nativead.AdpNativeUnit;
import com.quarevel.adp.nativead.NativeEmailContent;
import com.dravirio.home.ResourceIds;
import com.google.android.material.button.MaterialButton;

public final class NativeAdFeedBinding extends NativeAdBindingBase {
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bits 0x1 and 0x2 record why a rebind is due. Inside executeBindings, the local copy also
     * gains 0x4/0x8 and 0x10/0x20 for the URL checks.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.root_mobilde_ad_feed, 5);
        sViewsWithIds.put(ResourceIds.imageView, 6);
        sViewsWithIds.put(ResourceIds.mediaView, 7);
        sViewsWithIds.put(ResourceIds.options_view, 8);
    }

    public NativeAdFeedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
            @NonNull View btnCta, @NonNull View imageContainer, @NonNull TextView tvDescription,
            @NonNull TextView tvTitle, @NonNull View optionsView) {
        // The arguments reach the base class in a different order from this constructor's
        // parameters, with imageContainer before btnCta.
        super(bindingComponent, root, imageContainer, btnCta, tvDescription, tvTitle, optionsView);

    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, outside the lock. A null unit leaves every text null and the URL view hidden.
        AdpNativeUnit _androidXDataBindingNullNativeUnit = this.mNativeUnit;
        // Starts true, so the view is hidden unless a non-null URL is found to be non-empty.
        boolean androidXDataBindingNullNativeUnitEmailContentAdvertiserUrlNullOrEmpty = true;
        // Zero is View.VISIBLE; the value changes only to View.GONE below.
        int androidXDataBindingNullNativeUnitEmailContentAdvertiserUrlEmptyViewGONEViewVISIBLE = 0;

        String androidXDataBindingNullNativeUnitEmailContentAdvertiserUrlToString = null;

        String androidXDataBindingNullNativeUnitEmailContentHeadline;

        String androidXDataBindingNullNativeUnitEmailContentBody;

        String androidXDataBindingNullNativeUnitEmailContentCallToAction;

        boolean androidXDataBindingNullNativeUnitEmailContentAdvertiserUrlNull;

        if ((dirtyFlags & 0x3L) != 0) {
            NativeEmailContent _androidXDataBindingNullNativeUnitEmailContent = null;
            if (_androidXDataBindingNullNativeUnit != null) {
                _androidXDataBindingNullNativeUnitEmailContent = _androidXDataBindingNullNativeUnit.getEmailContent();
            }

            String androidXDataBindingNullNativeUnitEmailContentAdvertiserUrl;
            if (_androidXDataBindingNullNativeUnitEmailContent != null) {
                androidXDataBindingNullNativeUnitEmailContentHeadline = _androidXDataBindingNullNativeUnitEmailContent.getHeadline();
                androidXDataBindingNullNativeUnitEmailContentBody = _androidXDataBindingNullNativeUnitEmailContent.getBody();
                androidXDataBindingNullNativeUnitEmailContentAdvertiserUrl = _androidXDataBindingNullNativeUnitEmailContent.getAdvertiserUrl();
                androidXDataBindingNullNativeUnitEmailContentCallToAction = _androidXDataBindingNullNativeUnitEmailContent.getCallToAction();
            } else {
                androidXDataBindingNullNativeUnitEmailContentCallToAction = null;
                androidXDataBindingNullNativeUnitEmailContentHeadline = null;
                androidXDataBindingNullNativeUnitEmailContentBody = null;
                androidXDataBindingNullNativeUnitEmailContentAdvertiserUrl = null;
            }

            // The null result is also recorded as bit 0x20 (null) or 0x10 (present), and that bit
            // decides below whether the emptiness check runs at all.
            androidXDataBindingNullNativeUnitEmailContentAdvertiserUrlNull = androidXDataBindingNullNativeUnitEmailContentAdvertiserUrl == null;
            if (androidXDataBindingNullNativeUnitEmailContentAdvertiserUrlNull) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
            if (androidXDataBindingNullNativeUnitEmailContentAdvertiserUrl != null) {
                androidXDataBindingNullNativeUnitEmailContentAdvertiserUrlToString = androidXDataBindingNullNativeUnitEmailContentAdvertiserUrl.toString();
            }
        } else {
            // With neither 0x1 nor 0x2 set, all values are cleared here and no view is touched
            // further down.
            androidXDataBindingNullNativeUnitEmailContentAdvertiserUrlNull = false;
            androidXDataBindingNullNativeUnitEmailContentCallToAction = null;
            androidXDataBindingNullNativeUnitEmailContentHeadline = null;
            androidXDataBindingNullNativeUnitEmailContentBody = null;
        }
        // Emptiness is checked only when bit 0x10 says a URL exists; a null URL yields false here,
        // but the null flag has already decided the outcome. Example: an empty URL sets 0x10 and
        // converts to an empty string, so this is true and the view will be hidden.
        boolean androidXDataBindingNullNativeUnitEmailContentAdvertiserUrlEmpty = ((dirtyFlags) & (0x10L)) != 0 && androidXDataBindingNullNativeUnitEmailContentAdvertiserUrlToString != null ? androidXDataBindingNullNativeUnitEmailContentAdvertiserUrlToString.isEmpty() : false;

        // The advertiser URL view is hidden when the URL is missing or empty.
        if ((dirtyFlags & 0x3L) != 0) {
            // For a present URL, the null-or-empty result becomes its emptiness; a null URL keeps
            // the starting value of true.
            if (!androidXDataBindingNullNativeUnitEmailContentAdvertiserUrlNull) {
                androidXDataBindingNullNativeUnitEmailContentAdvertiserUrlNullOrEmpty = androidXDataBindingNullNativeUnitEmailContentAdvertiserUrlEmpty;
            }
            // Bit 0x8 records null-or-empty and 0x4 the opposite; these bits live only in the
            // local copy.
            dirtyFlags |= androidXDataBindingNullNativeUnitEmailContentAdvertiserUrlNullOrEmpty ? 0x8L : 0x4L;
            if (androidXDataBindingNullNativeUnitEmailContentAdvertiserUrlNullOrEmpty) {
                androidXDataBindingNullNativeUnitEmailContentAdvertiserUrlEmptyViewGONEViewVISIBLE = View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // ctaButton is cast to MaterialButton here, and separatorView to TextView below, so
            // those fields must hold views of those types or the cast throws.
            TextViewBindingAdapter.setText((MaterialButton) this.ctaButton, androidXDataBindingNullNativeUnitEmailContentCallToAction);

            // Visibility is set before the text. A non-empty URL keeps the value 0, View.VISIBLE,
            // so a view hidden on an earlier pass is shown again.
            this.bodyText.setVisibility(androidXDataBindingNullNativeUnitEmailContentAdvertiserUrlEmptyViewGONEViewVISIBLE);

            TextViewBindingAdapter.setText(this.bodyText, androidXDataBindingNullNativeUnitEmailContentAdvertiserUrlToString);
            TextViewBindingAdapter.setText(this.headlineText, androidXDataBindingNullNativeUnitEmailContentBody);
            TextViewBindingAdapter.setText((TextView) this.separatorView, androidXDataBindingNullNativeUnitEmailContentHeadline);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted; other ids return false and change nothing.
        if (4 == variableId) {

            mNativeUnit = (com.quarevel.adp.nativead.AdpNativeUnit) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
