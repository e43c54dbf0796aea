/*
 * Binds the ignore-all button item layout, which has a root constraint layout and a title text
 * view. The constructor maps the view tree into two slots, ties the binding to the root and
 * schedules a first pass. After that, the flag word only reports whether a rebind is pending,
 * since executeBindings sets no view values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravirio.home.ResourceIds;

public final class ItemIgnoreAllButtonBindingImpl extends BaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The title takes slot 1; slot 0 is the root.
        sparseIntArray.put(ResourceIds.tv_title, 1);
    }

    public ItemIgnoreAllButtonBindingImpl(View root, DataBindingComponent component) {
        // The base constructor runs with zero observable fields before the view tree is scanned.
        super(component, root, 0);
        // Two slots: 0 for the root ConstraintLayout and 1 for the title.
        Object[] objects = ViewDataBinding.mapBindings(component, root, 2, (ViewDataBinding.IncludedLayouts)null, sViewsWithIds);
        TextView titleView = (TextView) objects[1];
        ConstraintLayout rootLayout = (ConstraintLayout) objects[0];
        // All bits are set, then narrowed to 1 by invalidateAll.
        this.mDirtyFlags = -1L;
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
            // Bit 0 is the only flag this binding uses.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int index, Object o, int value) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        return true;
    }
}
