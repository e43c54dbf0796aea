package com.applovin.impl;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of the home-screen Shield card: the card takes the touches its buttons leave,
 * so they do not start a drag or a page swipe underneath.
 */
public final class B_2 implements View.OnTouchListener {
    public final int kind;

    public B_2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
