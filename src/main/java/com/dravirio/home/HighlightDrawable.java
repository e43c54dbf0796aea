package com.dravirio.home;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.content.res.Resources;

/**
 * An app icon that dims while another section is fast-scrolled to.
 */
public class HighlightDrawable extends BitmapDrawable {
    public HighlightState state = HighlightState.NORMAL;

    public HighlightDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }

    /** Same as setState; callers animate the view when this returns true. */
    public boolean animateState(HighlightState newState) {
        return setState(newState);
    }

    /** False when the state does not change. */
    public boolean setState(HighlightState newState) {
        if (state == newState) {
            return false;
        }
        state = newState;
        if (newState == HighlightState.FAST_SCROLL_UNHIGHLIGHTED) {
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0.3f);
            setColorFilter(new ColorMatrixColorFilter(matrix));
            setAlpha(Color.alpha(0x99000000));
        } else {
            setColorFilter(null);
            setAlpha(255);
        }
        invalidateSelf();
        return true;
    }

    public static long getDurationForStateChange(HighlightState from, HighlightState to) {
        return to == HighlightState.FAST_SCROLL_HIGHLIGHTED ? 225L : 150L;
    }
}
