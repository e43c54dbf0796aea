/*
 * Declares handles for the alpha purchase prompt: a close image, a card frame with its nested
 * IapBasicCardBinding, a terms text and a ViewPager2.
 */
package com.veldaren.rocketl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class FragmentIapPromptAlphaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeCircle;

  @NonNull
  public final FrameLayout flBasicCard;

  @NonNull
  public final IapBasicCardBinding iapBasicCard;

  @NonNull
  public final TextView iapTerms;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Of the eight views passed in, the bottom section, the top section and its text are not kept.
   * iapBasicCard is a child binding for the included card rather than a View.
   */
  protected FragmentIapPromptAlphaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bottomSection, ImageView closeCircle,
      FrameLayout flBasicCard, IapBasicCardBinding iapBasicCard, TextView iapTerms,
      RelativeLayout topSection, TextView topSectionText, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeCircle = closeCircle;
    this.flBasicCard = flBasicCard;
    this.iapBasicCard = iapBasicCard;
    this.iapTerms = iapTerms;
    this.viewPager = viewPager;
  }
}
