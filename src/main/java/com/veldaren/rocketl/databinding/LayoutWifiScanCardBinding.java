/*
 * Abstract binding for the Wi-Fi scan card layout. It receives the thirteen card views in
 * alphabetical parameter order and keeps only the ignore button, the resolve button and the row
 * card as public fields for callers to reach.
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

public abstract class LayoutWifiScanCardBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton wifiIgnoreBtn;

    @NonNull
    public final MaterialButton wifiResolveBtn;

    @NonNull
    public final MaterialCardView wifiRowCardView;

    /**
     * Guidelines, the icon card, the image and the two text views are accepted but not stored, so
     * callers cannot reach them through this binding.
     */
    protected LayoutWifiScanCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline bottomHorizontalGuidelineWifi, Guideline centerVerticalGuidelineWifi,
            Guideline descriptionHorizontalGuidelineWifi,
            Guideline endVerticalGuidelineWifi, Guideline startVerticalGuidelineWifi,
            TextView titleWifiTextView, Guideline topHorizontalGuidelineWifi,
            CardView wifiCardView, TextView wifiDescriptionTextView,
            MaterialButton wifiIgnoreBtn, ImageView wifiIv, MaterialButton wifiResolveBtn,
            MaterialCardView wifiRowCardView) {
        // ViewDataBinding is set up with the root and field count before the final view fields are
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.wifiIgnoreBtn = wifiIgnoreBtn;
        this.wifiResolveBtn = wifiResolveBtn;
        this.wifiRowCardView = wifiRowCardView;
    }

}
