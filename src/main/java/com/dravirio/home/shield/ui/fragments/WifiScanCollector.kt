package com.dravirio.home.shield.ui.fragments

import com.dravirio.home.StringResourceIds
import flows.TickerFlow
import app.home.flows.DefaultViewModel
import app.home.flows.SecondTicker

class WifiScanCollector(
    val fragment: SecurityStatisticsFragment
) {
    suspend fun run() {
        val pref = fragment.shieldPref
        // -1 means no Wi-Fi scan time is stored, so the empty-state text is shown and no ticker
        // starts.
        if (pref.getWifiScanTime() == -1L) {
            fragment.binding!!.noWifiScanText.text = fragment.getString(StringResourceIds.no_wifi_scan_found)
            return
        }
        // Throws ClassCastException if the view model is not a DefaultViewModel.
        val viewModel = fragment.securityLevelViewModel.value as DefaultViewModel
        val lastScanTime = pref.getWifiScanTime()
        val ticker = SecondTicker(viewModel, lastScanTime, null)
        TickerFlow(ticker).collect(ScanDurationEmitter(fragment, 1))
    }
}
