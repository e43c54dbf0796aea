package com.applovin.impl;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of the home-screen Shield card: the card takes the touches its buttons leave,
 * so they do not start a drag or a page swipe underneath.
 */
public final class ShieldCardTouchListener implements View.OnTouchListener {
    public final int kind;

    public ShieldCardTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
