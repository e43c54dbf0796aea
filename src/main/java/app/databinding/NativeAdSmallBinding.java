/*
 * Binds a small native ad: the email content's body, call to action and headline go to the
 * subtitle view, the action button and the title view. setVariable handles id 4 itself by storing
 * the unit in nativeUnit, setting dirty bit 0x1, notifying listeners and requesting a rebind.
 * invalidateAll sets bit 0x2. executeBindings takes and clears the dirty word under the lock and,
 * if either bit is set, reads the strings and writes all three views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quarevel.adp.nativead.AdpNativeUnit;
import com.quarevel.adp.nativead.NativeEmailContent;
import com.google.android.material.button.MaterialButton;

public final class NativeAdSmallBinding extends AdActionBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    static {
        sViewsWithIds.put(com.dravirio.home.ResourceIds.adp_image_container, 4);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.icon_image_view, 5);
    }

    public NativeAdSmallBinding(DataBindingComponent bindingComponent, View root, TextView textView,
            MaterialButton button, LinearLayout layout, TextView secondTextView) {
        // The arguments are passed on in a different order from this constructor's own: the button
        // and the layout come before the first text view.
        super(bindingComponent, root, button, layout, textView, secondTextView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 with 0x2. The 0x3 mask in executeBindings still forces
                // a full rebind.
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
        // Other ids return false and leave nativeUnit as it was.
        if (4 == variableId) {
            // A value that is not an AdpNativeUnit throws ClassCastException here, before any flag
            // is set.
            this.nativeUnit = (AdpNativeUnit) variable;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdpNativeUnit nativeUnit = this.nativeUnit;
        java.lang.String nativeUnitEmailContentBody = null;
        java.lang.String nativeUnitEmailContentCallToAction = null;
        NativeEmailContent nativeUnitEmailContent = null;
        java.lang.String nativeUnitEmailContentHeadline = null;

        // Example: setVariable(4, unit) leaves 0x1, and invalidateAll leaves 0x2. Both give a
        // nonzero result with 0x3, so only a word of 0 skips this work.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null unit or null email content, all three strings stay null and are
                // written to the views as null.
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

            TextViewBindingAdapter.setText(this.subtitleView, nativeUnitEmailContentBody);
            TextViewBindingAdapter.setText(this.actionButton, nativeUnitEmailContentCallToAction);
            TextViewBindingAdapter.setText(this.titleView, nativeUnitEmailContentHeadline);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): nativeUnit
        flag 1 (0x2L): null
    flag mapping end*/
}
