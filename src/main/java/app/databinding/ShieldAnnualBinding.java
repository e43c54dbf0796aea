/*
 * Binding whose id table covers a banner, a card, several texts and a continue button, built on
 * PlainBinding. The binding component, root and local field count are passed straight through. It
 * keeps a one-bit dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.dravirio.home.ResourceIds;

public final class ShieldAnnualBinding extends app.databinding.PlainBinding {

    /**
     * Seven ids mapped to slots 1 through 7; slot 0 is not assigned here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.iv_banner, 1);
        sViewsWithIds.put(ResourceIds.cdv_shield_annual, 2);
        sViewsWithIds.put(ResourceIds.tv_shield_annual_title, 3);
        sViewsWithIds.put(ResourceIds.tv_shield_annual_description, 4);
        sViewsWithIds.put(ResourceIds.tv_shield_annual_description_cont, 5);
        sViewsWithIds.put(ResourceIds.mb_shield_annual_continue, 6);
        sViewsWithIds.put(ResourceIds.tv_shield_annual_disclaimer, 7);
    }

    public ShieldAnnualBinding(Object bindingComponent, View root, int localFieldCount) {
        // localFieldCount is forwarded unchanged; no views are looked up or cast here, and
        // invalidateAll is not called.
        super(bindingComponent, root, localFieldCount);
    }
    /**
     * Starts at 0 because it has no initializer.
     */
    public long mDirtyFlags;

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
