/*
 * Binds the app list section card, whose close icon, risk count and app list are exposed through
 * RecyclerCardBaseBinding. The public constructor scans the root view into six slots with
 * mapBindings and hands them to the private constructor, which casts each slot to its view type.
 * No expressions are bound, so the flag word only tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravirio.home.ResourceIds;

public final class AppListSectionBinding extends RecyclerCardBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These fill slots 1 to 5; slot 0 is taken by the root layout below.
        sparseIntArray.put(ResourceIds.cl_top_section, 1);
        sparseIntArray.put(ResourceIds.iv_close, 2);
        sparseIntArray.put(ResourceIds.tv_top_section_title, 3);
        sparseIntArray.put(ResourceIds.tv_risks_count, 4);
        sparseIntArray.put(ResourceIds.rv_app_list, 5);
    }

    public AppListSectionBinding(View root, DataBindingComponent component) {
        // 6 is the slot count, matching indexes 0 to 5 read in the private constructor; there are
        // no included layouts.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, (ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
    }

    private AppListSectionBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // Each cast must match the view type found at that slot in the layout, or construction
        // fails with a ClassCastException.
        super(dataBindingComponent, view, (ImageView) objects[2], (RecyclerView) objects[5], (TextView) objects[4]);
        ConstraintLayout clTopSection = (ConstraintLayout) objects[1];
        TextView tvTopSectionTitle = (TextView) objects[3];
        RelativeLayout rootLayout = (RelativeLayout) objects[0];
        // All bits are set until invalidateAll below replaces them with 1.
        this.mDirtyFlags = -1L;
        // Drops the marker tag left on the root view by the layout; setRootTag then ties this
        // binding to the view.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // This only clears the pending flag; nothing on the views is set here.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int index, Object o, int value) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        return true;
    }
}
