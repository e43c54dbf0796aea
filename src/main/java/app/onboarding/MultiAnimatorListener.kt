/*
 * One Animator listener serves three unrelated animations, and it casts first and second to the
 * roles each type expects. A wrong pairing therefore fails with ClassCastException inside a
 * callback. For the spinner, each repeat closes one colour cycle. The Lottie case runs the adapter
 * host's action on end, and the rate-us case hides two panels at start and fades in feedback at
 * end.
 */
package app.onboarding

import ads.interstitial.ActionDispatcher
import android.animation.Animator
import android.view.View
import app.databinding.RateUsBindingBase
import app.walkthrough.adapter.WalkthroughAdapter
import com.airbnb.lottie.LottieAnimationView
import com.dravirio.home.ratings.RateUsDialogFragment
import progress.ProgressSpinner
import progress.ProgressSpinnerRing

// type 0: Lottie end callback, 1: spinner colour cycling, otherwise: rate-us feedback reveal
class MultiAnimatorListener(
    val type: Int,
    val first: Any,
    val second: Any
) : Animator.AnimatorListener {

    /**
     * The arguments are swapped here: the ring becomes first and the spinner second, which matches
     * the casts in the callbacks.
     */
    constructor(spinner: ProgressSpinner, ring: ProgressSpinnerRing) : this(1, ring, spinner)

    override fun onAnimationStart(animation: Animator) {
        when (type) {
            0 -> {}
            1 -> (second as ProgressSpinner).rotationCount = 0f
            else -> {
                val binding = second as RateUsBindingBase
                binding.clFragmentDialogRateUsRate.visibility = View.GONE
                binding.clFragmentDialogRateUs.visibility = View.GONE
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        when (type) {
            1 -> {
                val owner = second as ProgressSpinner
                val state = first as ProgressSpinnerRing
                // Each repeat draws the ring at full progress, then saves start, end and rotation
                // as the base for the next cycle.
                owner.applyProgress(1.0f, state, true)
                state.savedStart = state.start
                state.savedEnd = state.end
                state.savedRotation = state.rotation
                // The colour index wraps, so with 4 colours, index 3 moves to 0.
                state.setColorIndex((state.colorIndex + 1) % state.colors.size)
                // When finishing is set, the animator restarts with a 1332 ms duration and the
                // count does not advance.
                if (owner.finishing) {
                    owner.finishing = false
                    animation.cancel()
                    animation.duration = 1332L
                    animation.start()
                    if (state.showArrow) {
                        state.showArrow = false
                    }
                } else {
                    owner.rotationCount += 1.0f
                }
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (type) {
            0 -> {
                val adapter = first as WalkthroughAdapter
                val action = adapter.host as ActionDispatcher
                action.invoke()
                val lottie = second as LottieAnimationView
                // Removing the listeners afterwards keeps a later end of this Lottie view from
                // running the action again.
                lottie.removeAllAnimatorListeners()
            }
            1 -> {}
            else -> fadeInFeedback()
        }
    }

    override fun onAnimationCancel(p0: Animator) {
    }

    private fun fadeInFeedback() {
        val binding = second as RateUsBindingBase
        val container = binding.clFragmentDialogRateUsFeedback
        val fragment = first as RateUsDialogFragment

        // Alpha is reset to 0 before the view becomes visible, then rises to 1 over 200 ms;
        // setListener(null) clears any leftover listener.
        container.alpha = 0f
        container.visibility = View.VISIBLE
        container.animate()
            .alpha(1f)
            .setDuration(200)
            .setListener(null)
    }
}
