/*
 * Binding that forwards a container, an OK button, a LottieAnimationView and a text view to its
 * superclass. Its viewIds table names twelve views, from the welcome section through the terms
 * text, at slots 1 to 12. Pending state lives in dirtyFlags: invalidateAll sets it to 1 and
 * requests a rebind, and executeBindings resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.dravirio.home.ResourceIds;
import com.google.android.material.button.MaterialButton;

public final class ShieldWelcomeBinding extends LottieCardBindingBase {

    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts at 0 because the constructor never writes it.
     */
    public long dirtyFlags;

    static {
        viewIds.put(ResourceIds.welcome_section, 1);
        viewIds.put(ResourceIds.top_vert_start_guide, 2);
        viewIds.put(ResourceIds.top_vert_end_guide, 3);
        viewIds.put(ResourceIds.default_text, 4);
        viewIds.put(ResourceIds.protect_tv, 5);
        viewIds.put(ResourceIds.shield_default_anim, 6);
        viewIds.put(ResourceIds.button_section, 7);
        viewIds.put(ResourceIds.bottom_vert_start_guide, 8);
        viewIds.put(ResourceIds.bottom_vert_end_guide, 9);
        viewIds.put(ResourceIds.default_ok, 10);
        viewIds.put(ResourceIds.default_cancel, 11);
        viewIds.put(ResourceIds.walk_start_terms, 12);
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

    @Override
    public final boolean onFieldChange(int i, Object o, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value without storing them, and always returns true.
        return true;
    }

    /**
     * The superclass receives the arguments in the order given. No view mapping or invalidateAll
     * happens here, so callers supply views that are already inflated.
     */
    public ShieldWelcomeBinding(DataBindingComponent bindingComponent, View view, ConstraintLayout defaultContainer, MaterialButton defaultOk, LottieAnimationView shieldDefaultAnim, TextView defaultText) {
        super(bindingComponent, view, defaultContainer, defaultOk, shieldDefaultAnim, defaultText);
    }
}
