/*
 * Runnable that starts a prepared reveal AnimatorSet, but only while the controller still holds it
 * as its current animation. Before starting, it signals transition start for the target view and
 * then for the container. It puts children mapped to 1 on hardware layers and prebuilds layers for
 * attached children. It then gives the container focus.
 */
package com.dravirio.home;

import android.animation.AnimatorSet;
import android.view.View;

import java.util.HashMap;
import java.util.Iterator;

public final class DeferredReveal implements Runnable {
 public final AnimationController controller;
 public final AnimatorSet animator;
 public final View view;
 public final boolean visible;
 public final BaseContainerView container;
 public final HashMap layerTypes;

 public DeferredReveal(AnimatorSet animator, View view, BaseContainerView container, AnimationController controller, HashMap layerTypes, boolean visible) {
  this.controller = controller;
  this.animator = animator;
  this.view = view;
  this.visible = visible;
  this.container = container;
  this.layerTypes = layerTypes;
 }

 @Override
 public final void run() {
  AnimationController controller = this.controller;
  // A newer animation has replaced this one since it was posted, so running would start a stale
  // reveal; bail out.
  if (controller.currentAnimation != this.animator) {
   return;
  }
  controller.dispatchOnTransitionStart(this.view, this.visible, false);
  View view = this.container;
  controller.dispatchOnTransitionStart(view, this.visible, false);

  Iterator it = this.layerTypes.keySet().iterator();
  while (it.hasNext()) {
   View child = (View) it.next();
   Integer type = (Integer) this.layerTypes.get(child);
   // Only entries mapped to 1 switch to a hardware layer; any other value keeps the child's
   // current layer type.
   if (type == 1) {
    child.setLayerType(View.LAYER_TYPE_HARDWARE, null);
   }
   // View.buildLayer throws when the view is not attached, so detached children are skipped,
   // whatever their type.
   if (child.isAttachedToWindow()) {
    child.buildLayer();
   }
  }
  view.requestFocus();
  this.animator.start();
 }
}
