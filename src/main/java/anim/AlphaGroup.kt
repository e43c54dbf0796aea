package anim

import android.view.View

/**
 * A view's alpha made of several parts that different animations set independently (by index in
 * values); update shows their product.
 */
class AlphaGroup(@JvmField val view: View, count: Int) {
    @JvmField
    val values = FloatArray(count) { 1f }

    fun update() {
        var alpha = 1f
        for (v in values) alpha *= v
        view.alpha = alpha
    }
}
