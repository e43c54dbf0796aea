/*
 * Requests one native ad for the fragment's loading placement and hands the result to a new
 * AntivirusScannerAdCallback.
 */
package com.dravirio.home.shield.ui.fragments

import java.util.HashMap

suspend fun loadAntivirusScannerAds(fragment: AntivirusScannerFragment, params: HashMap<String, Any?>) {
    fragment.nativeManager.loadAds(
        fragment.loadingPlacementId,
        1,
        null,
        params as HashMap<String, String>,
        AntivirusScannerAdCallback(fragment)
    )
}
