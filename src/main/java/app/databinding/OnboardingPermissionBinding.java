/*
 * Binding for a permission onboarding screen that receives four cards and a text view ready-made,
 * keeps a single pending flag and does nothing else on rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dravirio.home.R;
import com.google.android.material.card.MaterialCardView;

public final class OnboardingPermissionBinding extends OnboardingPermissionBindingBase {
    /**
     * Pairs view ids with slots 1 through 23 of a bindings array; slot 0 is not in the map. Filled
     * once when the class loads.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Left at 0 because the constructor never calls invalidateAll, so hasPendingBindings stays
     * false until invalidateAll sets it to 1.
     */
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.gl_end_vert, 1);
        viewIdMap.put(R.id.gl_start_vert, 2);
        viewIdMap.put(R.id.gl_top_horiz, 3);
        viewIdMap.put(R.id.gl_bottom_horiz, 4);
        viewIdMap.put(R.id.tv_title, 5);
        viewIdMap.put(R.id.tv_sub_title, 6);
        viewIdMap.put(R.id.cv_usage_access_permission, 7);
        viewIdMap.put(R.id.iv_usage_icon, 8);
        viewIdMap.put(R.id.tv_usage_title, 9);
        viewIdMap.put(R.id.tv_usage_description, 10);
        viewIdMap.put(R.id.cv_usage_access_permission_granted, 11);
        viewIdMap.put(R.id.iv_usage_icon_granted, 12);
        viewIdMap.put(R.id.tv_usage_title_granted, 13);
        viewIdMap.put(R.id.tv_usage_description_granted, 14);
        viewIdMap.put(R.id.cv_draw_over_app_permission, 15);
        viewIdMap.put(R.id.iv_draw_over_icon, 16);
        viewIdMap.put(R.id.tv_draw_over_title, 17);
        viewIdMap.put(R.id.tv_draw_over_description, 18);
        viewIdMap.put(R.id.cv_draw_over_app_permission_granted, 19);
        viewIdMap.put(R.id.iv_draw_over_icon_granted, 20);
        viewIdMap.put(R.id.tv_draw_over_title_granted, 21);
        viewIdMap.put(R.id.tv_draw_over_description_granted, 22);
        viewIdMap.put(R.id.tv_skip, 23);
    }

    public OnboardingPermissionBinding(DataBindingComponent component, View view, MaterialCardView materialCardView, MaterialCardView materialCardView2, MaterialCardView materialCardView3, MaterialCardView materialCardView4, TextView textView) {
        // The four cards and the text view go straight to the base class in the order given;
        // nothing is tagged or invalidated here.
        super(component, view, materialCardView, materialCardView2, materialCardView3, materialCardView4, textView);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        // There is nothing to bind, so executing only clears the flag.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No fields are observed, so every change notification is ignored.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Stores nothing and reports every variable as accepted.
        return true;
    }
}
