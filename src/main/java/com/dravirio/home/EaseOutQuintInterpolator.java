/*
 * Maps animation progress t in 0..1 to (t-1)^5 + 1, so motion starts fast and settles slowly; for
 * example, 0.5 gives 0.96875.
 */
package com.dravirio.home;

import android.view.animation.Interpolator;

public final class EaseOutQuintInterpolator implements Interpolator {
    public EaseOutQuintInterpolator() {
    }

    public final float getInterpolation(float input) {
        float shifted = input - 1.0f;
        return (shifted * shifted * shifted * shifted * shifted) + 1.0f;
    }
}
