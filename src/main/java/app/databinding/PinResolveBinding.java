/*
 * Concrete pin card binding: its views arrive already resolved, and the class only tracks a single
 * pending flag that a rebind clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dravirio.home.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class PinResolveBinding extends PinCardBaseBinding {
    /**
     * Initialised at declaration so the static block can fill it; maps thirteen view ids to slots
     * 1 to 13, with the ignore and resolve buttons at 12 and 13.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at 0 because the constructor never invalidates; invalidateAll sets 1 and
     * executeBindings clears it again.
     */
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.pin_row_card_view, 1);
        viewIdMap.put(R.id.start_vertical_guideline_pin, 2);
        viewIdMap.put(R.id.center_vertical_guideline_pin, 3);
        viewIdMap.put(R.id.end_vertical_guideline_pin, 4);
        viewIdMap.put(R.id.top_horizontal_guideline_pin, 5);
        viewIdMap.put(R.id.description_horizontal_guideline_pin, 6);
        viewIdMap.put(R.id.bottom_horizontal_guideline_pin, 7);
        viewIdMap.put(R.id.icon_pin_card_view, 8);
        viewIdMap.put(R.id.icon_pin_iv, 9);
        viewIdMap.put(R.id.title_pin_text_view, 10);
        viewIdMap.put(R.id.pin_description_text_view, 11);
        viewIdMap.put(R.id.pin_ignore_btn, 12);
        viewIdMap.put(R.id.pin_resolve_btn, 13);
    }

    public PinResolveBinding(DataBindingComponent component, View view, MaterialButton materialButton, MaterialButton materialButton2, MaterialCardView materialCardView) {
        // Buttons and card pass to the base in ignore, resolve, card order.
        super(component, view, materialButton, materialButton2, materialCardView);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Schedules a rebind whose only effect is clearing dirtyFlags in executeBindings.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Always false: nothing is observed.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Accepts any variable without storing it.
        return true;
    }
}
