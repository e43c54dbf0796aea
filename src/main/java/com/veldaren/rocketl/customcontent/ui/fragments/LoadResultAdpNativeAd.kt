/*
 * Starts a native ad load on nativeAdManager, using the loading-screen or the results placement id
 * as isAdForLoadingScreen selects. FetchResultAdpNativeAdCallback handles the outcome.
 */
package com.veldaren.rocketl.customcontent.ui.fragments

internal suspend fun AntivirusScannerFragment.loadResultAdpNativeAd(map:HashMap<String, String>) {
    nativeAdManager.loadAds(
        if (isAdForLoadingScreen) placementIdLoadingNative else placementIdResultsNative,
        1,
        null,
        map,
        FetchResultAdpNativeAdCallback(this)
    )
}
