package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AntivirusMainBindingBase extends ViewDataBinding {
  public final ShieldNativeAdpBinding shieldNativeAd;
  public final FrameLayout shieldNativeAdContainer;
  public final FrameLayout scannerDetailsContainer;
  public final FrameLayout scanResultDetailsContainer;
  public final FrameLayout appLockCardContainer;
  public final FrameLayout autoScanSetupCardContainer;
  public final FrameLayout defaultCardContainer;
  public final FrameLayout drawOverAppsPermissionCardContainer;
  public final FrameLayout iapCardContainer;
  public final FrameLayout pinCardContainer;
  public final FrameLayout statsInfoCardContainer;
  public final FrameLayout threatInfoCardContainer;
  public final FrameLayout wifiScanCardContainer;
  public final AntivirusScanBindingBase scannerDetailsCard;
  public final AntivirusScanResultDetailsBinding scanResultDetails;
  public final AppLockBaseBinding appLockCard;
  public final AbstractButtonBinding autoScanSetupCard;
  public final DefaultCardBinding defaultCard;
  public final AnimationBinding drawOverAppsPermissionCard;
  public final ActionButtonsBinding iapCard;
  public final PinCardBaseBinding pinCard;
  public final SingleButtonBinding statsInfoCard;
  public final ThreatsBaseBinding threatInfoCard;
  public final BaseLayoutBinding wifiScanCard;
  public AntivirusMainBindingBase(DataBindingComponent _bindingComponent, View _root,
      ShieldNativeAdpBinding shieldNativeAd, FrameLayout shieldNativeAdContainer, FrameLayout scannerDetailsContainer, FrameLayout scanResultDetailsContainer, FrameLayout appLockCardContainer, FrameLayout autoScanSetupCardContainer, FrameLayout defaultCardContainer, FrameLayout drawOverAppsPermissionCardContainer, FrameLayout iapCardContainer, FrameLayout pinCardContainer, FrameLayout statsInfoCardContainer, FrameLayout threatInfoCardContainer, FrameLayout wifiScanCardContainer, AntivirusScanBindingBase scannerDetailsCard, AntivirusScanResultDetailsBinding scanResultDetails, AppLockBaseBinding appLockCard, AbstractButtonBinding autoScanSetupCard, DefaultCardBinding defaultCard, AnimationBinding drawOverAppsPermissionCard, ActionButtonsBinding iapCard, PinCardBaseBinding pinCard, SingleButtonBinding statsInfoCard, ThreatsBaseBinding threatInfoCard, BaseLayoutBinding wifiScanCard) {
    super(_bindingComponent, _root, 12);
    this.shieldNativeAd = shieldNativeAd;
    this.shieldNativeAdContainer = shieldNativeAdContainer;
    this.scannerDetailsContainer = scannerDetailsContainer;
    this.scanResultDetailsContainer = scanResultDetailsContainer;
    this.appLockCardContainer = appLockCardContainer;
    this.autoScanSetupCardContainer = autoScanSetupCardContainer;
    this.defaultCardContainer = defaultCardContainer;
    this.drawOverAppsPermissionCardContainer = drawOverAppsPermissionCardContainer;
    this.iapCardContainer = iapCardContainer;
    this.pinCardContainer = pinCardContainer;
    this.statsInfoCardContainer = statsInfoCardContainer;
    this.threatInfoCardContainer = threatInfoCardContainer;
    this.wifiScanCardContainer = wifiScanCardContainer;
    this.scannerDetailsCard = scannerDetailsCard;
    this.scanResultDetails = scanResultDetails;
    this.appLockCard = appLockCard;
    this.autoScanSetupCard = autoScanSetupCard;
    this.defaultCard = defaultCard;
    this.drawOverAppsPermissionCard = drawOverAppsPermissionCard;
    this.iapCard = iapCard;
    this.pinCard = pinCard;
    this.statsInfoCard = statsInfoCard;
    this.threatInfoCard = threatInfoCard;
    this.wifiScanCard = wifiScanCard;
  }
}
