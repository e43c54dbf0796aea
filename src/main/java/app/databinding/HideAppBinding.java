/*
 * Binds a ConstraintLayout root containing a single FrameLayout, extending ViewBaseBinding with no
 * observable fields. mapBindings fills a two-slot array, and the constructor then checks the
 * frame's type, clears the root tag and registers on the root. It finally requests a rebind whose
 * executeBindings just resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravirio.home.ResourceIds;

public final class HideAppBinding extends app.databinding.ViewBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.hide_app_layout, 1);
    }

    public HideAppBinding(View root, DataBindingComponent bindingComponent) {
        // Two slots: 0 for the root and 1 for hide_app_layout.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private HideAppBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // A local field count of 0 means nothing observable is registered, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
              );
        // Type-check the view that has no field of its own
        FrameLayout hideAppLayout = (FrameLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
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
        // The flag is set inside the lock before the rebind is scheduled, so the scheduled pass
        // finds work pending.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True exactly while the flag is nonzero: 1 after construction, 0 after
            // executeBindings.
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
