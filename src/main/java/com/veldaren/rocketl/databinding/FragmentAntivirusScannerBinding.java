/*
 * Declares typed references to the antivirus scanner screen's views as public final fields of a
 * data-binding class. Each field is set once in the constructor and never reassigned. The fields
 * fall into three groups: plain views such as the title and status texts, the close image and the
 * virus list; FrameLayout frames that each hold one included card; and the child bindings of those
 * cards, one per frame. A subclass finds every reference in the inflated view tree and hands it to
 * the protected constructor, which stores it.
 */
package com.veldaren.rocketl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Being abstract, it is only created through a subclass that supplies the views. Callers read the
 * fields and drive rebinding through the inherited ViewDataBinding methods.
 */
public abstract class FragmentAntivirusScannerBinding extends ViewDataBinding {
  /**
   * Child binding of the included native ad layout, whose root sits inside
   * fallbackNativeAdContainer. The ad's inner views are reached through this binding, not through
   * fields of this class.
   */
  @NonNull
  public final ShieldNativeAdpBinding adpAd;

  @NonNull
  public final FrameLayout applovinNativeAdContainer;

  @NonNull
  public final ImageView closeCircle;

  @NonNull
  public final FrameLayout fallbackNativeAdContainer;

  /**
   * Each fl…Row or fl…Content frame is the parent view of one included card, and the matching inc…
   * field holds that card's binding. The frame is a view of this layout itself, while the card's
   * inner views belong to the child binding.
   */
  @NonNull
  public final FrameLayout flAntivirusLoadingContent;

  @NonNull
  public final FrameLayout flAntivirusScanContent;

  @NonNull
  public final FrameLayout flAppLockRow;

  @NonNull
  public final FrameLayout flDefaultRow;

  @NonNull
  public final FrameLayout flDrawPermissionRow;

  @NonNull
  public final FrameLayout flIapRow;

  @NonNull
  public final FrameLayout flPinRow;

  @NonNull
  public final FrameLayout flStatsRow;

  @NonNull
  public final FrameLayout flThreatsRow;

  @NonNull
  public final FrameLayout flWalkthroughAntivirusScanContent;

  @NonNull
  public final FrameLayout flWifiRow;

  /**
   * Child bindings are typed by their own layout's binding class. An included card's views are
   * therefore read through that binding's fields rather than looked up by id in this layout.
   */
  @NonNull
  public final AntivirusScannerLoadingCardBinding incAntivirusLoadingContent;

  @NonNull
  public final AntivirusScannerDetailsCardBinding incAntivirusScanContent;

  @NonNull
  public final LayoutAppLockCardBinding incAppLockRow;

  @NonNull
  public final LayoutDefaultCardBinding incDefaultRow;

  @NonNull
  public final LayoutDrawOverAppsPermissionCardBinding incDrawPermissionRow;

  @NonNull
  public final LayoutIapCardBinding incIapRow;

  @NonNull
  public final LayoutPinCardBinding incPinRow;

  @NonNull
  public final LayoutStatsInfoCardBinding incStatsRow;

  @NonNull
  public final LayoutThreatInfoCardBinding incThreatsRow;

  @NonNull
  public final AntivirusScannerWalkthroughDetailsCardBinding incWalkthroughAntivirusScanContent;

  @NonNull
  public final LayoutWifiScanCardBinding incWifiRow;

  @NonNull
  public final LinearLayout llNativeAdContainer;

  @NonNull
  public final LinearLayout llVirusDetailsContainer;

  @NonNull
  public final MaterialButton mbWtFinishSetup;

  @NonNull
  public final RecyclerView rvVirusApps;

  @NonNull
  public final TextView topSectionStatusText;

  @NonNull
  public final TextView topSectionTitleText;

  @NonNull
  public final TextView tvWtExtraTitle;

