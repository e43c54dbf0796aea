package com.dravirio.home.shield.ui.fragments

import java.util.HashMap

/**
 * Loads for loadingLocation; results go to AntivirusScannerAdCallback.
 */
suspend fun loadAntivirusScannerAds(fragment: AntivirusScannerFragment, params: HashMap<String, Any?>) {
    fragment.nativeAdManager.loadAds(
        fragment.loadingLocation,
        1,
        null,
        params,
        AntivirusScannerAdCallback(fragment)
    )
}
