/*
 * Wraps an in-app row card on top of ActionButtonsBinding, which receives two MaterialButtons and
 * a MaterialCardView resolved by the caller. This class adds only the dirty-flag bookkeeping.
 * invalidateAll sets the flag to 1 and asks the base for a rebind, hasPendingBindings reports
 * whether the flag is nonzero, and executeBindings clears it without touching any view. Every read
 * and write of the flag happens inside synchronized(this), so the thread that requests a rebind
 * and the thread that runs it see the same value.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class IapRowBinding extends app.databinding.ActionButtonsBinding  {

    /**
     * Holds thirteen resource ids in slots 1 to 13; slot 0 is left for the root view.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dravirio.home.ResourceIds.iap_row_card_view, 1);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.start_vertical_guideline_iap, 2);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.center_vertical_guideline_iap, 3);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.end_vertical_guideline_iap, 4);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.top_horizontal_guideline_iap, 5);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.description_horizontal_guideline_iap, 6);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.bottom_horizontal_guideline_iap, 7);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.icon_iap_card_view, 8);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.icon_iap_iv, 9);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.title_iap_text_view, 10);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.iap_description_text_view, 11);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.iap_ignore_btn, 12);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.iap_resolve_btn, 13);
    }
    /**
     * Starts at 0 because the constructor does not call invalidateAll.
     */
    public long mDirtyFlags;

    public IapRowBinding(DataBindingComponent bindingComponent, View root, MaterialButton firstButton,
            MaterialButton secondButton, MaterialCardView cardView) {
        super(bindingComponent, root, firstButton, secondButton, cardView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Setting the flag before requestRebind means the scheduled executeBindings finds work
        // pending.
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
        // No observable fields are tracked, so every change notification is reported as not
        // handled.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
