package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravirio.home.views.CustomSwipeRefreshLayout;
import com.google.android.material.button.MaterialButton;

public abstract class AppLockBase extends ViewDataBinding {
  public final ProgressBar appLockLoadingIndicator;
  public final MaterialButton appLockReloadBtn;
  public final CustomSwipeRefreshLayout appLockSwipeRefresh;
  public final TextView errorLoadingTextview;
  public final FrameLayout rootLayout;
  public final MaterialButton lockBtn;
  public final RecyclerView recyclerViewApps;
  public final Button skipTextView;
  public AppLockBase(DataBindingComponent _bindingComponent, View _root,
      ProgressBar appLockLoadingIndicator, MaterialButton appLockReloadBtn, CustomSwipeRefreshLayout appLockSwipeRefresh, TextView errorLoadingTextview, FrameLayout rootLayout, MaterialButton lockBtn, RecyclerView recyclerViewApps, Button skipTextView) {
    super(_bindingComponent, _root, 0);
    this.appLockLoadingIndicator = appLockLoadingIndicator;
    this.appLockReloadBtn = appLockReloadBtn;
    this.appLockSwipeRefresh = appLockSwipeRefresh;
    this.errorLoadingTextview = errorLoadingTextview;
    this.rootLayout = rootLayout;
    this.lockBtn = lockBtn;
    this.recyclerViewApps = recyclerViewApps;
    this.skipTextView = skipTextView;
  }
}
