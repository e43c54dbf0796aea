/*
 * Typed holder for a featured-content card that shows a native ad's headline, body and
 * call-to-action. The subclass resolves the views and passes them in by position, and five of them
 * are kept as public fields. The bound ad is kept in mNativeAd, and the subclass implements its
 * setter to schedule a rebind.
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
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.share.widget.ShareButton;
import com.rm.adsconfig.adp.nativead.AdpNativeUnit;

public abstract class LayoutFeaturedContentViewHomeBinding extends ViewDataBinding {
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final Button seeItBtn;

  @NonNull
  public final TextView textViewBody;

  @NonNull
  public final TextView textViewHeadline;

  @NonNull
  public final View viewSeparator;

  /**
   * Read by the subclass's executeBindings to fill the headline, body and button texts; when it is
   * null, all three texts are set to null.
   */
  @Bindable
  protected AdpNativeUnit mNativeAd;

  protected LayoutFeaturedContentViewHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView adOverlay, ShareButton fbShareBtn, ImageView imageViewUrl,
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

  /**
   * The subclass stores the ad, marks it dirty and requests a rebind; it does not update the views
   * at once.
   */
  public abstract void setNativeAd(@Nullable AdpNativeUnit nativeAd);
}
