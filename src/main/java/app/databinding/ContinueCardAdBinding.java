/*
 * Keeps the view id table for the continue-card ad layout, along with the minimal dirty-flag
 * bookkeeping for a binding that has no variables and no observed fields. executeBindings only
 * clears the flag and sets no view values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class ContinueCardAdBinding extends IndexedBaseBinding {

    public static final SparseIntArray viewIds;

    /**
     * Starts at 0, and the constructor never calls invalidateAll, so hasPendingBindings returns
     * false until invalidateAll sets 0x1.
     */
    public long dirtyFlags;

    /**
     * Passes the index straight to the base class. This constructor maps no views and does not
     * schedule a bind.
     */
    public ContinueCardAdBinding(Object bindingComponent, View root, int index) {
        super(bindingComponent, root, index);
    }
    static {
        viewIds = new SparseIntArray();
        viewIds.put(com.dravirio.home.ResourceIds.tv_sponsored_search, 1);
        viewIds.put(com.dravirio.home.ResourceIds.cl_continue_layout, 2);
        viewIds.put(com.dravirio.home.ResourceIds.iv_shield, 3);
        viewIds.put(com.dravirio.home.ResourceIds.tv_continue_line1, 4);
        viewIds.put(com.dravirio.home.ResourceIds.tv_continue_line2, 5);
        viewIds.put(com.dravirio.home.ResourceIds.iv_continue, 6);
        viewIds.put(com.dravirio.home.ResourceIds.cv_ad_container, 7);
        viewIds.put(com.dravirio.home.ResourceIds.cl_ad_container, 8);
        viewIds.put(com.dravirio.home.ResourceIds.ll_tv, 9);
        viewIds.put(com.dravirio.home.ResourceIds.tv_ad_title, 10);
        viewIds.put(com.dravirio.home.ResourceIds.tv_ad_description, 11);
        viewIds.put(com.dravirio.home.ResourceIds.bv_cta, 12);
        viewIds.put(com.dravirio.home.ResourceIds.guideline_continue, 13);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No child or observable is handled, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
