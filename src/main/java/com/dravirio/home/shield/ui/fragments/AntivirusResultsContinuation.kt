/*
 * Finishes an antivirus scan by building extra findings for Wi-Fi protection and app lock and
 * replacing the stored vulnerabilities with them on an IO coroutine. It then saves the scan time
 * and, after two fixed delays, hands the scan results to the fragment. Last, it stores the result
 * count in preferences and reads it back into the view model's lastAvScanSize.
 */
package com.dravirio.home.shield.ui.fragments

import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import app.home.flows.ScanResults
import app.security.VulnerabilityType
import com.dravirio.home.DrawableResources
import com.dravirio.home.StringResourceIds
import com.dravirio.home.shield.data.models.ShieldVulnerability
import com.lorlebex.sdk.data.b_2
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Adds the Wi-Fi and app-lock findings, stores the scan time, shows
 * "Loading results" for a while and then presents [vulnerabilities]
 * (the finished scan's results) in [AntivirusScannerFragment].
 */
class AntivirusResultsContinuation(
    private val fragment: AntivirusScannerFragment,
    private val vulnerabilities: List<b_2>?,
) {
    suspend operator fun invoke() {
        val vulnHandler = fragment.getScanViewModel()
        val list = mutableListOf<ShieldVulnerability>()
        val shieldPrefs = vulnHandler.prefs
        val antivirusPrefs = shieldPrefs.wifiStatus()
        val app = vulnHandler.getApplication<android.app.Application>()

        // A Wi-Fi status of -1 adds the Wi-Fi protection finding; any other value adds nothing.
        if (antivirusPrefs.toInt() == -1) {
            list.add(
                ShieldVulnerability(
                    app.getString(StringResourceIds.wifi_title_cta),
                    app.getString(StringResourceIds.wifi_description_cta_no_question),
                    VulnerabilityType.WIFI_PROTECTION_NOT_ENABLED,
                    DrawableResources.ic_wifi_password,
                )
            )
        }
        // The two checks are independent, so the list ends up with zero, one or two entries.
        if (!shieldPrefs.isAppLockEnabled()) {
            list.add(
                ShieldVulnerability(
                    app.getString(StringResourceIds.app_lock_title_cta),
                    app.getString(StringResourceIds.app_lock_description_cta_no_question),
                    VulnerabilityType.APP_NOT_LOCKED,
                    DrawableResources.ic_lock,
                )
            )
        }
        // The replacement is launched in the view model's scope without being awaited, so it can
        // still be running while the delays below pass.
        vulnHandler.viewModelScope.launch(Dispatchers.IO) {
            ScanResults.ReplaceVulnerabilitiesCoroutine(vulnHandler, list)()
        }
        val prefs = fragment.shieldPref
        val now = Date().time
        // Stores the time in epoch milliseconds; edit { } applies the change when the block ends.
        prefs.sharedPreferences.edit {
            putLong("pref_shield_last_time_antivirus_scanned", now)
        }

        // With the 2000 ms delay below, the results appear 5.5 s after this point, and the status
        // text changes after the first 3.5 s.
        delay(3500L)

        // If the view is gone, the text update is skipped, but the calls that follow still run.
        val statusBinding = fragment.binding?.scannerLoadingLayout
        statusBinding?.textView?.text = "Loading results"

        delay(2000L)

        fragment.handleScanResults(vulnerabilities)

        fragment.updateScanStatusText()

        fragment.initScanState()

        val prefs2 = fragment.shieldPref
        val editor = prefs2.sharedPreferences.edit()
        // A null results list is stored as a count of 0.
        editor.putInt("last_av_scan_size", vulnerabilities?.size ?: 0)
        editor.apply()
        val vulnHandler2 = fragment.getScanViewModel()

        // Publishes the stored count through lastAvScanSize and falls back to 0 if the key is
        // absent.
        val lastAvScanSize = vulnHandler2.prefs.sharedPreferences.getInt("last_av_scan_size", 0)
        vulnHandler2.lastAvScanSize.value = lastAvScanSize
    }
}
