/*
 * Touch listener that routes by kind: 0 forwards events to a GestureDetectorCompat target, and 4
 * flags a HomeFragment as having a pending refresh.
 */
package app.shortcuts2;


import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

import com.dravirio.home.shield.ui.fragments.HomeFragment;
import com.dravirio.home.views.QuickShortcutOverlayView;

public final class TouchDispatcher implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                {
                    // Calling performClick on release keeps click handling and accessibility
                    // working, since this listener consumes the events itself.
                    if (view != null && motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
                        view.performClick();
                    }
                    GestureDetectorCompat detector = (GestureDetectorCompat) target;
                    if (detector != null) {
                        detector.onTouchEvent(motionEvent);
                    }
                    // Returning true keeps the rest of the gesture coming to this listener.
                    return true;
                }
            case 4:
                ((HomeFragment) target).setHasPendingRefresh(true);
                // Returning false lets the view handle the touch normally once the flag is set.
                return false;
            default:
                // Only kinds 0 and 4 are constructed; any other kind leaves the event unconsumed.
                return false;
        }
    }
}
