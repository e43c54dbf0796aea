/*
 * Posted by ScanStartCoroutine at staggered delays. Each instance reveals one animated view in the
 * binding's appLockCard: modes 0 to 4 pick the wifi auth, ARP spoof, SSL strip, SSL split and DNS
 * spoof views, and any other mode picks the devices view.
 */
package com.dravirio.home.shield.ui.fragments;

import android.view.View;

import app.databinding.WifiScanBaseBinding;
import app.databinding.FragmentWifiScannerBinding;

// Reveals one card of the scan animation; the mode picks which one.
public final class ViewRevealRunnable implements Runnable {
    /**
     * Any value above 4, or any negative value, falls to the devices view.
     */
    public final int mode;
    /**
     * The binding is the one held when the runnable was posted, and appLockCard is read from it
     * with no null check.
     */
    public final FragmentWifiScannerBinding binding;

    public ViewRevealRunnable(FragmentWifiScannerBinding fragmentWifiScannerBinding, int i) {
        this.mode = i;
        this.binding = fragmentWifiScannerBinding;
    }

    @Override
    public final void run() {
        // Each case returns right after its own view, so exactly one view changes per run.
        switch (this.mode) {
            case 0: {
                WifiScanBaseBinding cards = this.binding.appLockCard;
                // playAnimation() is called before the card is made visible; every
                // case keeps this order.
                cards.laWifiAuth.playAnimation();
                cards.laWifiAuth.setVisibility(View.VISIBLE);
                return;
            }
            case 1: {
                WifiScanBaseBinding cards = this.binding.appLockCard;
                cards.laArpSpoof.playAnimation();
                cards.laArpSpoof.setVisibility(View.VISIBLE);
                return;
            }
            case 2: {
                WifiScanBaseBinding cards = this.binding.appLockCard;
                cards.laSslStrip.playAnimation();
                cards.laSslStrip.setVisibility(View.VISIBLE);
                return;
            }
            case 3: {
                WifiScanBaseBinding cards = this.binding.appLockCard;
                cards.laSslSplit.playAnimation();
                cards.laSslSplit.setVisibility(View.VISIBLE);
                return;
            }
            case 4: {
                WifiScanBaseBinding cards = this.binding.appLockCard;
                cards.laDnsSpoof.playAnimation();
                cards.laDnsSpoof.setVisibility(View.VISIBLE);
                return;
            }
            // ScanStartCoroutine posts mode 5 at 1200 ms, and that mode lands here.
            default: {
                WifiScanBaseBinding cards = this.binding.appLockCard;
                cards.laDevices.playAnimation();
                cards.laDevices.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
