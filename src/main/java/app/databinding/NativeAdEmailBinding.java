/*
 * Concrete binding for an email-style native ad that fills three text views from the email content
 * of a bound AdpNativeUnit. bindNativeUnit, reached directly or through setVariable with id 4,
 * stores the unit, sets dirty bit 0x1 and schedules a rebind; invalidateAll sets bit 0x2.
 * executeBindings reads and clears the flags under the lock, then reads the content and pushes the
 * strings only if either bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quarevel.adp.nativead.AdpNativeUnit;
import com.quarevel.adp.nativead.NativeEmailContent;
import com.google.android.material.button.MaterialButton;

public final class NativeAdEmailBinding extends LockscreenNativeAdpAdBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 means a new native unit was bound, and 0x2 a full invalidation.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(com.dravirio.home.R.id.rootCard, 4);
        sViewsWithIds.put(com.dravirio.home.R.id.native_ad_constraint_root, 5);
        sViewsWithIds.put(com.dravirio.home.R.id.adpAdContentGroup, 6);
        sViewsWithIds.put(com.dravirio.home.R.id.progressBar, 7);
        sViewsWithIds.put(com.dravirio.home.R.id.native_ad_icon, 8);
        sViewsWithIds.put(com.dravirio.home.R.id.native_ad_content_layout, 9);
    }

    @Override
    public void executeBindings() {
        NativeEmailContent nativeContent = null;
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a change made during this pass sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String actionButtonTxt = null;
        java.lang.String titleTxt = null;
        java.lang.String bodyTxt = null;
        // Read once into a local, so the whole pass uses one unit even if bindNativeUnit runs
        // meanwhile.
        AdpNativeUnit nativeUnit = mNativeUnit;
        // The 0x3 mask covers both the unit-changed bit and the full-invalidate bit. For example,
        // flags of 0x2 after invalidateAll still cause the content to be re-read.
        if ((dirtyFlags & 0x3L) != 0) {
            if (nativeUnit != null) {
                nativeContent = nativeUnit.getEmailContent();
            }


            // With a null unit or null content, all three strings stay null, so the text views are
            // set to null rather than skipped.
            if (nativeContent != null) {
                bodyTxt = nativeContent.getBody();
                titleTxt = nativeContent.getHeadline();
                actionButtonTxt = nativeContent.getCallToAction();
            }
        }
        // The setters run only when a bit under 0x3 was set, so a pass with no changes leaves the
        // views alone.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.adTitle, bodyTxt);
            TextViewBindingAdapter.setText(this.adButton, actionButtonTxt);
            TextViewBindingAdapter.setText(this.adDescription, titleTxt);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 4 is the only variable accepted; any other id returns false.
        if (4 == variableId) {
            bindNativeUnit((AdpNativeUnit) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void bindNativeUnit(AdpNativeUnit nativeUnit) {
        this.mNativeUnit = nativeUnit;
        synchronized(this) {
            // ORed in, so a pending full invalidation from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that binding property 4 changed, the same id that setVariable
        // accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2. Because 0x2 falls inside the 0x3 mask, the next pass
                // still reloads the ad text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public NativeAdEmailBinding(DataBindingComponent bindingComponent, View root, TextView title,
            MaterialButton actionButton, TextView body, CardView rootCard, RelativeLayout rootLayout) {
        // The title, button and body views are passed in already resolved, along with the card and
        // its layout.
        super(bindingComponent, root, title, actionButton, body, rootCard, rootLayout);
    }
}
