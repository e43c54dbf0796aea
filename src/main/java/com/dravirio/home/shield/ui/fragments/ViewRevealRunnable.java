package com.dravirio.home.shield.ui.fragments;

import app.databinding.AppLockCardBinding;
import app.databinding.FragmentWifiScannerBinding;

// Reveals one card of the scan animation; the mode picks which one.
public final class ViewRevealRunnable implements Runnable {
    /**
     * Modes 0 to 4 pick the first to fifth card; any other value, not only 5, reveals the sixth.
     */
    public final int mode;
    /**
     * cards is read from this binding only when run() executes, so the binding must still hold its
     * views at that point.
     */
    public final FragmentWifiScannerBinding binding;

    public ViewRevealRunnable(FragmentWifiScannerBinding fragmentWifiScannerBinding, int i) {
        this.mode = i;
        this.binding = fragmentWifiScannerBinding;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                AppLockCardBinding cards = this.binding.cards;
                // reveal() is called before the card is made visible (0 is View.VISIBLE); every
                // case keeps this order.
                cards.firstCard.reveal();
                cards.firstCard.setVisibility(0);
                return;
            }
            case 1: {
                AppLockCardBinding cards = this.binding.cards;
                cards.secondCard.reveal();
                cards.secondCard.setVisibility(0);
                return;
            }
            case 2: {
                AppLockCardBinding cards = this.binding.cards;
                cards.thirdCard.reveal();
                cards.thirdCard.setVisibility(0);
                return;
            }
            case 3: {
                AppLockCardBinding cards = this.binding.cards;
                cards.fourthCard.reveal();
                cards.fourthCard.setVisibility(0);
                return;
            }
            case 4: {
                AppLockCardBinding cards = this.binding.cards;
                cards.fifthCard.reveal();
                cards.fifthCard.setVisibility(0);
                return;
            }
            default: {
                AppLockCardBinding cards = this.binding.cards;
                cards.sixthCard.reveal();
                cards.sixthCard.setVisibility(0);
                return;
            }
        }
    }
}
