/*
 * Turns touch events into a vertical drag for the app drawer transition. onTouchEvent records the
 * down point and tracks offsets and a smoothed velocity on each move. It moves between the drag
 * states through setState, which alone calls the controller's onDragStart and onDragEnd, while
 * onDrag is sent from move events. transitionController, touchSlop and directions must be set
 * before events arrive.
 */
package com.dravirio.home.allapps;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

/**
 * Utility class for swipe based interaction with AllApps
 */
public final class SwipeDragTracker {
    public AppDrawerConversionManager transitionController;
    public float touchSlop;
    public int directions;
    public DragState state;
    public boolean allowResume;
    public float downX;
    public float downY;
    public float lastY;
    public float deltaX;
    public float deltaY;
    public float lastDeltaY;
    public float dragOffset;
    public long lastEventTime;
    public float velocity;


    /**
     * Blends each per-event sample, in pixels per millisecond, into a running value: with dt 16
     * the weight is 16/(15.915494+16) ≈ 0.5, so longer gaps lean more on the new sample, and a
     * zero or negative dt gives a sample of 0.
     */
    public final float updateVelocity(long eventTime, float deltaY) {
        float dt = eventTime - lastEventTime;
        lastEventTime = eventTime;
        float vt = 0;
        if (dt > 0) {
            vt = deltaY / dt;
        }
        // Take the new velocity as is while the filtered one is close to zero, else blend it in.
        if (Math.abs(velocity) < 0.001f) {
            velocity = vt;
        } else {
            final float weight = dt / (15.915494f + dt);
            velocity = weight * vt + (1.0f - weight) * velocity;
        }
        return velocity;
    }

    public final void onTouchEvent(@NonNull MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Zeroing velocity makes the first move of a gesture take its raw sample instead
                // of blending with the previous gesture's speed.
                lastDeltaY = deltaY = velocity = 0;
                if (state == DragState.SETTLING && allowResume) {
                    // Resume dragging while still settling from a previous drag.
                    setState(DragState.DRAGGING);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                deltaX = ev.getX() - downX;
                deltaY = ev.getY() - downY;
                // dY is the step since the previous event, not since down, because velocity needs
                // per-event movement; lastY is refreshed at the end of every event.
                float dY = ev.getY() - lastY;
                updateVelocity(ev.getEventTime(), dY);
                // handle state
                if (state != DragState.DRAGGING && !(Math.abs(deltaY) < touchSlop)) {
                    // Direction is checked only once vertical travel reaches touchSlop: bit 2 of
                    // directions allows downward (positive deltaY) drags and bit 1 upward ones.
                    int downDir = 2;
                    int upDir = 1;
                    if (Math.max(Math.abs(deltaX), 1) > Math.abs(deltaY)) {
                        // Ignore gestures that are more horizontal than vertical.
                    } else if ((directions & downDir) > 0 && deltaY > 0 || (directions & upDir) > 0 && deltaY < 0) {
                        setState(DragState.DRAGGING);
                    }
                }
                // Subtracting dragOffset makes the reported drag start near zero at the slop
                // point: with a slop of 10 crossed downward, deltaY 12 reaches the controller as
                // 2.
                if (state == DragState.DRAGGING && deltaY - lastDeltaY != 0) {
                    transitionController.onDrag(deltaY - dragOffset, velocity);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (this.state == DragState.DRAGGING) {
                    setState(DragState.SETTLING);
                }
                break;
            default:
                break;
        }
        lastDeltaY = deltaY;
        lastY = ev.getY();
    }

    /**
     * Entering DRAGGING after a resume from SETTLING uses offset 0, since deltaY was just reset on
     * the new down; otherwise the offset is ±touchSlop by direction. onDragStart gets true from
     * IDLE and false from SETTLING, and entering SETTLING reports the velocity and whether its
     * magnitude exceeds 1.
     */
    public final void setState(@NonNull DragState newState) {
        if (newState == DragState.DRAGGING) {
            if (state == DragState.SETTLING && allowResume) {
                // Reset the drag offset when resuming.
                dragOffset = 0;
            } else {
                dragOffset = (deltaY > 0) ? touchSlop : -touchSlop;
            }
            if (state == DragState.IDLE) {
                transitionController.onDragStart(true);
            } else if (state == DragState.SETTLING) {
                transitionController.onDragStart(false);
            }
        }

        if (newState == DragState.SETTLING) {
            transitionController.onDragEnd(velocity, Math.abs(velocity) > 1);
        }
        // Assigned last so the checks above still see the previous state.
        state = newState;
    }
}
