/*
 * Holds typed references to the shield store screen: the close control, the flVpnRow and flPwmRow
 * hosts with their nested card bindings, the nested native ad binding and the ad containers.
 * FragmentShieldStoreBindingImpl resolves each view from the inflated layout and passes them to
 * the protected constructor, which fills the public final fields once.
 */
package com.veldaren.rocketl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentShieldStoreBinding extends ViewDataBinding {
  /**
   * Nested binding of the included shield_native_adp layout, hosted inside
   * fallbackNativeAdContainer.
   */
  @NonNull
  public final ShieldNativeAdpBinding adpAd;

  @NonNull
  public final FrameLayout applovinNativeAdContainer;

  @NonNull
  public final ImageView closeCircle;

  @NonNull
  public final FrameLayout fallbackNativeAdContainer;

  @NonNull
  public final FrameLayout flPwmRow;

  @NonNull
  public final FrameLayout flVpnRow;

  /**
   * incPwmRow and incVpnRow are nested card bindings hosted inside flPwmRow and flVpnRow, reached
   * through these objects rather than as views.
   */
  @NonNull
  public final LayoutPwmAppCardBinding incPwmRow;

  @NonNull
  public final LayoutVpnAppCardBinding incVpnRow;

  @NonNull
  public final LinearLayout llNativeAdContainer;

  /**
   * Views are tied to parameters only by position, and several share a type, so this order must
   * match the Impl's super call exactly.
   */
  protected FragmentShieldStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShieldNativeAdpBinding adpAd, FrameLayout applovinNativeAdContainer,
      ConstraintLayout clMainContentContainer, ConstraintLayout clTopSection,
      ImageView closeCircle, FrameLayout fallbackNativeAdContainer, FrameLayout flPwmRow,
      FrameLayout flVpnRow, LayoutPwmAppCardBinding incPwmRow, LayoutVpnAppCardBinding incVpnRow,
      LinearLayout llNativeAdContainer, RelativeLayout rlBottomSection,
      TextView topSectionStatusText, TextView topSectionTitleText, TextView tvCta,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adpAd = adpAd;
    this.applovinNativeAdContainer = applovinNativeAdContainer;
    this.closeCircle = closeCircle;
    this.fallbackNativeAdContainer = fallbackNativeAdContainer;
    this.flPwmRow = flPwmRow;
    this.flVpnRow = flVpnRow;
    this.incPwmRow = incPwmRow;
    this.incVpnRow = incVpnRow;
    this.llNativeAdContainer = llNativeAdContainer;
  }
}
