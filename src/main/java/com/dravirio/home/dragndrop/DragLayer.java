package com.dravirio.home.dragndrop;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.dravirio.home.BaseContainerView;
import com.dravirio.home.DragController;
import com.dravirio.home.DragView;
import com.dravirio.home.DropTarget;
import com.dravirio.home.Launcher;
import com.dravirio.home.ResourceIds;
import com.dravirio.home.allapps.AllAppsTransitionController;

/**
 * The launcher's root view. It routes touches to an item drag in progress or to the drawer
 * swipe, and hosts the dragged picture, open folders and the drop-target bar.
 */
public class DragLayer extends FrameLayout {
    public Launcher launcher;
    public DragController dragController;
    public AllAppsTransitionController allAppsController;
    public final Rect insets = new Rect();
    public View dropTargetBar;
    public boolean swipeIntercepted;
    /** How dark the home screen is drawn behind an overlay that is being revealed; 0 not at all. */
    public float overlayAlpha;

    public DragLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Launcher launcher, DragController dragController, AllAppsTransitionController allAppsController) {
        this.launcher = launcher;
        this.dragController = dragController;
        this.allAppsController = allAppsController;
        dropTargetBar = findViewById(ResourceIds.drop_target_bar);
        if (dropTargetBar instanceof ViewGroup) {
            ViewGroup bar = (ViewGroup) dropTargetBar;
            for (int i = 0; i < bar.getChildCount(); i++) {
                if (bar.getChildAt(i) instanceof DropTarget) {
                    dragController.addDropTarget((DropTarget) bar.getChildAt(i));
                    if (bar.getChildAt(i) instanceof com.dravirio.home.ButtonDropTarget) {
                        ((com.dravirio.home.ButtonDropTarget) bar.getChildAt(i)).dragController = dragController;
                    }
                }
            }
        }
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets windowInsets) {
        insets.set(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(),
                windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom());
        setPadding(insets.left, insets.top, insets.right, insets.bottom);
        return windowInsets;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (overlayAlpha > 0f && child instanceof BaseContainerView && child.getVisibility() == View.VISIBLE) {
            canvas.drawColor(Color.argb(Math.round(overlayAlpha * 0x99), 0, 0, 0));
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    public void onDragStart() {
        if (dropTargetBar != null) {
            dropTargetBar.setVisibility(View.VISIBLE);
        }
    }

    public void onDragEnd() {
        if (dropTargetBar != null) {
            dropTargetBar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (dragController == null) {
            return false;
        }
        if (dragController.isDragging()) {
            // The event taken over (a finger-up with no move yet) goes to the drag, as those after it do.
            return dragController.onTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            swipeIntercepted = false;
        }
        if (allAppsController != null && launcher.openFolder == null) {
            swipeIntercepted = allAppsController.onInterceptTouchEvent(ev);
        }
        return swipeIntercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragController != null && dragController.isDragging()) {
            return dragController.onTouchEvent(ev);
        }
        if (swipeIntercepted) {
            return allAppsController.onTouchEvent(ev);
        }
        return false;
    }

    /**
     * Runs updateListener over duration on view, then onComplete. animationEndStyle and anchor
     * are not used by this layer.
     */
    public void animateView(final DragView view, ValueAnimator.AnimatorUpdateListener updateListener, int duration,
                            TimeInterpolator interpolator, final Runnable onComplete, int animationEndStyle, View anchor) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(updateListener);
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (onComplete != null) {
                    onComplete.run();
                }
            }
        });
        animator.start();
    }
}
