package com.dravirio.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * An overlay over the home screen (the app drawer, a widget list) that state transitions slide or
 * reveal in: its content, and the reveal view drawn in revealBackground behind it.
 */
public class BaseContainerView extends FrameLayout {
    public View contentView;
    public View revealView;
    public Drawable revealBackground;

    public BaseContainerView(Context context) {
        this(context, null);
    }

    public BaseContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrIds.BaseContainerView);
        revealBackground = a.getDrawable(StyleableAttrIds.BaseContainerView_revealBackground);
        a.recycle();
    }

    /** The view a reveal grows; without its own, the container itself. */
    public View getRevealView() {
        return revealView != null ? revealView : this;
    }

    public View getContentView() {
        return contentView != null ? contentView : this;
    }
}
