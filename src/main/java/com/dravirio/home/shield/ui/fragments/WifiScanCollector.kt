/*
 * Fills the Wi-Fi scan time text the same way as the antivirus collector, but it uses emitter type
 * 1.
 */
package com.dravirio.home.shield.ui.fragments

import com.dravirio.home.StringResourceIds
import app.home.flows.DefaultViewModel

class WifiScanCollector(
    val fragment: SecurityStatisticsFragment
) {
    suspend fun run() {
        val pref = fragment.shieldPref
        // -1 means no Wi-Fi scan was recorded, so the message is shown and no flow is collected.
        if (pref.lastTimeWiFiScanned == -1L) {
            fragment.binding.networksScannedTimeTextview.text = fragment.getString(StringResourceIds.no_wifi_scan_found)
            return
        }
        val viewModel = fragment.securityLevelViewModel.value as DefaultViewModel
        val lastScanTime = pref.lastTimeWiFiScanned
        viewModel.countUpBySecondsFlow(lastScanTime).collect(ScanDurationEmitter(fragment, 1))
    }
}
