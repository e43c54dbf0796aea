/*
 * Binds the ad feed fragment layout and drives the quick-search layout included in it. A single
 * mDirtyFlags word records pending work: bit 0 is set when the included quickSearchBinding reports
 * a whole-object change through onFieldChange, and bit 1 is set by invalidateAll. executeBindings,
 * hasPendingBindings, invalidateAll and setLifecycleOwner each handle this binding first and then
 * quickSearchBinding, so the child is rebound, polled and observed together with its parent. The
 * static tables describe seven binding slots for view lookup.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravirio.home.LayoutIds;
import com.dravirio.home.ResourceIds;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class AdFeedFragmentBinding extends HomeFragmentBinding {

    /**
     * Seven slots, 0 to 6; parent slot 1 hosts layout_ad_feed_qsb, whose binding is placed in slot
     * 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the app bar, swipe-refresh, list and back-to-top button ids to slots 3 to 6.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0 means the quick-search binding changed, and bit 1 means a full rebind. It starts at 0
     * because the constructor does not set it.
     */
    public long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts =
                new ViewDataBinding.IncludedLayouts(7);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1,
                new String[]{"layout_ad_feed_qsb"}, new int[]{2}, new int[]{LayoutIds.layout_ad_feed_qsb});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.app_bar_layout, 3);
        sparseIntArray.put(ResourceIds.swipeRefresh, 4);
        sparseIntArray.put(ResourceIds.recyclerView, 5);
        sparseIntArray.put(ResourceIds.fabBackToTop, 6);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // The flags are simply cleared because this method sets no views itself; the only real
            // work is handing off to the included binding.
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.quickSearchBinding);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with no local flags set, pending work can still exist inside the included
        // quick-search binding.
        return this.quickSearchBinding.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending bit 0 is replaced by the full-rebind bit
            // 1.
            this.mDirtyFlags = 2;
        }
        this.quickSearchBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean changed = false;
        if (i != 0) {
            return false;
        }
        QuickSearchBaseBinding quickSearch = (QuickSearchBaseBinding) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so the included binding observes LiveData under the same
        // lifecycle as this binding.
        this.quickSearchBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    public AdFeedFragmentBinding(DataBindingComponent dataBindingComponent, View view,
                                 CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, FloatingActionButton floatingActionButton,
                                 QuickSearchBaseBinding quickSearchBinding, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
                                 Toolbar toolbar) {
        super(dataBindingComponent, view, coordinatorLayout, appBarLayout, floatingActionButton, quickSearchBinding,
                recyclerView, swipeRefreshLayout, toolbar);
    }
}
