package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  public final CoordinatorLayout rootLayout;
  public final AppBarLayout appBarLayout;
  public final FloatingActionButton fabBackToTop;
  public final QuickSearchBaseBinding quickSearchBinding;
  public final RecyclerView recyclerView;
  public final SwipeRefreshLayout swipeRefresh;
  public final Toolbar toolbar;
  public HomeFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      CoordinatorLayout rootLayout, AppBarLayout appBarLayout, FloatingActionButton fabBackToTop, QuickSearchBaseBinding quickSearchBinding, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
    super(_bindingComponent, _root, 1);
    this.rootLayout = rootLayout;
    this.appBarLayout = appBarLayout;
    this.fabBackToTop = fabBackToTop;
    this.quickSearchBinding = quickSearchBinding;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }
}
