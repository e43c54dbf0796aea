package com.dravirio.home.customcontent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dravirio.home.LauncherItemView;

/**
 * A full page of custom content left of the home screen (the right-swipe page). The workspace
 * tells it when it is scrolled onto and away from.
 */
public abstract class RightSwipeContentView extends FrameLayout implements LauncherItemView {
    public boolean visibleToUser;

    public RightSwipeContentView(Context context) {
        super(context);
    }

    public RightSwipeContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RightSwipeContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void onContentShown(boolean fromLeft) {
        visibleToUser = true;
    }

    public void onContentHidden() {
        visibleToUser = false;
    }

    /** The workspace screen id of this page; custom pages use negative ids. */
    public abstract long getCustomScreenId();

    /** A short name of the kind of content. */
    public abstract String getType();
}
