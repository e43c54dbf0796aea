/*
 * Handles the two buttons of the uninstall survey. Kind 0 logs a cancel, dismisses the dialog and
 * finishes its activity. Any other kind records the free-text answer, logs a submit carrying all
 * collected answers, dismisses the dialog and starts the uninstall through the fragment's
 * callback.
 */
package app.home.ui

import android.view.View
import analytics.EventStatus
import analytics.Event
import analytics.EventLevel
import analytics.EventType
import com.dravirio.home.settings.UnInstallSurveyFragment
import com.dravirio.home.util.AnalyticsUtils

class SurveyClickListener(
    val fragment: UnInstallSurveyFragment,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (kind == 0) {
            fragment.viewModel // reads (and so creates) the survey view model
            AnalyticsUtils.sendEvent(
                Event("uninstall_survey_cancel_clicked", EventType.System, EventLevel.Info, EventStatus.Active, fragment.placement), true)
            fragment.dismiss()
            fragment.getActivity()?.finish()
            return
        }

        val f = fragment
        // A missing or blank text is stored as the string "null" under the field's tag, so that
        // key is always present in the submitted answers.
        f.checkStates[f.binding!!.edited.tag.toString()] = if (f.binding!!.edited.text != null && !f.binding!!.edited.getText().isBlank()) f.binding!!.edited.getText()
            .toString() else "null"
        fragment.viewModel // reads (and so creates) the survey view model
        val f2 = fragment
        AnalyticsUtils.sendEvent(
            Event("uninstall_survey_submit_clicked", EventType.System, EventLevel.Info, EventStatus.Active, f2.placement, fragment.checkStates), true)
        fragment.dismiss()
        val c = fragment.callback
        if (c != null) {
            c.launchUninstall()
        }
    }
}
