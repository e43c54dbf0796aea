/*
 * Binds a layout whose root is a FrameLayout holding four ImageViews, found by id through the
 * static viewIds table and handed to the superclass. The public constructor gathers the views with
 * mapBindings and then calls the private one, which casts the views, passes them on and marks the
 * binding dirty. executeBindings only clears that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.dravirio.home.ResourceIds;

public final class BackgroundOptionBinding extends IconGridBindingBase {

    /**
     * Maps each view id to its slot in the array built by mapBindings; slot 0 is kept for the
     * root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(ResourceIds.background_selected_border, 1);
        viewIds.put(ResourceIds.background_solid, 2);
        viewIds.put(ResourceIds.background_white_border, 3);
        viewIds.put(ResourceIds.background_check, 4);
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

    private BackgroundOptionBinding(DataBindingComponent bindingComponent, View view, Object... objects) {
        // The slots follow viewIds: background_check maps to 4, so objects[4] is passed first. A
        // view of another type in any slot makes its cast throw ClassCastException.
        super(bindingComponent, view, (ImageView) objects[4], (ImageView) objects[1], (ImageView) objects[2], (ImageView) objects[3]);
        // The invalidateAll call at the end of this constructor replaces -1 with 1.
        this.dirtyFlags = -1L;
        ((FrameLayout) objects[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object o, int fieldId) {
        return false;
    }

    public BackgroundOptionBinding(View view, DataBindingComponent bindingComponent) {
        // Five slots: the root at 0 and the four image views at 1 to 4.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, viewIds));
    }
}
