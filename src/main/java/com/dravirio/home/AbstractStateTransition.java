package com.dravirio.home;

import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * What one state change adds to the shared transition of {@link AnimationController}: how opaque
 * its reveal ends, the reveal's radius and listener, and the step run once the new state is
 * reached.
 */
public abstract class AbstractStateTransition {
    public final float finalAlpha;

    public AbstractStateTransition(float finalAlpha) {
        this.finalAlpha = finalAlpha;
    }

    /** Radius the reveal starts from, around the button it grows out of. */
    public float getRadius() {
        return 0f;
    }

    /** Listener of the reveal of revealView out of buttonView, or null. */
    public AnimatorListenerAdapter createListener(View revealView, View buttonView) {
        return null;
    }

    /** Runs when the transition has finished and the new state has started. */
    public void onStart() {
    }
}
