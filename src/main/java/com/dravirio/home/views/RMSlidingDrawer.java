package com.dravirio.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The custom notification panel: a drawer that slides down over the home screen.
 */
public class RMSlidingDrawer extends FrameLayout {
    public boolean locked;
    public boolean opened;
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

    public interface OnDrawerOpenListener {
        void onDrawerOpened();
    }

    public interface OnDrawerCloseListener {
        void onDrawerClosed();
    }
}
