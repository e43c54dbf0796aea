/*
 * Gesture callbacks that branch on kind; only kind 0 acts, turning a fling into a swipe callback
 * on a SwipeTouchListener target, while other kinds return false.
 */
package app.shortcuts2;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.onboarding.SwipeTouchListener;

import timber.log.Timber;

/**
 * One listener serves two targets, chosen by kind: 0 casts the target to SwipeTouchListener. (The
 * other kinds, PhotoView's zoom, fling and rotate handling, are the photo view library's own code
 * and are not built.)
 */
public final class PhotoGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int kind;
    public final Object target;

    public PhotoGestureListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final boolean onDown(MotionEvent e) {
        switch (this.kind) {
            case 0:
                return true;
            default:
                return false;
        }
    }

    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        switch (this.kind) {
            case 0:
                try {
                    // Displacement runs from the first event to the last, so positive x means
                    // rightward and positive y downward in view coordinates.
                    float y = motionEvent2.getY() - motionEvent.getY();
                    float x = motionEvent2.getX() - motionEvent.getX();
                    float abs = Math.abs(x);
                    float abs2 = Math.abs(y);
                    SwipeTouchListener swipeTouchListener = (SwipeTouchListener) this.target;
                    // The larger displacement picks the axis; a tie goes to the vertical branch.
                    if (abs > abs2) {
                        // Distance and speed must both exceed 100, e.g. dx 150 with velocityX 300
                        // gives onSwipeRight, while dx 150 at velocityX 80 falls through to false.
                        if ((Math.abs(x) > 100.0f) && Math.abs(velocityX) > 100.0f) {
                            if (x > 0.0f) {
                                swipeTouchListener.onSwipeRight();
                                return true;
                            } else {
                                // Only a rightward fling reaches a callback; leftward, upward and
                                // downward flings past the thresholds still report true.
                                swipeTouchListener.getClass();
                                return true;
                            }
                        }
                    } else if ((Math.abs(y) > 100.0f) && Math.abs(velocityY) > 100.0f) {
                        if (y > 0.0f) {
                            swipeTouchListener.getClass();
                            return true;
                        } else {
                            swipeTouchListener.getClass();
                            return true;
                        }
                    }
                    return false;
                } catch (Exception e) {
                    Timber.j(e, "OnSwipeTouchListener.onFling failed");
                    return false;
                }
            default:
                return false;
        }
    }
}
