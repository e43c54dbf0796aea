/*
 * Concrete binding that forwards three ready views to its superclass and tracks pending work in a
 * single dirtyFlags value. invalidateAll sets the flag and requests a rebind, hasPendingBindings
 * reports it, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dravirio.home.ResourceIds;

public final class ConnectedDevicesBinding extends ConnectedDevicesBaseBinding {

    /**
     * Id-to-slot table filled once at class load, with ids at slots 1 through 6.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(ResourceIds.cl_top_section, 1);
        viewIds.put(ResourceIds.iv_close, 2);
        viewIds.put(ResourceIds.iv_close_placeholder, 3);
        viewIds.put(ResourceIds.tv_top_section_title, 4);
        viewIds.put(ResourceIds.tv_devices_count, 5);
        viewIds.put(ResourceIds.rv_devices, 6);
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
            // Reads under the same monitor that guards the writes in invalidateAll and
            // executeBindings.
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
     * Unlike the bindings built with mapBindings, this constructor neither sets dirtyFlags nor
     * calls invalidateAll. A new instance therefore reports no pending bindings until
     * invalidateAll runs.
     */
    public ConnectedDevicesBinding(DataBindingComponent bindingComponent, View view, ImageView closeImageView, RecyclerView devicesRecyclerView, TextView devicesCountTextView) {
        super(bindingComponent, view, closeImageView, devicesRecyclerView, devicesCountTextView);
    }
}
