/*
 * Requests one native ad for the fragment's preview placement and hands the result to a fresh
 * AntivirusAdsCallback.
 */
package com.dravirio.home.shield.ui.fragments

import java.util.HashMap

suspend fun loadAntivirusAds(fragment: AntivirusScannerFragment, params: HashMap<String, Any?>) {
    fragment.nativeManager.loadAds(
        fragment.previewPlacementId,
        1,
        null,
        params as HashMap<String, String>,
        AntivirusAdsCallback(fragment)
    )
}
