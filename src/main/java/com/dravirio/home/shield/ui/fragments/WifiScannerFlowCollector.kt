/*
 * Feeds the scanner fragment's view model flow into WifiScanFlowCollector with type 1.
 */
package com.dravirio.home.shield.ui.fragments

class WifiScannerFlowCollector(
    val fragment: WifiScannerFragment
) {
    suspend fun run() {
        val viewModel = fragment.getViewModel()
        viewModel.flow.collect(WifiScanFlowCollector(fragment, 1))
    }
}
