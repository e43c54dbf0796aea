/*
 * Typed holder for the SMS variant of the featured-content card. It takes the same seventeen views
 * and ad variable as the home variant but keeps ten views as public fields, among them the image,
 * overlay, progress bar and content group. It can also inflate its own layout: both inflate
 * methods end in inflateInternal with R.layout.layout_featured_content_view_sms, which builds the
 * view tree and returns its binding.
 */
package com.veldaren.rocketl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.applock.launcher.R;
import com.facebook.share.widget.ShareButton;
import com.rm.adsconfig.adp.nativead.AdpNativeUnit;

public abstract class LayoutFeaturedContentViewSmsBinding extends ViewDataBinding {
  @NonNull
  public final TextView adOverlay;

  @NonNull
  public final ImageView imageViewUrl;

  @NonNull
  public final FrameLayout imageViewUrlContainer;

  @NonNull
  public final Group mainContentGroup;

  @NonNull
  public final ProgressBar progressBar;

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
   * Holds the ad whose email content the subclass writes into the headline, body and button; it is
   * set through setNativeAd.
   */
  @Bindable
  protected AdpNativeUnit mNativeAd;

  /**
   * Argument order must match the subclass's positional casts. Of the seventeen views passed in,
   * ten are stored as fields.
   */
  protected LayoutFeaturedContentViewSmsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView adOverlay, ShareButton fbShareBtn, ImageView imageViewUrl,
      FrameLayout imageViewUrlContainer, ConstraintLayout layoutNativeNewsfeed, Group mainContentGroup,
      ImageButton newsShareBtn, ProgressBar progressBar, CardView rootCard, Button seeItBtn,
      ConstraintLayout textContainer, Guideline textGuideline, TextView textViewBody,
      TextView textViewDate, TextView textViewDisplayUrl, TextView textViewHeadline,
      View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adOverlay = adOverlay;
    this.imageViewUrl = imageViewUrl;
    this.imageViewUrlContainer = imageViewUrlContainer;
    this.mainContentGroup = mainContentGroup;
    this.progressBar = progressBar;
    this.rootCard = rootCard;
    this.seeItBtn = seeItBtn;
    this.textViewBody = textViewBody;
    this.textViewHeadline = textViewHeadline;
    this.viewSeparator = viewSeparator;
  }

  /**
   * The subclass stores the ad and schedules a rebind instead of writing the texts at once.
   */
  public abstract void setNativeAd(@Nullable AdpNativeUnit nativeAd);

  @NonNull
  public static LayoutFeaturedContentViewSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFeaturedContentViewSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot have LayoutInflater's meaning: the inflated tree is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<LayoutFeaturedContentViewSmsBinding>inflateInternal(inflater, R.layout.layout_featured_content_view_sms, root, attachToRoot, component);
  }

}
