package com.dravirio.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

/**
 * A row of full-width pages scrolled horizontally; a swipe moves one page.
 */
public class PagedView extends ViewGroup {
    public static final int INVALID_PAGE = -1001;

    public int currentPage;
    public int targetPage = INVALID_PAGE;
    public boolean scrollingEnabled = true;
    public ValueAnimator scrollAnimator;
    public final int touchSlop;
    public final int minFlingVelocity;
    public VelocityTracker velocityTracker;
    public float downX;
    public float downY;
    public float lastX;
    public boolean isBeingDragged;
    public final java.util.ArrayList<Runnable> pendingScrollRunnables = new java.util.ArrayList<>();

    public PagedView(Context context) {
        this(context, null);
    }

    public PagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledPagingTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return getChildCount();
    }

    public View getPageAt(int index) {
        return getChildAt(index);
    }

    public int getNextPage() {
        return targetPage != INVALID_PAGE ? targetPage : currentPage;
    }

    public void setCurrentPage(int page) {
        cancelScroll();
        if (getChildCount() == 0) {
            currentPage = Math.max(0, page);
            return;
        }
        int old = currentPage;
        currentPage = Math.max(0, Math.min(page, getChildCount() - 1));
        targetPage = INVALID_PAGE;
        scrollTo(currentPage * getWidth(), 0);
        if (old != currentPage) {
            onPageChanged(old, currentPage);
        }
        completePendingScroll();
    }

    public void setScrollingEnabled(boolean enabled) {
        scrollingEnabled = enabled;
    }

    public void snapToPage(int page) {
        if (getChildCount() == 0) {
            return;
        }
        page = Math.max(0, Math.min(page, getChildCount() - 1));
        cancelScroll();
        targetPage = page;
        int dx = page * getWidth() - getScrollX();
        if (dx == 0 || getWidth() == 0) {
            setCurrentPage(page);
            return;
        }
        final int target = page;
        scrollAnimator = ValueAnimator.ofInt(getScrollX(), page * getWidth());
        scrollAnimator.setDuration(AppBootstrap.getInstance().animationController.getDuration());
        scrollAnimator.setInterpolator(new DecelerateInterpolator());
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((int) animation.getAnimatedValue(), 0);
            }
        });
        scrollAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (scrollAnimator == animation) {
                    scrollAnimator = null;
                    setCurrentPage(target);
                }
            }
        });
        scrollAnimator.start();
    }

    private void cancelScroll() {
        ValueAnimator animator = scrollAnimator;
        scrollAnimator = null;
        if (animator != null) {
            animator.cancel();
        }
    }

    public boolean isScrolling() {
        return scrollAnimator != null;
    }

    /** Runs r once the page scroll in progress (if any) has settled. */
    public void runOnScrollEnd(Runnable r) {
        if (!isScrolling() && targetPage == INVALID_PAGE) {
            r.run();
        } else {
            pendingScrollRunnables.add(r);
        }
    }

    public void completePendingScroll() {
        java.util.ArrayList<Runnable> pending = new java.util.ArrayList<>(pendingScrollRunnables);
        pendingScrollRunnables.clear();
        for (Runnable r : pending) {
            r.run();
        }
    }

    public void onPageChanged(int oldPage, int newPage) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int childW = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int childH = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childW, childH);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = i * width + getPaddingLeft();
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        if (!isScrolling() && targetPage == INVALID_PAGE) {
            scrollTo(currentPage * width, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!scrollingEnabled || getChildCount() < 2) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                isBeingDragged = isScrolling();
                trackVelocity(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                if (dx > touchSlop && dx > dy) {
                    isBeingDragged = true;
                    lastX = ev.getX();
                }
                trackVelocity(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isBeingDragged = false;
                break;
            default:
                break;
        }
        return isBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollingEnabled || getChildCount() == 0) {
            return false;
        }
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                cancelScroll();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!isBeingDragged && Math.abs(ev.getX() - downX) > touchSlop) {
                    isBeingDragged = true;
                }
                if (isBeingDragged) {
                    int delta = (int) (lastX - ev.getX());
                    int max = (getChildCount() - 1) * getWidth();
                    scrollTo(Math.max(0, Math.min(max, getScrollX() + delta)), 0);
                }
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isBeingDragged) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getXVelocity();
                    int page = currentPage;
                    float moved = downX - ev.getX();
                    if (Math.abs(velocity) > minFlingVelocity || Math.abs(moved) > getWidth() / 3f) {
                        page += (velocity < 0 || (Math.abs(velocity) <= minFlingVelocity && moved > 0)) ? 1 : -1;
                    }
                    snapToPage(page);
                }
                isBeingDragged = false;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                return true;
            default:
                return true;
        }
    }

    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p.width, p.height);
    }

    /** Page layout params; a full-screen page ignores the workspace padding. */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public boolean isFullScreenPage;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
