/*
 * Routes native-ad load events for the antivirus scanner screen to one of two ad slots on the
 * fragment: index 0 drives the first slot and any other value drives the second. Each callback
 * switches to the main dispatcher inside the fragment's current view-lifecycle scope, so its work
 * is tied to the view and cancelled when the view is destroyed. For the first slot, a request
 * starts the dao's launchUpdate with an AnalyticsEventListener wrapping an
 * AntivirusScannerCallback. Load and failure events are forwarded to the fragment's matching
 * handler for that slot.
 */
package com.dravirio.home.shield.ui.fragments

import android.content.Context
import ads.interstitial.NativeAdLoadListener
import app.adapter2.TaggedHandler
import app.analytics.AnalyticsEventListener
import androidx.lifecycle.lifecycleScope
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.dravirio.home.LauncherApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AntivirusScannerCallbacks(private val fragment: AntivirusScannerFragment, private val context: Context, private val index: Int) : NativeAdLoadListener {
    override fun onAdRequested() {
        when (index) {
            // The LiveData value is null when the fragment has no view, and the safe calls then
            // skip the launch entirely, so the event is dropped.
            0 -> fragment.viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch(Dispatchers.Main) {
                // Both guards run again inside the coroutine because the binding can be cleared,
                // or the fragment detached, between the callback and the coroutine starting.
                val binding = fragment.binding ?: return@launch
                if (!fragment.isAdded) return@launch

                val antivirusScannerCallback = AntivirusScannerCallback(fragment, 0)
                val launcherApp = LauncherApp.instance as LauncherApp
                // componentGraph!! throws if the app's component graph has not been built yet.
                launcherApp.componentGraph!!.appComponent().dao.launchUpdate(AnalyticsEventListener(antivirusScannerCallback))
            }

            else -> fragment.viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch(Dispatchers.Main) {
                fragment.onSecondNativeAdRequested()
            }
        }
    }

    override fun onAdLoadFailed(adUnitId: TaggedHandler?) {
        when (index) {
            0 -> fragment.viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch(Dispatchers.Main) {
                // Passes the context given to the constructor, not the fragment's own context.
                fragment.onNativeAdLoadFailed(adUnitId, context)
            }

            else -> fragment.viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch(Dispatchers.Main) {
                fragment.onSecondNativeAdLoadFailed(adUnitId, context)
            }
        }
    }

    override fun onNativeAdLoaded(adView: MaxNativeAdView, ad: MaxAd) {
        when (index) {
            0 -> fragment.viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch(Dispatchers.Main) {
                fragment.onNativeAdLoaded(adView)
            }

            else -> fragment.viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch(Dispatchers.Main) {
                fragment.onSecondNativeAdLoaded(adView)
            }
        }
    }
}
