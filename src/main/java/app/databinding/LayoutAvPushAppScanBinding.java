/*
 * Binds a card-rooted app-scan layout whose card view comes in through the constructor. Its only
 * state is a dirty-flag word that invalidateAll sets to 0x1 before requesting a rebind,
 * executeBindings clears, and hasPendingBindings tests for nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dravirio.home.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutAvPushAppScanBinding extends CardBinding {

    /**
     * Zero by default, so nothing is pending until invalidateAll runs.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returning false means no observed change ever marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {

        return true;
    }

    public LayoutAvPushAppScanBinding(DataBindingComponent bindingComponent, View root, MaterialCardView cardView) {
        super(bindingComponent, root, cardView);
    }
    /**
     * Maps three view ids inside the card to slot indices 1 to 3.
     */
    public static final SparseIntArray viewIdIndexMap;
    static {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.cl_vulnerabilities, 1);
        viewIdIndexMap.put(R.id.auto_scan_setup_card_view, 2);
        viewIdIndexMap.put(R.id.iv_loading_app_icons, 3);
    }
}
