/*
 * Binds a variant of the default prompt popup whose two buttons have their own ids, and it shares
 * the base that stores the root FrameLayout. A static table maps five view ids to binding indices.
 * One lock-guarded flag records whether a rebind is pending: invalidateAll sets it to 1 and
 * requests a rebind, and executeBindings resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dravirio.home.ResourceIds;

public final class DefaultPromptPopupTestBinding extends DefaultPromptPopupBaseBinding { 
    /**
     * Title and message use the same ids and indices 2 and 3 as the non-test popup; here the
     * set-default button takes index 4 and the dismiss button takes 5.
     */
    public static final SparseIntArray sViewsWithIds;
    // binding index of each view with an id
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.cv_default_prompt, 1);
        sViewsWithIds.put(ResourceIds.tv_popup_default_title, 2);
        sViewsWithIds.put(ResourceIds.tv_popup_default_msg, 3);
        sViewsWithIds.put(ResourceIds.btn_setdefault_test, 4);
        sViewsWithIds.put(ResourceIds.btn_dismiss_test, 5);
    }
    
    public long mDirtyFlags;

    public DefaultPromptPopupTestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull FrameLayout rootView0) {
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
