/*
 * Concrete binding for a walkthrough dialog layout that receives its OK button, button section and
 * cancel button ready-made. It forwards all three to DefaultDialogBaseBinding. It holds no
 * variables or observable fields; invalidateAll marks it dirty and schedules a rebind, and
 * executeBindings only clears the mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dravirio.home.ResourceIds;
import com.google.android.material.button.MaterialButton;

public final class LayoutWalkthroughDefaultLauncherShieldABindingImpl extends app.databinding.DefaultDialogBaseBinding {

    /**
     * Maps six view ids to slots 1 through 6 in the form mapBindings takes, leaving slot 0 for the
     * root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.welcome_section, 1);
        sViewsWithIds.put(ResourceIds.default_text, 2);
        sViewsWithIds.put(ResourceIds.shield_default_anim, 3);
        sViewsWithIds.put(ResourceIds.button_section, 4);
        sViewsWithIds.put(ResourceIds.default_ok, 5);
        sViewsWithIds.put(ResourceIds.default_cancel, 6);
    }

    public LayoutWalkthroughDefaultLauncherShieldABindingImpl(DataBindingComponent bindingComponent, View root
              , Button okButton
              , ConstraintLayout buttonSection
              , MaterialButton cancelButton
              ) {
        super(bindingComponent, root, okButton, buttonSection, cancelButton);
    }
    /**
     * Has no initializer, and the constructor does not call invalidateAll, so a fresh instance
     * reports no pending bindings.
     */
    public long mDirtyFlags;

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable)  {
        // No variables are declared, so the value is ignored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
