package com.dravirio.home.shield.ui.fragments

import com.dravirio.home.StringResourceIds
import flows.TickerFlow
import app.home.flows.DefaultViewModel
import app.home.flows.SecondTicker

class AntivirusScanCollector2(
    val fragment: SecurityStatisticsFragment
) {
    suspend fun run() {
        val pref = fragment.shieldPref
        // -1 means no antivirus scan time is stored, so the empty-state text is shown and no
        // ticker starts.
        if (pref.getAvScanTime() == -1L) {
            fragment.binding!!.noAvScanText.text = fragment.getString(StringResourceIds.no_av_scan_found)
            return
        }
        // Throws ClassCastException if the view model is not a DefaultViewModel.
        val viewModel = fragment.securityLevelViewModel.value as DefaultViewModel
        val lastScanTime = pref.getAvScanTime()
        val ticker = SecondTicker(viewModel, lastScanTime, null)
        TickerFlow(ticker).collect(ScanDurationEmitter(fragment, 0))
    }
}
