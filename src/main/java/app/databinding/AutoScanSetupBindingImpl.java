/*
 * Binds the auto-scan setup layout with no expressions, so its work comes down to one dirty-flag
 * word. invalidateAll sets the word and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero. Every read and write of the word takes this
 * object's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import com.dravirio.home.R;

public final class AutoScanSetupBindingImpl extends AutoScanSetupBase {

    /**
     * Static table from layout view id to binding slot, filled with slots 1 to 6 when the class
     * loads.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();

        viewIdMap.put(R.id.auto_scan_setup_row_card_view, 1);
        viewIdMap.put(R.id.auto_scan_setup_card_view, 2);
        viewIdMap.put(R.id.auto_scan_setup_iv, 3);
        viewIdMap.put(R.id.title_auto_scan_setup_text_view, 4);
        viewIdMap.put(R.id.des_auto_scan_setup_text_view, 5);
        viewIdMap.put(R.id.switch_auto_scan, 6);
    }


    /**
     * Pending-change bits. Only 0x1 is ever set here, and any non-zero value counts as pending.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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

    public AutoScanSetupBindingImpl(DataBindingComponent bindingComponent, View root,
            SwitchCompat switchAutoScan) {
        super(bindingComponent, root, switchAutoScan);
    }

}
