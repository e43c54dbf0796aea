/*
 * Receives native ad load results for the antivirus scanner screen and shows at most one ad in the
 * fragment's native ad layout. When an ad arrives, it takes the first AdpNativeUnit, stores it in
 * loadingAdUnit and binds it to nativeAdLayout. It then records an impression and hands container
 * and CTA clicks to AntivirusClickListener with actions 14 and 15. Every binding access is
 * null-checked, so a late callback after the view is gone skips the UI updates.
 */
package com.dravirio.home.shield.ui.fragments

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.quarevel.AdErrorCode
import com.quarevel.adp.AdpAdManager
import com.quarevel.adp.nativead.AdpNativeUnit
import kotlinx.coroutines.launch
import timber.log.Timber

class AntivirusScannerAdCallback(
    private val fragment: AntivirusScannerFragment,
) : AdpAdManager.AdManagerCallback {
    override fun onAdsFailedToLoad(error: AdErrorCode) {
        Timber.a("Failed to load adp native $error")
    }

    override fun onAdsLoaded(ad: Any?) {
        // Anything that is not a List, or a list with no AdpNativeUnit in it, gives null; for
        // example [someString, unitA, unitB] gives unitA.
        val unit = (ad as? List<*>)?.let { list -> list.filterIsInstance<AdpNativeUnit>().firstOrNull() }
        // With no usable unit both ad containers are hidden, so no empty ad slot stays on screen.
        if (unit == null) {
            fragment.binding?.apply {
                applovinNativeAdContainer.visibility = View.GONE
                llNativeAdContainer.visibility = View.GONE
            }
            return
        }
        fragment.binding?.apply {
            applovinNativeAdContainer.visibility = View.GONE
            llNativeAdContainer.visibility = View.VISIBLE
        }
        with(fragment) {
            loadingAdUnit = unit
            binding
                ?.nativeAdLayout
                ?.setAdUnit(unit)
            binding?.nativeAdLayout?.iconView?.visibility = View.VISIBLE
            Timber.a("Recording adp impression: headline=%s url=%s", unit.emailContent?.headline, unit.impressionUrl)
            // Tying the impression to the view lifecycle scope skips it when no view owner exists
            // and cancels it when the view is destroyed.
            viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
                unit.recordImpression()
            }
            binding
                ?.nativeAdLayout
                ?.container
                ?.setOnClickListener(AntivirusClickListener(this, action = 14))
            binding
                ?.nativeAdLayout
                ?.ctaButton
                ?.setOnClickListener(AntivirusClickListener(this, action = 15))
        }
    }
}
