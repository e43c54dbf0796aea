/*
 * Holds typed references to the views of the shield main screen so callers reach its drawer, top
 * bar, navigation rows, buttons and ad containers without looking views up by id.
 * FragmentShieldMainViewBindingImpl resolves each view once from the inflated layout and passes
 * them all to the protected constructor, which fills the public final fields; after that the
 * references never change. Two fields, adpAd and fallbackAdpAd, are nested bindings for included
 * layouts rather than plain views, so their inner views are reached through them.
 */
package com.veldaren.rocketl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

/**
 * Abstract, so the view lookup lives in FragmentShieldMainViewBindingImpl, while callers work with
 * the public fields declared here.
 */
public abstract class FragmentShieldMainViewBinding extends ViewDataBinding {
  /**
   * Nested binding of the included lockscreen native ad layout, hosted inside
   * adpNativeAdContainer; the Impl forwards invalidation, lifecycle owner and rebinds to it.
   */
  @NonNull
  public final LockscreenNativeAdpAdBinding adpAd;

  @NonNull
  public final FrameLayout adpNativeAdContainer;

  @NonNull
  public final FrameLayout applovinMainNativeAdView;

  @NonNull
  public final FrameLayout applovinNativeAdView;

  /**
   * Nested binding of the included featured content layout, hosted inside
   * fallbackNativeAdContainer; like adpAd it is a binding, not a View.
   */
  @NonNull
  public final LayoutFeaturedContentViewHomeBinding fallbackAdpAd;

  @NonNull
  public final FrameLayout fallbackNativeAdContainer;

  @NonNull
  public final View navBarBg;

  @NonNull
  public final LinearLayout shieldMainAppUsageNav;

  /**
   * The root of the layout: the Impl passes bindings[0], the slot mapBindings fills with the root
   * view.
   */
  @NonNull
  public final DrawerLayout shieldMainDrawer;

  @NonNull
  public final LinearLayout shieldMainFaqNav;

  @NonNull
  public final LinearLayout shieldMainHideAppsNav;

  @NonNull
  public final ImageButton shieldMainIapBtn;

  @NonNull
  public final ImageButton shieldMainMenuBtn;

  @NonNull
  public final LinearLayout shieldMainRatingsNav;

  @NonNull
  public final LinearLayout shieldMainSecuritySettingsNav;

  @NonNull
  public final LinearLayout shieldMainSecurityStatsNav;

  @NonNull
  public final LinearLayout shieldMainThemesNav;

  @NonNull
  public final LinearLayout shieldMainThreatDescriptionsNav;

  @NonNull
  public final View shieldMainTopbar;

  /**
   * Views are tied to parameters only by position, and several parameters share a type, so a
   * swapped argument in the Impl's call would still compile but bind the wrong view;
   * _localFieldCount tells the base class how many local fields are observed (2 in the Impl, one
   * per nested binding).
   */
  protected FragmentShieldMainViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer, LockscreenNativeAdpAdBinding adpAd,
      FrameLayout adpNativeAdContainer, FrameLayout applovinMainNativeAdView,
      FrameLayout applovinNativeAdView, FrameLayout controlCenterContainer,
      LayoutFeaturedContentViewHomeBinding fallbackAdpAd, FrameLayout fallbackNativeAdContainer,
      View navBarBg, LinearLayout shieldMainAppUsageNav, DrawerLayout shieldMainDrawer,
      LinearLayout shieldMainFaqNav, LinearLayout shieldMainHideAppsNav,
      ImageButton shieldMainIapBtn, ImageButton shieldMainMenuBtn,
      NavigationView shieldMainNavView, ImageButton shieldMainNotifBubble,
      LinearLayout shieldMainRatingsNav, LinearLayout shieldMainSecuritySettingsNav,
      LinearLayout shieldMainSecurityStatsNav, LinearLayout shieldMainThemesNav,
      LinearLayout shieldMainThreatDescriptionsNav, TextView shieldMainTitle,
      Toolbar shieldMainToolbar, View shieldMainTopbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adpAd = adpAd;
    this.adpNativeAdContainer = adpNativeAdContainer;
    this.applovinMainNativeAdView = applovinMainNativeAdView;
    this.applovinNativeAdView = applovinNativeAdView;
    this.fallbackAdpAd = fallbackAdpAd;
    this.fallbackNativeAdContainer = fallbackNativeAdContainer;
    this.navBarBg = navBarBg;
    this.shieldMainAppUsageNav = shieldMainAppUsageNav;
    this.shieldMainDrawer = shieldMainDrawer;
    this.shieldMainFaqNav = shieldMainFaqNav;
    this.shieldMainHideAppsNav = shieldMainHideAppsNav;
    this.shieldMainIapBtn = shieldMainIapBtn;
    this.shieldMainMenuBtn = shieldMainMenuBtn;
    this.shieldMainRatingsNav = shieldMainRatingsNav;
    this.shieldMainSecuritySettingsNav = shieldMainSecuritySettingsNav;
    this.shieldMainSecurityStatsNav = shieldMainSecurityStatsNav;
    this.shieldMainThemesNav = shieldMainThemesNav;
    this.shieldMainThreatDescriptionsNav = shieldMainThreatDescriptionsNav;
    this.shieldMainTopbar = shieldMainTopbar;
  }
}
