/*
 * Typed holder for a permission card layout with a card, a Lottie animation view and two text
 * views; only the animation view is kept as a public field, assigned from the Impl's positional
 * constructor call.
 */
package com.veldaren.rocketl.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

public abstract class LayoutDrawOverAppsPermissionCardBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView laPermissionToggle;

  protected LayoutDrawOverAppsPermissionCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView iapRowCardView,
      LottieAnimationView laPermissionToggle, TextView tvPermissionCta,
      TextView tvPermissionSubCta) {
    super(_bindingComponent, _root, _localFieldCount);
    this.laPermissionToggle = laPermissionToggle;
  }
}
