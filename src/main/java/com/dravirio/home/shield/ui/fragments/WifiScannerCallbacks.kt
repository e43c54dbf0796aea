/*
 * Implements three fragment callbacks in one function type, picked by kind. Kind 0 tags ad request
 * params with the result-view placement and launches the wifi ad load. Kind 1 applies a premium
 * flag by showing or hiding ad views and, for non-premium users, resolves placement ids, creates
 * the interstitial controller and loads keywords. Any other kind maps the first scan WorkInfo
 * state onto the progress view. Every branch returns Unit.
 */
package com.dravirio.home.shield.ui.fragments

import ads.interstitial.InterstitialAdController
import ads.AdType
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkInfo
import app.adapter2.WrapperAdapter
import kotlinx.coroutines.launch
import logging.Logger2
import app.ads.AdPlacement2

// kind 0: ad request params, 1: premium state, otherwise: scan work states
class WifiScannerCallbacks(
    private val fragment: WifiScannerFragment,
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                // Mutates the caller's map in place; any existing EventSource or SearchSrc entries
                // are overwritten.
                val params = value as HashMap<String, String>
                params["EventSource"] = AdPlacement2.SHIELD_WIFI_SCAN_RESULT_VIEW.location
                params["SearchSrc"] = app.analytics.AdType.NATIVE_AD.value
                // Uses the view lifecycle, so the load is cancelled when the view is destroyed;
                // viewLifecycleOwner throws if there is no view.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.loadWifiAds(params)
                }
            }
            1 -> {
                val isPremium = value as Boolean
                fragment.isPremium = isPremium
                Logger2.getInstance(fragment.requireContext()).setPremiumSubscriber(isPremium)
                if (isPremium) {
                    fragment.binding?.adLayout?.visibility = View.GONE
                } else {
                    fragment.binding?.adLayout?.visibility = View.VISIBLE
                }
                if (isPremium) {
                    fragment.hideAds()
                } else {
                    val context = fragment.context
                    if (context != null) {
                        // A null lookup is stored as an empty id.
                        fragment.nativeAdUnitId = WrapperAdapter(context).getPlacementId(
                            AdType.NATIVE,
                            AdPlacement2.SHIELD_WIFI_SCAN_RESULT_VIEW.location
                        ) ?: ""
                        fragment.braroNoUnitId = WrapperAdapter(context).getPlacementId(
                            AdType.KEYWORD_BLOCK,
                            AdPlacement2.SHIELD_WIFI_SCAN_RESULT_VIEW.location
                        ) ?: ""
                    }
                    if (!fragment.isAdFree()) {
                        if (!fragment.isAdFree()) {
                            // With no activity attached, interstitialAdHelper keeps its previous
                            // value.
                            fragment.activity?.let { activity ->
                                fragment.interstitialAdHelper =
                                    InterstitialAdController(activity, AdPlacement2.SHIELD_WIFI_SCAN_VIEW)
                            }
                        }
                        // This uses whatever braroNoUnitId currently holds, which is the
                        // earlier value if the context was null above.
                        fragment.braroNoViewModel?.loadKeywords(
                            fragment.braroNoUnitId,
                            AdPlacement2.SHIELD_WIFI_SCAN_RESULT_VIEW.location
                        )
                    }
                }
                val binding = fragment.binding
                // Runs only for premium users, so every container below ends up GONE and both
                // frame containers are emptied.
                if (binding != null && isPremium) {
                    binding.llKwbContainer.visibility = if (!isPremium) View.VISIBLE else View.GONE
                    binding.flAdContainer.removeAllViews()
                    binding.flAdContainer.visibility = if (!isPremium) View.VISIBLE else View.GONE
                    binding.flAdContainerSecondary.removeAllViews()
                    binding.flAdContainerSecondary.visibility = if (isPremium) View.GONE else View.VISIBLE
                }
            }
            else -> {
                // Only the first WorkInfo counts. A null or empty list gives a null state and so a
                // visible progress view, while ENQUEUED or RUNNING hides it.
                val status = (value as List<WorkInfo>?)?.firstOrNull()?.state
                // Without a binding, the update is skipped.
                val binding = fragment.binding ?: return Unit
                binding.scanProgressView.visibility =
                    if (status == WorkInfo.State.ENQUEUED || status == WorkInfo.State.RUNNING) View.GONE else View.VISIBLE
            }
        }
        return Unit
    }
}
