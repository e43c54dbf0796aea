/*
 * Starts a prepared AnimatorSet later, but only if the controller still holds that same set as its
 * current animation. Before starting, it reports the transition start for the container and the
 * focus view. It then sets up layers for the views in the map, requests focus, and finally starts
 * the set.
 */
package com.dravirio.home;

import android.animation.AnimatorSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class DeferredStateAnimationStarter implements Runnable {
    public final AnimatorSet animatorSet;
    public final BaseContainerView containerView;
    public final View focusView;
    public final boolean isAllAppsVisible;
    public final HashMap<View, Integer> layerTypes;
    public final AnimationController stateController;

    public DeferredStateAnimationStarter(
            final AnimatorSet animatorSet,
            final View focusView,
            final BaseContainerView containerView,
            final AnimationController stateController,
            final HashMap<View, Integer> layerTypes,
            final boolean isAllAppsVisible) {
        this.stateController = stateController;
        this.animatorSet = animatorSet;
        this.containerView = containerView;
        this.isAllAppsVisible = isAllAppsVisible;
        this.focusView = focusView;
        this.layerTypes = layerTypes;
    }

    @Override
    public final void run() {
        final AnimationController stateController = this.stateController;
        // This is an identity check: if another transition has replaced currentAnimation since
        // this runnable was created, the stale run does nothing, so an outdated animation never
        // starts.
        if (stateController.currentAnimation != this.animatorSet) {
            return;
        }
        final boolean isAllAppsVisible = this.isAllAppsVisible;
        stateController.dispatchOnTransitionStart(this.containerView, isAllAppsVisible, false);
        stateController.dispatchOnTransitionStart(this.focusView, isAllAppsVisible, false);
        for (final Map.Entry<View, Integer> entry : this.layerTypes.entrySet()) {
            final View view = entry.getKey();
            // Only entries mapped to 1 get a hardware layer. Every view in the map that is
            // attached to a window has buildLayer called, whatever its mapped value.
            if ((int)entry.getValue() == 1) {
                view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
            // View.buildLayer throws IllegalStateException on a view that is not attached to a
            // window, which is why detached views are skipped.
            if (view.isAttachedToWindow()) {
                view.buildLayer();
            }
        }
        // Focus is requested after the layers are prepared and before the set starts, so the
        // animation begins with focus already on that view.
        this.focusView.requestFocus();
        this.animatorSet.start();
    }
}
