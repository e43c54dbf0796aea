package com.dravirio.home;

import android.animation.ValueAnimator;

import com.dravirio.home.dragndrop.DragLayer;

/**
 * Animation update listener that invalidates the DragLayer while its overlay alpha is positive.
 */
public final class DragLayerInvalidator implements ValueAnimator.AnimatorUpdateListener {

    public final AnimationController controller;

    public DragLayerInvalidator(AnimationController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // launcher.dragLayer must be set for every update of this animation.
        DragLayer dragLayer = controller.launcher.dragLayer;
        // No redraw at zero overlay alpha, so invisible overlay frames don't invalidate the whole
        // DragLayer.
        if (dragLayer.overlayAlpha > 0.0f) {
            dragLayer.invalidate();
        }
    }
}
