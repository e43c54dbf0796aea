package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class AntivirusScanBindingBase extends ViewDataBinding {
  public final MaterialCardView cvParent;
  public final ImageView imageViewAppIcon;
  public final ImageView ivMalware;
  public final ImageView ivTotalScanned;
  public final ImageView ivVulnerabilities;
  public final LottieAnimationView laAntivirusDetailsAnimation;
  public final MaterialButton mbAntivirusScan;
  public final TextView tvMalwareCount;
  public final TextView tvMalwareTitle;
  public final TextView tvScanOverviewTitle;
  public final TextView tvScanStatusTitle;
  public final TextView tvScanTimeValue;
  public final TextView tvTotalScannedCount;
  public final TextView tvTotalScannedTitle;
  public final TextView tvVulnerabilitiesCount;
  public final TextView tvVulnerabilitiesTitle;
  public AntivirusScanBindingBase(DataBindingComponent _bindingComponent, View _root,
      MaterialCardView cvParent, ImageView imageViewAppIcon, ImageView ivMalware, ImageView ivTotalScanned, ImageView ivVulnerabilities, LottieAnimationView laAntivirusDetailsAnimation, MaterialButton mbAntivirusScan, TextView tvMalwareCount, TextView tvMalwareTitle, TextView tvScanOverviewTitle, TextView tvScanStatusTitle, TextView tvScanTimeValue, TextView tvTotalScannedCount, TextView tvTotalScannedTitle, TextView tvVulnerabilitiesCount, TextView tvVulnerabilitiesTitle) {
    super(_bindingComponent, _root, 0);
    this.cvParent = cvParent;
    this.imageViewAppIcon = imageViewAppIcon;
    this.ivMalware = ivMalware;
    this.ivTotalScanned = ivTotalScanned;
    this.ivVulnerabilities = ivVulnerabilities;
    this.laAntivirusDetailsAnimation = laAntivirusDetailsAnimation;
    this.mbAntivirusScan = mbAntivirusScan;
    this.tvMalwareCount = tvMalwareCount;
    this.tvMalwareTitle = tvMalwareTitle;
    this.tvScanOverviewTitle = tvScanOverviewTitle;
    this.tvScanStatusTitle = tvScanStatusTitle;
    this.tvScanTimeValue = tvScanTimeValue;
    this.tvTotalScannedCount = tvTotalScannedCount;
    this.tvTotalScannedTitle = tvTotalScannedTitle;
    this.tvVulnerabilitiesCount = tvVulnerabilitiesCount;
    this.tvVulnerabilitiesTitle = tvVulnerabilitiesTitle;
  }
}
