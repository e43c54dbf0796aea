package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class FragmentShieldMainViewBinding extends ViewDataBinding {
  public final FrameLayout contentFrame;
  public final AutoCompleteBinding search;
  public final View navBarBg;
  public final LinearLayout shieldMainAppUsageNav;
  public final DrawerLayout drawerLayout;
  public final LinearLayout shieldMainFaqNav;
  public final LinearLayout shieldMainHideAppsNav;
  public final ImageButton shieldMainIapBtn;
  public final ImageButton shieldMainMenuBtn;
  public final LinearLayout shieldMainRatingsNav;
  public final LinearLayout shieldMainSecuritySettingsNav;
  public final LinearLayout shieldMainSecurityStatsNav;
  public final LinearLayout shieldMainSubscriptionNav;
  public final LinearLayout shieldMainThemesNav;
  public final LinearLayout shieldMainThreatDescriptionsNav;
  public final View shieldMainTopbar;
  public FragmentShieldMainViewBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout contentFrame, AutoCompleteBinding search, View navBarBg, LinearLayout shieldMainAppUsageNav, DrawerLayout drawerLayout, LinearLayout shieldMainFaqNav, LinearLayout shieldMainHideAppsNav, ImageButton shieldMainIapBtn, ImageButton shieldMainMenuBtn, LinearLayout shieldMainRatingsNav, LinearLayout shieldMainSecuritySettingsNav, LinearLayout shieldMainSecurityStatsNav, LinearLayout shieldMainSubscriptionNav, LinearLayout shieldMainThemesNav, LinearLayout shieldMainThreatDescriptionsNav, View shieldMainTopbar) {
    super(_bindingComponent, _root, 1);
    this.contentFrame = contentFrame;
    this.search = search;
    this.navBarBg = navBarBg;
    this.shieldMainAppUsageNav = shieldMainAppUsageNav;
    this.drawerLayout = drawerLayout;
    this.shieldMainFaqNav = shieldMainFaqNav;
    this.shieldMainHideAppsNav = shieldMainHideAppsNav;
    this.shieldMainIapBtn = shieldMainIapBtn;
    this.shieldMainMenuBtn = shieldMainMenuBtn;
    this.shieldMainRatingsNav = shieldMainRatingsNav;
    this.shieldMainSecuritySettingsNav = shieldMainSecuritySettingsNav;
    this.shieldMainSecurityStatsNav = shieldMainSecurityStatsNav;
    this.shieldMainSubscriptionNav = shieldMainSubscriptionNav;
    this.shieldMainThemesNav = shieldMainThemesNav;
    this.shieldMainThreatDescriptionsNav = shieldMainThreatDescriptionsNav;
    this.shieldMainTopbar = shieldMainTopbar;
  }
}
