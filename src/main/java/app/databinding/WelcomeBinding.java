/*
 * Binds the welcome screen by forwarding four ready-made views to its base and keeping a table of
 * thirteen view ids with their binding indices. Rebind state is a single long flag read and
 * written under this object's lock. invalidateAll sets it to 1 and requests a rebind,
 * executeBindings resets it to 0 without changing any view, and hasPendingBindings reports true
 * only while it is nonzero.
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

public final class WelcomeBinding extends WelcomeBaseBinding { 
    /**
     * Indices run 1 to 13 in declaration order, each used once; for example, default_ok maps to 11
     * and default_cancel maps to 12.
     */
    public static final SparseIntArray sViewsWithIds;
    // binding index of each view with an id
    static {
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
        sViewsWithIds.put(ResourceIds.default_ok, 11);
        sViewsWithIds.put(ResourceIds.default_cancel, 12);
        sViewsWithIds.put(ResourceIds.walk_start_terms, 13);
    }
    
    public long mDirtyFlags;

    public WelcomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Button actionButton, @NonNull ImageView iconView, @NonNull TextView labelView, @NonNull FrameLayout containerLayout) {
        // Views pass through in the base's parameter order: action button, icon, label, then
        // container.
        super(bindingComponent, root, actionButton, iconView, labelView, containerLayout);
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Called after the lock is released; it asks the framework to run the pending bindings on
        // a later frame.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since this binding registers no observable fields.
        return false;
    }
    
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and stores nothing.
        return true;
    }
}
