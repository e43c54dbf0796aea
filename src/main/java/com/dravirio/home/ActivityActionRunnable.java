/*
 * Runs one of several launcher jobs on a Launcher, picked by the action code fixed at
 * construction, so one Runnable class can be posted for different tasks. Code 0 applies the theme
 * palette to the hotseat background and the page indicator and then updates the theme. Code 1
 * refreshes the workspace, 2 turns workspace scrolling back on and 4 finishes startup. Any code
 * not matched by a case records a pending nudge, forces a redraw and posts a frame watchdog that
 * may recreate the activity while its first frame has not rendered.
 */
package com.dravirio.home;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.Choreographer;

import theme.ThemeColors;

/**
 * Runnable that performs one of several launcher actions, selected by an action code.
 */
public final class ActivityActionRunnable implements Runnable {

    public final int action;
    public final Launcher activity;

    public ActivityActionRunnable(Launcher supporting, int i) {
        this.action = i;
        this.activity = supporting;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                Launcher activity = this.activity;
                // Views are only touched while the activity is neither finishing nor destroyed.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    //hotseat background color
                    Hotseat hotseat = (Hotseat) activity.findViewById(ResourceIds.hotseat);
                    if (hotseat != null && hotseat.isAttachedToWindow()) {
                        ThemeColors themeColors = activity.themeColors;
                        boolean instant = activity.instantColor;

                        // A locked hotseat keeps its color: neither the background nor
                        // currentColor changes.
                        if (!hotseat.locked) {
                            // Uses the second palette entry, or 0 (fully transparent) when the
                            // palette has fewer than two colors.
                            int color = (1 < themeColors.colors.length) ? themeColors.colors[1] : 0;

                            // Cancel any existing animation
                            if (hotseat.colorAnimator != null) {
                                // Cancelling first stops an older animation from writing colors
                                // over the new one.
                                hotseat.colorAnimator.cancel();
                            }

                            if (instant) {
                                hotseat.setBackgroundColor(color);
                            } else {
                                // ArgbEvaluator blends each color channel on its own; ofInt alone
                                // would step through the packed int and pass through unrelated
                                // colors.
                                hotseat.colorAnimator = ValueAnimator.ofInt(hotseat.currentColor, color);
                                hotseat.colorAnimator.setEvaluator(new ArgbEvaluator());
                                hotseat.colorAnimator.addUpdateListener(new AnimationUpdateListener(hotseat, 4));
                                hotseat.colorAnimator.addListener(new HotseatAnimatorListener(hotseat));
                                hotseat.colorAnimator.start();
                            }

                            // currentColor takes the target at once rather than when the animation
                            // ends, so the next run animates from this color.
                            hotseat.currentColor = color;
                        }
                    }

                    if (activity.workspace != null && activity.workspace.getPageIndicator() != null) {
                        activity.workspace.getPageIndicator().applyColors(activity.themeColors);
                    }

                    activity.updateTheme(activity.getThemeFlag());
                }
                return;
            //refresh the workspace
            case 1:
                final Launcher activity1 = this.activity;
                activity1.pendingRefresh = false;
                activity1.refreshWorkspace();
                return;
            //scrollingEnabled
            case 2:
                Launcher activity2 = this.activity;
                if (activity2.workspace != null) {
                    activity2.workspace.setScrollingEnabled(true);
                }
                return;
            case 3:
                Activity hostActivity = this.activity;
                if (!hostActivity.isFinishing()) {
                    hostActivity.isDestroyed();
                }
                return;
            case 4:
                this.activity.finishStartup();
                return;
            default:
                Launcher activity3 = this.activity;
                // Nothing is done once a frame has been drawn or the activity is going away.
                if (activity3.firstFrameRendered || activity3.isFinishing() || activity3.isDestroyed()) {
                    return;
                }
                // FirstFrameReporter clears this flag after it reports the first frame.
                activity3.sharedPreferences.edit().putBoolean("nudged_pending", true).apply();
                // Invalidating the decor view asks for a new frame, which the watchdog below then
                // checks.
                activity3.getWindow().getDecorView().invalidate();
                // Watch the next frame and recreate if the first frame still has not rendered
                Choreographer.getInstance().postFrameCallback(new RecreateWatchdogCallback(activity3));
        }
    }
}
