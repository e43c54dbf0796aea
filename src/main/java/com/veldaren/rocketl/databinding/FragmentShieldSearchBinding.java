/*
 * Holds typed references to the shield search screen's root coordinator layout, its toolbar and
 * the nested binding of the included quick search bar layout. FragmentShieldSearchBindingImpl maps
 * these views and passes them in, and the protected constructor fills the public final fields
 * once.
 */
package com.veldaren.rocketl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentShieldSearchBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout activitySearchScrollv;

  @NonNull
  public final LayoutShieldFeedQsbBinding includeNewsQsb;

  @NonNull
  public final Toolbar shieldSearchToolbar;

  /**
   * Views are tied to parameters only by position, so this order must stay in step with the Impl's
   * super call; a swap between same-typed views would still compile.
   */
  protected FragmentShieldSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout activitySearchScrollv, AppBarLayout appBarLayout,
      LayoutShieldFeedQsbBinding includeNewsQsb, FloatingActionButton shieldSearchFabtotop,
      RecyclerView shieldSearchRecyclerview, SwipeRefreshLayout shieldSearchSwipeRefresh,
      Toolbar shieldSearchToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySearchScrollv = activitySearchScrollv;
    this.includeNewsQsb = includeNewsQsb;
    this.shieldSearchToolbar = shieldSearchToolbar;
  }
}
