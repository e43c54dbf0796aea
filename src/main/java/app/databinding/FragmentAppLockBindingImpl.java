/*
 * Binds the app-lock fragment layout, which includes a nested ShieldAppsBinding, and keeps the
 * parent and that child in step. The constructor maps twelve view slots, with the included binding
 * in slot 2, passes the named views to the superclass and registers the child as contained.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all forward to the
 * child, and a change reported for the child sets a dirty bit that schedules a rebind of the
 * parent.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravirio.home.LayoutIds;
import com.dravirio.home.ResourceIds;
import com.google.android.material.appbar.AppBarLayout;

import app.home.flows.AppLockViewModel;

public final class FragmentAppLockBindingImpl extends AppLockBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve entries match the twelve binding slots; setIncludes says the view in slot 1
        // contains the layout_shield_apps_qsb include, whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"layout_shield_apps_qsb"},
            new int[] {2},
            new int[] {LayoutIds.layout_shield_apps_qsb});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.app_bar_layout, 3);
        sViewsWithIds.put(ResourceIds.app_lock_toolbar, 4);
        sViewsWithIds.put(ResourceIds.toolbar, 5);
        sViewsWithIds.put(ResourceIds.toolbar_back_btn, 6);
        sViewsWithIds.put(ResourceIds.toolbar_more_btn, 7);
        sViewsWithIds.put(ResourceIds.app_lock_swipe_refresh, 8);
        sViewsWithIds.put(ResourceIds.recyclerView_apps, 9);
        sViewsWithIds.put(ResourceIds.guide_view, 10);
        sViewsWithIds.put(ResourceIds.passcode_container, 11);
    }

    /**
     * Overwritten with 0x4L by invalidateAll before the constructor returns.
     */
    public long mDirtyFlags = -1L;

    public FragmentAppLockBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Twelve slots: the root at 0, the include's parent at 1, the included binding at 2 and
        // the sViewsWithIds views at 3 to 11.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentAppLockBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
            (CoordinatorLayout) bindings[0]
            , (SwipeRefreshLayout) bindings[8]
            , (ShieldAppsBinding) bindings[2]
            , (FrameLayout) bindings[11]
            , (RecyclerView) bindings[9]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
        );
        final AppBarLayout _old0 = (AppBarLayout) bindings[3];
        final Toolbar _old1 = (Toolbar) bindings[4];
        final FrameLayout _old9 = (FrameLayout) bindings[10];
        final LinearLayout _old10 = (LinearLayout) bindings[5];
        this.mboundView0.setTag(null);
        // Makes the included binding route its rebind requests through this binding.
        setContainedBinding(this.mboundView2);
        ((ConstraintLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4L is the full-rebind bit, kept apart from 0x1L, which localFieldId0 sets for
                // child changes.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too so its own views are refreshed on the next pass.
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while the included binding still has work, even with
        // mDirtyFlags at zero.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        // Id 5 must be an AppLockViewModel or the cast throws ClassCastException. Any other id
        // returns false.
        case 5 :
            AppLockViewModel viewModel = (AppLockViewModel) variable;
        break;
        default:
            variableSet = false;
        break;
        }
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included binding observe under the same lifecycle.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included binding; any other id returns false, so no rebind
                // is requested.
                return localFieldId0((ShieldAppsBinding) object, fieldId);
        }
        return false;
    }

    private boolean localFieldId0(ShieldAppsBinding binding, int fieldId) {
        switch (fieldId) {
        // 0: the whole included binding changed
        case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Returning true tells the framework the change needs a rebind.
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings within this pass, after the parent's flags
        // are cleared.
        executeBindingsOn(mboundView2);
    }
}
