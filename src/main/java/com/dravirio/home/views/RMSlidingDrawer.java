package com.dravirio.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The custom notification panel: a drawer that slides down over the home screen.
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

    public RMSlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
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
        setVisibility(VISIBLE);
        if (openListener != null) {
            openListener.onDrawerOpened();
        }
    }

    public void close() {
        opened = false;
        setVisibility(GONE);
        if (closeListener != null) {
            closeListener.onDrawerClosed();
        }
    }

    /** Opens, then slides the drawer down from above its top edge. */
    public void animateOpen() {
        open();
        setTranslationY(-getHeight());
        animate().translationY(0).setDuration(ANIMATION_DURATION).start();
    }

    /** Slides the drawer up out of sight, then closes it. */
    public void animateClose() {
        animate().translationY(-getHeight()).setDuration(ANIMATION_DURATION).withEndAction(() -> {
            close();
            setTranslationY(0);
        }).start();
    }

    public interface OnDrawerOpenListener {
        void onDrawerOpened();
    }

    public interface OnDrawerCloseListener {
        void onDrawerClosed();
    }
}
