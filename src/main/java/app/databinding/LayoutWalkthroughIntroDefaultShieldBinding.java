/*
 * Binds the default-shield walkthrough screen, handing the cancel and OK buttons, skip row, text
 * and container to the parent unchanged. Its only state is a single dirty-flag word: invalidateAll
 * sets 0x1 and requests a rebind, executeBindings sets it back to 0, and hasPendingBindings
 * reports true only while it is nonzero. onFieldChange always answers false, so no observed change
 * marks it dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dravirio.home.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutWalkthroughIntroDefaultShieldBinding extends DefaultDialogBindingBase {

    /**
     * Left at the default 0 by the constructor, so hasPendingBindings is false until invalidateAll
     * runs.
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
        // Runs after the synchronized block ends, so scheduling the bind does not hold this
        // binding's monitor.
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

    public LayoutWalkthroughIntroDefaultShieldBinding(DataBindingComponent bindingComponent, View root, Button defaultCancel, MaterialButton defaultOk, LinearLayout ll_skipDefault, TextView defaultText, FrameLayout defaultContainer) {
        super(bindingComponent, root, defaultCancel, defaultOk, ll_skipDefault, defaultText, defaultContainer);
    }
    /**
     * Maps sixteen view ids to slot indices 1 through 16; the five views the constructor takes sit
     * at 1, 6, 7, 14 and 15 (container, skip row, text, OK, cancel).
     */
    public static final SparseIntArray viewIdIndexMap;
    static {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.default_container, 1);
        viewIdIndexMap.put(R.id.scrollable_content, 2);
        viewIdIndexMap.put(R.id.welcome_section, 3);
        viewIdIndexMap.put(R.id.top_vert_start_guide, 4);
        viewIdIndexMap.put(R.id.top_vert_end_guide, 5);
        viewIdIndexMap.put(R.id.ll_skip_default, 6);
        viewIdIndexMap.put(R.id.default_text, 7);
        viewIdIndexMap.put(R.id.protect_tv, 8);
        viewIdIndexMap.put(R.id.shield_default_anim, 9);
        viewIdIndexMap.put(R.id.ll_launcher_explanation, 10);
        viewIdIndexMap.put(R.id.button_section, 11);
        viewIdIndexMap.put(R.id.bottom_vert_start_guide, 12);
        viewIdIndexMap.put(R.id.bottom_vert_end_guide, 13);
        viewIdIndexMap.put(R.id.default_ok, 14);
        viewIdIndexMap.put(R.id.default_cancel, 15);
        viewIdIndexMap.put(R.id.walk_start_terms, 16);
    }
}
