package com.dravirio.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Lets go of the hotseat's colour animator once it has run. */
public final class HotseatAnimatorListener extends AnimatorListenerAdapter {
    public final Hotseat hotseat;

    public HotseatAnimatorListener(Hotseat hotseat) {
        this.hotseat = hotseat;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (hotseat.colorAnimator == animation) {
            hotseat.colorAnimator = null;
        }
    }
}
