/*
 * Wires the hide-apps layout to its parent binding and keeps the nested binding of the included
 * search bar in step with it. The constructor resolves nine slots, links the include as a
 * contained binding, and marks everything dirty. Invalidation, pending-change checks, the
 * lifecycle owner and each rebind are then passed on to that include. A change the include reports
 * sets bit 0x1, invalidateAll sets 0x4, and executeBindings clears both before rebinding the
 * include.
 */
package com.veldaren.rocketl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veldaren.rocketl.customcontent.ui.viewmodels.HideAppsViewModel;

public class FragmentHideAppsBindingImpl extends FragmentHideAppsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The include list has nine entries to match the nine slots. Index 1 is the ConstraintLayout
    // that hosts the include, and layout_shield_apps_qsb lands in slot 2 as a child binding rather
    // than as a plain view.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(1, 
        new String[] {"layout_shield_apps_qsb"},
        new int[] {2},
        new int[] {com.applock.launcher.R.layout.layout_shield_apps_qsb});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.applock.launcher.R.id.app_bar_layout, 3);
    sViewsWithIds.put(com.applock.launcher.R.id.hide_apps_toolbar, 4);
    sViewsWithIds.put(com.applock.launcher.R.id.hide_apps_search_toolbar, 5);
    sViewsWithIds.put(com.applock.launcher.R.id.hide_apps_swipe_refresh, 6);
    sViewsWithIds.put(com.applock.launcher.R.id.recyclerView_apps, 7);
    sViewsWithIds.put(com.applock.launcher.R.id.guide_view, 8);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

  public FragmentHideAppsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentHideAppsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 gives the include local field id 0, which onFieldChange routes. The
    // casts follow the parent's parameter order, so swapping two entries of the same type, such as
    // the Toolbars from slots 5 and 4, would compile yet bind the wrong views.
    super(bindingComponent, root, 1
        , (com.google.android.material.appbar.AppBarLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[8]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (androidx.appcompat.widget.Toolbar) bindings[5]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
        , (androidx.appcompat.widget.Toolbar) bindings[4]
        , (com.veldaren.rocketl.databinding.LayoutShieldAppsQsbBinding) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        );
    this.hideAppsContainer.setTag(null);
    // Links the include to this binding as its containing binding, before invalidateAll touches
    // it.
    setContainedBinding(this.includeHideAppsQsb);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing replaces any pending 0x1 from the include with the
        // full-refresh bit 0x4. The include is then invalidated too, so both refresh together.
        mDirtyFlags = 0x4L;
    }
    includeHideAppsQsb.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the include counts as pending here, so a caller waiting on this binding also
    // waits on the search bar.
    if (includeHideAppsQsb.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 5 is the id of the viewModel variable
    if (5 == variableId) {
      setViewModel((com.veldaren.rocketl.customcontent.ui.viewmodels.HideAppsViewModel) variable);
    }
    else {
      // Any id other than the view model's returns false, reporting that the variable was not set
      // here.
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable HideAppsViewModel ViewModel) {
    // No view is bound to the view model.
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include observes with the same lifecycle owner as this binding.
    includeHideAppsQsb.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeHideAppsQsb((com.veldaren.rocketl.databinding.LayoutShieldAppsQsbBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeHideAppsQsb(com.veldaren.rocketl.databinding.LayoutShieldAppsQsbBinding IncludeHideAppsQsb, int fieldId) {
    // Field id 0 stands for a change to all of the include's properties. For example, starting
    // from flags 0 it leaves mDirtyFlags at 0x1 and returns true so that a rebind is requested;
    // any other field id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared under the lock before the include is rebound, so a change that arrives
      // during the rebind sets a fresh bit instead of being wiped.
      mDirtyFlags = 0;
    }
    executeBindingsOn(includeHideAppsQsb);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
