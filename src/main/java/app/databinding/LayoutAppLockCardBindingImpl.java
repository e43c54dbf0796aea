/*
 * Binds an app-lock card layout: the ignore button, resolve button and row card are passed
 * straight to the base, which exposes them as fields. A static table gives the binding index of
 * thirteen views that have ids. Rebind state is one long flag guarded by this object's lock.
 * invalidateAll raises the flag and requests a rebind, and executeBindings lowers it without
 * writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dravirio.home.ResourceIds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class LayoutAppLockCardBindingImpl extends AppLockBaseBinding { 
    /**
     * Indices run 1 to 13 in the order the ids appear; for example, app_lock_ignore_btn maps to 12
     * and app_lock_resolve_btn maps to 13.
     */
    public static final SparseIntArray sViewsWithIds;
    // binding index of each view with an id
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.app_lock_row_card_view, 1);
        sViewsWithIds.put(ResourceIds.start_vertical_guideline_app_lock, 2);
        sViewsWithIds.put(ResourceIds.center_vertical_guideline_app_lock, 3);
        sViewsWithIds.put(ResourceIds.end_vertical_guideline_app_lock, 4);
        sViewsWithIds.put(ResourceIds.top_horizontal_guideline_app_lock, 5);
        sViewsWithIds.put(ResourceIds.description_horizontal_guideline_app_lock, 6);
        sViewsWithIds.put(ResourceIds.bottom_horizontal_guideline_app_lock, 7);
        sViewsWithIds.put(ResourceIds.app_lock_card_view, 8);
        sViewsWithIds.put(ResourceIds.app_lock_iv, 9);
        sViewsWithIds.put(ResourceIds.title_app_lock_text_view, 10);
        sViewsWithIds.put(ResourceIds.app_lock_description_text_view, 11);
        sViewsWithIds.put(ResourceIds.app_lock_ignore_btn, 12);
        sViewsWithIds.put(ResourceIds.app_lock_resolve_btn, 13);
    }
    
    public long mDirtyFlags;

    /**
     * appLockRowCardView5 is the view the base stores as appLockRowCardView.
     */
    public LayoutAppLockCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull MaterialButton appLockIgnoreBtn, @NonNull MaterialButton appLockResolveBtn, @NonNull MaterialCardView appLockRowCardView5) {
        super(bindingComponent, root, appLockIgnoreBtn, appLockResolveBtn, appLockRowCardView5);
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
            // Setting 1 makes hasPendingBindings return true until executeBindings resets the flag
            // to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notice is reported as not affecting
        // the views.
        return false;
    }
    
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
