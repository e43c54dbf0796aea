/*
 * Receives native ad results for WifiScannerFragment: a failure is only logged, and a success
 * binds the first AdpNativeUnit into the fragment's nativeAdBase. After binding, it records an
 * impression and sets click listeners on the ad.
 */
package com.dravirio.home.shield.ui.fragments

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.quarevel.AdErrorCode
import com.quarevel.adp.AdpAdManager
import com.quarevel.adp.nativead.AdpNativeUnit
import kotlinx.coroutines.launch
import timber.log.Timber

class WifiScanAdCallback(private val fragment: WifiScannerFragment) : AdpAdManager.AdManagerCallback {
    override fun onAdsFailedToLoad(errorCode: AdErrorCode) {
        Timber.a("Failed to load adp native %s", errorCode)
    }

    override fun onAdsLoaded(nativeAds: Any?) {
        // Yields null when the result is not a list, is empty, or holds no AdpNativeUnit; for a
        // list holding another object and then a unit, the unit is picked.
        val nativeAdUnit = (nativeAds as? List<*>)?.filterIsInstance<AdpNativeUnit>()?.firstOrNull()

        // With no usable unit, both the container and the spacer are hidden and no impression is
        // recorded.
        if (nativeAdUnit == null) {
            fragment.binding?.apply {
                applovinNativeAdContainer.visibility = View.GONE
                privacyPolicySpacer.visibility = View.GONE
            }
            return
        }

        fragment.binding?.apply {
            nativeAdBase?.iconView?.visibility = View.VISIBLE

            // The AppLovin container is hidden in both branches; a loaded ad is shown through nativeAdBase.
            applovinNativeAdContainer.visibility = View.GONE
            privacyPolicySpacer.visibility = View.VISIBLE
        }

        fragment.apply {
            // Stored on the fragment so that its other code can reach the unit being shown.
            this.nativeAdUnit = nativeAdUnit
            binding?.nativeAdBase?.apply {
                setAdUnit(nativeAdUnit)
            }

            Timber.a(
                "Recording adp impression: %s %s",
                nativeAdUnit.emailContent?.headline,
                nativeAdUnit.impressionUrl
            )


            // Tied to the view lifecycle, so the recording is cancelled if the view is destroyed.
            // If no view exists when the callback arrives, the recording is skipped.
            viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
                nativeAdUnit.recordImpression()
            }

            binding?.apply {
                // The ad body and the call-to-action button pass the tags 15 and 16 respectively
                // to WifiScannerClickListener.
                nativeAdBase?.container?.setOnClickListener(
                    WifiScannerClickListener(
                        this@WifiScanAdCallback.fragment,
                        15
                    )
                )
                nativeAdBase?.ctaButton?.setOnClickListener(
                    WifiScannerClickListener(
                        this@WifiScanAdCallback.fragment,
                        16
                    )
                )
            }
        }
    }
}
