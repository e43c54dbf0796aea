package com.dravirio.home;

import android.animation.TimeInterpolator;
import android.view.animation.AnimationUtils;

/**
 * Decelerates over duration ms from startTime, so the time already passed since the fling
 * counts.
 */
public class FlingTimeInterpolator implements TimeInterpolator {
    public final long startTime;
    public final int duration;

    public FlingTimeInterpolator(long startTime, int duration) {
        this.startTime = startTime;
        this.duration = duration;
    }

    @Override
    public float getInterpolation(float input) {
        float passed = (AnimationUtils.currentAnimationTimeMillis() - startTime) / (float) duration;
        float t = Math.max(input, Math.min(1f, passed));
        return 1f - (1f - t) * (1f - t);
    }
}
