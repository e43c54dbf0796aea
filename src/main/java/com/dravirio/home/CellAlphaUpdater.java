package com.dravirio.home;

import android.animation.ValueAnimator;

/**
 * Animator update listener for a cell's alpha in CellLayout.
 * Updates cellAlphas array and invalidates the cell rect.
 */
public final class CellAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final CellLayout cellLayout;
    public final IconHolder source;
    public final int index;

    public CellAlphaUpdater(CellLayout cellLayout, IconHolder source, int index) {
        this.cellLayout = cellLayout;
        this.source = source;
        this.index = index;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // With the source bitmap gone there is nothing to fade, so the animation stops instead of
        // writing alpha for an empty cell.
        if (source.bitmap == null) {
            valueAnimator.cancel();
        } else {
            cellLayout.cellAlphas[index] = (float) valueAnimator.getAnimatedValue();
            // Only this cell's rect is redrawn; index must be valid for both cellAlphas and
            // cellRects.
            cellLayout.invalidate(cellLayout.cellRects[index]);
        }
    }
}
