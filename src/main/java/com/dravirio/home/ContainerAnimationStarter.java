package com.dravirio.home;

import android.animation.AnimatorSet;
import android.view.View;

import java.util.HashMap;
import java.util.Set;

/**
 * Runnable that starts a container-level animation from AnimationController.
 * Prepares the container and the view, enables hardware layers and starts
 * the AnimatorSet, guarded by the controller's currentAnimator reference.
 */
public final class ContainerAnimationStarter implements Runnable {

    public final AnimationController controller;
    public final AnimatorSet animator;
    public final BaseContainerView container;
    public final boolean animate;
    public final View view;
    public final HashMap layerTypes;

    /**
     * The argument order differs from the field order: animator set, view, container, controller,
     * layer map, then the animate flag.
     */
    public ContainerAnimationStarter(AnimatorSet animatorSet, View view,
            BaseContainerView container, AnimationController controller,
            HashMap layerTypes, boolean animate) {
        this.controller = controller;
        this.animator = animatorSet;
        this.container = container;
        this.animate = animate;
        this.view = view;
        this.layerTypes = layerTypes;
    }

    @Override
    public void run() {
        // Runs after being posted; if another animation has replaced currentAnimation since, this
        // stale one never starts.
        if (controller.currentAnimation != animator) {
            return;
        }
        BaseContainerView oView = container;
        boolean z = animate;
        // The container is prepared before the view, and both get false as the third argument,
        // while ViewAnimationStarter passes true.
        controller.dispatchOnTransitionStart(oView, z, false);
        controller.dispatchOnTransitionStart(view, z, false);

        for (View v : (Set<View>) layerTypes.keySet()) {
            if (((Integer) layerTypes.get(v)).intValue() == 1) {
                // Type 2 is View.LAYER_TYPE_HARDWARE. Other entries keep their layer type and only
                // get buildLayer when attached.
                v.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
            if (v.isAttachedToWindow()) {
                v.buildLayer();
            }
        }
        animator.start();
    }
}
