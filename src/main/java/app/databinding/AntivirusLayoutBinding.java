package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class AntivirusLayoutBinding extends ViewDataBinding {
  public final NativeAdBaseBinding2 nativeAdLayout;
  public final FrameLayout applovinNativeAdContainer;
  public final FrameLayout nativeAdContainer;
  public final FrameLayout scannerLoadingContainer;
  public final FrameLayout scannerDetailsContainer;
  public final FrameLayout scanResultDetailsContainer;
  public final FrameLayout autoScanSetupContainer;
  public final FrameLayout defaultCardContainer;
  public final FrameLayout drawOverAppsPermissionContainer;
  public final FrameLayout iapCardContainer;
  public final FrameLayout pushScanResultContainer;
  public final FrameLayout statsInfoContainer;
  public final FrameLayout threatInfoContainer;
  public final FrameLayout walkthroughDetailsContainer;
  public final PushScanResultBinding pushScanResultLayout;
  public final ImageTextBinding scannerLoadingLayout;
  public final AntivirusScanBindingBase scannerDetailsLayout;
  public final AntivirusScanResultDetailsBinding scanResultDetailsLayout;
  public final AbstractButtonBinding autoScanSetupLayout;
  public final DefaultCardBinding defaultCardLayout;
  public final AnimationBinding drawOverAppsPermissionLayout;
  public final ActionButtonsBinding iapCardLayout;
  public final SingleButtonBinding statsInfoLayout;
  public final ThreatsBaseBinding threatInfoLayout;
  public final AntivirusDetailsBindingBase walkthroughDetailsLayout;
  public final ImageView ivClose;
  public final LinearLayout llNativeAdContainer;
  public final LinearLayout llVirusDetailsContainer;
  public final MaterialButton mbWtFinishSetup;
  public final RecyclerView rvVirusApps;
  public final TextView tvTitleText;
  public final TextView tvTopSectionTitle;
  public AntivirusLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      NativeAdBaseBinding2 nativeAdLayout, FrameLayout applovinNativeAdContainer, FrameLayout nativeAdContainer, FrameLayout scannerLoadingContainer, FrameLayout scannerDetailsContainer, FrameLayout scanResultDetailsContainer, FrameLayout autoScanSetupContainer, FrameLayout defaultCardContainer, FrameLayout drawOverAppsPermissionContainer, FrameLayout iapCardContainer, FrameLayout pushScanResultContainer, FrameLayout statsInfoContainer, FrameLayout threatInfoContainer, FrameLayout walkthroughDetailsContainer, PushScanResultBinding pushScanResultLayout, ImageTextBinding scannerLoadingLayout, AntivirusScanBindingBase scannerDetailsLayout, AntivirusScanResultDetailsBinding scanResultDetailsLayout, AbstractButtonBinding autoScanSetupLayout, DefaultCardBinding defaultCardLayout, AnimationBinding drawOverAppsPermissionLayout, ActionButtonsBinding iapCardLayout, SingleButtonBinding statsInfoLayout, ThreatsBaseBinding threatInfoLayout, AntivirusDetailsBindingBase walkthroughDetailsLayout, ImageView ivClose, LinearLayout llNativeAdContainer, LinearLayout llVirusDetailsContainer, MaterialButton mbWtFinishSetup, RecyclerView rvVirusApps, TextView tvTitleText, TextView tvTopSectionTitle) {
    super(_bindingComponent, _root, 12);
    this.nativeAdLayout = nativeAdLayout;
    this.applovinNativeAdContainer = applovinNativeAdContainer;
    this.nativeAdContainer = nativeAdContainer;
    this.scannerLoadingContainer = scannerLoadingContainer;
    this.scannerDetailsContainer = scannerDetailsContainer;
    this.scanResultDetailsContainer = scanResultDetailsContainer;
    this.autoScanSetupContainer = autoScanSetupContainer;
    this.defaultCardContainer = defaultCardContainer;
    this.drawOverAppsPermissionContainer = drawOverAppsPermissionContainer;
    this.iapCardContainer = iapCardContainer;
    this.pushScanResultContainer = pushScanResultContainer;
    this.statsInfoContainer = statsInfoContainer;
    this.threatInfoContainer = threatInfoContainer;
    this.walkthroughDetailsContainer = walkthroughDetailsContainer;
    this.pushScanResultLayout = pushScanResultLayout;
    this.scannerLoadingLayout = scannerLoadingLayout;
    this.scannerDetailsLayout = scannerDetailsLayout;
    this.scanResultDetailsLayout = scanResultDetailsLayout;
    this.autoScanSetupLayout = autoScanSetupLayout;
    this.defaultCardLayout = defaultCardLayout;
    this.drawOverAppsPermissionLayout = drawOverAppsPermissionLayout;
    this.iapCardLayout = iapCardLayout;
    this.statsInfoLayout = statsInfoLayout;
    this.threatInfoLayout = threatInfoLayout;
    this.walkthroughDetailsLayout = walkthroughDetailsLayout;
    this.ivClose = ivClose;
    this.llNativeAdContainer = llNativeAdContainer;
    this.llVirusDetailsContainer = llVirusDetailsContainer;
    this.mbWtFinishSetup = mbWtFinishSetup;
    this.rvVirusApps = rvVirusApps;
    this.tvTitleText = tvTitleText;
    this.tvTopSectionTitle = tvTopSectionTitle;
  }
}
