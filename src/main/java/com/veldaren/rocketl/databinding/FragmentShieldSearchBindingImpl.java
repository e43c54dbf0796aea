/*
 * Builds the shield search binding by mapping the inflated root into a seven-slot array holding
 * the root coordinator layout, the toolbar, one included quick search bar binding and four
 * id-bearing views. The layout has no variables, so the work left is forwarding invalidation,
 * pending checks, lifecycle owner and rebinds to includeNewsQsb. mDirtyFlags, guarded by the
 * object's lock, holds one bit for a change that include reports and one for a full rebind.
 */
package com.veldaren.rocketl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentShieldSearchBindingImpl extends FragmentShieldSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 7 matches the array from mapBindings; the include hosted in slot 1, the
        // toolbar, is placed at bindings[2] and cast to LayoutShieldFeedQsbBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_shield_feed_qsb"},
            new int[] {2},
            new int[] {com.applock.launcher.R.layout.layout_shield_feed_qsb});
        // Ids take slots 3 to 6, after slots 0 to 2 for the root, the toolbar and the nested
        // binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.applock.launcher.R.id.app_bar_layout, 3);
        sViewsWithIds.put(com.applock.launcher.R.id.shield_search_swipe_refresh, 4);
        sViewsWithIds.put(com.applock.launcher.R.id.shield_search_recyclerview, 5);
        sViewsWithIds.put(com.applock.launcher.R.id.shield_search_fabtotop, 6);
    }

    public FragmentShieldSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentShieldSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers includeNewsQsb, which onFieldChange handles as id 0.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.veldaren.rocketl.databinding.LayoutShieldFeedQsbBinding) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Clears the marker tags on the root and toolbar, then links the root to this binding;
        // invalidateAll comes last and turns the all-ones initial flags into 0x2.
        this.activitySearchScrollv.setTag(null);
        setContainedBinding(this.includeNewsQsb);
        this.shieldSearchToolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set, because the nested binding is invalidated
                // directly on the next line.
                mDirtyFlags = 0x2L;
        }
        includeNewsQsb.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeNewsQsb.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested binding the same owner, null included, as the parent.
        includeNewsQsb.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeNewsQsb((com.veldaren.rocketl.databinding.LayoutShieldFeedQsbBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeNewsQsb(com.veldaren.rocketl.databinding.LayoutShieldFeedQsbBinding IncludeNewsQsb, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x1 only for a whole-binding change; any other fieldId returns
                    // false and leaves the flags alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the nested binding rebinds, so a change arriving during that rebind
            // marks the binding dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeNewsQsb);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeNewsQsb
        flag 1 (0x2L): null
    flag mapping end*/
}
