/*
 * Binding for a walkthrough welcome layout built from a ready ConstraintLayout rather than from
 * mapBindings; it declares view-id slots but holds no variables, so its rebind cycle only sets,
 * reports and clears one dirty bit.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dravirio.home.ResourceIds;

public final class FragmentWalkthroughWelcomeShieldABindingImpl extends ConstraintBinding  {

    /**
     * Slot numbers 1 to 10 for the layout's ids; slot 0 has no entry here.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.welcome_section, 1);
        sViewsWithIds.put(ResourceIds.walk_progress_container, 2);
        sViewsWithIds.put(ResourceIds.welcome_tv, 3);
        sViewsWithIds.put(ResourceIds.welcome_img, 4);
        sViewsWithIds.put(ResourceIds.protect_tv, 5);
        sViewsWithIds.put(ResourceIds.walk_start_terms, 6);
        sViewsWithIds.put(ResourceIds.button_section, 7);
        sViewsWithIds.put(ResourceIds.walk_start_btn, 8);
        sViewsWithIds.put(ResourceIds.walk_start_btn_progress, 9);
        sViewsWithIds.put(ResourceIds.walk_manager_content, 10);
    }

    /**
     * Zero after construction, since this constructor does not call invalidateAll, so
     * hasPendingBindings stays false until someone does.
     */
    public long mDirtyFlags;

    public FragmentWalkthroughWelcomeShieldABindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout boundView1) {
        super(bindingComponent, root, boundView1);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings, which only resets the flag to zero.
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
        // Reports success for any id without storing anything.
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
