/*
 * Receives the ad manager's load result for the antivirus dialog and shows the first native unit
 * in the fragment's binding. It records the impression in the fragment's lifecycle scope and wires
 * both clickable views to open and track the ad. The unit is stored on the fragment, and the click
 * handlers read it from there when tapped.
 */
package com.veldaren.rocketl.customcontent.ui.fragments

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.veldaren.rocketl.customcontent.utilities.AdpUtils
import com.veldaren.rocketl.ads.Placement
import com.rm.adsconfig.AdErrorCode
import com.rm.adsconfig.adp.AdpAdManager
import com.rm.adsconfig.adp.nativead.AdpNativeUnit
import kotlinx.coroutines.launch
import timber.log.Timber

class AntivirusNativeAdCallback(
    private val fragment: AntivirusQuickScanDialogFragment
) : AdpAdManager.AdManagerCallback {

    override fun <T : Any?> onAdsLoaded(units: T) {
        // If the view binding is already gone, the result is dropped without storing the unit.
        val binding = fragment.binding ?: return
        binding.fallbackNativeAdContainer.visibility = View.VISIBLE
        // An empty list gives a null unit, which is still stored on the fragment and passed to the
        // view and tracking.
        val adpAd = (units as List<*>).firstOrNull() as AdpNativeUnit?
        fragment.adpResultsNativeAd = adpAd
        binding.apply {
            this.adpAd.setNativeAd(adpAd)
            Timber.d("Recording adp impression: ${adpAd?.emailContent?.headline} ${adpAd?.impressionUrl}")
            fragment.lifecycleScope.launch {
                trackNativeAdUnit(adpAd)
            }
            this.adpAd.rootCard.setOnClickListener {
                fragment.context?.let {
                    fragment.adpResultsNativeAd?.performClick(it)
                }
                fragment.adpResultsNativeAd?.let { AdpUtils.trackAdpNativeAdClick(it, Placement.SHIELD_ANTIVIRUS_VIEW) }
            }
            this.adpAd.seeItBtn.setOnClickListener {
                fragment.context?.let {
                    fragment.adpResultsNativeAd?.performClick(it)
                }
                fragment.adpResultsNativeAd?.let { AdpUtils.trackAdpNativeAdClick(it, Placement.SHIELD_ANTIVIRUS_VIEW) }
            }
        }
    }

    override fun onAdsFailedToLoad(error: AdErrorCode) {
        Timber.d("Failed to load adp native $error")
    }
}
