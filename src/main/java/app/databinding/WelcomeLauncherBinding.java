/*
 * Binding that forwards an OK Button, a cancel MaterialButton and a FrameLayout container to its
 * superclass. Its viewIds table names fifteen views at slots 1 to 15, covering the scrolling
 * content, welcome text, animation, explanation block and button section. Pending work is a single
 * dirtyFlags value, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.dravirio.home.ResourceIds;
import com.google.android.material.button.MaterialButton;

public final class WelcomeLauncherBinding extends ActionButtonsBindingBase {

    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * The constructor leaves this at 0, so hasPendingBindings is false until invalidateAll runs.
     */
    public long dirtyFlags;

    static {
        viewIds.put(ResourceIds.default_container, 1);
        viewIds.put(ResourceIds.scrollable_content, 2);
        viewIds.put(ResourceIds.welcome_section, 3);
        viewIds.put(ResourceIds.top_vert_start_guide, 4);
        viewIds.put(ResourceIds.top_vert_end_guide, 5);
        viewIds.put(ResourceIds.default_text, 6);
        viewIds.put(ResourceIds.protect_tv, 7);
        viewIds.put(ResourceIds.shield_default_anim, 8);
        viewIds.put(ResourceIds.ll_launcher_explanation, 9);
        viewIds.put(ResourceIds.button_section, 10);
        viewIds.put(ResourceIds.bottom_vert_start_guide, 11);
        viewIds.put(ResourceIds.bottom_vert_end_guide, 12);
        viewIds.put(ResourceIds.default_ok, 13);
        viewIds.put(ResourceIds.default_cancel, 14);
        viewIds.put(ResourceIds.walk_start_terms, 15);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * The OK view is typed as a plain Button while cancel is a MaterialButton. The arguments reach
     * the superclass in the same order they arrive here.
     */
    public WelcomeLauncherBinding(DataBindingComponent bindingComponent, View view, Button defaultOk, MaterialButton defaultCancel, FrameLayout defaultContainer) {
        super(bindingComponent, view, defaultOk, defaultCancel, defaultContainer);
    }

    @Override
    public final boolean onFieldChange(int i, Object o, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and ignored, so the result is always true.
        return true;
    }
}
