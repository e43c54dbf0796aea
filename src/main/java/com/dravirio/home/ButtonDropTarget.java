package com.dravirio.home;

import android.animation.FloatArrayEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import events.DropTargetEvent;

/**
 * A labelled button of the drop-target bar shown while an item is dragged; it turns hoverColor
 * while the item is over it.
 */
public class ButtonDropTarget extends TextView implements DropTarget {
    public final Launcher launcher;
    public DragController dragController;
    public int hoverColor;
    public Drawable drawable;
    public ColorStateList originalTextColor;
    /** The icon's colour filter while it is animated. */
    public final ColorMatrix colorMatrix = new ColorMatrix();
    public ValueAnimator colorAnimator;

    public ButtonDropTarget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ButtonDropTarget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        launcher = Launcher.fromContext(context);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        originalTextColor = getTextColors();
    }

    public void setDrawable(int resId) {
        drawable = getContext().getDrawable(resId);
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
    }

    /** Where the icon sits when the drag view (viewWidth by viewHeight) is over this button. */
    public Rect getIconRect(int viewWidth, int viewHeight, int drawableWidth, int drawableHeight) {
        Rect to = new Rect();
        getHitRectRelativeToDragLayer(to);
        int left = to.left + getPaddingLeft();
        int top = to.top + (getMeasuredHeight() - drawableHeight) / 2;
        to.set(left, top, left + drawableWidth, top + drawableHeight);
        int xOffset = -(viewWidth - drawableWidth) / 2;
        int yOffset = -(viewHeight - drawableHeight) / 2;
        to.offset(xOffset, yOffset);
        return to;
    }

    @Override
    public boolean acceptDrop(DragSource source, AppItem item) {
        return false;
    }

    @Override
    public void onDrop(DragOptions dragOptions) {
    }

    @Override
    public void onDragEnter(DragOptions dragOptions, DropTargetEvent event) {
        setTextColor(hoverColor);
        // The icon takes the hover colour in place of its own.
        animateIconColor(new float[]{0, 0, 0, 0, Color.red(hoverColor), 0, 0, 0, 0, Color.green(hoverColor),
                0, 0, 0, 0, Color.blue(hoverColor), 0, 0, 0, Color.alpha(hoverColor) / 255f, 0});
    }

    @Override
    public void onDragExit(DragOptions dragOptions) {
        setTextColor(originalTextColor);
        animateIconColor(new ColorMatrix().getArray());
    }

    /** Moves the icon's colour filter from where it stands to target (the hover colour, or none). */
    public void animateIconColor(float[] target) {
        if (drawable == null) {
            return;
        }
        if (colorAnimator != null) {
            colorAnimator.cancel();
        }
        colorAnimator = ValueAnimator.ofObject(new FloatArrayEvaluator(colorMatrix.getArray()), colorMatrix.getArray().clone(), target);
        colorAnimator.addUpdateListener(new AnimationUpdateListener(this, 2));
        colorAnimator.start();
    }

    /** A fling onto this target; the drop happens without an animation here. */
    public void animateToDelete(DragOptions options, PointF velocity) {
        onDrop(options);
    }

    @Override
    public void getHitRectRelativeToDragLayer(Rect outRect) {
        int[] origin = {0, 0};
        SearchUtils.getDescendantCoords(this, launcher.dragLayer, origin);
        outRect.set(origin[0], origin[1], origin[0] + getWidth(), origin[1] + getHeight());
    }

    @Override
    public boolean isDropEnabled() {
        return isShown();
    }
}
