/*
 * Handles vertical drags in a WebView by offering each move first to a nested-scrolling parent,
 * reporting its own share, and handing the leftover back through NestedScrollingChildHelper.
 * onTouchEvent works on a copy of each event. It feeds a lazily created VelocityTracker and keeps
 * nestedYOffset so coordinates stay steady while the parent moves the view. On release, a drag
 * beyond touchSlop can fling, and a shorter gesture is treated as a click. The tracker is freed at
 * the end of each gesture and on detach.
 */
package com.dravirio.home.search;

import app.search.MultiModeWebViewClient;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

/**
 * A WebView that acts as a nested scrolling child, so it can scroll inside a NestedScrollView.
 */
public class NestedWebView extends WebView implements NestedScrollingChild {

    /**
     * Raw Y of the previous event, corrected by how far the parent moved the view, so each move
     * yields a delta relative to the content.
     */
    public int lastY;
    /**
     * Reused output buffer: index 1 receives how far the view moved in the window during a nested
     * dispatch.
     */
    public final int[] scrollOffset = new int[2];
    /**
     * Index 1 receives how much of the offered vertical delta the parent consumed in pre-scroll.
     */
    public final int[] scrollConsumed = new int[2];
    public boolean firstTouch = true;
    public VelocityTracker velocityTracker;
    /**
     * Total shift added to each copied event so a gesture keeps one coordinate frame; reset on
     * every down.
     */
    public int nestedYOffset;
    /**
     * Gesture start, compared with touchSlop on release to pick between fling and click.
     */
    public int downX;
    public int downY;
    /**
     * Movement in pixels on either axis beyond which a release counts as a drag.
     */
    public final int touchSlop = 200;
    /**
     * Fling limits from ViewConfiguration in pixels per second: the minimum starts a fling and the
     * maximum caps the tracker's velocity.
     */
    public final int minFlingVelocity;
    public final int maxFlingVelocity;
    public static final int DEFAULT_OFFSET = 0;
    public final NestedScrollingChildHelper childHelper;

    public NestedWebView(final Context context, final AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public NestedWebView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.childHelper = new NestedScrollingChildHelper(this);
        // Must come after childHelper is assigned, because the override delegates to it.
        this.setNestedScrollingEnabled(true);
        this.setOverScrollMode(OVER_SCROLL_NEVER);
        this.setVerticalScrollBarEnabled(false);
        this.setLongClickable(false);

        final ViewConfiguration configuration = ViewConfiguration.get(this.getContext());
        configuration.getScaledTouchSlop();
        this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        this.maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        this.setWebViewClient(new MultiModeWebViewClient(this, 0));
    }


