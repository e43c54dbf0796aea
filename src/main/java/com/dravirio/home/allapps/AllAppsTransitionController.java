package com.dravirio.home.allapps;

import android.animation.ObjectAnimator;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import com.dravirio.home.Launcher;
import com.dravirio.home.LauncherState;

/**
 * Slides the drawer over the home screen. progress 1 is closed (the drawer a full height below),
 * 0 is open. A vertical swipe on the home screen drives it through the SwipeDragTracker.
 */
public class AllAppsTransitionController {
    public static final int DIRECTION_UP = 1;
    public static final int DIRECTION_DOWN = 2;

    public final Launcher launcher;
    public final SwipeDragTracker detector = new SwipeDragTracker();
    public AllAppsContainerView appsView;
    public float progress = 1f;
    public float startProgress;
    public ValueAnimator animator;

    public AllAppsTransitionController(Launcher launcher) {
        this.launcher = launcher;
        detector.transitionController = this;
        detector.touchSlop = ViewConfiguration.get(launcher).getScaledTouchSlop();
        detector.state = DragState.IDLE;
        detector.allowResume = true;
    }

    public void setup(AllAppsContainerView appsView) {
        this.appsView = appsView;
        appsView.setVisibility(View.INVISIBLE);
    }

    public float getShiftRange() {
        View parent = (View) appsView.getParent();
        float range = parent != null ? parent.getHeight() : 0;
        return range > 0 ? range : launcher.getResources().getDisplayMetrics().heightPixels;
    }

    /** Whether a gesture starting with ev may move the drawer, and in which directions. */
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (launcher.state == LauncherState.APPS) {
                // Down closes the drawer only from the top of the list.
                detector.directions = appsView.recyclerView.canScrollVertically(-1) ? 0 : DIRECTION_DOWN;
            } else {
                detector.directions = launcher.openFolder == null ? DIRECTION_UP : 0;
            }
        }
        detector.onTouchEvent(ev);
        return detector.state == DragState.DRAGGING;
    }

    public boolean onTouchEvent(MotionEvent ev) {
        detector.onTouchEvent(ev);
        return true;
    }

    public void onDragStart(boolean start) {
        if (animator != null) {
            animator.cancel();
        }
        startProgress = progress;
        appsView.setVisibility(View.VISIBLE);
    }

    public boolean onDrag(float displacement, float velocity) {
        setProgress(Math.max(0f, Math.min(1f, startProgress + displacement / getShiftRange())));
        return true;
    }

    public void onDragEnd(float velocity, boolean fling) {
        boolean open = fling ? velocity < 0 : progress < 0.5f;
        if (open) {
            launcher.showAppsView(true);
        } else {
            launcher.showWorkspace(true, null);
            animateToWorkspace(true);
        }
        detector.state = DragState.IDLE;
    }

    public void setProgress(float p) {
        progress = p;
        appsView.setTranslationY(p * getShiftRange());
        if (launcher.workspace != null) {
            launcher.workspace.setAlpha(p);
        }
        if (launcher.hotseat != null) {
            launcher.hotseat.setAlpha(p);
        }
    }

    public void animateToAllApps(boolean animated) {
        appsView.setVisibility(View.VISIBLE);
        appsView.reset();
        animateTo(0f, animated);
    }

    public void animateToWorkspace(boolean animated) {
        animateTo(1f, animated);
    }

    private void animateTo(final float target, boolean animated) {
        if (animator != null) {
            animator.cancel();
        }
        if (!animated) {
            setProgress(target);
            onAnimationEnd(target);
            return;
        }
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(250L);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setProgress((float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                AllAppsTransitionController.this.onAnimationEnd(target);
            }
        });
        animator.start();
    }

    private void onAnimationEnd(float target) {
        animator = null;
        if (target >= 1f) {
            appsView.setVisibility(View.INVISIBLE);
            appsView.clearSearchResult();
        } else {
            launcher.getSharedPreferences(com.dravirio.home.LauncherSettingsProvider.PREFS_NAME, 0).edit()
                    .putBoolean("launcher.apps_view_shown", true).apply();
        }
    }

    /** A short hop of the closed drawer's edge, showing that it can be pulled up. */
    public void showDiscoveryBounce() {
        ObjectAnimator bounce = ObjectAnimator.ofFloat(this, "progress", 1f, 0.94f, 1f);
        bounce.setDuration(600);
        bounce.start();
    }
}
