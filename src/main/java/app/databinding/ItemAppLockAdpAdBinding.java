package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public abstract class ItemAppLockAdpAdBinding extends ViewDataBinding {
  public final FrameLayout applovinMainNativeAdView;
  public final LottieAnimationView loadingCircle;
  public final TextView nativeAdBody;
  public final MaterialButton nativeAdCta;
  public final TextView nativeAdHeadline;
  public final CardView rootCard;
  public final RelativeLayout rootLayout;
  public ItemAppLockAdpAdBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout applovinMainNativeAdView, LottieAnimationView loadingCircle, TextView nativeAdBody, MaterialButton nativeAdCta, TextView nativeAdHeadline, CardView rootCard, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.applovinMainNativeAdView = applovinMainNativeAdView;
    this.loadingCircle = loadingCircle;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCta = nativeAdCta;
    this.nativeAdHeadline = nativeAdHeadline;
    this.rootCard = rootCard;
    this.rootLayout = rootLayout;
  }
}
