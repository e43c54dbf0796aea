/*
 * Eases out: returns (f-1)^3+1, or (f-1)^5+1 when extended; at f=0.5 that is 0.875 or 0.96875.
 */
package com.dravirio.home.allapps;

import android.view.animation.Interpolator;

public final class SettleInterpolator implements Interpolator {
    public boolean extended;

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        float f2 = f - 1.0f;
        float f3 = f2 * f2 * f2;
        if (this.extended) {
            f3 *= f2 * f2;
        }
        return f3 + 1.0f;
    }
}
