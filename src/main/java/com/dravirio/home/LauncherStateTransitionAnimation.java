/*
 * Links a state-transition animation to an AnimationController: createListener gives both views
 * and this object to a RevealAnimatorListener, and onStart goes through the controller to the
 * launcher's event dispatcher.
 */
package com.dravirio.home;

import android.animation.AnimatorListenerAdapter;
import android.os.SystemClock;
import android.view.View;

public final class LauncherStateTransitionAnimation extends AbstractStateTransition {

     /**
      * This field is final and set only by the constructor; onStart dereferences it, so a null
      * controller fails there.
      */
     public final AnimationController controller;
     public LauncherStateTransitionAnimation(AnimationController animationController) {
        super(0.3f);
        this.controller = animationController;
    }

    @Override
    public final AnimatorListenerAdapter createListener(View view, View view2) {
        return new RevealAnimatorListener(2, this, view, view2);
    }

    @Override
    public final void onStart() {
        // getClass() throws NullPointerException if getUserEventDispatcher() returns null.
        this.controller.launcher.getUserEventDispatcher().getClass();
        SystemClock.uptimeMillis();
    }
}
