/*
 * Feeds the right-swipe walkthrough dialog's touches into a gesture detector. On a right swipe it
 * logs the time since the dialog appeared and sends an analytics event with that time. It then
 * closes the dialog and completes the step.
 */
package app.onboarding;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.shortcuts2.PhotoGestureListener;

import com.dravirio.home.shield.ui.fragments.walkthrough.WalkthroughRightSwipeDialog;
import com.dravirio.home.util.AnalyticsUtils;

import timber.log.Timber;

/**
 * Kind 0 sends touches to a gesture detector. (Kind 1, the touch-up timing of Material's dropdown
 * menu, is the library's own code and is not built.)
 */
public final class SwipeTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object owner;
    public final Object view;

    public SwipeTouchListener(WalkthroughRightSwipeDialog dialog, FragmentActivity context) {
        this.kind = 0;
        this.owner = dialog;
        // The gesture listener is handed this object and is built with the caller's activity as
        // context.
        this.view = new GestureDetector(context, new PhotoGestureListener(this, 0));
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (kind) {
            case 0:
                // The detector's result tells the view whether the touch was consumed.
                return ((GestureDetector) view).onTouchEvent(event);
            default:
                return false;
        }
    }

    public void onSwipeRight() {
        WalkthroughRightSwipeDialog dialog = (WalkthroughRightSwipeDialog) owner;
        Object[] os = new Object[1];
        os[0] = dialog.getSecondsSinceShown();
        Timber.a("WalkthroughRightSwipeDialog time: %s", os);
        AnalyticsUtils.trackEventWithOptions("walkthrough_swipe_right_swiped", null, 8,
                kotlin.collections.MapsKt.mapOf(
                        new kotlin.Pair("total_time_spent", String.valueOf(dialog.getSecondsSinceShown()))));
        // Dismissal comes before completeStep here, the reverse of the app-lock coroutine.
        dialog.dismiss();
        dialog.completeStep();
    }
}
