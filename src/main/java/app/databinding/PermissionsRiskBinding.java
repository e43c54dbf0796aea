/*
 * Binds a layout with a top section and a list to RecyclerBaseBinding. A static id table lets
 * mapBindings place six views into slots 1 to 6, and the private constructor passes three of them
 * up. No variables are bound, so the dirty flags only track the pending first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class PermissionsRiskBinding extends RecyclerBaseBinding {

    /**
     * Slot 0 is reserved for the root, which is why mapBindings is asked for 7 slots for these six
     * ids.
     */
    public static final SparseIntArray sViewIdIndexMap = new SparseIntArray();

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.cl_top_section, 1);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.iv_close, 2);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.iv_close_placeholder, 3);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.tv_top_section_title, 4);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.tv_risks_count, 5);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.rv_permissions, 6);
    }

    public PermissionsRiskBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Views are looked up once and handed to the constructor below
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewIdIndexMap));
    }

    /**
     * Per sViewIdIndexMap, bindings[2] is the view with id iv_close, bindings[6] is rv_permissions
     * and bindings[5] is tv_risks_count. The argument order follows the base constructor, not the
     * slots.
     */
    private PermissionsRiskBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[5]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last so that the first rebind is scheduled once the views and root tag are set.
        // It turns the all-ones initial flags into 1.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * All bits are set from field initialization until invalidateAll; executeBindings zeroes it.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
