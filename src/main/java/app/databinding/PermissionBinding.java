/*
 * Binds a permission card with an icon, title, count and description texts and two action buttons.
 * The public constructor maps ten view slots, passes the two buttons, the icon and the three texts
 * to the superclass, clears the root tag and marks itself dirty. With no variables or observed
 * fields, the rebind cycle only sets and clears one dirty bit.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dravirio.home.ResourceIds;

public final class PermissionBinding extends ShieldActionBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The three guidelines take slots 1 to 3 and are not passed on; the ignore and resolve
        // buttons sit in 8 and 9 and go to the superclass first.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.start_vertical_guideline_pin, 1);
        sViewsWithIds.put(ResourceIds.center_vertical_guideline_pin, 2);
        sViewsWithIds.put(ResourceIds.end_vertical_guideline_pin, 3);
        sViewsWithIds.put(ResourceIds.iv_permission, 4);
        sViewsWithIds.put(ResourceIds.tv_title, 5);
        sViewsWithIds.put(ResourceIds.tv_app_no_of_count, 6);
        sViewsWithIds.put(ResourceIds.tv_description, 7);
        sViewsWithIds.put(ResourceIds.action_button_ignore, 8);
        sViewsWithIds.put(ResourceIds.action_button_resolve, 9);
    }

    /**
     * Holds 0x1L once the constructor's invalidateAll call runs.
     */
    public long mDirtyFlags = -1L;

    public PermissionBinding(View root, DataBindingComponent bindingComponent) {
        // Ten slots: the root ConstraintLayout at 0 plus the nine ids of sViewsWithIds.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private PermissionBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
            (com.dravirio.home.shield.ui.reuseable.button.ShieldActionButton) bindings[8]
            , (com.dravirio.home.shield.ui.reuseable.button.ShieldActionButton) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
        );
        final androidx.constraintlayout.widget.Guideline _old0 = (androidx.constraintlayout.widget.Guideline) bindings[2];
        final androidx.constraintlayout.widget.Guideline _old1 = (androidx.constraintlayout.widget.Guideline) bindings[3];
        final androidx.constraintlayout.widget.Guideline _old2 = (androidx.constraintlayout.widget.Guideline) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root is tagged with this binding so DataBindingUtil.getBinding can return it.
        setRootTag(root);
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id counts as set; no value is kept.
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
