package app.ratings.listeners

import android.animation.ValueAnimator
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.O_2
import app.databinding.RateUsBindingBase
import app.support.AppCompatHolder

/**
 * Both fields are untyped. viewAction 0 or 1 needs LinearLayout.LayoutParams and
 * RateUsBindingBase, any other value needs AppCompatHolder; a mismatch throws ClassCastException.
 */
class LayoutHeightUpdateListener(
    val viewAction: Int,
    val layoutParams: Any,
    val binding: Any,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (viewAction) {
            // Apply the animated height to the rating content layout
            0, 1 -> {
                (layoutParams as LinearLayout.LayoutParams).also {
                    // Assigning layoutParams again, not only mutating height, makes the view lay
                    // out with the new value.
                    it.height = animation.animatedValue as Int
                    (binding as RateUsBindingBase).contentLayout.layoutParams = it
                }
            }

            else -> {
                ((layoutParams as AppCompatHolder).target as O_2).also {
                    (it.d.parent as View).invalidate()
                }
            }
        }
    }
}
