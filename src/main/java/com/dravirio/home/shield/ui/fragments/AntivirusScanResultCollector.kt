package com.dravirio.home.shield.ui.fragments

import app.databinding.AntivirusScanResultDetailsBinding
import kotlinx.coroutines.flow.flow
import app.home.flows.MinuteTicker
import app.home.flows.DefaultViewModel

/**
 * Ticks the minutes since the last antivirus scan into [binding]'s last-scan text (the fragment's
 * result card, which the state collector's type 1 writes).
 */
internal suspend fun AntivirusScannerFragment.collectScanResults(
    binding: AntivirusScanResultDetailsBinding
) {
    val source: DefaultViewModel = shieldViewModel
    // This is read once, so a start time stored after collection begins is not seen here.
    val scanStartTime = shieldPref.getStartTime()

    // The flow is cold: the ticker runs only while it is collected.
    flow(
        MinuteTicker(source, scanStartTime)::collect
    ).collect(
        AntivirusScanStateCollector(this, 1)
    )
}
