package com.dravirio.home.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import app.home.ui.ClickHandler;
import com.dravirio.home.StyleableAttrIds;

/**
 * The custom notification panel: a drawer that slides down over the home screen. Its handle (the
 * child named by the handle attribute) stays in sight; a tap on it or a pull down opens the
 * drawer, which shows its content (the child named by the content attribute) while open.
 */
public class RMSlidingDrawer extends FrameLayout {
    /** Length of the slide that animateOpen and animateClose play, in milliseconds. */
    public static final int ANIMATION_DURATION = 250;
    public boolean locked;
    public boolean opened;
    /** A tap on the handle slides the drawer when set; otherwise it opens or closes at once. */
    public boolean animateOnClick = true;
    public OnDrawerOpenListener openListener;
    public OnDrawerCloseListener closeListener;
    final int handleId;
    final int contentId;
    View handle;
    View content;
    float downY;

    public RMSlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrIds.RMSlidingDrawer);
        handleId = a.getResourceId(StyleableAttrIds.RMSlidingDrawer_handle, NO_ID);
        contentId = a.getResourceId(StyleableAttrIds.RMSlidingDrawer_content, NO_ID);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        handle = findViewById(handleId);
        content = findViewById(contentId);
        content.setVisibility(GONE);
        handle.setOnClickListener(new ClickHandler(this, 6));
    }

    /** A pull down that starts on the handle opens the drawer. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (opened) {
            // The open panel keeps its touches: the home screen's swipes don't start over it.
            getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        }
        if (locked) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        boolean onHandle = downY >= handle.getTop() && downY < handle.getBottom();
        if (onHandle && ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && ev.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            animateOpen();
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The rest of a pull that opened the drawer.
        return opened && ev.getActionMasked() != MotionEvent.ACTION_DOWN;
    }

    public void setOnDrawerOpenListener(OnDrawerOpenListener listener) {
        openListener = listener;
    }

    public void setOnDrawerCloseListener(OnDrawerCloseListener listener) {
        closeListener = listener;
    }

    public boolean isOpened() {
        return opened;
    }

    public void open() {
        opened = true;
        content.setVisibility(VISIBLE);
        handle.setVisibility(GONE);
        if (openListener != null) {
            openListener.onDrawerOpened();
        }
    }

    public void close() {
        opened = false;
        content.setVisibility(GONE);
        handle.setVisibility(VISIBLE);
        if (closeListener != null) {
            closeListener.onDrawerClosed();
        }
    }

    /** Opens, then slides the content down from above the drawer's top edge. */
    public void animateOpen() {
        open();
        content.setTranslationY(-getHeight());
        content.animate().translationY(0).setDuration(ANIMATION_DURATION).start();
    }

    /** Slides the content up out of sight, then closes the drawer. */
    public void animateClose() {
        content.animate().translationY(-getHeight()).setDuration(ANIMATION_DURATION).withEndAction(() -> {
            close();
            content.setTranslationY(0);
        }).start();
    }

    public interface OnDrawerOpenListener {
        void onDrawerOpened();
    }

    public interface OnDrawerCloseListener {
        void onDrawerClosed();
    }
}
