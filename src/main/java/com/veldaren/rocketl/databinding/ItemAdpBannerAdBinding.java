/*
 * Declares the typed holder for a banner ad item. It exposes a FrameLayout container and the
 * binding of an included LayoutFeaturedContentViewSmsBinding layout, both as final fields set once
 * by the constructor.
 */
package com.veldaren.rocketl.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAdpBannerAdBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout feedNativeAdContainer;

  @NonNull
  public final LayoutFeaturedContentViewSmsBinding nativeAdpAd;

  protected ItemAdpBannerAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout feedNativeAdContainer, LayoutFeaturedContentViewSmsBinding nativeAdpAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedNativeAdContainer = feedNativeAdContainer;
    this.nativeAdpAd = nativeAdpAd;
  }
}
