package app.ratings.listeners

import android.animation.ValueAnimator
import android.widget.LinearLayout
import app.databinding.RateUsBindingBase

/**
 * Both fields are untyped: they need LinearLayout.LayoutParams and RateUsBindingBase; a mismatch
 * throws ClassCastException.
 */
class LayoutHeightUpdateListener(
    val viewAction: Int,
    val layoutParams: Any,
    val binding: Any,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Apply the animated height to the rating content layout
        (layoutParams as LinearLayout.LayoutParams).also {
            // Assigning layoutParams again, not only mutating height, makes the view lay out with
            // the new value.
            it.height = animation.animatedValue as Int
            (binding as RateUsBindingBase).flFragmentDialogRateUsInnerWrapper.layoutParams = it
        }
    }
}
