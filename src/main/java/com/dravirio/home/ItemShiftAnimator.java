/*
 * Computes a small shift offset for a view from the direction between the centres of two cell
 * regions, scaled by the layout's reorder preview magnitude. It also records the view's starting
 * translation and scale. animateToFinalPosition cancels any running animator and animates the view
 * back to the layout's children scale and zero translation.
 */
package com.dravirio.home;

import android.animation.Animator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public final class ItemShiftAnimator {
    public Animator mCurrentAnimator;
    public final CellLayout mCurrentDragTarget;
    public final float mDeltaAnimationThreshold;
    public boolean mIsPendingAnimation;
    public float mShiftDeltaX;
    public float mShiftDeltaY;
    public final int mShiftMode;
    public float mStartScale;
    public float mStartTranslateX;
    public float mStartTranslateY;
    public final View mView;

    public ItemShiftAnimator(
        final CellLayout currentDragTarget,
        final View view,
        final int shiftMode,
        final int cellX0,
        final int cellY0,
        final int cellX1,
        final int cellY1,
        final int spanX,
        final int spanY) {
        super();
        this.mCurrentDragTarget = currentDragTarget;
        this.mIsPendingAnimation = false;
        // regionToCenterPoint writes into the layout's shared tmpPoint array, so the start
        // coordinates are copied into locals before the second call overwrites them.
        currentDragTarget.regionToCenterPoint(cellX0, cellY0, spanX, spanY, currentDragTarget.tmpPoint);
        final int[] tmpPoint = currentDragTarget.tmpPoint;
        final int startX = tmpPoint[0];
        final int startY = tmpPoint[1];
        currentDragTarget.regionToCenterPoint(cellX1, cellY1, spanX, spanY, tmpPoint);
        final int endX = tmpPoint[0];
        final int endY = tmpPoint[1];
        final int deltaX = endX - startX;
        final int deltaY = endY - startY;
        this.mShiftDeltaX = 0.0f;
        this.mShiftDeltaY = 0.0f;
        // Shift mode 0 moves the view toward the destination cell, other modes away from it.
        int direction = 1;
        if (shiftMode == 0) {
            direction = -1;
        }
        // This is false only when both deltas are zero, so regions with identical centres leave
        // both shifts at 0. For example, with deltaX 0, deltaY -40 and mode 0, the shift becomes
        // mShiftDeltaY = -m.
        if (deltaX != deltaY || deltaX != 0) {
            final float magnitude = currentDragTarget.reorderPreviewAnimationMagnitude;
            if (deltaY == 0) {
                this.mShiftDeltaX = -direction * Math.signum((float)deltaX) * magnitude;
            }
            else if (deltaX == 0) {
                this.mShiftDeltaY = -direction * Math.signum((float)deltaY) * magnitude;
            }
            else {
                // The float cast makes this a real division. With deltaX 30, deltaY 40, magnitude
                // 10 and mode 0, atan(4/3) gives cos 0.6 and sin 0.8, so the shifts are 6 and 8.
                // The int cast truncates toward zero, so 6.9 would become 6.
                final double atan = Math.atan((float)deltaY / deltaX);
                this.mShiftDeltaX = (float)(int)(-direction * Math.signum((float)deltaX) * Math.abs(Math.cos(atan) * magnitude));
                this.mShiftDeltaY = (float)(int)(-direction * Math.signum((float)deltaY) * Math.abs(magnitude * Math.sin(atan)));
            }
        }
        this.mShiftMode = shiftMode;
        this.mStartTranslateX = view.getTranslationX();
        this.mStartTranslateY = view.getTranslationY();
        // The threshold is the children scale minus 4 over the view's width; a scale of 1.0 and a
        // width of 80 give 0.95. A width of zero makes the threshold negative infinity.
        this.mDeltaAnimationThreshold = currentDragTarget.getChildrenScale() - 4.0f / view.getWidth();
        this.mStartScale = view.getScaleX();
        this.mView = view;
    }
    
    public final void animateToFinalPosition() {
        final Animator mCurrentAnimator = this.mCurrentAnimator;
        // Cancelling first stops two animators from driving the same scale and translation
        // properties at once.
        if (mCurrentAnimator != null) {
            mCurrentAnimator.cancel();
        }
        final PropertyAnimatorBuilder builder = new PropertyAnimatorBuilder(this.mView);
        final CellLayout mCurrentDragTarget = this.mCurrentDragTarget;
        builder.scaleX(mCurrentDragTarget.getChildrenScale());
        builder.scaleY(mCurrentDragTarget.getChildrenScale());
        builder.properties.add(AnimationProperty.TRANSLATION_X);
        builder.translationX = 0.0f;
        builder.properties.add(AnimationProperty.TRANSLATION_Y);
        builder.translationY = 0.0f;
        // The return to rest is a fixed 150 ms with a decelerate factor of 1.5.
        builder.setDuration(150L);
        builder.setInterpolator(new DecelerateInterpolator(1.5f));
        (this.mCurrentAnimator = builder).start();
    }
}
