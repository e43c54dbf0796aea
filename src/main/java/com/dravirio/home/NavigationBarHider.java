package com.dravirio.home;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Global layout listener that hides the android.R.id.navigationBarBackground
 * view when it appears. Removes itself once the view is found.
 */
public final class NavigationBarHider implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View decorView;

    public NavigationBarHider(View decorView) {
        this.decorView = decorView;
    }

    @Override
    public void onGlobalLayout() {
        View navigationBarBackground = decorView.findViewById(android.R.id.navigationBarBackground);
        // Until the background view exists, this listener stays registered and runs on every
        // layout pass.
        if (navigationBarBackground != null) {
            // Removing from a dead ViewTreeObserver throws IllegalStateException, hence the check.
            if (decorView.getViewTreeObserver().isAlive()) {
                decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
            navigationBarBackground.setVisibility(View.GONE);
        }
    }
}
