/*
 * Binding over the root-frame base for a welcome layout, built from a root container frame the
 * caller supplies. Its id table matches the launcher welcome table for slots 1 to 9. It then lists
 * a button section, two bottom guides, ok and cancel buttons and a terms view in slots 10 to 15.
 * The same id can therefore hold different slots: default_ok is 12 there and 13 here. There are no
 * variables, and the dirty flag stays 0 until invalidateAll sets 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dravirio.home.ResourceIds;

public final class WelcomeSectionBinding extends AbstractRootFrameBinding {
    public static final SparseIntArray sViewsWithIds;

    // view ids mapped to their binding indices
    static {
        // Indices 1 to 15 plus slot 0 mean a lookup array for this table needs 16 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.default_container, 1);
        sViewsWithIds.put(ResourceIds.scrollable_content, 2);
        sViewsWithIds.put(ResourceIds.welcome_section, 3);
        sViewsWithIds.put(ResourceIds.top_vert_start_guide, 4);
        sViewsWithIds.put(ResourceIds.top_vert_end_guide, 5);
        sViewsWithIds.put(ResourceIds.default_text, 6);
        sViewsWithIds.put(ResourceIds.protect_tv, 7);
        sViewsWithIds.put(ResourceIds.shield_default_anim, 8);
        sViewsWithIds.put(ResourceIds.ll_launcher_explanation, 9);
        sViewsWithIds.put(ResourceIds.button_section, 10);
        sViewsWithIds.put(ResourceIds.bottom_vert_start_guide, 11);
        sViewsWithIds.put(ResourceIds.bottom_vert_end_guide, 12);
        sViewsWithIds.put(ResourceIds.default_ok, 13);
        sViewsWithIds.put(ResourceIds.default_cancel, 14);
        sViewsWithIds.put(ResourceIds.walk_start_terms, 15);
    }

    public WelcomeSectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, FrameLayout rootContainer) {
        // Does not call invalidateAll, so hasPendingBindings starts out false.
        super(bindingComponent, root, rootContainer);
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
        // All ids report true, and none is stored.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags;
}
