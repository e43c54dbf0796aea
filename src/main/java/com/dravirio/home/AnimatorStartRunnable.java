/*
 * Starts a prepared animation only while the controller still treats it as current. It first tells
 * the controller that both the view and the focus view are starting a transition. It then gives
 * marked views hardware layers, builds layers where it can, moves focus and starts the animator.
 */
package com.dravirio.home;

import android.animation.AnimatorSet;
import android.view.View;

import java.util.HashMap;
import java.util.Set;

public final class AnimatorStartRunnable implements Runnable {

    public final AnimationController controller;
    public final AnimatorSet animator;
    public final View view;
    public final boolean visible;
    public final BaseContainerView focusView;
    /**
     * Keys must be Views and values Integers or the casts in run throw; the value 1 asks for a
     * hardware layer.
     */
    public final HashMap layerTypes;

    public AnimatorStartRunnable(AnimatorSet animator, View view, BaseContainerView focusView, AnimationController controller,
                                 HashMap layerTypes, boolean visible) {
        this.controller = controller;
        this.animator = animator;
        this.view = view;
        this.visible = visible;
        this.focusView = focusView;
        this.layerTypes = layerTypes;
    }

    @Override
    public final void run() {
        // A newer animation has replaced this one, so the runnable does nothing at all.
        if (controller.currentAnimation != animator) {
            return;
        }

        boolean show = visible;
        controller.dispatchOnTransitionStart(view, show, false);
        BaseContainerView baseContainerView = focusView;
        controller.dispatchOnTransitionStart(baseContainerView, show, false);
        HashMap ht = layerTypes;
        for (View v : (Set<View>) ht.keySet()) {
            // Views marked with 1 also get a hardware layer
            if ((Integer) ht.get(v) == 1) {
                v.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
            // View.buildLayer throws when the view is not attached to a window, so detached views
            // keep only the layer type.
            if (v.isAttachedToWindow()) {
                v.buildLayer();
            }
        }

        // Focus is moved before start so it is already in place while the animation runs.
        baseContainerView.requestFocus();

        animator.start();
    }
}
