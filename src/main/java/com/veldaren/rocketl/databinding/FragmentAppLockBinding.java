/*
 * Declares the app lock screen's binding: public final references to its container, swipe-refresh
 * layout, app list, toolbar buttons, passcode frame and the includeShieldQsb child binding. The
 * protected constructor stores each one once, and a subclass supplies them and implements
 * setViewModel.
 */
package com.veldaren.rocketl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.veldaren.rocketl.customcontent.ui.viewmodels.AppLockViewModel;

/**
 * The included layout's views are reached through includeShieldQsb rather than through fields of
 * this class.
 */
public abstract class FragmentAppLockBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout appLockContainer;

  @NonNull
  public final SwipeRefreshLayout appLockSwipeRefresh;

  @NonNull
  public final LayoutShieldAppsQsbBinding includeShieldQsb;

  @NonNull
  public final FrameLayout passcodeContainer;

  @NonNull
  public final RecyclerView recyclerViewApps;

  @NonNull
  public final ImageView toolbarBackBtn;

  @NonNull
  public final ImageView toolbarMoreBtn;

  /**
   * The two ImageViews are adjacent, so swapping them still compiles but binds the back and more
   * buttons the wrong way round.
   */
  protected FragmentAppLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appLockAppbar, CoordinatorLayout appLockContainer,
      SwipeRefreshLayout appLockSwipeRefresh, Toolbar appLockToolbar, FrameLayout infoLayoutAppLock,
      LayoutShieldAppsQsbBinding includeShieldQsb, FrameLayout passcodeContainer,
      RecyclerView recyclerViewApps, LinearLayout toolbarBackBtnContainer, ImageView toolbarBackBtn,
      ImageView toolbarMoreBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appLockContainer = appLockContainer;
    this.appLockSwipeRefresh = appLockSwipeRefresh;
    this.includeShieldQsb = includeShieldQsb;
    this.passcodeContainer = passcodeContainer;
    this.recyclerViewApps = recyclerViewApps;
    this.toolbarBackBtn = toolbarBackBtn;
    this.toolbarMoreBtn = toolbarMoreBtn;
  }

  /**
   * Abstract, so the subclass decides how the AppLockViewModel feeds its bindings; the parameter
   * may be null.
   */
  public abstract void setViewModel(@Nullable AppLockViewModel viewModel);
}
