/*
 * Binds a guide screen whose root ConstraintLayout holds top and bottom containers, a title, a
 * description, a spotlight frame and an OK button. The public constructor has mapBindings fill a
 * seven-slot array. The private constructor hands the OK button to
 * FragmentControlCenterTableGuideBinding and casts the remaining views. It then clears the root's
 * tag, registers itself on the root and invalidates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravirio.home.ResourceIds;
import com.google.android.material.button.MaterialButton;

public final class GuideBinding extends app.databinding.FragmentControlCenterTableGuideBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.guide_top_container, 1);
        sViewsWithIds.put(ResourceIds.guide_title, 2);
        sViewsWithIds.put(ResourceIds.guide_description, 3);
        sViewsWithIds.put(ResourceIds.guide_spotlight, 4);
        sViewsWithIds.put(ResourceIds.guide_bottom_container, 5);
        sViewsWithIds.put(ResourceIds.ok_btn, 6);
    }

    public GuideBinding(View root, DataBindingComponent bindingComponent) {
        // Seven slots: the root at 0 and the six ids from sViewsWithIds at 1 through 6.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private GuideBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[6]);
        // Type-check the views that have no field of their own
        LinearLayout bottomContainer = (LinearLayout) bindings[5];
        TextView description = (TextView) bindings[3];
        FrameLayout spotlight = (FrameLayout) bindings[4];
        TextView title = (TextView) bindings[2];
        RelativeLayout topContainer = (RelativeLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * The constructor's invalidateAll call overwrites this with 1, so every new instance starts
     * with a rebind pending.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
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
