/*
 * Concrete binding for the default layout; it takes its four views ready-made and forwards them to
 * DefaultLayoutBaseBinding. It declares no variables and watches no observable fields. Its whole
 * bind cycle is invalidateAll setting a dirty flag and scheduling a rebind, then executeBindings
 * clearing the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dravirio.home.ResourceIds;
import com.google.android.material.button.MaterialButton;

public final class DefaultLayoutBinding extends app.databinding.DefaultLayoutBaseBinding {

    /**
     * Maps sixteen view ids to slots 1 through 16 in the form mapBindings takes, leaving slot 0
     * for the root.
     */
    public static final SparseIntArray sViewsWithIds;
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
        sViewsWithIds.put(ResourceIds.tv_disclosure_txt, 10);
        sViewsWithIds.put(ResourceIds.button_section, 11);
        sViewsWithIds.put(ResourceIds.bottom_vert_start_guide, 12);
        sViewsWithIds.put(ResourceIds.bottom_vert_end_guide, 13);
        sViewsWithIds.put(ResourceIds.default_ok, 14);
        sViewsWithIds.put(ResourceIds.default_cancel, 15);
        sViewsWithIds.put(ResourceIds.btn_deny, 16);
    }

    public DefaultLayoutBinding(DataBindingComponent bindingComponent, View root
              , Button defaultButton
              , MaterialButton primaryButton
              , TextView descriptionText
              , FrameLayout rootContainer
              ) {
        // This constructor does no tree walking or tagging and does not call invalidateAll, so the
        // caller must supply every view.
        super(bindingComponent, root, defaultButton, primaryButton, descriptionText, rootContainer);
    }
    /**
     * Has no initializer and so starts at 0, which means hasPendingBindings is false until
     * invalidateAll runs.
     */
    public long mDirtyFlags;

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here: with a single flag bit, any invalidation leaves
                // exactly the value 1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
