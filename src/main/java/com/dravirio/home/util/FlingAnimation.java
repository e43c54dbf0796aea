package com.dravirio.home.util;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.graphics.Rect;

import com.dravirio.home.DragOptions;
import com.dravirio.home.DragView;
import com.dravirio.home.dragndrop.DragLayer;

/**
 * Flies a flung drag view into the icon of a drop target: it moves to the target while it
 * shrinks and fades. Faster flings take less time.
 */
public class FlingAnimation implements ValueAnimator.AnimatorUpdateListener {
    public final DragView dragView;
    public final Rect target;
    public final float startX;
    public final float startY;
    public final int duration;

    public FlingAnimation(DragOptions options, PointF velocity, Rect iconRect, DragLayer dragLayer) {
        dragView = options.dragView;
        target = iconRect;
        startX = dragView.getTranslationX();
        startY = dragView.getTranslationY();
        float speed = velocity == null ? 0f : (float) Math.hypot(velocity.x, velocity.y);
        duration = Math.max(100, 300 - (int) (speed / 10f));
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float t = animation.getAnimatedFraction();
        dragView.setTranslationX(startX + (target.left - startX) * t);
        dragView.setTranslationY(startY + (target.top - startY) * t);
        float scale = 1f - 0.5f * t;
        dragView.setScaleX(scale);
        dragView.setScaleY(scale);
        dragView.setAlpha(1f - t);
    }
}
