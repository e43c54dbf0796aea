/*
 * Declares the abstract binding for a native ad layout with a headline, a body, a call-to-action
 * button and a separator, and holds the bindable ad that the implementing class reads when
 * binding. The constructor takes every mapped view in a fixed order and keeps five of them as
 * public fields.
 */
package com.veldaren.rocketl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.share.widget.ShareButton;
import com.rm.adsconfig.adp.nativead.AdpNativeUnit;

public abstract class WifiNativeAdpBinding extends ViewDataBinding {
  @NonNull
  public final Button seeItBtn;

  @NonNull
  public final CardView rootCard;

  @NonNull
  public final TextView textViewBody;

  @NonNull
  public final TextView textViewHeadline;

  @NonNull
  public final View viewSeparator;

  /**
   * Written by the implementing setter and read once per bind. Null is allowed and results in null
   * texts.
   */
  @Bindable
  protected AdpNativeUnit mNativeAd;

  /**
   * Parameters are positional and must match the casts in the implementing constructor.
   */
  protected WifiNativeAdpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adOverlay, ShareButton fbShareBtn, ImageView imageViewUrl,
      FrameLayout imageViewUrlContainer, ConstraintLayout layoutNativeNewsfeed, Group mainContentGroup,
      ImageButton newsShareBtn, ProgressBar progressBar, CardView rootCard, Button seeItBtn,
      ConstraintLayout textContainer, Guideline textGuideline, TextView textViewBody,
      TextView textViewDate, TextView textViewDisplayUrl, TextView textViewHeadline,
      View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootCard = rootCard;
    this.seeItBtn = seeItBtn;
    this.textViewBody = textViewBody;
    this.textViewHeadline = textViewHeadline;
    this.viewSeparator = viewSeparator;
  }
}
