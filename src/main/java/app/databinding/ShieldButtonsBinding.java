/*
 * Concrete binding for two MaterialButtons, which are forwarded in the given order to
 * PairButtonBinding. It declares no variables or observable fields. invalidateAll sets a one-bit
 * dirty flag and schedules a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dravirio.home.ResourceIds;
import com.google.android.material.button.MaterialButton;

public final class ShieldButtonsBinding extends app.databinding.PairButtonBinding {

    /**
     * The contained button is slot 1 and the flat button slot 2; slot 0 stays for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.shield_contained_button, 1);
        sViewsWithIds.put(ResourceIds.shield_flat_button, 2);
    }

    public ShieldButtonsBinding(DataBindingComponent bindingComponent, View root
              , MaterialButton firstButton
              , MaterialButton secondButton
              ) {
        // firstButton and secondButton keep their order when passed to the superclass.
        super(bindingComponent, root, firstButton, secondButton);
    }
    public long mDirtyFlags;

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 1 is the only flag bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero only between an invalidateAll call and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
