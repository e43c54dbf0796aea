/*
 * Loads ads for the fragment's pending placement, passing the extras and a WifiScanAdCallback
 * bound to it.
 */
package com.dravirio.home.shield.ui.fragments

import java.util.HashMap

suspend fun WifiScannerFragment.loadWifiAds(adExtras: HashMap<String, String>) {
    adManager.loadAds(
        pendingPlacement, 1, null, adExtras,
        WifiScanAdCallback(this)
    )
}
