package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class AppLockBindingBase extends ViewDataBinding {
  public final CoordinatorLayout mboundView0;
  public final SwipeRefreshLayout appLockSwipeRefresh;
  public final ShieldAppsBinding mboundView2;
  public final FrameLayout passcodeContainer;
  public final RecyclerView recyclerViewApps;
  public final ImageView toolbarBackBtn;
  public final ImageView toolbarMoreBtn;
  public AppLockBindingBase(DataBindingComponent _bindingComponent, View _root,
      CoordinatorLayout mboundView0, SwipeRefreshLayout appLockSwipeRefresh, ShieldAppsBinding mboundView2, FrameLayout passcodeContainer, RecyclerView recyclerViewApps, ImageView toolbarBackBtn, ImageView toolbarMoreBtn) {
    super(_bindingComponent, _root, 1);
    this.mboundView0 = mboundView0;
    this.appLockSwipeRefresh = appLockSwipeRefresh;
    this.mboundView2 = mboundView2;
    this.passcodeContainer = passcodeContainer;
    this.recyclerViewApps = recyclerViewApps;
    this.toolbarBackBtn = toolbarBackBtn;
    this.toolbarMoreBtn = toolbarMoreBtn;
  }
}
