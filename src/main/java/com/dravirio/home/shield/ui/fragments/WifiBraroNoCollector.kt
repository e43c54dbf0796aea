package com.dravirio.home.shield.ui.fragments

/**
 * Feeds the keywords flow to a collector and does nothing when either is null.
 */
internal suspend fun WifiScannerFragment.collectKeywordBlocks() {
    braroNoViewModel?.keywords?.collect(
        WifiScanFlowCollector(this, 0)
    )
}
