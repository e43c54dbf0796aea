/*
 * Handles the "ignore" buttons on the Wi-Fi scan results cards with one listener class, chosen by
 * the index given at construction. Each click logs a click event with the fragment's placement,
 * then fades the matching card to full transparency over one second. A listener built with that
 * card is attached to the animation. The cards are the in-app-purchase card, the PIN creation
 * card, the default card and the app lock card.
 */
package com.dravirio.home.shield.ui.fragments;

import android.view.View;

import com.dravirio.home.util.AnalyticsUtils;
import com.google.android.material.card.MaterialCardView;

import analytics.Event;
import analytics.EventLevel;
import analytics.EventStatus;
import analytics.EventType;
import app.databinding.FragmentWifiScannerBinding;

public final class WifiIgnoreClickListener implements View.OnClickListener {
    public final int index;
    public final WifiScannerFragment this$0;
    /**
     * Binding that gives access to all four cards; each case reads one card from it.
     */
    public final FragmentWifiScannerBinding $this_apply;

    public WifiIgnoreClickListener(WifiScannerFragment wifiScannerFragment, FragmentWifiScannerBinding fragmentWifiScannerBinding, int i) {
        this.index = i;
        this.this$0 = wifiScannerFragment;
        this.$this_apply = fragmentWifiScannerBinding;
    }

    // Each ignore click fades out the matching recommendation card
    @Override
    public final void onClick(View view) {
        // Indexes 0, 1 and 2 pick the purchase, PIN and default cards, and any other value falls
        // to the app lock card.
        switch (this.index) {
            case 0:
                // The event type is always Click, with level Info and status Active; only the
                // event name and placement vary between cases.
                AnalyticsUtils.trackEventMapped(new Event("wifi_iap_card_ignored", EventType.Click, EventLevel.Info, EventStatus.Active, this.this$0.getPlacement()), false);
                MaterialCardView materialCardView = this.$this_apply.actionButtons.actionCard;
                // The alpha animation goes from the card's current alpha down to 0 over 1000 ms,
                // and the card is passed to IapCardHideListener.
                materialCardView.animate().alpha(0.0f).setDuration(1000L).setListener(new IapCardHideListener(materialCardView));
                return;
            case 1:
                AnalyticsUtils.trackEventMapped(new Event("wifi_results_pin_creation_ignore_clicked", EventType.Click, EventLevel.Info, EventStatus.Active, this.this$0.getPlacement()), false);
                MaterialCardView materialCardView2 = this.$this_apply.pinCard.pinCardView;
                // Same one-second fade for the PIN card, with its own PinCardHideListener.
                materialCardView2.animate().alpha(0.0f).setDuration(1000L).setListener(new PinCardHideListener(materialCardView2));
                return;
            case 2:
                AnalyticsUtils.trackEventMapped(new Event("wifi_results_default_ignore_clicked", EventType.Click, EventLevel.Info, EventStatus.Active, this.this$0.getPlacement()), false);
                MaterialCardView materialCardView3 = this.$this_apply.defaultCard.cardView;
                // The default card fades the same way and is given to DefaultCardHideListener.
                materialCardView3.animate().alpha(0.0f).setDuration(1000L).setListener(new DefaultCardHideListener(materialCardView3));
                return;
            // Every index other than 0 to 2, such as 3 or -1, ignores the app lock card.
            default:
                AnalyticsUtils.trackEventMapped(new Event("wifi_results_app_lock_ignore_clicked", EventType.Click, EventLevel.Info, EventStatus.Active, this.this$0.getPlacement()), false);
                MaterialCardView materialCardView4 = this.$this_apply.appLockBase.appLockRowCardView;
                // The app lock row card fades out over 1000 ms, and AppLockCardHideListener
                // receives it.
                materialCardView4.animate().alpha(0.0f).setDuration(1000L).setListener(new AppLockCardHideListener(materialCardView4));
                return;
        }
    }
}
