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
    public final AnimatorListenerAdapter createEndListener(View from, View to) {
        // The listener takes the target view before the source view.
        return new LauncherStateTransitionAnimation$8$1(this, to, from);
    }

    @Override
    public final float getOffset() {
        // If buttonSize is an int, halving truncates: 45 gives 22.
        return owner.launcher.deviceProfile.buttonSize / 2;
    }

    @Override
    public final void recordStartTime() {
        owner.launcher.getEventDispatcher().getClass();
        SystemClock.uptimeMillis();
    }
}
