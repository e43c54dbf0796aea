/*
 * Handles the result of a native ad load for the antivirus scanner fragment. It stores the first
 * ad on the fragment, binds it to the ad view and records an impression in the fragment's
 * lifecycle scope. It also sets click handlers on the card and button that open and track the ad.
 * A failed load only logs.
 */
package com.veldaren.rocketl.customcontent.ui.fragments

import androidx.lifecycle.lifecycleScope
import com.veldaren.rocketl.ads.Placement
import com.veldaren.rocketl.customcontent.utilities.AdpUtils
import com.rm.adsconfig.AdErrorCode
import com.rm.adsconfig.adp.AdpAdManager
import com.rm.adsconfig.adp.nativead.AdpNativeUnit
import kotlinx.coroutines.launch
import timber.log.Timber

class FetchResultAdpNativeAdCallback(val fragment:AntivirusScannerFragment):AdpAdManager.AdManagerCallback {
    override fun <T> onAdsLoaded(ads: T) {
        // This is an unchecked cast: a value that is not a List throws, and the element types are
        // not checked here.
        ads as List<AdpNativeUnit>
        fragment.adpResultsNativeAd = ads.firstOrNull()
         // This uses plain let, so the block still runs when the list is empty, with it as null.
         ads.firstOrNull().let {
            fragment.binding?.adpAd?.setNativeAd(it)
            Timber.d("Recording adp impression: ${it?.emailContent?.headline} ${it?.impressionUrl}")
            fragment.lifecycleScope.launch {
                it?.recordImpression()
            }
            // Both listeners read the fragment's adpResultsNativeAd when tapped, not the ad bound
            // here. They open the ad only while the fragment has a context, then track the click
            // for SHIELD_ANTIVIRUS_VIEW.
            fragment.binding?.adpAd?.rootCard?.setOnClickListener { view ->
                fragment.context?.let { it1 -> fragment.adpResultsNativeAd?.performClick(it1) }
                fragment.adpResultsNativeAd?.let {it1 ->
                    AdpUtils.trackAdpNativeAdClick(
                        it1, Placement.SHIELD_ANTIVIRUS_VIEW)
                }
            }
            fragment.binding?.adpAd?.seeItBtn?.setOnClickListener { view ->
                fragment.context?.let { it1 -> fragment.adpResultsNativeAd?.performClick(it1) }
                fragment.adpResultsNativeAd?.let {it1 ->
                    AdpUtils.trackAdpNativeAdClick(
                        it1, Placement.SHIELD_ANTIVIRUS_VIEW)
                }
            }
        }
        
    }

    override fun onAdsFailedToLoad(error: AdErrorCode) {
        Timber.d("Failed to load adp native $error")
    }
}
