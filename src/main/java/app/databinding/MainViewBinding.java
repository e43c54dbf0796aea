/*
 * Binding for a layout with a single main_view_container id. Its constructor passes its arguments
 * directly to the superclass, without mapping views or marking itself dirty. Pending state is the
 * one dirtyFlags value that invalidateAll, hasPendingBindings and executeBindings share under the
 * instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.dravirio.home.ResourceIds;

public final class MainViewBinding extends MainViewBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(ResourceIds.main_view_container, 1);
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

    /**
     * dirtyFlags stays 0 here, so hasPendingBindings is false until invalidateAll is called.
     */
    public MainViewBinding(Object o, View view, int i) {
        super(o, view, i);
    }
}
