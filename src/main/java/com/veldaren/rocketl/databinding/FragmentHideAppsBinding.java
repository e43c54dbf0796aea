/*
 * Declares typed handles for the hide-apps screen: a coordinator container, a swipe-refresh
 * wrapper, a toolbar, a recycler list, and a nested binding for an included search bar. It also
 * declares an abstract HideAppsViewModel setter that the concrete subclass must supply.
 */
package com.veldaren.rocketl.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.veldaren.rocketl.customcontent.ui.viewmodels.HideAppsViewModel;

public abstract class FragmentHideAppsBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout hideAppsContainer;

  @NonNull
  public final SwipeRefreshLayout hideAppsSwipeRefresh;

  @NonNull
  public final Toolbar hideAppsToolbar;

  @NonNull
  public final LayoutShieldAppsQsbBinding includeHideAppsQsb;

  @NonNull
  public final RecyclerView recyclerViewApps;

  /**
   * Receives every view in a fixed argument order but keeps only five as fields; the app bar,
   * guide view and search toolbar are passed in and not stored. includeHideAppsQsb is a child
   * binding, not a View.
   */
  protected FragmentHideAppsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, FrameLayout guideView, CoordinatorLayout hideAppsContainer,
      Toolbar hideAppsSearchToolbar, SwipeRefreshLayout hideAppsSwipeRefresh,
      Toolbar hideAppsToolbar, LayoutShieldAppsQsbBinding includeHideAppsQsb,
      RecyclerView recyclerViewApps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hideAppsContainer = hideAppsContainer;
    this.hideAppsSwipeRefresh = hideAppsSwipeRefresh;
    this.hideAppsToolbar = hideAppsToolbar;
    this.includeHideAppsQsb = includeHideAppsQsb;
    this.recyclerViewApps = recyclerViewApps;
  }

  public abstract void setViewModel(@Nullable HideAppsViewModel viewModel);

}
