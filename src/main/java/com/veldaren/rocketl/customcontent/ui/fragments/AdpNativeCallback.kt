/*
 * Handles the outcome of a native ad load for a WifiScannerFragment. On success it stores the
 * first ad unit on the fragment and binds it to the ad view. It then records an impression in a
 * coroutine and sets the card and the button to open the ad and track the click. A failure is only
 * logged.
 */
package com.veldaren.rocketl.customcontent.ui.fragments

import androidx.lifecycle.lifecycleScope

import com.veldaren.rocketl.ads.Placement
import com.veldaren.rocketl.customcontent.utilities.AdpUtils
import com.rm.adsconfig.AdErrorCode
import com.rm.adsconfig.adp.AdpAdManager.AdManagerCallback
import com.rm.adsconfig.adp.nativead.AdpNativeUnit

import kotlinx.coroutines.launch

import timber.log.Timber

class AdpNativeCallback(
    private val fragment: WifiScannerFragment
) : AdManagerCallback {
    override fun <T> onAdsLoaded(ads: T) {
        var adsList = (ads as List<AdpNativeUnit>)
        (adsList.firstOrNull()).also {
            fragment.adpNativeAd = it
            fragment.binding?.adpAd?.setNativeAd(it)
            Timber.d("Recording adp impression: ${it?.emailContent?.headline} ${it?.impressionUrl}")
            // This runs in the fragment's lifecycleScope, so the impression is cancelled if the
            // fragment is destroyed first.
            fragment.lifecycleScope.launch {
                AdsLoadedRecordImpressionCoroutine(it).invoke()
            }
            // Both listeners read fragment.adpNativeAd at click time, not the unit captured here.
            // A later load changes what a click opens.
            fragment.binding?.adpAd?.rootCard?.setOnClickListener {
                fragment.context?.let { context -> fragment.adpNativeAd?.performClick(context) }
                fragment.adpNativeAd?.let {
                    AdpUtils.trackAdpNativeAdClick(
                        it,
                        Placement.SHIELD_WIFI_SCAN_RESULT_VIEW
                    )
                }
            }

            fragment.binding?.adpAd?.seeItBtn?.setOnClickListener {
                fragment.context?.let { context -> fragment.adpNativeAd?.performClick(context) }
                fragment.adpNativeAd?.let {
                    AdpUtils.trackAdpNativeAdClick(
                        it,
                        Placement.SHIELD_WIFI_SCAN_RESULT_VIEW
                    )
                }

            }
        }


    }

    override fun onAdsFailedToLoad(error: AdErrorCode) {
        Timber.d("Failed to load adp native $error")
    }
}
