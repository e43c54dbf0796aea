package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravirio.home.lockscreen.newlockscreen.ui.LockscreenCodeView;

public abstract class LockscreenBinding extends ViewDataBinding {
  public final View adPlaceholder;
  public final FrameLayout firstFrame;
  public final FrameLayout secondFrame;
  public final FrameLayout applovinNativeAdContainer;
  public final LockscreenCodeView codeView;
  public final TextView key0;
  public final TextView key1;
  public final TextView key2;
  public final TextView key3;
  public final TextView key4;
  public final TextView key5;
  public final TextView key6;
  public final TextView key7;
  public final TextView key8;
  public final TextView key9;
  public final ImageView keyBack;
  public final ImageView keyFingerprint;
  public final ImageView keyNext;
  public final ImageView lockscreenAppIcon;
  public final ConstraintLayout lockscreenAppInfoContainer;
  public final AdFeedItemBaseBinding adFeedItem;
  public final TextView lockscreenSkipBtn;
  public final TextView lockscreenTitle;
  public final RelativeLayout rootLayout;
  public final LinearLayout nativeAdContainer;
  public final TextView skipTextView;
  public final ImageView toolbarMoreBtn;
  public LockscreenBinding(DataBindingComponent _bindingComponent, View _root,
      View adPlaceholder, FrameLayout firstFrame, FrameLayout secondFrame, FrameLayout applovinNativeAdContainer, LockscreenCodeView codeView, TextView key0, TextView key1, TextView key2, TextView key3, TextView key4, TextView key5, TextView key6, TextView key7, TextView key8, TextView key9, ImageView keyBack, ImageView keyFingerprint, ImageView keyNext, ImageView lockscreenAppIcon, ConstraintLayout lockscreenAppInfoContainer, AdFeedItemBaseBinding adFeedItem, TextView lockscreenSkipBtn, TextView lockscreenTitle, RelativeLayout rootLayout, LinearLayout nativeAdContainer, TextView skipTextView, ImageView toolbarMoreBtn) {
    super(_bindingComponent, _root, 1);
    this.adPlaceholder = adPlaceholder;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.applovinNativeAdContainer = applovinNativeAdContainer;
    this.codeView = codeView;
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.keyBack = keyBack;
    this.keyFingerprint = keyFingerprint;
    this.keyNext = keyNext;
    this.lockscreenAppIcon = lockscreenAppIcon;
    this.lockscreenAppInfoContainer = lockscreenAppInfoContainer;
    this.adFeedItem = adFeedItem;
    this.lockscreenSkipBtn = lockscreenSkipBtn;
    this.lockscreenTitle = lockscreenTitle;
    this.rootLayout = rootLayout;
    this.nativeAdContainer = nativeAdContainer;
    this.skipTextView = skipTextView;
    this.toolbarMoreBtn = toolbarMoreBtn;
  }
}
