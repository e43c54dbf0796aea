package com.dravirio.home.allapps;

import android.animation.ObjectAnimator;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;

import com.dravirio.home.Launcher;
import com.dravirio.home.LauncherState;
import com.dravirio.home.pageindicators.CaretDrawable;

/**
 * The drawer's pull-up: a vertical swipe on the home screen moves the drawer (the progress of
 * AppDrawerConversionManager: 1 closed, 0 open); at the end of the swipe the launcher changes
 * state, and its transition settles the drawer from where the finger left it.
 */
public class AllAppsTransitionController extends AppDrawerConversionManager {
    public static final int DIRECTION_UP = 1;
    public static final int DIRECTION_DOWN = 2;
    /** Finger speed (px per ms) above which the settle uses the steeper curve. */
    public static final float FAST_FLING_PX_MS = 10f;

    public final SettleInterpolator settleInterpolator = new SettleInterpolator();
    public float shiftStart;
    public float containerVelocity;
    public AnimatorSet currentAnimation;

    public AllAppsTransitionController(Launcher launcher) {
        super(launcher);
        getTouchController().allowResume = true;
    }

    public void setup(AllAppsContainerView appsView) {
        setAllAppsView(appsView);
        setWorkspace(launcher().workspace);
        setHotseat(launcher().hotseat);
        setScrimController(new CaretAnimator(new CaretDrawable(launcher()), launcher()));
        appsView.setVisibility(View.INVISIBLE);
        // The drawer travels from the hotseat's top to its own resting place.
        launcher().hotseat.addOnLayoutChangeListener(this);
    }

    public Launcher launcher() {
        return getLauncher();
    }

    /** Where the drawer is now: 1 closed, 0 open. */
    public float currentProgress() {
        return getAllAppsView().getTranslationY() / getSlideDistance();
    }

    /** Whether a pull moves or settles the drawer. */
    public boolean isTransitioning() {
        return getTouchController().state != DragState.IDLE;
    }

    /** Whether a gesture starting with ev may move the drawer, and in which directions. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        SwipeDragTracker detector = getTouchController();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (launcher().state == LauncherState.APPS) {
                // Down closes the drawer only from the top of the list.
                detector.directions = getAllAppsView().recyclerView.canScrollVertically(-1) ? 0 : DIRECTION_DOWN;
            } else {
                // Up opens the drawer, though not from the shield page, whose content scrolls instead.
                detector.directions = launcher().openFolder == null
                        && launcher().workspace.getCustomContentAt(launcher().workspace.getNextPage()) == null ? DIRECTION_UP : 0;
            }
        }
        detector.onTouchEvent(ev);
        return detector.state == DragState.DRAGGING;
    }

    @Override
    public void onDragStart(boolean start) {
        cancelAnimation();
        shiftStart = getAllAppsView().getTranslationY();
        setSwipeActive(start);
    }

    @Override
    public boolean onDrag(float displacement, float velocity) {
        containerVelocity = velocity;
        float shift = Math.min(Math.max(0f, shiftStart + displacement), getSlideDistance());
        setProgress(shift / getSlideDistance());
        return true;
    }

    /** The swipe is over: a fling or the drawer's position picks open or closed. */
    @Override
    public void onDragEnd(float velocity, boolean fling) {
        float translation = getAllAppsView().getTranslationY();
        boolean open = fling ? velocity < 0 : translation <= getSlideDistance() / 2;
        if (open) {
            calculateDuration(velocity, Math.abs(translation));
            launcher().showAppsView(true);
        } else {
            calculateDuration(velocity, Math.abs(getSlideDistance() - translation));
            launcher().showWorkspace(true, null);
        }
    }

    /** Adds the drawer's slide up into animationOut; false when it continues a swipe and needs no layout first. */
    public boolean animateToAllApps(AnimatorSet animationOut, long duration) {
        return animateTo(animationOut, duration, 0f);
    }

    public boolean animateToWorkspace(AnimatorSet animationOut, long duration) {
        return animateTo(animationOut, duration, 1f);
    }

    private boolean animateTo(AnimatorSet animationOut, long duration, final float target) {
        boolean shouldPost = true;
        Interpolator interpolator;
        if (!isTransitioning()) {
            setSwipeActive(true);
            setAnimationDuration(duration);
            interpolator = getFastOutSlowInInterpolator();
        } else {
            // Continues the swipe: the curve follows the finger's speed.
            settleInterpolator.extended = Math.abs(containerVelocity) > FAST_FLING_PX_MS;
            interpolator = settleInterpolator;
            shouldPost = false;
        }
        ValueAnimator drift = ValueAnimator.ofFloat(currentProgress(), target);
        drift.setDuration(getAnimationDuration());
        drift.setInterpolator(interpolator);
        drift.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setProgress((float) animation.getAnimatedValue());
            }
        });
        animationOut.play(drift);
        animationOut.addListener(new AnimatorListenerAdapter() {
            boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (canceled) {
                    return;
                }
                if (target >= 1f) {
                    onAllAppsHidden();
                } else {
                    finishPullUp();
                }
                currentAnimation = null;
                getTouchController().state = DragState.IDLE;
            }
        });
        currentAnimation = animationOut;
        return shouldPost;
    }

    /** The drawer is out: the hotseat hides behind it. */
    public void finishPullUp() {
        getHotseat().setVisibility(View.INVISIBLE);
        setProgress(0f);
        launcher().getSharedPreferences(com.dravirio.home.LauncherSettingsProvider.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean("launcher.apps_view_shown", true).apply();
    }

    public void cancelAnimation() {
        AnimatorSet running = currentAnimation;
        currentAnimation = null;
        if (running != null) {
            running.cancel();
        }
    }

    /** A short hop of the closed drawer's edge, showing that it can be pulled up. */
    public void showDiscoveryBounce() {
        ObjectAnimator bounce = ObjectAnimator.ofFloat(this, "progress", 1f, 0.94f, 1f);
        bounce.setDuration(600);
        bounce.start();
    }
}
