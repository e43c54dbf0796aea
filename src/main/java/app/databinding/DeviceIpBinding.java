/*
 * Connects a row layout's views to TitleDescriptionBaseBinding. A static id-to-slot table lets
 * mapBindings find each view in one pass, and the private constructor casts two of the found views
 * and passes them up. No variables or observed fields are bound, so the dirty flags only record
 * that a first pass is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class DeviceIpBinding extends TitleDescriptionBaseBinding {

    /**
     * Gives each view id a slot in the array that mapBindings returns. Slot 0 holds the root, so
     * the seven ids take slots 1 to 7 and mapBindings is asked for 8 slots.
     */
    public static final SparseIntArray sViewIdIndexMap = new SparseIntArray();

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.start_vertical_guideline_pin, 1);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.center_vertical_guideline_pin, 2);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.end_vertical_guideline_pin, 3);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.ll_iv_ip, 4);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.iv_app_icon, 5);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.tv_ip_address, 6);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.tv_device_name, 7);
    }

    public DeviceIpBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Views are looked up once and handed to the constructor below
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewIdIndexMap));
    }

    /**
     * Slots follow sViewIdIndexMap, so bindings[7] is the view with id tv_device_name and
     * bindings[6] is tv_ip_address. A cast throws ClassCastException if the layout's view at that
     * id changes type.
     */
    private DeviceIpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is requested only after the views and the root tag are in
        // place.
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
     * Every bit is set when fields initialize, before the constructor body runs; invalidateAll
     * then narrows it to 1, and executeBindings clears it.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
