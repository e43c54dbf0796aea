/*
 * Holds typed, final references to the views of one screen layout, so callers reach each view as a
 * field instead of looking it up by id. A subclass passes the binding component, the root view, a
 * local field count and every view to the protected constructor. The constructor hands the first
 * three to ViewDataBinding and stores a subset of the views in public fields. Several fields are
 * bindings of included layouts rather than plain views, so their inner views are reached one level
 * deeper. The class adds no behavior beyond this one-time assignment.
 */
package com.veldaren.rocketl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Abstract, so an instance exists only through a subclass that calls the protected constructor.
 * Every public field is final, so the set of views a caller sees is fixed once construction
 * finishes.
 */
public abstract class FragmentAntivirusQuickScanBinding extends ViewDataBinding {
  /**
   * Each field is marked NonNull, which tells callers to use it without null checks. That holds
   * only if the subclass passes a non-null view for it, because the constructor copies arguments
   * without checking them.
   */
  @NonNull
  public final ConstraintLayout adSection;

  /**
   * A nested binding rather than a View, so callers go through its own fields to reach the inner
   * views. This type is shared by three fields here (adpAd, loadingAdpAd, previewAdpAd), and each
   * must be given its own instance by the subclass.
   */
  @NonNull
  public final ShieldNativeAdpBinding adpAd;

  @NonNull
  public final TextView antivirusDescriptionTv;

  @NonNull
  public final LottieAnimationView antivirusIcon;

  @NonNull
  public final ConstraintLayout antivirusLoadingContainer;

  /**
   * The second nested binding type in this class. Like the ShieldNativeAdpBinding fields, it
   * exposes its inner views through its own fields rather than directly.
   */
  @NonNull
  public final WifiNativeBannerAdpBinding antivirusNativeAd;

  @NonNull
  public final TextView antivirusResultTv;

  @NonNull
  public final MaterialButton antivirusStartBtn;

  @NonNull
  public final ConstraintLayout antivirusStartContainer;

  @NonNull
  public final TextView antivirusStartDescription;

  @NonNull
  public final TextView antivirusStartStep;

  @NonNull
  public final TextView antivirusStartTitle;

  @NonNull
  public final MaterialButton antivirusViewResultsBtn;

  @NonNull
  public final LinearLayout appContainers;

  /**
   * The app lock, pin, iap, wifi and default rows each expose a card, a resolve button and an
   * ignore button. Code that handles these rows can treat them alike, as long as it picks the
   * matching trio by name.
   */
  @NonNull
  public final MaterialButton appLockIgnoreBtn;

  @NonNull
  public final MaterialButton appLockResolveBtn;

  @NonNull
  public final MaterialCardView appLockRowCardView;

  @NonNull
  public final ImageButton backArrowImageButton;

  @NonNull
  public final ConstraintLayout bottomWhiteSection;

  @NonNull
  public final ConstraintLayout closePromptContainer;

  @NonNull
  public final MaterialButton defaultIgnoreBtn;

  @NonNull
  public final MaterialButton defaultResolveBtn;

  @NonNull
  public final MaterialCardView defaultRowCardView;

  /**
   * These FrameLayout containers come in parallel sets: a fallback and an Applovin container
   * appear for feed, loading and preview. Code filling one set should not assume another set is
   * filled too.
   */
  @NonNull
  public final FrameLayout fallbackNativeAdContainer;

  @NonNull
  public final FrameLayout feedApplovinNativeAdContainer;

  /**
   * This FrameLayout and incDrawPermissionRow are separate fields of different types. One is a
   * plain layout container, the other a nested binding, so visibility and content may need to be
   * set on each.
   */
  @NonNull
  public final FrameLayout flDrawPermissionRow;

  @NonNull
  public final MaterialButton iapIgnoreBtn;

  @NonNull
  public final MaterialButton iapResolveBtn;

  @NonNull
  public final MaterialCardView iapRowCardView;

  @NonNull
  public final TextView ignorePromptTv;

  /**
   * A third nested binding type, reached the same way as the ad bindings above.
   */
  @NonNull
  public final LayoutDrawOverAppsPermissionCardBinding incDrawPermissionRow;

  @NonNull
  public final TextView lastStepLbl;

  /**
   * Same type as adpAd and previewAdpAd. Updating one of the three does not touch the others,
   * since each field holds its own reference.
   */
  @NonNull
  public final ShieldNativeAdpBinding loadingAdpAd;

  @NonNull
  public final ImageView loadingAppIcons;

  @NonNull
  public final TextView loadingAppNames;

  @NonNull
  public final FrameLayout loadingApplovinNativeAdContainer;

