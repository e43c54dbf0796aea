package com.dravirio.home;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Redraws a view on each step of an animation of the paint it draws with.
 */
public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public AlphaUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.invalidate();
    }
}
