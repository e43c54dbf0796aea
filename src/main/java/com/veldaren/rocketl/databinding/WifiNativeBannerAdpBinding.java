/*
 * Declares the abstract binding for a native banner ad, with a headline, a body and a
 * call-to-action button inside a rectangle container, and holds the bindable ad that the
 * implementing class reads. All ten views arrive by position and four of them are kept as fields.
 */
package com.veldaren.rocketl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.rm.adsconfig.adp.nativead.AdpNativeUnit;

public abstract class WifiNativeBannerAdpBinding extends ViewDataBinding {
  @NonNull
  public final TextView nativeAdBody;

  @NonNull
  public final MaterialButton nativeAdCta;

  @NonNull
  public final TextView nativeAdHeadline;

  @NonNull
  public final RelativeLayout rootRectangleContainer;

  /**
   * Set by the implementing setter and read at bind time; it may be null.
   */
  @Bindable
  protected AdpNativeUnit mNativeAd;

  /**
   * Parameters are positional and must match the casts in the implementing constructor.
   */
  protected WifiNativeBannerAdpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group adpAdContentGroup, TextView nativeAdBody, ConstraintLayout nativeAdConstraintRoot,
      LinearLayout nativeAdContentLayout, MaterialButton nativeAdCta, TextView nativeAdHeadline,
      ImageView nativeAdIcon, ProgressBar progressBar, CardView rootCard,
      RelativeLayout rootRectangleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCta = nativeAdCta;
    this.nativeAdHeadline = nativeAdHeadline;
    this.rootRectangleContainer = rootRectangleContainer;
  }
}
