/*
 * Works like the loading loader but for the preview placement. It asks nativeAdManager for one
 * native ad, keeps it in adpPreviewNativeAd, binds it to the shared adpAd view and records the
 * impression in a coroutine tied to the fragment's lifecycle. It then hooks the card and its
 * button to click handling. A failure is only logged, leaving the field and the view as they were.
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

internal class PreviewAdpNativeAdLoader(
    private val fragment: AntivirusScannerFragment,
    private val params: HashMap<String, String>
) {
    suspend fun load() {
        fragment.nativeAdManager.loadAds(
            fragment.placementIdPreviewNative, 1, null, params,
            object : AdpAdManager.AdManagerCallback {
                override fun <T> onAdsLoaded(ads: T) {
                    @Suppress("UNCHECKED_CAST")
                    val adUnit = (ads as List<AdpNativeUnit>).firstOrNull()
                    // The field is assigned even when the binding is null, so the ad stays
                    // reachable without a view, and the view steps below are skipped.
                    fragment.adpPreviewNativeAd = adUnit
                    fragment.binding?.adpAd?.setNativeAd(adUnit)

                    Timber.d("Recording adp impression: ${adUnit?.emailContent?.headline} ${adUnit?.impressionUrl}")
                    // Launched on lifecycleScope so the suspend impression call can run from this
                    // non-suspending callback. It is cancelled if the fragment's lifecycle ends
                    // first.
                    fragment.lifecycleScope.launch { adUnit?.recordImpression() }

                    fragment.binding?.adpAd?.rootCard?.setOnClickListener {
                        fragment.context?.let { context ->
                            fragment.adpPreviewNativeAd?.performClick(context)
                        }
                        fragment.adpPreviewNativeAd?.let {
                            AdpUtils.trackAdpNativeAdClick(
                                it,
                                Placement.SHIELD_ANTIVIRUS_VIEW
                            )
                        }
                    }

                    // Handled the same way as rootCard. Without a context the click is skipped,
                    // but tracking still runs.
                    fragment.binding?.adpAd?.seeItBtn?.setOnClickListener {
                        fragment.context?.let { context ->
                            fragment.adpPreviewNativeAd?.performClick(context)
                        }
                        fragment.adpPreviewNativeAd?.let {
                            AdpUtils.trackAdpNativeAdClick(
                                it,
                                Placement.SHIELD_ANTIVIRUS_VIEW
                            )
                        }
                    }
                }

                override fun onAdsFailedToLoad(error: AdErrorCode) {
                    Timber.d("Failed to load adp native $error")
                }
            })
    }
}
