/*
 * Drives the caretProgress property of a caret drawable with one reusable animator, whose duration
 * comes from a config resource and whose easing is the platform fast-out-slow-in interpolator.
 * animateCaretTo retargets and restarts that animator, and getCaretOffset picks the target
 * progress from the orientation and the compact flag.
 */
package com.dravirio.home.allapps;

import android.animation.ObjectAnimator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.dravirio.home.ConfigResourceIds;
import com.dravirio.home.Launcher;
import com.dravirio.home.pageindicators.CaretDrawable;

/** Animates the caret progress of a {@link CaretDrawable}. */
public final class CaretAnimator {
    public final Launcher launcher;
    public final CaretDrawable pageIndicator;
    public final ObjectAnimator animator;

    /**
     * Last target passed to animateCaretTo, not the drawable's live value; it starts at 0, so a
     * first request for 0 starts nothing.
     */
    public float caretProgress;
    public boolean isCompact;

    public CaretAnimator(CaretDrawable pageIndicator, Launcher launcher) {
        this.launcher = launcher;
        this.pageIndicator = pageIndicator;
        int durationMs = launcher.getResources().getInteger(
                ConfigResourceIds.config_caretAnimationDuration);
        Interpolator interpolator = AnimationUtils.loadInterpolator(
                launcher, android.R.interpolator.fast_out_slow_in);
        animator = ObjectAnimator.ofFloat(this.pageIndicator, "caretProgress", 0f);
        animator.setDuration(durationMs);
        animator.setInterpolator(interpolator);
    }

    /** Animates the caret to the given progress, unless that is already the target. */
    public final void animateCaretTo(float caretProgress) {
        if (Float.compare(this.caretProgress, caretProgress) == 0) {
            return;
        }
        if (animator.isRunning()) {
            animator.cancel();
        }
        this.caretProgress = caretProgress;
        // With only an end value the animator takes the drawable's current caretProgress as its
        // start, so a retarget that cancelled a running animation continues from where the caret
        // stopped instead of jumping.
        animator.setFloatValues(caretProgress);
        animator.start();
    }

    /** Returns the caret progress that fits the current launcher state. */
    public final float getCaretOffset() {
        if (launcher.deviceProfile.isLandscape) {
            return 0.5f;
        } else {
            return isCompact ? 0.015f : 0.0f;
        }
    }

}
