/*
 * Receives the result of the lockscreen native ad load and updates the fragment's views to match.
 * A failure or a response without an AdpNativeUnit hides every ad frame and clears the container.
 * A loaded unit is shown in the second frame, bound to the ad feed layout, has its impression
 * recorded and gets click listeners. Every view access goes through fragment.binding, and the
 * impression goes through the view lifecycle owner, so callbacks that arrive after the view is
 * gone change nothing.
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
 * [AdpAdManager.AdManagerCallback] for the Shield lockscreen native ad
 * slot.
 */
class LockscreenAdCallback(
    val fragment: ShieldLockscreenFragment,
) : AdpAdManager.AdManagerCallback {

    /**
     * Hides the placeholder as well as both frames so no part of the slot stays on screen, and
     * removeAllViews drops any ad views already added to the container.
     */
    override fun onAdsFailedToLoad(error: AdErrorCode) {
        Timber.a("Failed to load ADP native ad: %s", error)
        fragment.binding?.let { b ->
            b.firstFrame.visibility = View.GONE
            b.adPlaceholder.visibility = View.GONE
            b.secondFrame.visibility = View.GONE
            b.applovinNativeAdContainer.visibility = View.GONE
            b.adFeedItem.root?.visibility = View.GONE
            b.applovinNativeAdContainer.removeAllViews()
        }
    }

    override fun onAdsLoaded(response: Any?) {
        // Only the first AdpNativeUnit counts; a response that is not a list, or a list holding
        // none, gives null; for example listOf("x") goes to the empty branch.
        val nativeAd = (response as? List<*>)?.filterIsInstance<AdpNativeUnit>()?.firstOrNull()

        if (nativeAd == null) {
            fragment.binding?.let { b ->
                b.firstFrame.visibility = View.GONE
                b.adPlaceholder.visibility = View.GONE
                b.secondFrame.visibility = View.GONE
                b.applovinNativeAdContainer.visibility = View.GONE
                b.adFeedItem.root?.visibility = View.GONE
                b.applovinNativeAdContainer.removeAllViews()
            }
            Timber.a("No ADP native ad available")
            return
        }

        // Show only the ad result section
        fragment.binding?.let { b ->
            b.firstFrame.visibility = View.GONE
            b.adPlaceholder.visibility = View.GONE
            b.secondFrame.visibility = View.VISIBLE
        }

        // Bind the native ad to the ad layout.
        fragment.binding?.adFeedItem?.let { adLayout ->
            adLayout.bindAdUnit(nativeAd)
            adLayout.iconView.visibility = View.VISIBLE
        }

        Timber.a(
            "Recording ADP impression: %s %s",
            nativeAd.emailContent?.headline, nativeAd.impressionUrl
        )
        // Records the impression in the view lifecycle scope, so it is cancelled if the view is
        // destroyed and skipped when there is no view.
        fragment.viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch { nativeAd.recordImpression() }

        // Click listeners for the pre-inflated ad layout.
        fragment.binding?.adFeedItem?.let { adLayout ->
            adLayout.rootLayout.setOnClickListener(NativeAdClickListener(fragment, nativeAd, 1))

            // The int argument tells the two listeners apart: 0 for the call-to-action button, 1
            // for the root layout.
            adLayout.callToActionButton.setOnClickListener(NativeAdClickListener(fragment, nativeAd, 0))
        }
    }

}