  @NonNull
  public final FrameLayout loadingFallbackNativeAdContainer;

  @NonNull
  public final TextView loadingResultsTextView;

  @NonNull
  public final TextView malwareTv;

  @NonNull
  public final FrameLayout nativeAdContainer;

  @NonNull
  public final MaterialButton okBtn;

  @NonNull
  public final MaterialButton pinIgnoreBtn;

  @NonNull
  public final MaterialButton pinResolveBtn;

  @NonNull
  public final MaterialCardView pinRowCardView;

  /**
   * A LinearLayout holding views in a row or column. Here it is stored next to the preview ad
   * fields that follow.
   */
  @NonNull
  public final LinearLayout previewAdContainers;

  @NonNull
  public final ShieldNativeAdpBinding previewAdpAd;

  @NonNull
  public final FrameLayout previewApplovinNativeAdContainer;

  @NonNull
  public final FrameLayout previewFallbackNativeAdContainer;

  @NonNull
  public final TextView progressTextView;

  @NonNull
  public final TextView puaLbl;

  @NonNull
  public final TextView puaTv;

  @NonNull
  public final RecyclerView resultsRv;

  @NonNull
  public final NestedScrollView resultsScrollView;

  @NonNull
  public final TextView scanFinishedTextView;

  @NonNull
  public final MaterialButton scanNowBtn;

  /**
   * Typed as ContentLoadingProgressBar rather than a plain ProgressBar. Callers therefore have its
   * show and hide methods, which may delay visibility changes instead of applying them at once.
   */
  @NonNull
  public final ContentLoadingProgressBar scanProgressBar;

  @NonNull
  public final TextView skipTextView;

  @NonNull
  public final MaterialButton smallAntivirusStartBtn;

  @NonNull
  public final LottieAnimationView startScanAnim;

  /**
   * Unlike the other rows, the stats and threats rows expose only a resolve button and a card as
   * fields. Code that iterates every row expecting an ignore button must handle these two
   * separately.
   */
  @NonNull
  public final MaterialButton statsResolveBtn;

  @NonNull
  public final MaterialCardView statsRowCardView;

  @NonNull
  public final MaterialButton threatsResolveBtn;

  @NonNull
  public final MaterialCardView threatsRowCardView;

  @NonNull
  public final TextView totalScannedTv;

  @NonNull
  public final LinearLayout virusDetailsContainer;

  @NonNull
  public final MaterialButton wifiIgnoreBtn;

  @NonNull
  public final MaterialButton wifiResolveBtn;

  @NonNull
  public final MaterialCardView wifiRowCardView;

