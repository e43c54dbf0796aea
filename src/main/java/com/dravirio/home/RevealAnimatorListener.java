package com.dravirio.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows and hides the views around a reveal, by kind: 0 a reveal out of buttonView (the button
 * hides meanwhile), 1 a reveal back into buttonView (the button fades in, the reveal view hides at
 * the end), 2 a reveal that only hides its reveal view at the end.
 */
public final class RevealAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final AbstractStateTransition transition;
    public final View revealView;
    public final View buttonView;

    public RevealAnimatorListener(int kind, AbstractStateTransition transition, View revealView, View buttonView) {
        this.kind = kind;
        this.transition = transition;
        this.revealView = revealView;
        this.buttonView = buttonView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (kind == 0) {
            buttonView.setVisibility(View.INVISIBLE);
        } else if (kind == 1) {
            // Alpha rather than visibility, so the button does not take focus from the overlay.
            buttonView.setVisibility(View.VISIBLE);
            buttonView.setAlpha(0f);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 0) {
            buttonView.setVisibility(View.VISIBLE);
            return;
        }
        revealView.setVisibility(View.INVISIBLE);
        if (kind == 1) {
            buttonView.setAlpha(1f);
        }
    }
}
