/*
 * Binds a RelativeLayout holding an icon, a description text and an OK button, and gives the
 * button to PrivateModeWarningBaseBinding. The public constructor maps the view tree into four
 * slots. The private constructor casts them, clears the root's tag, registers itself on the root
 * and calls invalidateAll, so a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravirio.home.ResourceIds;
import com.google.android.material.button.MaterialButton;

public final class PrivateModeWarningBinding extends app.databinding.PrivateModeWarningBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.private_mode_warning_iv, 1);
        sViewsWithIds.put(ResourceIds.private_mode_warning_description, 2);
        sViewsWithIds.put(ResourceIds.private_mode_warning_ok_btn, 3);
    }

    public PrivateModeWarningBinding(View root, DataBindingComponent bindingComponent) {
        // Four slots: the root at 0, then the icon, description and button at 1 through 3.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PrivateModeWarningBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 3 is the private_mode_warning_ok_btn view; if it is not a MaterialButton, the cast
        // throws before any field is set.
        super(bindingComponent, root
              , (MaterialButton) bindings[3]
              );
        // Type-check the views that have no field of their own
        TextView description = (TextView) bindings[2];
        ImageView icon = (ImageView) bindings[1];
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Reads 1 after construction, and hasPendingBindings stays true until executeBindings sets it
     * to 0.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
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
