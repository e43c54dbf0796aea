package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravirio.home.ads.brarono.BraroNoView;

public abstract class FragmentWifiScannerBinding extends ViewDataBinding {
  public final NativeAdBaseBinding2 nativeAdBase;
  public final FrameLayout applovinNativeAdContainer;
  public final FrameLayout thirdFrame;
  public final FrameLayout seventhFrame;
  public final FrameLayout fourthFrame;
  public final FrameLayout fifthFrame;
  public final FrameLayout ninthFrame;
  public final FrameLayout eighthFrame;
  public final FrameLayout sixthFrame;
  public final FrameLayout secondFrame;
  public final FrameLayout firstFrame;
  public final AppLockBaseBinding appLockBase;
  public final AbstractButtonBinding abstractButton;
  public final DefaultCardBinding defaultCard;
  public final AnimationBinding animation;
  public final ActionButtonsBinding actionButtons;
  public final PinCardBaseBinding pinCard;
  public final PinButtonBase pinButton;
  public final WifiScanBaseBinding appLockCard;
  public final ImageView ivClose;
  public final LinearLayout llKwbContainer;
  public final TextView topSectionStatusText;
  public final BraroNoView wifiBrarono;
  public final ConstraintLayout scanContentLayout;
  public final LinearLayout adLayout;
  public final FrameLayout adContainer;
  public final FrameLayout resultAdContainer;
  public final WifiScanPanelBinding scanPanel;
  public final FrameLayout trustBanner;
  public final FrameLayout locationPromptLayout;
  public final FrameLayout flAdContainer;
  public final FrameLayout flAdContainerSecondary;
  public final ProgressBar scanProgressView;
  public final View privacyPolicySpacer;
  public final ProgressBar loadingIndicator;
  public FragmentWifiScannerBinding(DataBindingComponent _bindingComponent, View _root,
      NativeAdBaseBinding2 nativeAdBase, FrameLayout applovinNativeAdContainer, FrameLayout thirdFrame, FrameLayout seventhFrame, FrameLayout fourthFrame, FrameLayout fifthFrame, FrameLayout ninthFrame, FrameLayout eighthFrame, FrameLayout sixthFrame, FrameLayout secondFrame, FrameLayout firstFrame, AppLockBaseBinding appLockBase, AbstractButtonBinding abstractButton, DefaultCardBinding defaultCard, AnimationBinding animation, ActionButtonsBinding actionButtons, PinCardBaseBinding pinCard, PinButtonBase pinButton, WifiScanBaseBinding appLockCard, ImageView ivClose, LinearLayout llKwbContainer, TextView topSectionStatusText, BraroNoView wifiBrarono,
      ConstraintLayout scanContentLayout, LinearLayout adLayout, FrameLayout adContainer, FrameLayout resultAdContainer, WifiScanPanelBinding scanPanel, FrameLayout trustBanner, FrameLayout locationPromptLayout, FrameLayout flAdContainer, FrameLayout flAdContainerSecondary, ProgressBar scanProgressView, View privacyPolicySpacer, ProgressBar loadingIndicator) {
    super(_bindingComponent, _root, 9);
    this.nativeAdBase = nativeAdBase;
    this.applovinNativeAdContainer = applovinNativeAdContainer;
    this.thirdFrame = thirdFrame;
    this.seventhFrame = seventhFrame;
    this.fourthFrame = fourthFrame;
    this.fifthFrame = fifthFrame;
    this.ninthFrame = ninthFrame;
    this.eighthFrame = eighthFrame;
    this.sixthFrame = sixthFrame;
    this.secondFrame = secondFrame;
    this.firstFrame = firstFrame;
    this.appLockBase = appLockBase;
    this.abstractButton = abstractButton;
    this.defaultCard = defaultCard;
    this.animation = animation;
    this.actionButtons = actionButtons;
    this.pinCard = pinCard;
    this.pinButton = pinButton;
    this.appLockCard = appLockCard;
    this.ivClose = ivClose;
    this.llKwbContainer = llKwbContainer;
    this.topSectionStatusText = topSectionStatusText;
    this.wifiBrarono = wifiBrarono;
    this.scanContentLayout = scanContentLayout;
    this.adLayout = adLayout;
    this.adContainer = adContainer;
    this.resultAdContainer = resultAdContainer;
    this.scanPanel = scanPanel;
    this.trustBanner = trustBanner;
    this.locationPromptLayout = locationPromptLayout;
    this.flAdContainer = flAdContainer;
    this.flAdContainerSecondary = flAdContainerSecondary;
    this.scanProgressView = scanProgressView;
    this.privacyPolicySpacer = privacyPolicySpacer;
    this.loadingIndicator = loadingIndicator;
  }
}
