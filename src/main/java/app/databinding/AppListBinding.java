/*
 * Abstract binding that holds a list screen's coordinator root, swipe-to-refresh container,
 * toolbar, included shield-apps binding and recycler view as final fields set once in the
 * constructor; subclasses resolve those views and drive rebinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class AppListBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ShieldAppsBinding shieldAppsBinding;

  @NonNull
  public final RecyclerView recyclerView;

  public AppListBinding(DataBindingComponent _bindingComponent, View _root,
      CoordinatorLayout coordinatorLayout, SwipeRefreshLayout swipeRefresh, Toolbar toolbar,
      ShieldAppsBinding shieldAppsBinding, RecyclerView recyclerView) {
    // Declares one observed local field, which a subclass uses to watch the included shield-apps
    // binding as local field 0.
    super((Object) _bindingComponent, _root, 1);
    this.coordinatorLayout = coordinatorLayout;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.shieldAppsBinding = shieldAppsBinding;
    this.recyclerView = recyclerView;
  }
}
