/*
 * Holds typed handles to the home screen's views: a security status text with its animation and
 * antivirus button, the app lock and Wi-Fi scan cards, a default row card, app and tag containers,
 * an ad container and a BraroNoView. It declares no variables or setters, so callers reach these
 * views only through the public fields, which the concrete subclass fills through the constructor.
 */
package com.veldaren.rocketl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.veldaren.rocketl.ads.brarono.BraroNoView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton antivirusBtn;

  @NonNull
  public final LinearLayout appContainers;

  @NonNull
  public final AppCompatImageView appLockImageView;

  @NonNull
  public final TextView appLockMainTextView;

  @NonNull
  public final MaterialCardView appLockRowCardView;

  @NonNull
  public final TextView avCallToActionText;

  @NonNull
  public final BraroNoView ccBrarono;

  @NonNull
  public final TextView controlCenterSecurityLevelStatus;

  @NonNull
  public final TableRow defaultBtnRow;

  @NonNull
  public final MaterialCardView defaultRowCardView;

  /**
   * A plain FrameLayout; nothing here adds content to it, so whatever it shows is placed there by
   * callers.
   */
  @NonNull
  public final FrameLayout feedApplovinNativeAdContainer;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The scroll view is slot 0 in the subclass, the layout's root, so it is also the binding's root
   * view.
   */
  @NonNull
  public final NestedScrollView homeFragNestedScrollView;

  @NonNull
  public final LottieAnimationView securityLevelAnim;

  @NonNull
  public final LinearLayout tagContainers;

  @NonNull
  public final AppCompatImageView wifiScanImageView;

  @NonNull
  public final TextView wifiScanMainTextView;

  @NonNull
  public final MaterialCardView wifiScanRowCardView;

  /**
   * Takes 31 views in alphabetical parameter order but stores only 18 of them. The other 13, such
   * as topBlueSection, vpnTable and tagTitle, exist only as arguments. Adding a field means adding
   * its assignment here and keeping the subclass's argument order aligned with these parameters.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton antivirusBtn, LinearLayout appContainers,
      ConstraintLayout appLockCardViewConstraintLayout, AppCompatImageView appLockImageView,
      TextView appLockMainTextView, MaterialCardView appLockRowCardView, TextView avCallToActionText,
      TextView bottomaf, BraroNoView ccBrarono, TextView controlCenterSecurityLevelStatus,
      TableRow defaultBtnRow, TextView defaultCallToActionTextView,
      ConstraintLayout defaultCardViewConstraintLayout, ImageView defaultImageView,
      TextView defaultMainTextView, MaterialCardView defaultRowCardView,
      ConstraintLayout defaultRowConstraintLayout, FrameLayout feedApplovinNativeAdContainer,
      FrameLayout frameLayout, NestedScrollView homeFragNestedScrollView,
      LottieAnimationView securityLevelAnim, LinearLayout tagContainers, TextView tagTitle,
      LinearLayout topBlueSection, TableRow vpnBtnRow, ConstraintLayout vpnRowConstraintLayout,
      TableLayout vpnTable, ConstraintLayout wifiScanCardViewConstraintLayout,
      AppCompatImageView wifiScanImageView, TextView wifiScanMainTextView,
      MaterialCardView wifiScanRowCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.antivirusBtn = antivirusBtn;
    this.appContainers = appContainers;
    this.appLockImageView = appLockImageView;
    this.appLockMainTextView = appLockMainTextView;
    this.appLockRowCardView = appLockRowCardView;
    this.avCallToActionText = avCallToActionText;
    this.ccBrarono = ccBrarono;
    this.controlCenterSecurityLevelStatus = controlCenterSecurityLevelStatus;
    this.defaultBtnRow = defaultBtnRow;
    this.defaultRowCardView = defaultRowCardView;
    this.feedApplovinNativeAdContainer = feedApplovinNativeAdContainer;
    this.frameLayout = frameLayout;
    this.homeFragNestedScrollView = homeFragNestedScrollView;
    this.securityLevelAnim = securityLevelAnim;
    this.tagContainers = tagContainers;
    this.wifiScanImageView = wifiScanImageView;
    this.wifiScanMainTextView = wifiScanMainTextView;
    this.wifiScanRowCardView = wifiScanRowCardView;
  }
}
