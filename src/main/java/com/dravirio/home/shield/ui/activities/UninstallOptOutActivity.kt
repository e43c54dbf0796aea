/*
 * Hosts the uninstall survey and, once the survey confirms, opens the system uninstall dialog for
 * this app. The survey fragment gets this activity as its callback, and confirmation comes back
 * through onUninstallConfirmed.
 */
package com.dravirio.home.shield.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commitNow
import app.ads.AdPlacement2
import app.databinding.AbstractFrameBinding
import uninstall.UninstallOptOutCallback
import com.dravirio.home.settings.UnInstallSurveyFragment
import com.dravirio.home.util.AnalyticsUtils
import analytics.Event
import analytics.EventType
import analytics.EventLevel
import analytics.EventStatus

/**
 * Shows the uninstall survey and, once the user confirms, opens the
 * system uninstall screen for this app.
 */
class UninstallOptOutActivity : AppCompatActivity(), UninstallOptOutCallback {

    lateinit var binding: AbstractFrameBinding

    /**
     * @see AppCompatActivity.onCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AbstractFrameBinding.inflate(this.layoutInflater)
        setContentView(binding.root)

        // Only added on first creation; after recreation the fragment manager restores the survey
        // itself.
        if (savedInstanceState == null) {
            val fragment = UnInstallSurveyFragment().also {
                // The callback is how the survey reports confirmation back to
                // onUninstallConfirmed.
                it.callback = this
            }
            // commitNow runs synchronously, so the survey is attached before onCreate returns.
            supportFragmentManager.commitNow {
                add(binding.rootFrame.id, fragment, null)
            }
        }

        // Logged on every onCreate, recreations included.
        AnalyticsUtils.trackEventMapped(Event(
            eventName = "long_press_uninstall_view_shown",
            eventType = EventType.System,
            eventImportance = EventLevel.Info,
            eventActivityLevel = EventStatus.Active,
            eventSource = null
            ), false)
    }

    /**
     * @see UninstallOptOutCallback.onUninstallConfirmed
     */
    override fun onUninstallConfirmed() {
        // finish does not stop this method, so the event below is still logged and the uninstall
        // dialog still starts.
        finish()

        AnalyticsUtils.trackEventMapped(Event(
            eventName = "uninstall_sys_activity_started",
            eventType = EventType.System,
            eventImportance = EventLevel.Info,
            eventActivityLevel = EventStatus.Active,
            eventSource = AdPlacement2.SHIELD_SETTINGS.location
        ), true)

        val intent = Intent(Intent.ACTION_DELETE)
        // The package URI with this app's own name makes ACTION_DELETE target this app.
        intent.data = Uri.parse("package:$packageName")
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, true)
        startActivity(intent)
    }
}
