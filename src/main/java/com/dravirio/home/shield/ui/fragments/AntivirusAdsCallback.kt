/*
 * Handles the result of an antivirus native ad request for AntivirusScannerFragment. On success it
 * takes the first AdpNativeUnit, shows the native ad container, binds the unit into the fragment's
 * ad layout, records its impression on the view lifecycle scope and attaches click listeners. When
 * there is no usable unit, both ad containers are hidden.
 */
package com.dravirio.home.shield.ui.fragments

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.quarevel.AdErrorCode
import com.quarevel.adp.AdpAdManager
import com.quarevel.adp.nativead.AdpNativeUnit
import kotlinx.coroutines.launch
import timber.log.Timber

class AntivirusAdsCallback(
    private val fragment: AntivirusScannerFragment
) : AdpAdManager.AdManagerCallback {
    override fun onAdsLoaded(ads: Any?) {
        // Yields null if ads is not a list, is empty or holds no AdpNativeUnit; any extra units
        // are ignored.
        val loadedAd = (ads as? List<*>)?.let { list ->
            list.filterIsInstance<AdpNativeUnit>().firstOrNull()
        }

        val binding = fragment.binding

        if (loadedAd == null) {
            binding?.applovinNativeAdContainer?.visibility = View.GONE
            binding?.llNativeAdContainer?.visibility = View.GONE
            return
        }

        // applovinNativeAdContainer stays hidden on both paths.
        binding?.applovinNativeAdContainer?.visibility = View.GONE
        binding?.llNativeAdContainer?.visibility = View.VISIBLE
        fragment.previewAdUnit = loadedAd

        binding?.nativeAdLayout?.setAdUnit(loadedAd)
        binding?.nativeAdLayout?.iconView?.visibility = View.VISIBLE

        val headline = loadedAd.emailContent?.headline
        Timber.a("Recording adp impression: headline=%s url=%s", headline, loadedAd.impressionUrl)

        // This is null when the fragment has no view, and then no impression is recorded; the
        // launched coroutine is cancelled along with the view.
        val lifecycleOwner = fragment.viewLifecycleOwnerLiveData.value

        if (lifecycleOwner != null) {
            lifecycleOwner.lifecycleScope.launch {
                recordAntivirusImpression(loadedAd)
            }
        }

        binding?.nativeAdLayout?.container?.setOnClickListener(AntivirusClickListener(fragment, 16))
        binding?.nativeAdLayout?.ctaButton?.setOnClickListener(AntivirusClickListener(fragment, 17))
    }

    override fun onAdsFailedToLoad(error: AdErrorCode) {
        Timber.a("Failed to load adp native $error")
    }
}
