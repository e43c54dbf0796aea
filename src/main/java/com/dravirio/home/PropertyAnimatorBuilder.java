package com.dravirio.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.EnumSet;

/**
 * An Animator over a view's properties: the properties set on it (scale, translation) animate to
 * their values together when it starts.
 */
public class PropertyAnimatorBuilder extends Animator {
    public final View target;
    public final EnumSet<AnimationProperty> properties = EnumSet.noneOf(AnimationProperty.class);
    public float translationX;
    public float translationY;
    public float scaleX;
    public float scaleY;
    public long duration = -1L;
    public TimeInterpolator interpolator;
    public ViewPropertyAnimator animator;

    public PropertyAnimatorBuilder(View target) {
        this.target = target;
    }

    public PropertyAnimatorBuilder scaleX(float value) {
        properties.add(AnimationProperty.SCALE_X);
        scaleX = value;
        return this;
    }

    public PropertyAnimatorBuilder scaleY(float value) {
        properties.add(AnimationProperty.SCALE_Y);
        scaleY = value;
        return this;
    }

    @Override
    public long getStartDelay() {
        return 0L;
    }

    @Override
    public void setStartDelay(long startDelay) {
    }

    @Override
    public Animator setDuration(long duration) {
        properties.add(AnimationProperty.DURATION);
        this.duration = duration;
        return this;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public void setInterpolator(TimeInterpolator value) {
        properties.add(AnimationProperty.INTERPOLATOR);
        interpolator = value;
    }

    @Override
    public boolean isRunning() {
        return animator != null;
    }

    @Override
    public void start() {
        animator = target.animate();
        if (properties.contains(AnimationProperty.TRANSLATION_X)) {
            animator.translationX(translationX);
        }
        if (properties.contains(AnimationProperty.TRANSLATION_Y)) {
            animator.translationY(translationY);
        }
        if (properties.contains(AnimationProperty.SCALE_X)) {
            animator.scaleX(scaleX);
        }
        if (properties.contains(AnimationProperty.SCALE_Y)) {
            animator.scaleY(scaleY);
        }
        if (properties.contains(AnimationProperty.DURATION)) {
            animator.setDuration(duration);
        }
        if (properties.contains(AnimationProperty.INTERPOLATOR)) {
            animator.setInterpolator(interpolator);
        }
        // The view's animator tells this Animator's listeners of its start, end and cancel, so that
        // they and an AnimatorSet holding it see them; it is shared by the view, so this also
        // replaces the listener an earlier start set.
        animator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                for (AnimatorListener listener : listeners()) {
                    listener.onAnimationStart(PropertyAnimatorBuilder.this);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                for (AnimatorListener listener : listeners()) {
                    listener.onAnimationEnd(PropertyAnimatorBuilder.this);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                for (AnimatorListener listener : listeners()) {
                    listener.onAnimationCancel(PropertyAnimatorBuilder.this);
                }
            }
        });
        animator.withEndAction(new Runnable() {
            @Override
            public void run() {
                animator = null;
            }
        });
        animator.start();
    }

    /** A copy of the listeners, as Animator hands them round, so one may remove itself. */
    @SuppressWarnings("unchecked")
    private ArrayList<AnimatorListener> listeners() {
        ArrayList<AnimatorListener> listeners = getListeners();
        return listeners == null ? new ArrayList<AnimatorListener>() : (ArrayList<AnimatorListener>) listeners.clone();
    }

    @Override
    public void cancel() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
