package com.dravirio.home.shield.ui.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [observeAntivirusScan] for the fragment each time its view lifecycle reaches STARTED.
 */
class LifecycleStartedCollector(private val fragment: AntivirusScannerFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        // The block is cancelled when the view drops below STARTED and rerun on each return to it;
        // this call suspends until the view is destroyed.
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.observeAntivirusScan()
        }
    }
}
