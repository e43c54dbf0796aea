/*
 * Each time the view lifecycle reaches STARTED, runs a new WifiScannerFlowCollector and cancels it
 * when the lifecycle drops below STARTED.
 */
package com.dravirio.home.shield.ui.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun WifiScannerFragment.launchAndLockApps() {
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        WifiScannerFlowCollector(this@launchAndLockApps).run()
    }
}
