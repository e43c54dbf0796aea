/*
 * Minimal binding with no views, variables or observed fields: invalidateAll sets a single dirty
 * bit and requests a rebind, hasPendingBindings reports that bit and executeBindings clears it.
 */
package app.databinding;

import android.view.View;

public final class BasicBinding extends ViewBindingBase {

    /**
     * Zero until invalidateAll is called; the constructor leaves it unset.
     */
    public long mDirtyFlags;

    public BasicBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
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
        // Any variable id is reported as accepted, though nothing is kept.
        boolean variableSet = true;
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
