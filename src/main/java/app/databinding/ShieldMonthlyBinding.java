/*
 * Binds a monthly shield screen whose base adds no fields, so it exposes no views of its own. It
 * keeps a table of five view ids and their binding indices, plus a dirty flag. invalidateAll sets
 * the flag to 1 and requests a rebind, executeBindings clears it to 0 without writing to any view,
 * and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravirio.home.ResourceIds;

public final class ShieldMonthlyBinding extends ShieldMonthlyBaseBinding { 
    public static final SparseIntArray sViewsWithIds;
    // binding index of each view with an id
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.iv_banner, 1);
        sViewsWithIds.put(ResourceIds.cdv_shield_monthly, 2);
        sViewsWithIds.put(ResourceIds.tv_shield_monthly_title, 3);
        sViewsWithIds.put(ResourceIds.tv_shield_monthly_description, 4);
        sViewsWithIds.put(ResourceIds.mb_shield_monthly_continue, 5);
    }
    
    public long mDirtyFlags;

    /**
     * The caller chooses localFieldCount, which sizes the superclass's table of observable-field
     * listeners.
     */
    public ShieldMonthlyBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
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
