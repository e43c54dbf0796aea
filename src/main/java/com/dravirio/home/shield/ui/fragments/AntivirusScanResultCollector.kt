package com.dravirio.home.shield.ui.fragments

import app.databinding.AntivirusScanResultDetailsBinding
import flows.ScanResultCollector
import kotlinx.coroutines.flow.flow
import app.home.flows.MinuteTicker
import scanner.ShieldViewModel

internal suspend fun AntivirusScannerFragment.collectScanResults(
    binding: AntivirusScanResultDetailsBinding
) {
    val source: ShieldViewModel = shieldViewModel.value
    // This is read once, so a start time stored after collection begins is not seen here.
    val scanStartTime = shieldPref.getStartTime()

    // The flow is cold: the ticker runs only while it is collected.
    flow(
        MinuteTicker(source, scanStartTime)
    ).collect(
        ScanResultCollector(5, this, binding)
    )
}
