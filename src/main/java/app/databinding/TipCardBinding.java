/*
 * Wraps a tip card with an animation, icon, title, premium label and description, on top of
 * IndexedBaseBinding. It takes the component as a plain Object plus a caller-chosen local field
 * count and hands both to the base. No views are looked up here. The class adds a dirty flag that
 * starts at 0, becomes 1 through invalidateAll and returns to 0 in executeBindings, always under
 * the binding's monitor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public final class TipCardBinding extends app.databinding.IndexedBaseBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dravirio.home.ResourceIds.lottie_animation_view, 1);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.horizontal_guideline, 2);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.iv_tip_icon, 3);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.tv_tip_title, 4);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.tv_tip_premium, 5);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.tv_tip_description, 6);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.cv_tip_premium, 7);
    }
    public long mDirtyFlags;

    public TipCardBinding(Object bindingComponent, View root, int localFieldCount) {
        // localFieldCount is passed through unchanged. onFieldChange below still answers false for
        // any field id it receives.
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The flag is already 1 when the rebind is requested.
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
