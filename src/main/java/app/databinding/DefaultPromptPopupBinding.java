/*
 * Binds the default prompt popup on top of the base that keeps the root FrameLayout. It records a
 * lookup from five view ids to binding indices and tracks pending rebinds with one lock-guarded
 * flag. invalidateAll sets the flag and schedules a rebind, and executeBindings clears it without
 * touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dravirio.home.ResourceIds;

public final class DefaultPromptPopupBinding extends DefaultPromptPopupBaseBinding { 
    public static final SparseIntArray sViewsWithIds;
    // binding index of each view with an id
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.cv_default_prompt, 1);
        sViewsWithIds.put(ResourceIds.tv_popup_default_title, 2);
        sViewsWithIds.put(ResourceIds.tv_popup_default_msg, 3);
        sViewsWithIds.put(ResourceIds.btn_dismiss, 4);
        sViewsWithIds.put(ResourceIds.btn_setdefault, 5);
    }
    
    public long mDirtyFlags;

    /**
     * Forwards the root view and the FrameLayout to the base, which stores the latter as
     * rootLayout.
     */
    public DefaultPromptPopupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull FrameLayout rootView0) {
        super(bindingComponent, root, rootView0);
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
        // Called after the lock is released; it asks the framework to run the pending bindings on
        // a later frame.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted and stores nothing.
        return true;
    }
}
