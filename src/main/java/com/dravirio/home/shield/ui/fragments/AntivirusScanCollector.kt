package com.dravirio.home.shield.ui.fragments

import kotlinx.coroutines.CoroutineScope

// Collects the ticker that runs from the last antivirus scan time into the result card's
// "last scan" text (collectScanResults).
class AntivirusScanCollector(private val fragment: AntivirusScannerFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // lastScanTime is read once here; a later scan changes the ticker only when this is
        // launched again.
        val binding = fragment.binding ?: return
        fragment.collectScanResults(binding.scanResultDetailsLayout)
    }

}
