/*
 * Receives the outcome of a native ad request for the scanner fragment and either shows one ad or
 * hides both ad containers. On success it keeps the unit on the fragment and binds it into the
 * native layout. It records an impression in the view lifecycle's coroutine scope and sends
 * container and call-to-action clicks to the same click handler. Load failures are only logged.
 */
package com.dravirio.home.shield.ui.fragments

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.quarevel.AdErrorCode
import com.quarevel.adp.AdpAdManager
import com.quarevel.adp.nativead.AdpNativeUnit
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Shows the first loaded native ad unit in [AntivirusScannerFragment]'s views,
 * or hides the ad area when none was loaded.
 */
class AdsLoadCallback(
    private val fragment: AntivirusScannerFragment,
) : AdpAdManager.AdManagerCallback {
    override fun onAdsLoaded(ads: Any?) {
        // Anything that is not a list, or a list with no AdpNativeUnit in it, yields null and
        // takes the hiding branch.
        val adUnit = (ads as? List<*>)
            ?.filterIsInstance<AdpNativeUnit>()
            ?.firstOrNull()

        // The binding is null once the view is gone, so every view access is null-safe and a late
        // callback leaves the views untouched.
        val b = fragment.binding
        if (adUnit != null) {
            b?.applovinNativeAdContainer?.visibility = View.GONE
            b?.llNativeAdContainer?.visibility = View.VISIBLE
            fragment.resultAdUnit = adUnit
            b?.nativeAdLayout?.setAdUnit(adUnit)
            b?.nativeAdLayout?.iconView?.visibility = View.VISIBLE
            Timber.a(
                "Recording adp impression: headline=%s url=%s",
                adUnit.emailContent?.headline, adUnit.impressionUrl,
            )
            // Only record the impression while the fragment still has a view lifecycle.
            fragment.viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
                adUnit.recordImpression()
            }
            b?.nativeAdLayout?.container?.setOnClickListener(
                AntivirusClickListener(fragment, 18),
            )
            b?.nativeAdLayout?.ctaButton?.setOnClickListener(
                AntivirusClickListener(fragment, 18),
            )
        } else {
            b?.applovinNativeAdContainer?.visibility = View.GONE
            b?.llNativeAdContainer?.visibility = View.GONE
        }
    }

    override fun onAdsFailedToLoad(error: AdErrorCode) {
        Timber.a("Failed to load adp native $error")
    }
}
