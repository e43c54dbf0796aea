/*
 * Concrete binding for an app list item whose constructor receives its views directly and forwards
 * them to the superclass. Variable id 1 is accepted only when the value casts to App, and other
 * ids return false. invalidateAll sets a dirty bit and schedules a rebind, and executeBindings
 * just clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.dravirio.home.shield.data.models.App;

public final class AppItemBinding extends AppItemBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at zero, so nothing is pending until invalidateAll marks a bit.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(com.dravirio.home.R.id.rootCard, 1);
        sViewsWithIds.put(com.dravirio.home.R.id.app_constraint_root, 2);
        sViewsWithIds.put(com.dravirio.home.R.id.app_icon, 3);
        sViewsWithIds.put(com.dravirio.home.R.id.app_name, 4);
        sViewsWithIds.put(com.dravirio.home.R.id.app_lock_btn, 5);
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
        // Only id 1 is recognised. A value of another type throws ClassCastException at the cast
        // below, while null passes.
        if (1 == variableId) {
            // The value is only type-checked, not stored.
            App app = (App) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value here makes hasPendingBindings return true until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public AppItemBinding(DataBindingComponent bindingComponent, View root, ImageView appIcon, ImageView lockButton,
            TextView appName, CardView rootCard, RelativeLayout rootLayout) {
        // The views arrive already resolved, so this constructor does not call mapBindings, set
        // the root tag or invalidate.
        super(bindingComponent, root, appIcon, lockButton, appName, rootCard, rootLayout);
    }
}
