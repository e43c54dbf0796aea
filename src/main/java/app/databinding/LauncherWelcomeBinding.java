/*
 * Binding over the button-panel base for a welcome screen, built from four views the caller
 * supplies: a button, a decor image, a prompt text and a root frame. It holds no variables. The
 * dirty flag starts at 0 and only invalidateAll sets it, after which the next executeBindings
 * clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dravirio.home.ResourceIds;

public final class LauncherWelcomeBinding extends ButtonPanelBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    // view ids mapped to their binding indices
    static {
        // Indices run from 1 to 14, so a lookup array for this table, counting slot 0, needs 15
        // entries.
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
        sViewsWithIds.put(ResourceIds.default_cta_text, 10);
        sViewsWithIds.put(ResourceIds.default_cta_text_2, 11);
        sViewsWithIds.put(ResourceIds.default_ok, 12);
        sViewsWithIds.put(ResourceIds.default_cancel, 13);
        sViewsWithIds.put(ResourceIds.walk_start_terms, 14);
    }

    public LauncherWelcomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Button button, ImageView decorScreen, TextView isPrompt, FrameLayout rootScreen) {
        // Construction does not mark the binding dirty, so hasPendingBindings is false until
        // invalidateAll runs.
        super(bindingComponent, root, button, decorScreen, isPrompt, rootScreen);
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
        // Reports every id as set without storing anything.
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
            // Any nonzero value counts as pending for hasPendingBindings; executeBindings resets
            // it to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags;
}
