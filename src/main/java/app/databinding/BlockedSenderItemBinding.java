/*
 * Wraps a list row holding a blocked-sender text view and a delete icon, on top of
 * IndexedBaseBinding. The public constructor looks up the row's views from its root using the
 * static id table. The private constructor then casts them, clears the root's binding tag,
 * registers the binding on the root and marks it dirty. Dirty state is one flag word guarded by
 * the binding's monitor: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it without writing to any view.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BlockedSenderItemBinding extends app.databinding.IndexedBaseBinding {

    /**
     * Maps each view resource id to its slot in the array that mapBindings fills; slot 0 is left
     * for the root LinearLayout.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dravirio.home.ResourceIds.tv_item_blocked_sender, 1);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.ic_delete, 2);
    }
    /**
     * Starts at -1 (all bits set), but the constructor's invalidateAll replaces it with 1 before
     * any other method can read it.
     */
    public long mDirtyFlags = -1L;

    public BlockedSenderItemBinding(@NonNull android.view.View root, @NonNull androidx.databinding.DataBindingComponent bindingComponent) {
        // The size 3 is one more than the highest slot in sViewsWithIds (2); with a size of 2,
        // slot 2 would fall outside the array. The null means no included layouts are mapped.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private BlockedSenderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Mapped views that the base binding does not keep
        android.widget.ImageView deleteIcon = (android.widget.ImageView) bindings[2];
        android.widget.TextView blockedSenderText = (android.widget.TextView) bindings[1];
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variable id and value without storing them, and returns true.
            return variableSet;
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
