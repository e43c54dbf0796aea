/*
 * Loads one native ad for the loading placement into the dialog's binding, then wires up its
 * impression and clicks. The manager calls back either onAdsLoaded or onAdsFailedToLoad. On
 * success the visible container is swapped, the ad is stored in adpLoadingNativeAd and bound to
 * loadingAdpAd. On failure it only logs, and the layout is left as it was.
 */
package com.veldaren.rocketl.customcontent.ui.fragments

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.veldaren.rocketl.ads.Placement
import com.veldaren.rocketl.customcontent.utilities.AdpUtils
import com.rm.adsconfig.AdErrorCode
import com.rm.adsconfig.adp.AdpAdManager
import com.rm.adsconfig.adp.nativead.AdpNativeUnit
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.HashMap

suspend fun AntivirusQuickScanDialogFragment.loadLoadingAdpNativeAd(params: HashMap<String, String>) {
    nativeAdManager.loadAds(
        placementId = placementIdLoadingNative,
        numAds = 1,
        userData = null,
        props = params,
        object : AdpAdManager.AdManagerCallback {
            override fun <T : Any?> onAdsLoaded(data: T) {
                // If binding is null, the loaded result is dropped and adpLoadingNativeAd keeps
                // its previous value.
                binding?.let {
                    it.loadingApplovinNativeAdContainer.visibility = View.GONE
                    it.loadingFallbackNativeAdContainer.visibility = View.VISIBLE
                    // An empty list gives a null ad, which is still stored and passed to
                    // setNativeAd.
                    val nativeAd = (data as List<AdpNativeUnit>).firstOrNull()
                    adpLoadingNativeAd = nativeAd
                    it.loadingAdpAd.setNativeAd(nativeAd)

                    Timber.d("Recording adp impression: ${nativeAd?.emailContent?.headline} ${nativeAd?.impressionUrl}")
                    // Recording runs in lifecycleScope, so it is cancelled once the fragment's
                    // lifecycle is destroyed.
                    lifecycleScope.launch {
                        nativeAd?.recordImpression()
                    }
                    // Both listeners read adpLoadingNativeAd when clicked, not the local ad, so a
                    // later load changes which ad they act on. With no context the click is not
                    // performed, but it is still tracked.
                    it.loadingAdpAd.rootCard.setOnClickListener {
                        context?.let { context ->
                            adpLoadingNativeAd?.performClick(context)
                        }
                        adpLoadingNativeAd?.let { ad ->
                            AdpUtils.trackAdpNativeAdClick(ad, Placement.SHIELD_ANTIVIRUS_VIEW)
                        }
                    }
                    it.loadingAdpAd.seeItBtn.setOnClickListener {
                        context?.let { context ->
                            adpLoadingNativeAd?.performClick(context)
                        }
                        adpLoadingNativeAd?.let { ad ->
                            AdpUtils.trackAdpNativeAdClick(ad, Placement.SHIELD_ANTIVIRUS_VIEW)
                        }
                    }
                }
            }

            override fun onAdsFailedToLoad(error: AdErrorCode) {
                Timber.d("Failed to load adp native $error")
            }

        })
}
