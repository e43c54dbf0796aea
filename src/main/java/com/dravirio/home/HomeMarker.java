package com.dravirio.home;

import android.animation.AnimatorSet;

/**
 * Told when the workspace changes state; with a set, the change joins the set's animation.
 */
public interface HomeMarker {
    void animateAlphaForState(Workspace.State state, AnimatorSet animatorSet);
}
