/*
 * Loads one native ad for the preview placement into the dialog's binding. It follows the
 * loading-ad flow, but only reveals the fallback container and hides nothing. On success the first
 * unit is stored in adpPreviewNativeAd, bound to previewAdpAd, its impression is recorded in
 * lifecycleScope and its clicks are wired. On failure it only logs.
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

suspend fun AntivirusQuickScanDialogFragment.loadPreviewAdpNativeAd(params: HashMap<String, String>) {

    nativeAdManager.loadAds(
        placementId = placementIdPreviewNative,
        numAds = 1,
        userData = null,
        props = params,
        object : AdpAdManager.AdManagerCallback {
            override fun <T : Any?> onAdsLoaded(data: T) {
                // A null binding drops the result and leaves adpPreviewNativeAd untouched.
                binding?.let {
                    it.previewFallbackNativeAdContainer.visibility = View.VISIBLE
                    // An empty list yields a null ad, which is still stored and bound.
                    val nativeAd = (data as List<AdpNativeUnit>).firstOrNull()
                    adpPreviewNativeAd = nativeAd
                    it.previewAdpAd.setNativeAd(nativeAd)

                    Timber.d("Recording adp impression: ${nativeAd?.emailContent?.headline} ${nativeAd?.impressionUrl}")
                    lifecycleScope.launch {
                        nativeAd?.recordImpression()
                    }
                    // Listeners look up adpPreviewNativeAd when clicked, so a later load changes
                    // which ad they open. A null context skips performClick, but tracking still
                    // runs.
                    it.previewAdpAd.rootCard.setOnClickListener {
                        context?.let { context ->
                            adpPreviewNativeAd?.performClick(context)
                        }
                        adpPreviewNativeAd?.let { ad ->
                            AdpUtils.trackAdpNativeAdClick(ad, Placement.SHIELD_ANTIVIRUS_VIEW)
                        }
                    }

                    it.previewAdpAd.seeItBtn.setOnClickListener {
                        context?.let { context ->
                            adpPreviewNativeAd?.performClick(context)
                        }
                        adpPreviewNativeAd?.let { ad ->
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
