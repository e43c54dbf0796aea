/*
 * Binds the swipeable walkthrough screen, passing its buttons, welcome section, tab layout, view
 * pager and terms text directly to the parent. Its dirty-flag word is set to 0x1 by invalidateAll,
 * which then requests a rebind, cleared by executeBindings and tested by hasPendingBindings.
 * onFieldChange returns false, so observed changes never set it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.dravirio.home.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class LayoutWalkthroughIntroSwipeableBinding extends WelcomeBindingBase {

    /**
     * Defaults to 0, so a new instance has no pending bindings.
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

    public LayoutWalkthroughIntroSwipeableBinding(DataBindingComponent bindingComponent, View root, Button defaultCancel, ConstraintLayout welcomeSection, MaterialButton defaultOk, TabLayout tabLayout, ViewPager2 vpContent, TextView walkStartTerms) {
        super(bindingComponent, root, defaultCancel, welcomeSection, defaultOk, tabLayout, vpContent, walkStartTerms);
    }
    /**
     * Maps nine ids to slots 1 to 9: the six views the constructor takes are at 1, 2, 3, 7, 8 and
     * 9, and the button section and the two guides are at 4 to 6.
     */
    public static final SparseIntArray viewIdIndexMap;
    static {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.welcome_section, 1);
        viewIdIndexMap.put(R.id.vp_content, 2);
        viewIdIndexMap.put(R.id.tab_layout, 3);
        viewIdIndexMap.put(R.id.button_section, 4);
        viewIdIndexMap.put(R.id.bottom_vert_start_guide, 5);
        viewIdIndexMap.put(R.id.bottom_vert_end_guide, 6);
        viewIdIndexMap.put(R.id.default_ok, 7);
        viewIdIndexMap.put(R.id.default_cancel, 8);
        viewIdIndexMap.put(R.id.walk_start_terms, 9);
    }
}
