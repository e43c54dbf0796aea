/*
 * Binding for a reminder task row holding a checkbox and label; it maps three view slots, clears
 * the root LinearLayout's tag, tags the root with itself and marks itself dirty, but passes no
 * views to its superclass and binds no data.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.dravirio.home.ResourceIds;

public final class ReminderTaskBinding extends InterstitialCallback  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.cb_item_reminder_task, 1);
        sViewsWithIds.put(ResourceIds.tv_item_reminder_task, 2);
    }

    public long mDirtyFlags = -1L;

    public ReminderTaskBinding(View root, DataBindingComponent bindingComponent) {
        // Three slots: the root at 0, the checkbox at 1 and the label at 2.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ReminderTaskBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, 0);
        final com.google.android.material.checkbox.MaterialCheckBox _old0 = (com.google.android.material.checkbox.MaterialCheckBox) bindings[1];
        final android.widget.TextView _old1 = (android.widget.TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags from -1L to 0x1L and schedules a rebind, which then clears it.
        invalidateAll();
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Reports any variable id as set without keeping it.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only clearing is needed because no expressions are bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
