/*
 * Abstract binding for the lock-screen native ad layout, backed by an AdpNativeUnit. The
 * constructor receives ten views in alphabetical parameter order and keeps seven as public fields:
 * the content group, body and headline text, call-to-action button, progress bar, root card and
 * rectangle container. The ad itself is a @Bindable field set only through the abstract
 * setNativeAd, which a subclass implements; nativeAdContainer, nativeAdContainerButton and
 * nativeAdIcon are not kept.
 */
package com.veldaren.rocketl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.rm.adsconfig.adp.nativead.AdpNativeUnit;

public abstract class LockscreenNativeAdpAdBinding extends ViewDataBinding {

    @NonNull
    public final Group adpAdContentGroup;

    @NonNull
    public final TextView nativeAdBody;

    @NonNull
    public final MaterialButton nativeAdCta;

    @NonNull
    public final TextView nativeAdHeadline;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final CardView rootCard;

    @NonNull
    public final RelativeLayout rootRectangleContainer;

    @Bindable
    protected AdpNativeUnit mNativeAd;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable fields subclasses may
     * track.
     */
    protected LockscreenNativeAdpAdBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Group adpAdContentGroup, TextView nativeAdBody,
            ConstraintLayout nativeAdContainer, LinearLayout nativeAdContainerButton,
            MaterialButton nativeAdCta, TextView nativeAdHeadline, ImageView nativeAdIcon,
            ProgressBar progressBar, CardView rootCard, RelativeLayout rootRectangleContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adpAdContentGroup = adpAdContentGroup;
        this.nativeAdBody = nativeAdBody;
        this.nativeAdCta = nativeAdCta;
        this.nativeAdHeadline = nativeAdHeadline;
        this.progressBar = progressBar;
        this.rootCard = rootCard;
        this.rootRectangleContainer = rootRectangleContainer;
    }

    /**
     * Accepts null; how the views respond to the new ad is defined by the implementing subclass.
     */
    public abstract void setNativeAd(@Nullable AdpNativeUnit nativeAd);
}
