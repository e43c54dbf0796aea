/*
 * Handles the dialog's positive and send-feedback buttons, and both first mark the email rating as
 * completed. The positive branch logs the click to AnalyticsUtils and to FirebaseAnalytics, then
 * hides the question layout and runs the rate layout's transition to its end. It also animates the
 * wrapper height toward fragment.selectedRating, while ViewHidingAnimatorListener hides more views
 * when that animation starts. The feedback branch passes the typed text to ratingListener, or
 * shows a toast when the field is empty.
 */
package app.ratings.listeners

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.Toast
import app.databinding.RateUsBindingBase
import app.home.ui.PrefsHelper
import com.dravirio.home.ratings.RateUsDialogFragment
import com.dravirio.home.util.AnalyticsUtils
import com.google.firebase.analytics.FirebaseAnalytics

// action: 0 = positive answer, anything else = send feedback
class RateUsSubmitListener(
    val fragment: RateUsDialogFragment,
    val binding: RateUsBindingBase,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.context?.let { context ->
                    PrefsHelper.getInstance(context).markEmailRatingCompleted()
                }
                AnalyticsUtils.trackEventWithOptions("rate_us_positive_click")
                fragment.context?.let { context ->
                    FirebaseAnalytics.getInstance(context).logEvent("rate_us_positive_click", null)
                }
                binding.clFragmentDialogRateUs.setVisibility(View.GONE)
                binding.clFragmentDialogRateUsRate.transitionToEnd()
                // fragment.binding is read separately from the binding passed in. If it is null,
                // the height animation is skipped, but the views above are already hidden.
                fragment.binding?.also { screen ->
                    val params = screen.flFragmentDialogRateUsInnerWrapper.layoutParams as LinearLayout.LayoutParams
                    // The height goes from its current value to selectedRating over 200 ms, for
                    // example from 600 down to 400.
                    ValueAnimator.ofInt(params.height, fragment.selectedRating).also {
                        it.duration = 200
                        it.interpolator = DecelerateInterpolator()
                        it.addUpdateListener(
                            LayoutHeightUpdateListener(
                                viewAction = 1,
                                layoutParams = params,
                                binding = screen
                            )
                        )
                        it.addListener(
                            ViewHidingAnimatorListener(
                                binding = screen
                            )
                        )
                        it.start()
                    }
                }
                // This runs even when the animation was skipped, so the positive card stops taking
                // clicks after the first tap.
                binding.cvFragmentDialogRateUsRatePositive.setEnabled(false)
            }

            else -> {
                // The flag is saved before the text is checked, so an empty submit still marks the
                // rating completed.
                fragment.context?.let { context ->
                    PrefsHelper.getInstance(context).markEmailRatingCompleted()
                }
                binding.etFragmentDialogRateUsFeedback.also {
                    // Only zero-length text counts as empty, so a value of "  " passes and is sent
                    // as it is.
                    if (it.text.toString().isNotEmpty() ) {
                        AnalyticsUtils.trackEventWithOptions("rate_us_feedback_send_click")
                        fragment.ratingListener?.onFeedbackSent(it.text.toString())
                    } else {
                        Toast.makeText(fragment.context, "Type your feedback", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }
    }
}
