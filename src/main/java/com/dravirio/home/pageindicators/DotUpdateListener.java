/*
 * Each listener is tied to one dot index of a PageIndicatorDots. The cast in onAnimationUpdate
 * needs an animator that yields Float values, and the index must fall inside dotProgress.
 */
package com.dravirio.home.pageindicators;

import android.animation.ValueAnimator;

// Stores the animated value of one dot and redraws the indicator.
public final class DotUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final PageIndicatorDots dots;
    public final int index;

    public DotUpdateListener(final PageIndicatorDots dots, int index) {
        this.dots = dots;
        this.index = index;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
        dots.dotProgress[index] = (Float) animation.getAnimatedValue();
        dots.invalidate();
    }
}
