package com.dravirio.home.shield.ui.fragments

import android.view.View
import com.dravirio.home.util.AnalyticsUtils

/**
 * An answer of the new-features survey: [position] 0..3 is the shown option (the dialog's shuffled
 * features), 4 is "none"; the answer is reported and the survey closes.
 */
class SurveyOptionClickListener(private val dialog: NewFeaturesSurveyDialog, private val position: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val answer = dialog.features.getOrNull(position) ?: "None"
        AnalyticsUtils.trackEventWithOptions("survey_option_selected", null, 12, mapOf("feature" to answer))
        dialog.dismissAllowingStateLoss()
    }
}
