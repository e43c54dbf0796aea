package com.dravirio.home.shield.ui.fragments

import android.view.View
import com.dravirio.home.util.AnalyticsUtils

/** The unsubscribe survey's buttons: kind 0 submits the answers, any other kind cancels. Both close the survey. */
class UnsubscribeSurveyClickListener(
    val fragment: UnsubscribePremiumFragment,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (kind != 0) {
            AnalyticsUtils.trackEvent(eventName = "unsubscribe_survey_cancel_clicked", src = fragment.placement)
            fragment.dismiss()
            return
        }
        // Feedback is keyed by the input's tag; blank text is stored as "null", like the checkboxes' text values.
        val input = fragment.binding!!.etUserInput
        fragment.tagStates[input.tag.toString()] = if (input.text.isNullOrBlank()) "null" else input.text.toString()
        AnalyticsUtils.trackEvent(
            eventName = "unsubscribe_survey_submit_clicked",
            src = fragment.placement,
            params = fragment.tagStates
        )
        fragment.dismiss()
    }
}
