/*
 * Moves a view along a straight line from a start to an end position on each animation frame,
 * keeping its layout params in step with the bounds it is laid out at.
 */
package com.dravirio.home;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Frame-by-frame position animator for cell move animations in CellLayout.
 * Interpolates between from and to positions using the animated value.
 */
public final class CellMoveAnimator implements ValueAnimator.AnimatorUpdateListener {

    public final CellLayout.LayoutParams layoutParams;
    public final int fromLeft;
    public final int toLeft;
    public final int fromTop;
    public final int toTop;
    public final View view;

    public CellMoveAnimator(CellLayout.LayoutParams layoutParams, int fromLeft, int toLeft, int fromTop, int toTop, View view) {
        this.layoutParams = layoutParams;
        this.fromLeft = fromLeft;
        this.toLeft = toLeft;
        this.fromTop = fromTop;
        this.toTop = toTop;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float animatedValue = (float) valueAnimator.getAnimatedValue();
        // Linear blend of the two positions: with fromLeft 100, toLeft 200 and value 0.25, left is
        // 100 × 0.75 + 200 × 0.25 = 125; the int cast truncates toward zero.
        int left = (int) ((((float) fromLeft) * (1.0f - animatedValue)) + (toLeft * animatedValue));
        layoutParams.x = left;
        int top = (int) ((((float) fromTop) * (1.0f - animatedValue)) + (toTop * animatedValue));
        layoutParams.y = top;
        // Width and height come from the layout params, so only the position changes; the view is
        // laid out directly instead of waiting for a layout pass.
        view.layout(left, top, left + layoutParams.width, top + layoutParams.height);
    }
}
