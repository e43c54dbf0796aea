package com.dravirio.home;

import android.animation.AnimatorListenerAdapter;
import android.os.SystemClock;
import android.view.View;

public final class LauncherStateTransitionAnimation extends AbstractStateTransition {

     public final AnimationController controller;
     public LauncherStateTransitionAnimation(AnimationController animationController) {
        super(0.3f);
        this.controller = animationController;
    }

    @Override
    public final AnimatorListenerAdapter createTransitionListener(View view, View view2) {
        // Each call builds a new listener bound to this transition and the first view.
        return new LauncherStateTransitionAnimation$9$1(this, view);
    }

    @Override
    public final void onTransitionStart() {
        // getClass() throws NullPointerException if getDispatcher() returns null.
        this.controller.host.getDispatcher().getClass();
        SystemClock.uptimeMillis();
    }
}
