/*
 * Requests one native ad for the fragment's loading placement. When it arrives, it stores the ad
 * on the fragment, shows it in the binding's adpAd view and records its impression, then wires
 * taps on the card and on its button to a click plus click tracking. PreviewAdpNativeAdLoader
 * writes to the same adpAd view, so whichever callback runs last owns that view and its listeners.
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

internal class LoadingAdpNativeAdLoader(
        private val fragment: AntivirusScannerFragment,
        private val params: HashMap<String, String>
) {

    suspend fun load() {
        fragment.nativeAdManager.loadAds(
                fragment.placementIdLoadingNative, 1, null, params,
            object: AdpAdManager.AdManagerCallback {
                override fun <T> onAdsLoaded(ads: T) {
                    @Suppress("UNCHECKED_CAST")
                    val adUnit = (ads as List<AdpNativeUnit>).firstOrNull()
                    fragment.adpLoadingNativeAd = adUnit
                    fragment.binding?.adpAd?.setNativeAd(adUnit)

                    Timber.d("Recording adp impression: ${adUnit?.emailContent?.headline} ${adUnit?.impressionUrl}")
                    fragment.lifecycleScope.launch { adUnit?.recordImpression() }

                    // The listeners read adpLoadingNativeAd when tapped rather than using the
                    // captured adUnit, so a later reload changes which ad a tap opens.
                    fragment.binding?.adpAd?.rootCard?.setOnClickListener {
                        fragment.context?.let { context ->
                            fragment.adpLoadingNativeAd?.performClick(context)
                        }
                        fragment.adpLoadingNativeAd?.let { AdpUtils.trackAdpNativeAdClick(it, Placement.SHIELD_ANTIVIRUS_VIEW) }
                    }

                    fragment.binding?.adpAd?.seeItBtn?.setOnClickListener {
                        fragment.context?.let { context ->
                            fragment.adpLoadingNativeAd?.performClick(context)
                        }
                        fragment.adpLoadingNativeAd?.let { AdpUtils.trackAdpNativeAdClick(it, Placement.SHIELD_ANTIVIRUS_VIEW) }

                    }
                }

                override fun onAdsFailedToLoad(error: AdErrorCode) {
                    Timber.d("Failed to load adp native $error")
                }
            })
    }
}