  /**
   * View arguments must arrive in exactly this order. Many share a type (a run of FrameLayouts,
   * two LinearLayouts, three TextViews), so a swapped pair still compiles but stores the wrong
   * view in a field.
   */
  protected FragmentAntivirusScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShieldNativeAdpBinding adpAd, FrameLayout applovinNativeAdContainer,
      ConstraintLayout clMainContentContainer, ConstraintLayout clTopSection, ImageView closeCircle,
      FrameLayout fallbackNativeAdContainer, FrameLayout flAntivirusLoadingContent,
      FrameLayout flAntivirusScanContent, FrameLayout flAppLockRow, FrameLayout flDefaultRow,
      FrameLayout flDrawPermissionRow, FrameLayout flIapRow, FrameLayout flPinRow,
      FrameLayout flStatsRow, FrameLayout flThreatsRow, FrameLayout flWalkthroughAntivirusScanContent,
      FrameLayout flWifiRow, AntivirusScannerLoadingCardBinding incAntivirusLoadingContent,
      AntivirusScannerDetailsCardBinding incAntivirusScanContent, LayoutAppLockCardBinding incAppLockRow,
      LayoutDefaultCardBinding incDefaultRow,
      LayoutDrawOverAppsPermissionCardBinding incDrawPermissionRow, LayoutIapCardBinding incIapRow,
      LayoutPinCardBinding incPinRow, LayoutStatsInfoCardBinding incStatsRow,
      LayoutThreatInfoCardBinding incThreatsRow,
      AntivirusScannerWalkthroughDetailsCardBinding incWalkthroughAntivirusScanContent,
      LayoutWifiScanCardBinding incWifiRow, LinearLayout llNativeAdContainer,
      LinearLayout llVirusDetailsContainer, MaterialButton mbWtFinishSetup,
      RelativeLayout rlBottomSection, RecyclerView rvVirusApps, TextView topSectionStatusText,
      TextView topSectionTitleText, TextView tvWtExtraTitle) {
    // Hands the binding component, root view and count of observed local fields to ViewDataBinding
    // before any field is stored. Because the fields are final, each is assigned exactly once
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.adpAd = adpAd;
    this.applovinNativeAdContainer = applovinNativeAdContainer;
    this.closeCircle = closeCircle;
    this.fallbackNativeAdContainer = fallbackNativeAdContainer;
    this.flAntivirusLoadingContent = flAntivirusLoadingContent;
    this.flAntivirusScanContent = flAntivirusScanContent;
    this.flAppLockRow = flAppLockRow;
    this.flDefaultRow = flDefaultRow;
    this.flDrawPermissionRow = flDrawPermissionRow;
    this.flIapRow = flIapRow;
    this.flPinRow = flPinRow;
    this.flStatsRow = flStatsRow;
    this.flThreatsRow = flThreatsRow;
    this.flWalkthroughAntivirusScanContent = flWalkthroughAntivirusScanContent;
    this.flWifiRow = flWifiRow;
    this.incAntivirusLoadingContent = incAntivirusLoadingContent;
    this.incAntivirusScanContent = incAntivirusScanContent;
    this.incAppLockRow = incAppLockRow;
    this.incDefaultRow = incDefaultRow;
    this.incDrawPermissionRow = incDrawPermissionRow;
    this.incIapRow = incIapRow;
    this.incPinRow = incPinRow;
    this.incStatsRow = incStatsRow;
    this.incThreatsRow = incThreatsRow;
    this.incWalkthroughAntivirusScanContent = incWalkthroughAntivirusScanContent;
    this.incWifiRow = incWifiRow;
    this.llNativeAdContainer = llNativeAdContainer;
    this.llVirusDetailsContainer = llVirusDetailsContainer;
    this.mbWtFinishSetup = mbWtFinishSetup;
    this.rvVirusApps = rvVirusApps;
    this.topSectionStatusText = topSectionStatusText;
    this.topSectionTitleText = topSectionTitleText;
    this.tvWtExtraTitle = tvWtExtraTitle;
  }
}
