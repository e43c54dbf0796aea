package com.dravirio.home.shield.ui.fragments

/**
 * Suspends until the scanner flow completes or the caller is cancelled. Type 0 selects AppScanState
 * handling.
 */
suspend fun AntivirusScannerFragment.observeAntivirusScan() {
    vulnerabilityViewModel.flow.collect(
        AntivirusScanStateCollector(
            this,
            0,
        )
    )
}
