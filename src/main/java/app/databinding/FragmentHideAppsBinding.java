/*
 * Binds the hide-apps screen. The public constructor walks the root view tree with mapBindings
 * into nine slots, casts them into the parent's fields, and attaches the included shield-apps
 * layout as a contained child binding. invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each also act on the child, so both rebind and observe together. A change in
 * the child, seen as local field 0, marks this binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.home.flows.HideAppsViewModel;
import com.dravirio.home.R;

public final class FragmentHideAppsBinding extends AppListBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdIndexMap;

    static {
        // Nine slots, the same count passed to mapBindings; the include inside slot 1 fills slot 2
        // with the layout_shield_apps_qsb binding.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(1, new String[] {"layout_shield_apps_qsb"}, new int[] {2}, new int[] {R.layout.layout_shield_apps_qsb});
        // Ids take slots 3 to 8, for example swipe refresh at 6 and the recycler view at 7, which
        // is where the constructor reads them.
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.app_bar_layout, 3);
        viewIdIndexMap.put(R.id.hide_apps_toolbar, 4);
        viewIdIndexMap.put(R.id.hide_apps_search_toolbar, 5);
        viewIdIndexMap.put(R.id.hide_apps_swipe_refresh, 6);
        viewIdIndexMap.put(R.id.recyclerView_apps, 7);
        viewIdIndexMap.put(R.id.guide_view, 8);
    }

    /**
     * All bits are set, so the binding counts as pending until executeBindings first clears it.
     */
    public long dirtyFlags = -1L;

    public FragmentHideAppsBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdIndexMap));
    }

    private FragmentHideAppsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , ((CoordinatorLayout) bindings[0])
                , ((SwipeRefreshLayout) bindings[6])
                , ((Toolbar) bindings[4])
                , ((ShieldAppsBinding) bindings[2])
                , ((RecyclerView) bindings[7])
        );
        this.coordinatorLayout.setTag(null);
        // Makes this binding the child's container, so the child's rebind requests go through this
        // binding.
        setContainedBinding(this.shieldAppsBinding);
        ((ConstraintLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Bit 0x4 marks a full rebind, apart from bit 0x1, which records child changes.
                dirtyFlags = 0x4L;
        }
        shieldAppsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (shieldAppsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted, and a value that is not a HideAppsViewModel throws
        // ClassCastException; any other id returns false.
        if (5 == variableId) {
            HideAppsViewModel vm = (HideAppsViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShieldAppsBinding((ShieldAppsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShieldAppsBinding(ShieldAppsBinding ShieldAppsBinding, int fieldId) {
        // Field id 0 is data binding's all-fields id; it sets bit 0x1 and returns true so a rebind
        // follows, while other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(shieldAppsBinding);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child the same owner so both observe under one lifecycle.
        shieldAppsBinding.setLifecycleOwner(lifecycleOwner);
    }
}
