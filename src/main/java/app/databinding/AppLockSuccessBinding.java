/*
 * Binds an app-lock success screen by keeping a table from view resource id to binding index and a
 * single dirty flag, but it sets no view values. invalidateAll raises the flag and asks the
 * framework to rebind. executeBindings only clears the flag, and hasPendingBindings reports
 * whether it is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravirio.home.ResourceIds;

public final class AppLockSuccessBinding extends IndexedBaseBinding { 
    /**
     * Maps each view resource id to its binding index; the indices run 1 to 5 in declaration
     * order, each used once.
     */
    public static final SparseIntArray sViewsWithIds;
    // binding index of each view with an id
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.applock_success_animation, 1);
        sViewsWithIds.put(ResourceIds.applock_success_title, 2);
        sViewsWithIds.put(ResourceIds.applock_success_description, 3);
        sViewsWithIds.put(ResourceIds.applock_success_description2, 4);
        sViewsWithIds.put(ResourceIds.applock_success_btn, 5);
    }
    
    /**
     * Nonzero while a rebind is pending; every read and write of it happens while holding this
     * object's lock.
     */
    public long mDirtyFlags;

    public AppLockSuccessBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
