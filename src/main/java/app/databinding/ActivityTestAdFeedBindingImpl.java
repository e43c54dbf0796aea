/*
 * Binds a layout whose single view is its FrameLayout root and which has no variables, so a
 * binding pass only clears the dirty flag. Construction maps the root, registers the binding on it
 * and marks it dirty so the first rebind runs.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class ActivityTestAdFeedBindingImpl extends AbstractRootFrameBinding {
    public ActivityTestAdFeedBindingImpl(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
        // One slot and no id table: mapBindings fills only slot 0, which the private constructor
        // reads as the root frame.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ActivityTestAdFeedBindingImpl(@NonNull View root, @NonNull DataBindingComponent bindingComponent, @NonNull Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0]);
        this.rootLayout.setTag(null);
        // Records this binding on the root view so DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(root);
        // The field initializer has already set every bit once super returned; this narrows the
        // flag to 0x1 and schedules a rebind.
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
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
