/*
 * Drives per-frame updates from a ValueAnimator. Mode 0 passes the animated fraction to the
 * controller's transition step for the view and then for the secondary view. Mode 1 slides a
 * window sideways: it writes the animated integer into the layout params' x and relayouts the
 * view's parent through the service's window manager.
 */
package com.dravirio.home;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.WindowManager;

import com.dravirio.home.windowalert.WindowAlertService;

/**
 * The mode fixes the types of target and secondary: 0 is an AnimationController plus a View, 1 is
 * a WindowAlertService plus LayoutParams.
 */
public final class TransitionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final Object target;
    public final Object secondary;
    public final View view;

    /**
     * This constructor accepts any mode, but secondary is a View here, so passing mode 1 would
     * fail the cast to LayoutParams.
     */
    public TransitionUpdateListener(Object target, View view, View secondary, int mode) {
        this.mode = mode;
        this.target = target;
        this.view = view;
        this.secondary = secondary;
    }

    public TransitionUpdateListener(WindowAlertService target, WindowManager.LayoutParams secondary, View view) {
        mode = 1;
        this.target = target;
        this.secondary = secondary;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch(mode) {
            case 0:
                float offset = animation.getAnimatedFraction();
                AnimationController controller = (AnimationController) target;
                controller.dispatchTransitionStep(view, offset);
                // Within one callback the fraction is the same, so both views step to the same
                // point.
                controller.dispatchTransitionStep((View) secondary, animation.getAnimatedFraction());
                break;
            case 1:
                // The animator must produce Integers, as from ValueAnimator.ofInt, or this cast
                // throws; for example, with ofInt(0, 300) and a linear interpolator, halfway gives
                // x = 150.
                int s = (Integer) animation.getAnimatedValue();
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) secondary;
                params.x = s;
                // The parent is the view handed to updateViewLayout, so it must be the view that
                // was added to the window manager.
                View parent = (View) view.getParent();
                // A detached parent is skipped, because updateViewLayout fails for a view the
                // window manager does not hold.
                if (parent.isAttachedToWindow()) {
                    ((WindowAlertService) target).windowManager.updateViewLayout(parent, params);
                }
                break;
        }
    }
}
