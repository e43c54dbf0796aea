package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class AntivirusResultIncludeBinding extends ViewDataBinding {
  public final ConstraintLayout root2;
  public final MaterialCardView deviceScanSummary;
  public final ImageView ivTotalScanned;
  public final ImageView ivVulnerabilities;
  public final ImageView ivMalware;
  public final TextView tvMalware;
  public final TextView tvPrivacyRisk;
  public final TextView tvTotalScannedApps;
  public final TextView tvTotalScannedAppsCount;
  public final TextView tvRiskWarning;
  public final TextView tvVulnerabilities;
  public AntivirusResultIncludeBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout root2, MaterialCardView deviceScanSummary, ImageView ivTotalScanned, ImageView ivVulnerabilities, ImageView ivMalware, TextView tvMalware, TextView tvPrivacyRisk, TextView tvTotalScannedApps, TextView tvTotalScannedAppsCount, TextView tvRiskWarning, TextView tvVulnerabilities) {
    super(_bindingComponent, _root, 0);
    this.root2 = root2;
    this.deviceScanSummary = deviceScanSummary;
    this.ivTotalScanned = ivTotalScanned;
    this.ivVulnerabilities = ivVulnerabilities;
    this.ivMalware = ivMalware;
    this.tvMalware = tvMalware;
    this.tvPrivacyRisk = tvPrivacyRisk;
    this.tvTotalScannedApps = tvTotalScannedApps;
    this.tvTotalScannedAppsCount = tvTotalScannedAppsCount;
    this.tvRiskWarning = tvRiskWarning;
    this.tvVulnerabilities = tvVulnerabilities;
  }
}