    @Override
    public final boolean onTouchEvent(final MotionEvent e) {
        final int[] consumed = this.scrollConsumed;
        final int[] offset = this.scrollOffset;
        // Offsets are applied to this copy so the caller's event stays untouched; the finally
        // block recycles it.
        final MotionEvent event = MotionEvent.obtain(e);
        boolean result = false;
        try {
            final int action = event.getActionMasked();
            final int index = event.getActionIndex();
            boolean isCanceledOrIsUp = false;

            if (action == MotionEvent.ACTION_DOWN) {
                this.nestedYOffset = 0;
            }

            if (this.velocityTracker == null) {
                this.velocityTracker = VelocityTracker.obtain();
            }

            this.velocityTracker.addMovement(event);

            // Read before the offset below, so lastY and the down position stay in raw view
            // coordinates.
            final int eventY = (int) event.getY();
            final int eventX = (int) event.getX();
            event.offsetLocation(0f, this.nestedYOffset);

            switch (action) {

                case MotionEvent.ACTION_DOWN:
                    this.downY = eventY;
                    this.downX = eventX;
                    super.onTouchEvent(event);

                    // The very first touch starts a few pixels lower than the event position.
                    if (this.firstTouch) {
                        this.firstTouch = false;
                        this.lastY = eventY - 5;
                    } else {
                        this.lastY = eventY;
                    }

                    // Looks two levels up, at the grandparent, for a NestedScrollView.
                    ViewParent parent = getParent();
                    if (parent != null) parent = parent.getParent();
                    if (parent instanceof NestedScrollView) {
                        final NestedScrollView nsv = (NestedScrollView) parent;
                        // Example: a 2000 px child, a 1500 px WebView and an outer scrollY of 200
                        // leave 300 px, so the outer view can still scroll and no nested scroll
                        // starts; once scrollY reaches 500, the nested scroll starts.
                        final int difference = nsv.getChildAt(0).getHeight() - getHeight();
                        final int scrollY = nsv.getScrollY();
                        if (difference - scrollY > 0) {
                        	result = super.onTouchEvent(event);
                        	break;
                        }
                    }
                    this.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                    result = super.onTouchEvent(event);
                    break;


                case MotionEvent.ACTION_MOVE:
                    // Positive when the finger moves up; for example, lastY 500 and eventY 470
                    // give 30.
                    int deltaY = this.lastY - eventY;
                    // NestedPreScroll
                    if (this.dispatchNestedPreScroll(0, deltaY, consumed, offset)) {
                        deltaY -= consumed[1];
                        event.offsetLocation(0f, -offset[1]);
                        this.nestedYOffset += offset[1];
                    }

                    this.lastY = eventY - offset[1];

                    final int oldY = getScrollY();
                    // Clamped only at zero: from oldY 10 with delta -30 this gives 0, so 10 px
                    // count as consumed and -20 px are offered to the parent. This method only
                    // reports these figures, and super.onTouchEvent does the WebView's actual
                    // scrolling.
                    final int newScrollY = Math.max(0, oldY + deltaY);
                    final int dyConsumed = newScrollY - oldY;
                    final int dyUnconsumed = deltaY - dyConsumed;
                    // NestScroll
                    if (this.dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, this.scrollOffset)) {
                        this.lastY -= this.scrollOffset[1];
                        event.offsetLocation(0f, this.scrollOffset[1]);
                        this.nestedYOffset += this.scrollOffset[1];
                    }
                    result = super.onTouchEvent(event);
                    break;


                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    if (Math.abs(this.downX - eventX) > this.touchSlop || Math.abs(this.downY - eventY) > this.touchSlop) {
                        // Velocity is in pixels per second and is negated so that a positive value
                        // scrolls the content down, matching deltaY.
                        this.velocityTracker.computeCurrentVelocity(1000, this.maxFlingVelocity);
                        final int pId = event.getPointerId(index);
                        final float velocityY = -this.velocityTracker.getYVelocity(pId);
                        // Flings only when fast enough and the parent did not take the pre-fling.
                        if (Math.abs(velocityY) > this.minFlingVelocity && !this.childHelper.dispatchNestedPreFling(0f, velocityY)) {
                            this.flingScroll(0, (int) velocityY);
                        }
                        this.stopNestedScroll();
                        if (this.velocityTracker != null) {
                            this.velocityTracker.recycle();
                            this.velocityTracker = null;
                        }
                        // Keeps the tracker, now null, from being used again at the end of the
                        // switch.
                        isCanceledOrIsUp = true;
                        break;
                    }
                	//noinspection ClickableViewAccessibility
                	isCanceledOrIsUp = true;
                	// Reached by a release or cancel within touchSlop, which is handled as a tap.
                	super.performClick();
                    final boolean ret = super.onTouchEvent(event);
                    this.stopNestedScroll();
                    if (this.velocityTracker != null) {
                        this.velocityTracker.recycle();
                        this.velocityTracker = null;
                    }
                    // The finally block still runs on this return, so the copy is recycled.
                    return ret;
                default:
                	break;
            }
            // Only down and move events reach here with the tracker still alive.
            if (!isCanceledOrIsUp) {
            	this.velocityTracker.addMovement(event);
            }
        } finally {
            event.recycle();
        }
        return result;
    }


    /**
     * Called when the view is detached from the window.
     */
    @Override
    public final void onDetachedFromWindow() {
        // Frees the tracker if the view leaves the window in the middle of a gesture.
        if (this.velocityTracker != null) {
            this.velocityTracker.recycle();
            this.velocityTracker = null;
        }
        super.onDetachedFromWindow();
    }


    @Override
    public void setNestedScrollingEnabled(final boolean enabled) {
        this.childHelper.setNestedScrollingEnabled(enabled);
    }

    /**
     * The typed helper calls here and below pass 0, ViewCompat.TYPE_TOUCH, so all nested scrolling
     * is reported as touch-driven.
     */
    @Override
    public final boolean hasNestedScrollingParent() {
        return this.childHelper.hasNestedScrollingParent(0);
    }

    @Override
    public final boolean dispatchNestedPreScroll(final int dx, final int dy, final int[] consumed, final int[] offsetInWindow) {
        return this.childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, 0);
    }

    @Override
    public final boolean startNestedScroll(final int axes) {
        return this.childHelper.startNestedScroll(axes, 0);
    }

    @Override
    public final void stopNestedScroll() {
        this.childHelper.stopNestedScroll(0);
    }

    @Override
    public final boolean isNestedScrollingEnabled() {
        return this.childHelper.isNestedScrollingEnabled();
    }

    @Override
    public final boolean dispatchNestedScroll(final int dxConsumed, final int dyConsumed, final int dxUnconsumed, final int dyUnconsumed, final int[] offsetInWindow) {
        return this.childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, 0);
    }

    @Override
    public final boolean dispatchNestedPreFling(final float velocityX, final float velocityY) {
        return this.childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public final boolean dispatchNestedFling(final float velocityX, final float velocityY, final boolean consumed) {
        return this.childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }
}
