/*
 * Concrete binding for a layout with a card, a title, five icons and a continue button; only the
 * button is kept, and it is handed to ShieldBasicBaseBinding. It declares no variables and
 * observes nothing. Its bind cycle is invalidateAll setting a dirty flag and scheduling a rebind,
 * then executeBindings clearing the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dravirio.home.ResourceIds;
import com.google.android.material.button.MaterialButton;

public final class ShieldBasicBinding extends app.databinding.ShieldBasicBaseBinding {

    /**
     * Eight ids mapped to slots 1 through 8; the continue button is slot 8.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.cdv_shield_basic, 1);
        sViewsWithIds.put(ResourceIds.tv_shield_basic_title, 2);
        sViewsWithIds.put(ResourceIds.iv_shield_basic_home, 3);
        sViewsWithIds.put(ResourceIds.iv_shield_basic_virus, 4);
        sViewsWithIds.put(ResourceIds.iv_shield_basic_lock, 5);
        sViewsWithIds.put(ResourceIds.iv_shield_basic_wifi, 6);
        sViewsWithIds.put(ResourceIds.iv_shield_basic_ad_free, 7);
        sViewsWithIds.put(ResourceIds.mb_shield_basic_continue, 8);
    }

    public ShieldBasicBinding(DataBindingComponent bindingComponent, View root
              , MaterialButton continueButton
              ) {
        // No tree mapping or casting happens here; the caller supplies the button.
        super(bindingComponent, root, continueButton);
    }
    /**
     * Begins at 0, so nothing is pending until invalidateAll runs.
     */
    public long mDirtyFlags;

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable)  {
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
            // Only the flag is reset; no view property is written.
            mDirtyFlags = 0;
        }
    }
}
