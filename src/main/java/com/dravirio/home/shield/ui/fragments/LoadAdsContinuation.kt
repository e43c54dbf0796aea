/*
 * Chooses the loading or the view placement from the fragment's flag and requests native ads
 * there. The results are delivered to a new AdsLoadCallback.
 */
package com.dravirio.home.shield.ui.fragments

/**
 * Requests one native ad for [AntivirusScannerFragment] and hands the
 * result to [AdsLoadCallback].
 */
class LoadAdsContinuation(
    private val fragment: AntivirusScannerFragment,
    private val adParams: java.util.HashMap<String, Any>,
) {
    suspend operator fun invoke() {
        val location = if (fragment.useLoadingLocation) {
            fragment.loadingPlacementId
        } else {
            fragment.viewPlacementId
        }
        // AdsLoadCallback uses only the first native unit it receives.
        fragment.nativeManager.loadAds(
            location,
            1,
            null,
            adParams as java.util.HashMap<String, String>,
            AdsLoadCallback(fragment),
        )
    }
}
