/*
 * Binding over the button base for a setup row layout, built from a button the caller has already
 * found. Its id table gives slots 1 to 6 to six views. Construction here neither maps views nor
 * marks the binding dirty, so hasPendingBindings stays false until invalidateAll is called.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dravirio.home.ResourceIds;
import com.google.android.material.button.MaterialButton;

public final class AutoScanSetupBinding extends AbstractButtonBinding {
    public static final SparseIntArray sViewsWithIds;

    // view ids mapped to their binding indices
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.auto_scan_setup_row_card_view, 1);
        sViewsWithIds.put(ResourceIds.auto_scan_setup_card_view, 2);
        sViewsWithIds.put(ResourceIds.auto_scan_setup_iv, 3);
        sViewsWithIds.put(ResourceIds.title_auto_scan_setup_text_view, 4);
        sViewsWithIds.put(ResourceIds.description_text_view, 5);
        sViewsWithIds.put(ResourceIds.auto_scan_setup_resolve_btn, 6);
    }

    public AutoScanSetupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, MaterialButton button) {
        // Leaves mDirtyFlags at its default 0, so no rebind is pending after construction.
        super(bindingComponent, root, button);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
        // No variable is stored, and every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets bit 0x1 and asks for a rebind; the next executeBindings sets the flag back to
            // 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags;
}
