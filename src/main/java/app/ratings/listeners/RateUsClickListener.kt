/*
 * Handles taps on the rate-us dialog's close, negative and rate controls. Every branch first marks
 * the email rating as completed and logs its own AnalyticsUtils event. Close then dismisses the
 * fragment, and rate hands off to ratingListener. Negative keeps the dialog open and resizes the
 * inner wrapper with a 200 ms animation.
 */
package app.ratings.listeners

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import app.home.ui.PrefsHelper
import app.onboarding.MultiAnimatorListener
import com.dravirio.home.ratings.RateUsDialogFragment
import com.dravirio.home.util.AnalyticsUtils

// action: 0 = close, 1 = negative answer, anything else = rate
class RateUsClickListener(val fragment: RateUsDialogFragment, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // This runs only while the fragment has a context. If the context is null, the
                // flag is not saved, but the event is still logged and the dialog is still
                // dismissed.
                fragment.context?.let { context ->
                    PrefsHelper.getInstance(context).markEmailRatingCompleted()
                }
                AnalyticsUtils.trackEventWithOptions("rate_us_close_click")
                fragment.dismiss()
            }

            1 -> {
                fragment.context?.let { context ->
                    PrefsHelper.getInstance(context).markEmailRatingCompleted()
                }
                AnalyticsUtils.trackEventWithOptions("rate_us_negative_click")
                fragment.binding?.also { screen ->
                    val params = screen.flFragmentDialogRateUsInnerWrapper.layoutParams as LinearLayout.LayoutParams
                    // The wrapper's height animates from its current value to
                    // fragment.previousRating, for example from 600 to 300, slowing toward the
                    // end. LayoutHeightUpdateListener writes each frame's value back to the
                    // wrapper.
                    ValueAnimator.ofInt(params.height, fragment.previousRating).also {
                        it.duration = 200
                        it.interpolator = DecelerateInterpolator()
                        it.addUpdateListener(
                            LayoutHeightUpdateListener(
                                viewAction = 0,
                                layoutParams = params,
                                binding = screen
                            )
                        )
                        it.addListener(
                            MultiAnimatorListener(2, fragment, screen)
                        )
                        it.start()
                    }
                }
            }

            else -> {
                fragment.context?.let { context ->
                    PrefsHelper.getInstance(context).markEmailRatingCompleted()
                }
                AnalyticsUtils.trackEventWithOptions("rate_us_rate_click")
                // With a null ratingListener, a rate tap only saves the flag and logs the event.
                fragment.ratingListener?.onRateClicked()
            }
        }
    }
}
