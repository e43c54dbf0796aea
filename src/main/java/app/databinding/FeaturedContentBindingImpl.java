/*
 * Binds a layout whose only view is a FrameLayout, handed to AbstractFrameBinding by the
 * constructor. It binds no expressions and has no view-id table. Its one piece of state is
 * dirtyFlags, which invalidateAll sets to 0x1 before requestRebind and executeBindings clears.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

public final class FeaturedContentBindingImpl extends AbstractFrameBinding {

    /**
     * Guarded by this object's monitor. Non-zero means a rebind is pending.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Any variable is reported as accepted but is not stored.
        return true;
    }

    public FeaturedContentBindingImpl(DataBindingComponent
        bindingComponent, View root, FrameLayout containerBanner) {
        super(bindingComponent, root, containerBanner);
    }
}
