package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAntivirusQuickScanBinding extends ViewDataBinding {
  public final ShieldNativeAdpBinding thirdShieldNativeAd;
  public final NativeAdOverlayBinding wifiNativeBannerAd;
  public final FrameLayout thirdShieldNativeAdContainer;
  public final FrameLayout autoScanSetupCardContainer;
  public final FrameLayout drawOverAppsPermissionCardContainer;
  public final AbstractButtonBinding autoScanSetupCard;
  public final AnimationBinding drawOverAppsPermissionCard;
  public final ShieldNativeAdpBinding firstShieldNativeAd;
  public final FrameLayout firstShieldNativeAdContainer;
  public final FrameLayout wifiNativeBannerAdContainer;
  public final ShieldNativeAdpBinding secondShieldNativeAd;
  public final FrameLayout secondShieldNativeAdContainer;
  public FragmentAntivirusQuickScanBinding(DataBindingComponent _bindingComponent, View _root,
      ShieldNativeAdpBinding thirdShieldNativeAd, NativeAdOverlayBinding wifiNativeBannerAd, FrameLayout thirdShieldNativeAdContainer, FrameLayout autoScanSetupCardContainer, FrameLayout drawOverAppsPermissionCardContainer, AbstractButtonBinding autoScanSetupCard, AnimationBinding drawOverAppsPermissionCard, ShieldNativeAdpBinding firstShieldNativeAd, FrameLayout firstShieldNativeAdContainer, FrameLayout wifiNativeBannerAdContainer, ShieldNativeAdpBinding secondShieldNativeAd, FrameLayout secondShieldNativeAdContainer) {
    super(_bindingComponent, _root, 6);
    this.thirdShieldNativeAd = thirdShieldNativeAd;
    this.wifiNativeBannerAd = wifiNativeBannerAd;
    this.thirdShieldNativeAdContainer = thirdShieldNativeAdContainer;
    this.autoScanSetupCardContainer = autoScanSetupCardContainer;
    this.drawOverAppsPermissionCardContainer = drawOverAppsPermissionCardContainer;
    this.autoScanSetupCard = autoScanSetupCard;
    this.drawOverAppsPermissionCard = drawOverAppsPermissionCard;
    this.firstShieldNativeAd = firstShieldNativeAd;
    this.firstShieldNativeAdContainer = firstShieldNativeAdContainer;
    this.wifiNativeBannerAdContainer = wifiNativeBannerAdContainer;
    this.secondShieldNativeAd = secondShieldNativeAd;
    this.secondShieldNativeAdContainer = secondShieldNativeAdContainer;
  }
}
