/*
 * Builds the binding from a RelativeLayout root by mapping six slots with the viewIds table, then
 * passes the back icon, the list and the refresh layout to the superclass. The title layout and
 * search container are cast locally. The root tag is then replaced by this binding, and the
 * binding is marked dirty so that the constructor itself requests the first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravirio.home.ResourceIds;

public final class NotificationPanelBinding extends NotificationPanelBaseBinding {

    /**
     * Ids take slots 1 to 5; mapBindings is asked for 6 so that slot 0 holds the root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(ResourceIds.relativeLayout_notif_panel_title, 1);
        viewIds.put(ResourceIds.imageView_notif_panel_back, 2);
        viewIds.put(ResourceIds.search_container_notif_panel, 3);
        viewIds.put(ResourceIds.swipeRefreshLayout_notif_panel, 4);
        viewIds.put(ResourceIds.recyclerView_notif_panel, 5);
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

    private NotificationPanelBinding(DataBindingComponent bindingComponent, View view, Object... objects) {
        // The superclass expects icon, list, then refresh layout, so slots 2, 5 and 4 are passed
        // in that order: recyclerView_notif_panel maps to 5 and swipeRefreshLayout_notif_panel to
        // 4.
        super(bindingComponent, view, (ImageView) objects[2], (RecyclerView) objects[5], (SwipeRefreshLayout) objects[4]);
        RelativeLayout titleLayout = (RelativeLayout) objects[1];
        FrameLayout searchContainer = (FrameLayout) objects[3];
        this.dirtyFlags = -1L;
        ((RelativeLayout) objects[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    public NotificationPanelBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, viewIds));
    }
}
