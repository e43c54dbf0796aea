/*
 * Concrete binding for the shield main screen. It records ten toolbar, pager and navigation ids
 * with their slots and forwards one content view to the superclass. It has no variables or
 * observed fields, so the dirty flag only tracks whether a pass is due: invalidateAll sets it and
 * schedules a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public final class ShieldMainBinding extends SingleViewBinding2 {
    /**
     * Slots 1 to 10 go to the app bar, toolbar, menu button, title, pager, bottom nav and drawer
     * items, leaving 0 for the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Zero until invalidateAll runs, so hasPendingBindings starts out false.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(com.dravirio.home.R.id.shield_main_appbar, 1);
        sViewsWithIds.put(com.dravirio.home.R.id.shield_main_toolbar, 2);
        sViewsWithIds.put(com.dravirio.home.R.id.shield_main_menu_btn, 3);
        sViewsWithIds.put(com.dravirio.home.R.id.shield_main_toolbar_title, 4);
        sViewsWithIds.put(com.dravirio.home.R.id.shield_main_pager, 5);
        sViewsWithIds.put(com.dravirio.home.R.id.shield_main_bottom_nav, 6);
        sViewsWithIds.put(com.dravirio.home.R.id.shield_main_nav_view, 7);
        sViewsWithIds.put(com.dravirio.home.R.id.shield_main_title, 8);
        sViewsWithIds.put(com.dravirio.home.R.id.shield_main_security_settings_nav, 9);
        sViewsWithIds.put(com.dravirio.home.R.id.shield_main_ratings_nav, 10);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for any id; nothing is stored.
        return variableSet;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, since nothing else needs separate tracking.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ShieldMainBinding(DataBindingComponent bindingComponent, View root, View contentView) {
        // Only the content view is passed up; the ids above are not turned into fields here.
        super(bindingComponent, root, contentView);
    }
}
