/*
 * Binds a ConstraintLayout-rooted palette item whose views are handed in directly, keeping only a
 * dirty-flag word. invalidateAll marks it dirty and asks for a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is nonzero; no observed field or variable changes that
 * state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dravirio.home.R;

public final class AdapterColorPaletteBinding extends ConstraintBinding {

    /**
     * Starts at 0 because the constructor never calls invalidateAll, so hasPendingBindings reports
     * false until invalidateAll sets bit 0x1.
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

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {

        return true;
    }

    public AdapterColorPaletteBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout constraintLayout) {
        super(bindingComponent, root, constraintLayout);
    }
    /**
     * Maps the two palette image view ids to slot indices 1 and 2; slot 0 is not in the map.
     */
    public static final SparseIntArray viewIdIndexMap;
    static {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.iv_color_palette_primary, 1);
        viewIdIndexMap.put(R.id.iv_color_palette_accent, 2);
    }
}
