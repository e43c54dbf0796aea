package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAntivirusQuickScanBinding extends ViewDataBinding {
  public final NativeAdCardBinding3 thirdShieldNativeAd;
  public final NativeAdOverlayBinding wifiNativeBannerAd;
  public final FrameLayout thirdShieldNativeAdContainer;
  public final FrameLayout autoScanSetupCardContainer;
  public final FrameLayout drawOverAppsPermissionCardContainer;
  public final AbstractButtonBinding autoScanSetupCard;
  public final AnimationBinding drawOverAppsPermissionCard;
  public final NativeAdCardBinding3 firstShieldNativeAd;
  public final FrameLayout firstShieldNativeAdContainer;
  public final FrameLayout wifiNativeBannerAdContainer;
  public final NativeAdCardBinding3 secondShieldNativeAd;
  public final FrameLayout secondShieldNativeAdContainer;
  public FragmentAntivirusQuickScanBinding(DataBindingComponent _bindingComponent, View _root,
      NativeAdCardBinding3 thirdShieldNativeAd, NativeAdOverlayBinding wifiNativeBannerAd, FrameLayout thirdShieldNativeAdContainer, FrameLayout autoScanSetupCardContainer, FrameLayout drawOverAppsPermissionCardContainer, AbstractButtonBinding autoScanSetupCard, AnimationBinding drawOverAppsPermissionCard, NativeAdCardBinding3 firstShieldNativeAd, FrameLayout firstShieldNativeAdContainer, FrameLayout wifiNativeBannerAdContainer, NativeAdCardBinding3 secondShieldNativeAd, FrameLayout secondShieldNativeAdContainer) {
    super((Object) _bindingComponent, _root, 6);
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
