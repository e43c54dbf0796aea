/*
 * Binding over the stickers base for a layout holding a title, a divider and a recycler view,
 * built from a container view the caller passes in. It has no variables, and its dirty flag moves
 * only between 0 and 0x1 through invalidateAll and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dravirio.home.ResourceIds;

public final class StickersBinding extends AbstractStickersBinding {
    public static final SparseIntArray sViewsWithIds;

    // view ids mapped to their binding indices
    static {
        // Slots 1 to 3; counting slot 0, a lookup array for this table needs 4 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.stickers_title, 1);
        sViewsWithIds.put(ResourceIds.divider, 2);
        sViewsWithIds.put(ResourceIds.recycler_view, 3);
    }

    public StickersBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, View container) {
        // Leaves mDirtyFlags at 0, so no rebind is pending until invalidateAll is called.
        super(bindingComponent, root, container);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags;
}
