/*
 * One update listener serves several owners, picked by the type code. On each frame it casts the
 * owner to the class that code expects and pushes the animator's current value into it. Types 1
 * and 4 read an Integer color and types 3 and the default read a Float, while types 0 and 2 ignore
 * the value and only redraw. The owner and type must match, or the first frame throws
 * ClassCastException.
 */
package com.dravirio.home;

import android.animation.ValueAnimator;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Point;
import android.view.View;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object owner;
    public final int type;

    public AnimationUpdateListener(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        Object obj = this.owner;
        // Any type outside 0 to 4 falls to the default branch, which treats the owner as a
        // Workspace.
        switch (this.type) {
            case 0:
                ((ExpandableLayout) obj).requestLayout();
                return;
            case 1:
                DragOutline dragOutline = (DragOutline) obj;
                dragOutline.paint.setColor(((Integer) animation.getAnimatedValue()).intValue());
                View view = dragOutline.view;
                Point point = dragOutline.origin;
                int i = point.x;
                int i2 = point.y;
                // Only the outline's own rectangle is repainted: origin (10,20) with size 30×40
                // invalidates (10,20) to (40,60).
                view.invalidate(i, i2, dragOutline.width + i, dragOutline.height + i2);
                return;
            case 2:
                ButtonDropTarget buttonDropTarget = (ButtonDropTarget) obj;
                // ColorMatrixColorFilter copies the matrix when it is built, so a new filter is
                // made each frame for the drawable to see the matrix's current values.
                buttonDropTarget.drawable.setColorFilter(new ColorMatrixColorFilter(buttonDropTarget.colorMatrix));
                buttonDropTarget.invalidate();
                return;
            case 3:
                float floatValue = ((Float) animation.getAnimatedValue()).floatValue();
                ViewTransformState viewTransformState = (ViewTransformState) obj;
                // Translation jumps to its end when no direction is set and an animation is pending; scale always follows the animator
                float progress;
                if (viewTransformState.direction == 0 && viewTransformState.animationPending) {
                    progress = 1.0f;
                } else {
                    progress = floatValue;
                }
                // This is a linear blend from the start value to the offset: start 0, offset 100
                // and progress 0.25 give a translation of 25.
                float f = (viewTransformState.translationXOffset * progress) + ((1.0f - progress) * viewTransformState.startTranslationX);
                float f2 = (viewTransformState.translationYOffset * progress) + ((1.0f - progress) * viewTransformState.startTranslationY);
                viewTransformState.view.setTranslationX(f);
                viewTransformState.view.setTranslationY(f2);
                // Scale uses the raw animator value even when translation has jumped to its end:
                // startScale 1, finalScale 0.5 and value 0.5 give 0.75.
                float f3 = (viewTransformState.finalScale * floatValue) + ((1.0f - floatValue) * viewTransformState.startScale);
                viewTransformState.view.setScaleX(f3);
                viewTransformState.view.setScaleY(f3);
                return;
            case 4:
                ((Hotseat) obj).background.setColor(((Integer) animation.getAnimatedValue()).intValue());
                return;
            default:
                float floatValue3 = ((Float) animation.getAnimatedValue()).floatValue();
                int i3 = Workspace.DEFAULT_PAGE;
                ((Workspace) obj).setAnimationProgress(floatValue3, 2);
                return;
        }
    }
}
