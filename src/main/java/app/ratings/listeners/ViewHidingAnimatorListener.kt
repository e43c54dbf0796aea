/*
 * Hides the rate wrapper and the question layout as soon as the animator it is attached to starts.
 * The cancel, end and repeat callbacks do nothing.
 */
package app.ratings.listeners

import android.animation.Animator
import android.view.View
import app.databinding.RateUsBindingBase

class ViewHidingAnimatorListener(val binding: RateUsBindingBase,) :
    Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        binding.llFragmentDialogRateUsRateWrapper.setVisibility(View.GONE)
        binding.clFragmentDialogRateUs.setVisibility(View.GONE)
    }
}
