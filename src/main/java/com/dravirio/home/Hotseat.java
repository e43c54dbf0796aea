package com.dravirio.home;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The fixed row of icons at the bottom of the home screen.
 */
public class Hotseat extends FrameLayout {
    public final Launcher launcher;
    public CellLayout layout;
    public Drawable backgroundDrawable;
    /** The colour background that the theme colours animate; currentColor is the one it goes to. */
    public ColorDrawable background;
    public int currentColor;
    public ValueAnimator colorAnimator;
    /** A locked hotseat keeps its colour when the theme colours change. */
    public boolean locked;

    public Hotseat(Context context) {
        this(context, null);
    }

    public Hotseat(Context context, AttributeSet attrs) {
        super(context, attrs);
        launcher = Launcher.fromContext(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        layout = new CellLayout(getContext(), launcher.deviceProfile.numHotseatIcons, 1);
        layout.setIsHotseat(true);
        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        backgroundDrawable = getBackground();
        if (backgroundDrawable instanceof ColorDrawable) {
            background = (ColorDrawable) backgroundDrawable;
            currentColor = background.getColor();
        }
    }

    public void setBackgroundTransparent(boolean transparent) {
        setBackground(transparent ? null : backgroundDrawable);
    }

    public int getBackgroundDrawableColor() {
        return backgroundDrawable instanceof ColorDrawable ? ((ColorDrawable) backgroundDrawable).getColor() : Color.TRANSPARENT;
    }
}
