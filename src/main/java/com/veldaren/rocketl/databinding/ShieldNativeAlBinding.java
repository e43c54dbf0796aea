/*
 * Declares the abstract binding for a native ad card layout and keeps only the root card as a
 * public field. Its constructor receives every mapped view in a fixed order, which the
 * implementing class must supply through matching casts, and passes the component, root and local
 * field count on to ViewDataBinding.
 */
package com.veldaren.rocketl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class ShieldNativeAlBinding extends ViewDataBinding {
  /**
   * Arguments are positional: swapping two views of the same type in the implementing class would
   * still compile but would bind the wrong view.
   */
  protected ShieldNativeAlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adOverlay, MaterialCardView adOverlayCardView,
      Guideline adOverlayStartVerticalGuideline, Guideline adOverlayTopHorizontalGuideline,
      TextView advertiserTextView, TextView bodyTextView, Guideline bottomHorizontalGuideline,
      Guideline centerVerticalGuideline, MaterialButton ctaButton,
      Guideline descriptionHorizontalGuideline, Guideline endVerticalGuideline,
      ImageView iconImageView, FrameLayout imageViewUrlContainer,
      ConstraintLayout layoutNativeNewsfeed, FrameLayout mediaViewContainer,
      LinearLayout optionsView, MaterialCardView rootCard, Guideline startVerticalGuideline,
      Guideline textGuideline, TextView titleTextView, Guideline topHorizontalGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootCard = rootCard;
  }

  /**
   * The outermost card of the layout; the implementing class clears its binding tag after
   * construction.
   */
  @NonNull
  public final MaterialCardView rootCard;
}
