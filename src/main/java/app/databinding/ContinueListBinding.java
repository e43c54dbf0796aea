/*
 * Maps the continue list layout's root and eight plain views into a 9-slot array, clears the
 * root's tag and schedules a first bind. With no variables or observed fields, the binding
 * consists of the flag cycle between invalidateAll, which sets 0x1 and requests a rebind, and
 * executeBindings, which clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class ContinueListBinding extends IndexedBaseBinding {

    public static final SparseIntArray viewIds;

    /**
     * -1 marks everything dirty until the constructor's invalidateAll narrows it to 0x1.
     */
    public long dirtyFlags = -1L;

    public ContinueListBinding(View root, DataBindingComponent bindingComponent) {
        // The array has 9 slots: slot 0 is the root ConstraintLayout and slots 1 to 8 are the
        // views listed in viewIds. null means there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    private ContinueListBinding(DataBindingComponent bindingComponent, View root, Object[] includes) {
        // Passes index 0 to the base class. Of the mapped array, this constructor reads only slot
        // 0, the root.
        super(bindingComponent, root, 0   );
        ((ConstraintLayout) includes[0]).setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
    static {
        viewIds = new SparseIntArray();
        viewIds.put(com.dravirio.home.ResourceIds.tag_title, 1);
        viewIds.put(com.dravirio.home.ResourceIds.fab, 2);
        viewIds.put(com.dravirio.home.ResourceIds.iv_shield, 3);
        viewIds.put(com.dravirio.home.ResourceIds.tv_continue_line1, 4);
        viewIds.put(com.dravirio.home.ResourceIds.tv_continue_line2, 5);
        viewIds.put(com.dravirio.home.ResourceIds.iv_continue, 6);
        viewIds.put(com.dravirio.home.ResourceIds.guideline_continue1, 7);
        viewIds.put(com.dravirio.home.ResourceIds.recyclerview, 8);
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
