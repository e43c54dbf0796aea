/*
 * Concrete binding for a default row card. It lists thirteen layout ids with their array slots,
 * but its constructor takes the ignore button, resolve button and card view already resolved and
 * passes them on. It binds no variables and observes no fields. Its only state is mDirtyFlags:
 * invalidateAll sets it to one, executeBindings clears it, and hasPendingBindings reports whether
 * it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DefaultRowCardBinding extends DefaultCardBinding {
    /**
     * Slot numbers begin at 1 because slot 0 of a mapped bindings array belongs to the root. The
     * guideline ids get slots as well as the visible views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Zero until invalidateAll runs, so a fresh instance reports no pending bindings.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(com.dravirio.home.R.id.default_row_card_view, 1);
        sViewsWithIds.put(com.dravirio.home.R.id.start_vertical_guideline_default, 2);
        sViewsWithIds.put(com.dravirio.home.R.id.center_vertical_guideline_default, 3);
        sViewsWithIds.put(com.dravirio.home.R.id.end_vertical_guideline_default, 4);
        sViewsWithIds.put(com.dravirio.home.R.id.top_horizontal_guideline_default, 5);
        sViewsWithIds.put(com.dravirio.home.R.id.description_horizontal_guideline_default, 6);
        sViewsWithIds.put(com.dravirio.home.R.id.bottom_horizontal_guideline_default, 7);
        sViewsWithIds.put(com.dravirio.home.R.id.icon_default_card_view, 8);
        sViewsWithIds.put(com.dravirio.home.R.id.icon_default_iv, 9);
        sViewsWithIds.put(com.dravirio.home.R.id.title_default_text_view, 10);
        sViewsWithIds.put(com.dravirio.home.R.id.default_description_text_view, 11);
        sViewsWithIds.put(com.dravirio.home.R.id.default_ignore_btn, 12);
        sViewsWithIds.put(com.dravirio.home.R.id.default_resolve_btn, 13);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Reports every variable as set, even though none is stored.
        return variableSet;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since there are no variables or fields to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public DefaultRowCardBinding(DataBindingComponent bindingComponent, View root, MaterialButton ignoreButton,
            MaterialButton resolveButton, MaterialCardView cardView) {
        // The three views arrive already resolved; the ids above are not used to look them up
        // here.
        super(bindingComponent, root, ignoreButton, resolveButton, cardView);
    }
}
