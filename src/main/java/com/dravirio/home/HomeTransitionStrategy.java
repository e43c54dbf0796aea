/*
 * Supplies the home-state parameters to AbstractStateTransition: a reveal listener for the from
 * and to views, and a reveal radius of half the all-apps button's visual size. It reads the
 * owner's launcher device profile on each call, so the radius follows the current profile.
 */
package com.dravirio.home;

import android.animation.AnimatorListenerAdapter;
import android.os.SystemClock;
import android.view.View;

public final class HomeTransitionStrategy extends AbstractStateTransition {
    public final AnimationController owner;

    public HomeTransitionStrategy(AnimationController owner) {
        super(1.f);
        this.owner = owner;
    }

    @Override
    public final AnimatorListenerAdapter createListener(View from, View to) {
        return new RevealAnimatorListener(1, this, from, to);
    }

    @Override
    public final float getRadius() {
        // If allAppsButtonVisualSize is an int, halving truncates: 45 gives 22.
        return owner.launcher.deviceProfile.allAppsButtonVisualSize / 2;
    }

    @Override
    public final void onStart() {
        owner.launcher.getUserEventDispatcher().getClass();
        SystemClock.uptimeMillis();
    }
}
