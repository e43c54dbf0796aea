/*
 * Typed holder for a card layout of guidelines, text views, an image and two buttons, which
 * exposes only the card and its two buttons to callers. The Impl subclass finds the views and
 * passes them in by position, and the constructor stores the card and the buttons as final fields.
 */
package com.veldaren.rocketl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class LayoutDefaultCardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton defaultIgnoreBtn;

  @NonNull
  public final MaterialButton defaultResolveBtn;

  @NonNull
  public final MaterialCardView defaultRowCardView;

  /**
   * Parameter order must match the casts in the Impl's constructor, which passes views by
   * position. Swapping two arguments of the same type, such as the two MaterialButtons, would
   * still compile but would bind the wrong view.
   */
  protected LayoutDefaultCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline bottomHorizontalGuidelineDefault, Guideline centerVerticalGuidelineDefault,
      TextView defaultDescriptionTextView, MaterialButton defaultIgnoreBtn,
      MaterialButton defaultResolveBtn, MaterialCardView defaultRowCardView,
      Guideline descriptionHorizontalGuidelineDefault, Guideline endVerticalGuidelineDefault,
      CardView iconDefaultCardView, ImageView iconDefaultIv,
      Guideline startVerticalGuidelineDefault, TextView titleDefaultTextView,
      Guideline topHorizontalGuidelineDefault) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultIgnoreBtn = defaultIgnoreBtn;
    this.defaultResolveBtn = defaultResolveBtn;
    this.defaultRowCardView = defaultRowCardView;
  }
}
