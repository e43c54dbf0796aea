package com.dravirio.home;

import android.animation.ValueAnimator;
import android.view.View;

import app.ads.TaskRunnable;

/**
 * Makes the target view draw an animation's first frame, then leaves the animation.
 */
public class FirstFrameAnimatorHelper implements ValueAnimator.AnimatorUpdateListener {
    public final View target;
    public boolean handled;

    public FirstFrameAnimatorHelper(ValueAnimator animator, View target) {
        this.target = target;
        animator.addUpdateListener(this);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (!handled) {
            handled = true;
            target.invalidate();
            target.post(new TaskRunnable(this, animation, false, 20));
        }
    }
}
