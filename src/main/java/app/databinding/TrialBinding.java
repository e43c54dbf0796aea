/*
 * Binding over IndexedBaseBinding whose id table names three text views: tv_trial_time,
 * tv_trial_message and tv_trial_cta. Constructor arguments pass straight through. The class keeps
 * a one-bit dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.dravirio.home.ResourceIds;

public final class TrialBinding extends app.databinding.IndexedBaseBinding {

    /**
     * Three ids mapped to slots 1 through 3; slot 0 is not assigned here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.tv_trial_time, 1);
        sViewsWithIds.put(ResourceIds.tv_trial_message, 2);
        sViewsWithIds.put(ResourceIds.tv_trial_cta, 3);
    }

    public TrialBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    /**
     * Stays 0 until invalidateAll runs, since the constructor does not call it.
     */
    public long mDirtyFlags;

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
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
