/*
 * Declares the typed holder for a native ad item and exposes the body and headline TextViews, the
 * nativeAdCta button, the icon, the card and the root container. It also carries an AdpNativeUnit
 * variable. The constructor receives a ConstraintLayout that it does not keep. Subclasses
 * implement setNativeAd to supply mNativeAd.
 */
package com.veldaren.rocketl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.rm.adsconfig.adp.nativead.AdpNativeUnit;

public abstract class ItemAdpAdBinding extends ViewDataBinding {
  @NonNull
  public final TextView nativeAdBody;

  @NonNull
  public final MaterialButton nativeAdCta;

  @NonNull
  public final TextView nativeAdHeadline;

  @NonNull
  public final ImageView nativeAdIcon;

  @NonNull
  public final CardView rootCard;

  @NonNull
  public final RelativeLayout rootRectangleContainer;

  @Bindable
  protected AdpNativeUnit mNativeAd;

  protected ItemAdpAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nativeAdBody, ConstraintLayout nativeAdConstraintRoot, MaterialButton nativeAdCta,
      TextView nativeAdHeadline, ImageView nativeAdIcon, CardView rootCard,
      RelativeLayout rootRectangleContainer) {
    // Each view argument is stored once in a final field, so the fields never change after
    // construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCta = nativeAdCta;
    this.nativeAdHeadline = nativeAdHeadline;
    this.nativeAdIcon = nativeAdIcon;
    this.rootCard = rootCard;
    this.rootRectangleContainer = rootRectangleContainer;
  }

  public abstract void setNativeAd(@Nullable AdpNativeUnit nativeAd);
}
