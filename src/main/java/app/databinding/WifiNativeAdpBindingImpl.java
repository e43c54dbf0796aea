/*
 * Binds a native ad unit's email content into a card: the call to action goes on the button, and
 * the body and headline go on their text views. setVariable accepts id 4, stores the unit in
 * mNativeUnit, sets dirty bit 0x1, notifies listeners and requests a rebind. invalidateAll sets
 * bit 0x2. executeBindings takes and clears the word under the lock and, when either bit is set,
 * reads the content and writes the three views. The constructor forwards its five views unchanged
 * and does not invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quarevel.adp.nativead.AdpNativeUnit;
import com.quarevel.adp.nativead.NativeEmailContent;

public final class WifiNativeAdpBindingImpl extends NativeAdBindingBase {
    /**
     * Maps thirteen layout ids to slots 4 through 16.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    static {
        sViewsWithIds.put(com.dravirio.home.ResourceIds.layout_native_newsfeed, 4);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.mainContentGroup, 5);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.progressBar, 6);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.imageViewUrlContainer, 7);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.imageViewUrl, 8);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.adOverlay, 9);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.textContainer, 10);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.textGuideline, 11);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.textViewDisplayUrl, 12);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.viewSeparator, 13);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.textViewDate, 14);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.newsShareBtn, 15);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.fbShareBtn, 16);
    }

    public WifiNativeAdpBindingImpl(DataBindingComponent bindingComponent, View root, View firstView, View secondView,
            TextView firstTextView, TextView secondTextView, View lastView) {
        super(bindingComponent, root, firstView, secondView, firstTextView, secondTextView, lastView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the word rather than OR-ing it, dropping a pending 0x1. The 0x3 mask
                // still rebinds everything.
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
        // Any other id returns false without touching mNativeUnit.
        if (4 == variableId) {
            // A value that is not an AdpNativeUnit fails this cast before the flag or the
            // listeners are touched.
            this.mNativeUnit = (AdpNativeUnit) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together under the lock means a setVariable that races with this
            // pass leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdpNativeUnit nativeUnit = mNativeUnit;
        java.lang.String nativeUnitEmailContentCallToAction = null;
        java.lang.String nativeUnitEmailContentBody = null;
        NativeEmailContent nativeUnitEmailContent = null;
        java.lang.String nativeUnitEmailContentHeadline = null;

        // Example: a fresh invalidateAll gives 0x2 & 0x3 = 2, which is nonzero, so the strings are
        // read even if mNativeUnit is still null.
        if ((dirtyFlags & 0x3L) != 0) {



                // If the unit or its email content is null, the three strings stay null and the
                // views are given null text.
                if (nativeUnit != null) {
                    // read nativeUnit.emailContent
                    nativeUnitEmailContent = nativeUnit.getEmailContent();
                }


                if (nativeUnitEmailContent != null) {
                    // read nativeUnit.emailContent.body
                    nativeUnitEmailContentBody = nativeUnitEmailContent.getBody();
                    // read nativeUnit.emailContent.headline
                    nativeUnitEmailContentHeadline = nativeUnitEmailContent.getHeadline();
                    // read nativeUnit.emailContent.callToAction
                    nativeUnitEmailContentCallToAction = nativeUnitEmailContent.getCallToAction();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // ctaButton is cast to Button for the TextView adapter. If the view held there is not
            // a Button, this throws ClassCastException.
            TextViewBindingAdapter.setText((Button) this.ctaButton, nativeUnitEmailContentCallToAction);
            TextViewBindingAdapter.setText(this.bodyText, nativeUnitEmailContentBody);
            TextViewBindingAdapter.setText(this.headlineText, nativeUnitEmailContentHeadline);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): nativeUnit
        flag 1 (0x2L): null
    flag mapping end*/
}
