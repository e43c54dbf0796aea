/*
 * Starts a view transition once posted, unless a newer AnimatorSet has become the controller's
 * current one in the meantime.
 */
package com.dravirio.home;

import android.animation.AnimatorSet;
import android.view.View;

import java.util.HashMap;
import java.util.Set;

/**
 * Runnable that starts a view-level animation from AnimationController.
 * Starts the AnimatorSet after enabling hardware layers, guarded by
 * controller's currentAnimator reference.
 */
public final class ViewAnimationStarter implements Runnable {

    public final AnimationController controller;
    public final AnimatorSet animator;
    public final View view;
    public final boolean animate;
    public final HashMap layerTypes;

    public ViewAnimationStarter(AnimationController controller, AnimatorSet animator,
            View view, boolean animate, HashMap layerTypes) {
        this.controller = controller;
        this.animator = animator;
        this.view = view;
        this.animate = animate;
        this.layerTypes = layerTypes;
    }

    @Override
    public void run() {
        // A stale animator, replaced after this runnable was posted, never starts.
        if (controller.currentAnimation != animator) {
            return;
        }
        // Unlike ContainerAnimationStarter, only this one view is notified, and the third argument
        // is true.
        controller.dispatchOnTransitionStart(view, animate, true);
        for (View v : (Set<View>) layerTypes.keySet()) {
            // Only views mapped to 1 get a hardware layer; every attached view still has its layer
            // built before the start.
            if (((Integer) layerTypes.get(v)).intValue() == 1) {
                v.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
            // View.buildLayer throws when the view is not attached to a window, hence the check.
            if (v.isAttachedToWindow()) {
                v.buildLayer();
            }
        }
        animator.start();
    }
}
