/*
 * Binds the private-mode info screen and finds its own views. The public constructor calls
 * mapBindings to collect four entries, with index 0 for the root and indices 1 to 3 taken from the
 * id table, then hands off to a private constructor. That constructor passes the OK button to the
 * base, casts the icon and description, clears the root's tag, attaches itself to the root and
 * marks everything dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravirio.home.ResourceIds;
import com.google.android.material.button.MaterialButton;

public final class PrivateModeInfoBinding extends PrivateModeInfoBaseBinding { 
    public static final SparseIntArray sViewsWithIds;
    // binding index of each view with an id
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.private_mode_info_iv, 1);
        sViewsWithIds.put(ResourceIds.private_mode_info_description, 2);
        sViewsWithIds.put(ResourceIds.private_mode_info_ok_btn, 3);
    }
    
    /**
     * Starts at -1, which hasPendingBindings already counts as pending, until the constructor's
     * invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public PrivateModeInfoBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The array length 4 is one more than the highest index in sViewsWithIds, which is 3; null
        // means the layout has no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PrivateModeInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[3]);
        TextView privateModeInfoDescription = (TextView) bindings[2];
        ImageView privateModeInfoIv = (ImageView) bindings[1];
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first rebind once all view references are in place.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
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
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