  /**
   * Many adjacent parameters share a type, for example long runs of Guideline, TextView and
   * MaterialButton. A caller that swaps two of them still compiles but binds the wrong view to a
   * field, so the argument order must match this list exactly. Only parameters whose names match a
   * declared field are stored below.
   */
  protected FragmentAntivirusQuickScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline antivirusFragmentContentLL, ConstraintLayout adSection, ShieldNativeAdpBinding adpAd,
      TextView antivirusDescriptionTv, LottieAnimationView antivirusIcon,
      ConstraintLayout antivirusLoadingContainer, WifiNativeBannerAdpBinding antivirusNativeAd,
      TextView antivirusResultLbl, TextView antivirusResultTv, Guideline antivirusStartBtnGuideline,
      Guideline antivirusStartBtnGuidelineBottom, MaterialButton antivirusStartBtn,
      ConstraintLayout antivirusStartContainer, TextView antivirusStartDescription,
      Guideline antivirusStartDescriptionGuideline, ImageView antivirusStartIconIV,
      TextView antivirusStartStep, ConstraintLayout antivirusStartStepContainer,
      TextView antivirusStartTitle, MaterialButton antivirusViewResultsBtn, LinearLayout appContainers,
      CardView app_lockCardView, TextView app_lockText, MaterialButton appLockIgnoreBtn,
      ImageView appLockIV, MaterialButton appLockResolveBtn, MaterialCardView appLockRowCardView,
      FrameLayout backArrowHolderFL, ImageButton backArrowImageButton, Guideline backGuideline,
      Guideline backIconGuideline, Guideline botIconLeftGuideline, Guideline botIconRightGuideline,
      Guideline bottomWhiteSectionGuideline, Guideline botWhiteTextLeftGuideline,
      Guideline botWhiteTextRightGuideline,
      ConstraintLayout bottomWhiteSection, Guideline buttonBottomGuideline,
      Guideline buttonLeftGuideline, Guideline buttonMidGuideline, Guideline buttonRightGuideline,
      Guideline buttonsTopGuideline, Guideline closeGuideline1, Guideline closeGuideline3,
      TextView closePopTV, ConstraintLayout closePromptContainer, TextView contentTv,
      TextView defaultDescriptionTv, MaterialButton defaultIgnoreBtn,
      MaterialButton defaultResolveBtn, MaterialCardView defaultRowCardView,
      Guideline ignorePopupEndGuideline, Guideline ignorePopupStartGuideline,
      Guideline ignorePopupUpperGuideline, Guideline ignorePopupUpperGuideline2,
      Guideline ignorePopupUpperGuideline3, Guideline ignorePopupUpperGuideline4,
      Guideline ignorePopupUpperGuideline5, Guideline ignorePopupUpperGuideline6,
      Guideline ignorePopupUpperGuideline7, Guideline infoGuideline2, Guideline infoGuideline3,
      Guideline infoGuideline4,
      Guideline infoLineWhiteGuideline, Guideline infoLineWhiteGuideline2,
      FrameLayout fallbackNativeAdContainer, FrameLayout feedApplovinNativeAdContainer,
      FrameLayout flDrawPermissionRow, TextView fulLPageTV, MaterialButton iapIgnoreBtn,
      MaterialButton iapResolveBtn, MaterialCardView iapRowCardView, CardView iapWhiteCardView,
      ImageView iapWhiteIV, Guideline iconHeightGuideline, CardView iconWhiteCardView,
      ImageView iconWhiteIV, CardView infoCardWhiteCardView, ImageView infoCardWhiteIV,
      TextView ignorePromptTv, LayoutDrawOverAppsPermissionCardBinding incDrawPermissionRow,
      TextView lastStepLbl, ShieldNativeAdpBinding loadingAdpAd, ImageView loadingAppIcons,
      TextView loadingAppNames, FrameLayout loadingApplovinNativeAdContainer,
      FrameLayout loadingFallbackNativeAdContainer, TextView loadingResultsTextView,
      ImageView loadingViewFakeIconIV, TextView loadingViewTextFake, TextView malwareTv,
      FrameLayout nativeAdContainer, MaterialButton okBtn, TextView onBoardingTV,
      TextView pageIconTV, MaterialButton pinIgnoreBtn, MaterialButton pinResolveBtn,
      MaterialCardView pinRowCardView, LinearLayout previewAdContainers,
      ShieldNativeAdpBinding previewAdpAd, FrameLayout previewApplovinNativeAdContainer,
      FrameLayout previewFallbackNativeAdContainer, TextView progressTextView, ImageView puaIV,
      TextView puaLbl, TextView puaTv, RecyclerView resultsRv, NestedScrollView resultsScrollView,
      TextView scanFinishedTextView, MaterialButton scanNowBtn,
      ContentLoadingProgressBar scanProgressBar, TextView shieldCountTV, TextView shieldTV,
      TextView skipTextView, MaterialButton smallAntivirusStartBtn, LottieAnimationView startScanAnim,
      Guideline statsGuideline, Guideline statsGuideline2, Guideline statsGuideline3,
      Guideline statsGuideline4, Guideline statsGuideline5, Guideline statsGuideline6,
      Guideline statsGuideline7, CardView statsIndicatorWhiteCardView, TextView statsLbl,
      MaterialButton statsIgnoreBtn, ImageView statsIV, MaterialButton statsResolveBtn,
      MaterialCardView statsRowCardView,
      ConstraintLayout swipeContainer, CardView swipeIndicatorWhiteCardView, TextView swipeLbl,
      MaterialButton threatsIgnoreBtn, ImageView threatsIV, MaterialButton threatsResolveBtn,
      MaterialCardView threatsRowCardView,
      TextView titleTV, TextView topTitleText, Guideline topWhiteSectionGuideline,
      TextView totalScannedLbl, TextView tryAgainTV, TextView userTapPermissionTV,
      TextView userTapPromptTV, TextView viewDetailsTV,
      ConstraintLayout viewLive, Guideline virusDetailsEndContainerGuideline1,
      Guideline virusDetailsEndContainerGuideline2, Guideline virusDetailsHeadContainerGuideline1,
      Guideline virusDetailsHeadContainerGuideline2, Guideline virusDetailsHeadContainerGuideline3,
      Guideline virusDetailsHeadContainerGuideline4, Guideline virusDetailsStartContainerGuideline1,
      ImageView virusDetailsThreatIv, TextView virusDetailsThreatTv, TextView totalScannedTv,
      LinearLayout virusDetailsContainer, CardView wifiCardView, TextView wifictext,
      MaterialButton wifiIgnoreBtn, ImageView wifiIV, MaterialButton wifiResolveBtn,
      MaterialCardView wifiRowCardView) {
    // Java requires the superclass constructor to run before any field assignment. It receives the
    // binding component, root view and local field count unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies the reference as given, so a field points at the same view object the
    // caller passed. The order of these assignments does not matter, because none reads another
    // field.
    this.adSection = adSection;
    this.adpAd = adpAd;
    this.antivirusDescriptionTv = antivirusDescriptionTv;
    this.antivirusIcon = antivirusIcon;
    this.antivirusLoadingContainer = antivirusLoadingContainer;
    this.antivirusNativeAd = antivirusNativeAd;
    this.antivirusResultTv = antivirusResultTv;
    this.antivirusStartBtn = antivirusStartBtn;
    this.antivirusStartContainer = antivirusStartContainer;
    this.antivirusStartDescription = antivirusStartDescription;
    this.antivirusStartStep = antivirusStartStep;
    this.antivirusStartTitle = antivirusStartTitle;
    this.antivirusViewResultsBtn = antivirusViewResultsBtn;
    this.appContainers = appContainers;
    this.appLockIgnoreBtn = appLockIgnoreBtn;
    this.appLockResolveBtn = appLockResolveBtn;
    this.appLockRowCardView = appLockRowCardView;
    this.backArrowImageButton = backArrowImageButton;
    this.bottomWhiteSection = bottomWhiteSection;
    this.closePromptContainer = closePromptContainer;
    this.defaultIgnoreBtn = defaultIgnoreBtn;
    this.defaultResolveBtn = defaultResolveBtn;
    this.defaultRowCardView = defaultRowCardView;
    this.fallbackNativeAdContainer = fallbackNativeAdContainer;
    this.feedApplovinNativeAdContainer = feedApplovinNativeAdContainer;
    this.flDrawPermissionRow = flDrawPermissionRow;
    this.iapIgnoreBtn = iapIgnoreBtn;
    this.iapResolveBtn = iapResolveBtn;
    this.iapRowCardView = iapRowCardView;
    this.ignorePromptTv = ignorePromptTv;
    // Stores the included layout's binding itself, not its root view. Callers reach that layout's
    // views through this object's own fields.
    this.incDrawPermissionRow = incDrawPermissionRow;
    this.lastStepLbl = lastStepLbl;
    this.loadingAdpAd = loadingAdpAd;
    this.loadingAppIcons = loadingAppIcons;
    this.loadingAppNames = loadingAppNames;
    this.loadingApplovinNativeAdContainer = loadingApplovinNativeAdContainer;
    this.loadingFallbackNativeAdContainer = loadingFallbackNativeAdContainer;
    this.loadingResultsTextView = loadingResultsTextView;
    this.malwareTv = malwareTv;
    this.nativeAdContainer = nativeAdContainer;
    this.okBtn = okBtn;
    this.pinIgnoreBtn = pinIgnoreBtn;
    this.pinResolveBtn = pinResolveBtn;
    this.pinRowCardView = pinRowCardView;
    this.previewAdContainers = previewAdContainers;
    this.previewAdpAd = previewAdpAd;
    this.previewApplovinNativeAdContainer = previewApplovinNativeAdContainer;
    this.previewFallbackNativeAdContainer = previewFallbackNativeAdContainer;
    this.progressTextView = progressTextView;
    this.puaLbl = puaLbl;
    this.puaTv = puaTv;
    this.resultsRv = resultsRv;
    this.resultsScrollView = resultsScrollView;
    this.scanFinishedTextView = scanFinishedTextView;
    this.scanNowBtn = scanNowBtn;
    this.scanProgressBar = scanProgressBar;
    this.skipTextView = skipTextView;
    this.smallAntivirusStartBtn = smallAntivirusStartBtn;
    this.startScanAnim = startScanAnim;
    this.statsResolveBtn = statsResolveBtn;
    this.statsRowCardView = statsRowCardView;
    this.threatsResolveBtn = threatsResolveBtn;
    this.threatsRowCardView = threatsRowCardView;
    this.totalScannedTv = totalScannedTv;
    this.virusDetailsContainer = virusDetailsContainer;
    this.wifiIgnoreBtn = wifiIgnoreBtn;
    this.wifiResolveBtn = wifiResolveBtn;
    // The last of the final-field assignments. Any field missed here would fail to compile as
    // unassigned, which keeps the declared fields and these assignments in step.
    this.wifiRowCardView = wifiRowCardView;
  }
}
