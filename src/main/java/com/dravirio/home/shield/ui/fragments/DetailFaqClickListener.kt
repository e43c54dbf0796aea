/*
 * Handles the buttons of the FAQ detail dialog, choosing the behavior by the action code given at
 * construction. Code 0 logs a click event tagged with the FAQ placement and asks AppUtils to
 * change the default launcher. Code 1 logs an event and opens the system uninstall screen for this
 * app through the fragment's result launcher. Any other code closes the dialog.
 */
package com.dravirio.home.shield.ui.fragments

import app.ads.AdPlacement2
import analytics.Event
import analytics.EventLevel
import analytics.EventStatus
import analytics.EventType
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import com.dravirio.home.util.AnalyticsUtils
import app.util.AppUtils

class DetailFaqClickListener(
    val fragment: DetailFAQFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val fragment = this.fragment
                val viewModel = fragment.viewModel
                val activity = fragment.requireActivity()
                val adPlacement = AdPlacement2.FAQ
                // The event is logged before the launcher change is requested, so it is sent
                // whether or not the user finishes that flow.
                AnalyticsUtils.trackEventMapped(Event("undefault_link_clicked", EventType.System, EventLevel.Info, EventStatus.Active, adPlacement.location), true)
                AppUtils.setDefaultLauncher(activity, adPlacement.location)
            }
            1 -> {
                val fragment = this.fragment
                val viewModel = fragment.viewModel
                val launcher = fragment.resultLauncher
                AnalyticsUtils.trackEventMapped(Event("uninstall_link_clicked", EventType.System, EventLevel.Info, EventStatus.Active, AdPlacement2.FAQ.location), true)
                val packageName = viewModel.getApplication<Application>().packageName
                // ACTION_DELETE with a package: URI built from this app's own package name targets
                // the app itself; RETURN_RESULT asks the system to report the outcome, which comes
                // back through the fragment's result launcher callback.
                val intent = Intent("android.intent.action.DELETE")
                intent.setData(Uri.parse("package:" + packageName))
                intent.putExtra("android.intent.extra.RETURN_RESULT", true)
                launcher.launch(intent)
            }
            else -> this.fragment.dismissAllowingStateLoss()
        }
    }
}
