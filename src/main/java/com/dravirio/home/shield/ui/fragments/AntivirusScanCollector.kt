package com.dravirio.home.shield.ui.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import app.home.flows.MinuteTicker

// Collects the ticker that runs from the last antivirus scan time.
class AntivirusScanCollector(private val fragment: AntivirusScannerFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // lastScanTime is read once here; a later scan changes the ticker only when this is
        // launched again.
        val viewModel = fragment.shieldViewModel
        flow(
            MinuteTicker(
                viewModel,
                fragment.shieldPref.lastScanTime()
            )
        ).collect(AntivirusScanStateCollector(fragment, 1))
    }

}
