/*
 * Binds a ConstraintLayout root that holds a toolbar and a RecyclerView, found by id through the
 * viewIds table and passed to the superclass. The public constructor maps three slots. The private
 * one attaches this binding to the root and calls invalidateAll, so a rebind is requested as soon
 * as the binding is built.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dravirio.home.ResourceIds;

public final class ToolbarRecyclerBinding extends AppLockListBindingBase {

    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(ResourceIds.toolbar, 1);
        viewIds.put(ResourceIds.recyclerView, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object o, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    private ToolbarRecyclerBinding(DataBindingComponent bindingComponent, View view, Object... objects) {
        // recyclerView maps to slot 2 and toolbar to slot 1, so the list is passed before the
        // toolbar.
        super(bindingComponent, view, (RecyclerView) objects[2], (Toolbar) objects[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objects[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    public ToolbarRecyclerBinding(View view, DataBindingComponent bindingComponent) {
        // Size 3 covers the root at slot 0 and the two ids at slots 1 and 2.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, viewIds));
    }
}
