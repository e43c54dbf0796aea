/*
 * Positions a resource drawable inside a given rectangle at an anchor point expressed as fractions
 * of the rectangle's width and height, sized to the drawable's intrinsic dimensions; layoutBounds
 * sets the bounds and must run before the drawable is drawn.
 */
package com.dravirio.home.allapps;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;

public final class AnchoredDrawable {
    public final Drawable drawable;
    public final float fractionX;
    public final float fractionY;

    public final int gravity;
    public int state;

    public AnchoredDrawable(Resources resources, @DrawableRes int resId, float fractionX, float fractionY) {
        this.drawable = resources.getDrawable(resId, null);
        this.fractionX = fractionX;
        this.fractionY = fractionY;
        int gravity = 1;
        this.gravity = gravity;
    }

    public final void layoutBounds(Rect rect) {
        Drawable d = this.drawable;
        int iw = d.getIntrinsicWidth();
        int ih = d.getIntrinsicHeight();
        // Example: a rect from 0 to 200 wide with fractionX 0.5 and a 40 px wide drawable anchors
        // at 100, then gravity bit 1 shifts it left by 20, giving bounds from 80 to 120.
        int l = rect.left + (int) (rect.width() * this.fractionX);
        int t = rect.top + (int) (rect.height() * this.fractionY);
        int i = this.gravity;
        // Center horizontally on the anchor point
        if ((i & 1) == 1) {
            l -= iw / 2;
        }
        d.setBounds(l, t, iw + l, ih + t);
    }
}
