/*
 * Requests one native ad for the results placement and hands the outcome to
 * AntivirusNativeAdCallback.
 */
package com.veldaren.rocketl.customcontent.ui.fragments

suspend fun AntivirusQuickScanDialogFragment.loadResultAdpNativeAd(params: HashMap<String, String>) {
    nativeAdManager.loadAds(placementIdResultsNative, 1, null, params, AntivirusNativeAdCallback(this))
}
