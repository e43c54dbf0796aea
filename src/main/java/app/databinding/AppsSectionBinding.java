/*
 * Binds a section layout with a close icon, title, count text and app list: the public constructor
 * maps the root's views into a seven-slot array, hands four of them to the superclass, clears tags
 * and marks itself dirty. It has no variables, so the rebind cycle only sets and clears a single
 * dirty bit.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dravirio.home.ResourceIds;

public final class AppsSectionBinding extends AppsSectionBindingBase  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.cl_top_section, 1);
        sViewsWithIds.put(ResourceIds.iv_close, 2);
        sViewsWithIds.put(ResourceIds.iv_close_placeholder, 3);
        sViewsWithIds.put(ResourceIds.tv_top_section_title, 4);
        sViewsWithIds.put(ResourceIds.tv_apps_count, 5);
        sViewsWithIds.put(ResourceIds.rv_apps, 6);
    }

    /**
     * The -1L start is overwritten by invalidateAll at the end of the constructor, so a new
     * instance holds 0x1L.
     */
    public long mDirtyFlags = -1L;

    public AppsSectionBinding(View root, DataBindingComponent bindingComponent) {
        // Seven slots cover the root at index 0 plus the six ids in sViewsWithIds at 1 to 6.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private AppsSectionBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
            (ImageView) bindings[2]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
        );
        final androidx.constraintlayout.widget.ConstraintLayout _old0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        final android.widget.ImageView _old1 = (android.widget.ImageView) bindings[3];
        ((RelativeLayout) bindings[0]).setTag(null);
        // Clearing the root's layout tag and then tagging it with this binding lets
        // DataBindingUtil.getBinding find this instance from the view.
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
