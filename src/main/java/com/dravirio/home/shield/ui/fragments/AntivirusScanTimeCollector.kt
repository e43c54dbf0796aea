/*
 * Fills the antivirus scan time text of the statistics fragment, either with a no-scan message or
 * by collecting a per-second count-up flow into a ScanDurationEmitter of type 0.
 */
package com.dravirio.home.shield.ui.fragments

import com.dravirio.home.StringResourceIds
import app.home.flows.DefaultViewModel

class AntivirusScanTimeCollector(
    val fragment: SecurityStatisticsFragment
) {
    suspend fun run() {
        val pref = fragment.shieldPref
        // -1 marks that no scan was recorded, so the message is set and no flow is collected.
        if (pref.lastTimeAntivirusScanned == -1L) {
            fragment.binding.appsScannedTimeTextview.text = fragment.getString(StringResourceIds.no_av_scan_found)
            return
        }
        val viewModel = fragment.securityLevelViewModel.value as DefaultViewModel
        val lastScanTime = pref.lastTimeAntivirusScanned
        viewModel.countUpBySecondsFlow(lastScanTime).collect(ScanDurationEmitter(fragment, 0))
    }
}
