/*
 * Drives a reveal-style state transition whose base class gets a fixed 1.0f. It hands the base
 * class a listener that wraps itself and two views, and sizes the circle from the all-apps button.
 * When it starts, it can move focus to the search box.
 */
package com.dravirio.home;

import android.animation.AnimatorListenerAdapter;
import android.os.SystemClock;
import android.view.View;

import com.dravirio.home.allapps.AllAppsContainerView;
import com.dravirio.home.allapps.SearchController;

public final class AllAppsStateTransition extends AbstractStateTransition {
    public final AnimationController stateController;
    public final boolean useAllAppsCallback;
    public final AllAppsContainerView allAppsContainer;

    public AllAppsStateTransition(AnimationController animationController, boolean useAllAppsCallback, AllAppsContainerView allAppsContainerView) {
        super(1.0f);
        this.stateController = animationController;
        this.useAllAppsCallback = useAllAppsCallback;
        this.allAppsContainer = allAppsContainerView;
    }

    @Override
    public final AnimatorListenerAdapter createListener(View view, View view2) {
        return new RevealAnimatorListener(0, this, view, view2);
    }

    @Override
    public final float getRadius() {
        // The integer division happens before the cast, so an odd size such as 57 gives 28.0f, not
        // 28.5f.
        return (float) (stateController.launcher.deviceProfile.allAppsButtonVisualSize / 2);
    }

    @Override
    public final void onStart() {
        stateController.launcher.getUserEventDispatcher().getClass();
        SystemClock.uptimeMillis();
        // Focus moves to the search box only when the constructor flag is set and the container
        // has a search controller; a null controller is skipped without error.
        if (useAllAppsCallback) {
            SearchController searchController = allAppsContainer.searchController;
            if (searchController != null) {
                searchController.focusSearchBox();
            }
        }
    }
}
