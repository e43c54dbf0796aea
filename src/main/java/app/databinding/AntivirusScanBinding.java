/*
 * Concrete binding for the antivirus scan layout. It maps seventeen tagged views into an array,
 * hands them to the superclass constructor, then marks everything dirty. It binds no variables, so
 * executeBindings only clears the dirty flags. hasPendingBindings reports true until that happens,
 * and invalidateAll sets the flag again and schedules a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class AntivirusScanBinding extends AntivirusScanBindingBase {
    /**
     * Maps each layout id to its slot in the bindings array. Slot 0 belongs to the root view, so
     * the indexes start at 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so every bit is set and the binding counts as pending even before invalidateAll
     * runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.dravirio.home.R.id.cv_parent, 1);
        sViewsWithIds.put(com.dravirio.home.R.id.linear_layout_icon, 2);
        sViewsWithIds.put(com.dravirio.home.R.id.la_antivirus_details_animation, 3);
        sViewsWithIds.put(com.dravirio.home.R.id.image_view_app_icon, 4);
        sViewsWithIds.put(com.dravirio.home.R.id.tv_scan_overview_title, 5);
        sViewsWithIds.put(com.dravirio.home.R.id.tv_scan_status_title, 6);
        sViewsWithIds.put(com.dravirio.home.R.id.tv_scan_time_value, 7);
        sViewsWithIds.put(com.dravirio.home.R.id.iv_total_scanned, 8);
        sViewsWithIds.put(com.dravirio.home.R.id.tv_total_scanned_title, 9);
        sViewsWithIds.put(com.dravirio.home.R.id.tv_total_scanned_count, 10);
        sViewsWithIds.put(com.dravirio.home.R.id.iv_malware, 11);
        sViewsWithIds.put(com.dravirio.home.R.id.tv_malware_title, 12);
        sViewsWithIds.put(com.dravirio.home.R.id.tv_malware_count, 13);
        sViewsWithIds.put(com.dravirio.home.R.id.iv_vulnerabilities, 14);
        sViewsWithIds.put(com.dravirio.home.R.id.tv_vulnerabilities_title, 15);
        sViewsWithIds.put(com.dravirio.home.R.id.tv_vulnerabilities_count, 16);
        sViewsWithIds.put(com.dravirio.home.R.id.mb_antivirus_scan, 17);
    }

    public AntivirusScanBinding(View root, DataBindingComponent bindingComponent) {
        // ViewDataBinding walks the view tree and fills an 18-slot array: index 0 for the root
        // plus the 17 ids above. null is passed for the includes because this layout has none.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    // The mapped views are resolved before the base constructor runs.
    private AntivirusScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot that sViewsWithIds gave to that id; for example, bindings[3] is
        // the Lottie view for la_antivirus_details_animation. The indexes here and in the static
        // block must change together.
        super(bindingComponent, root, (MaterialCardView) bindings[1], (ImageView) bindings[4],
                (ImageView) bindings[11], (ImageView) bindings[8], (ImageView) bindings[14],
                (LottieAnimationView) bindings[3], (MaterialButton) bindings[17], (TextView) bindings[13],
                (TextView) bindings[12], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7],
                (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[16], (TextView) bindings[15]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be looked up again from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings, so the first frame goes through a
        // binding pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @Override 
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) 
                return true; 
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and value without storing it, so callers always get true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because this is the only flag the class uses.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever requests a rebind.
        return false;
    }
}
