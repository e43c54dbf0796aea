package app.onboarding;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.fragment.app.FragmentActivity;

import app.shortcuts2.PhotoGestureListener;

import com.dravirio.home.shield.ui.fragments.walkthrough.WalkthroughRightSwipeDialog;
import com.dravirio.home.util.AnalyticsUtils;
import com.google.android.material.textfield.k;

import timber.log.Timber;

/**
 * Kind 0 sends touches to a gesture detector. Kind 1 tracks the timing of touch-ups on the k menu
 * for its text view.
 */
public final class SwipeTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object owner;
    public final Object view;

    public SwipeTouchListener(WalkthroughRightSwipeDialog dialog, FragmentActivity context) {
        this.kind = 0;
        this.owner = dialog;
        this.view = new GestureDetector(context, new PhotoGestureListener(this, 0));
    }

    public SwipeTouchListener(k dropdownMenu, AutoCompleteTextView textView) {
        this.kind = 1;
        this.owner = dropdownMenu;
        this.view = textView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (kind) {
            case 0:
                // Returns the detector's result, so a consumed gesture stops further handling of
                // the event.
                return ((GestureDetector) view).onTouchEvent(event);
            default:
                // on touch-up, clear the flag when the previous touch-up is more than 300 ms old
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    k outer = (k) owner;
                    outer.getClass();
                    // The gap uses wall-clock milliseconds, and a negative gap (clock set back)
                    // counts as stale. For example, last up at 1000 and now 1250 gives 250 ms, so
                    // j is kept.
                    long elapsedRealtime = System.currentTimeMillis() - outer.l;
                    if (elapsedRealtime < 0L || elapsedRealtime > 300L)
                        outer.j = false;
                    // k.d runs while j still tells whether the previous touch-up was recent. j and
                    // l are refreshed only after it.
                    k.d(outer, (AutoCompleteTextView) view);
                    outer.j = true;
                    outer.l = System.currentTimeMillis();
                }
                // Returns false so the text view still receives the event.
                return false;
        }
    }

    /**
     * getSecondsSinceShown is read separately for the log and for the event, so the two values can
     * differ.
     */
    public void onSwipeRight() {
        WalkthroughRightSwipeDialog dialog = (WalkthroughRightSwipeDialog) owner;
        Object[] os = new Object[1];
        os[0] = dialog.getSecondsSinceShown();
        Timber.a("WalkthroughRightSwipeDialog time: %s", os);
        AnalyticsUtils.trackEventWithOptions("walkthrough_swipe_right_swiped", null, 8,
                kotlin.collections.MapsKt.mapOf(
                        new kotlin.Pair("total_time_spent", String.valueOf(dialog.getSecondsSinceShown()))));
        // Dismissal comes before completeStep here, the reverse of the order in
        // DismissAppLockCoroutine.
        dialog.dismiss();
        dialog.completeStep();
    }
}
