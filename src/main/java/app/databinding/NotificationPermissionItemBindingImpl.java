/*
 * Wraps a notification-permission item laid out like a native ad card, on top of
 * NativeAdBaseBinding, with its RelativeLayout passed in by the caller. The id table assigns seven
 * views to slots 1 to 7. The class keeps a dirty flag guarded by its own monitor. The flag stays 0
 * after construction because the constructor does not invalidate. invalidateAll sets it to 1 and
 * schedules a rebind, and executeBindings clears it without updating any view.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class NotificationPermissionItemBindingImpl extends app.databinding.NativeAdBaseBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dravirio.home.ResourceIds.rootCard, 1);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.native_ad_constraint_root, 2);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.native_ad_icon, 3);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.native_ad_content_layout, 4);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.native_ad_headline, 5);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.native_ad_body, 6);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.notification_permission_iv, 7);
    }
    public long mDirtyFlags;

    public NotificationPermissionItemBindingImpl(DataBindingComponent bindingComponent, View root, RelativeLayout rootLayout) {
        super(bindingComponent, root, rootLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requested after the lock is released, with the flag already at 1.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, since the base was given a local field count of 0
        // and so has no observables registered.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
