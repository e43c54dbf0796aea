package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class AntivirusScanResultDetailsBinding extends ViewDataBinding {
  public final ConstraintLayout clMalware;
  public final MaterialCardView cvMalware;
  public final MaterialCardView rootCard;
  public final MaterialCardView cvPrivacyRisk;
  public final MaterialCardView cvScannedApps;
  public final MaterialCardView cvVulnerabilities;
  public final FrameLayout containerFrame;
  public final AntivirusResultIncludeBinding preScanBinding;
  public final ImageView ivMalware;
  public final LottieAnimationView laAntivirusDetailsAnimation;
  public final LottieAnimationView laMalware;
  public final LottieAnimationView laPrivacy;
  public final LottieAnimationView laVulnerability;
  public final LinearLayout linearLayoutIcon;
  public final MaterialButton mbAntivirusScan;
  public final TextView tvLastScan;
  public final TextView tvMalware;
  public final TextView tvMalwareFound;
  public final TextView tvThreatsTitle;
  public final TextView tvTotalScannedAppsCount;
  public AntivirusScanResultDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout clMalware, MaterialCardView cvMalware, MaterialCardView rootCard, MaterialCardView cvPrivacyRisk, MaterialCardView cvScannedApps, MaterialCardView cvVulnerabilities, FrameLayout containerFrame, AntivirusResultIncludeBinding preScanBinding, ImageView ivMalware, LottieAnimationView laAntivirusDetailsAnimation, LottieAnimationView laMalware, LottieAnimationView laPrivacy, LottieAnimationView laVulnerability, LinearLayout linearLayoutIcon, MaterialButton mbAntivirusScan, TextView tvLastScan, TextView tvMalware, TextView tvMalwareFound, TextView tvThreatsTitle, TextView tvTotalScannedAppsCount) {
    super(_bindingComponent, _root, 1);
    this.clMalware = clMalware;
    this.cvMalware = cvMalware;
    this.rootCard = rootCard;
    this.cvPrivacyRisk = cvPrivacyRisk;
    this.cvScannedApps = cvScannedApps;
    this.cvVulnerabilities = cvVulnerabilities;
    this.containerFrame = containerFrame;
    this.preScanBinding = preScanBinding;
    this.ivMalware = ivMalware;
    this.laAntivirusDetailsAnimation = laAntivirusDetailsAnimation;
    this.laMalware = laMalware;
    this.laPrivacy = laPrivacy;
    this.laVulnerability = laVulnerability;
    this.linearLayoutIcon = linearLayoutIcon;
    this.mbAntivirusScan = mbAntivirusScan;
    this.tvLastScan = tvLastScan;
    this.tvMalware = tvMalware;
    this.tvMalwareFound = tvMalwareFound;
    this.tvThreatsTitle = tvThreatsTitle;
    this.tvTotalScannedAppsCount = tvTotalScannedAppsCount;
  }
}
