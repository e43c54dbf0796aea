package com.dravirio.home.shield.ui.fragments

import ads.interstitial.NativeAdLoadListener
import ads.interstitial.NativeAdManager
import ads.interstitial.NativeAdType
import androidx.lifecycle.lifecycleScope
import app.ads.AdPlacement2
import app.adapter2.TaggedHandler
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// After a short pause, loads the control center's native ad into the home ad card: the MAX view,
// else the fallback ad, else the card is hidden.
class DelayedShieldCenterLoader(private val fragment: HomeFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000L)
        val activity = fragment.activity ?: return
        fragment.isAnimating = true
        // Made once and reused until resetScanState destroys it.
        val manager = fragment.scanAnimator ?: NativeAdManager(activity.applicationContext, AdPlacement2.SHIELD_CONTROL_CENTER_VIEW, NativeAdType.NativeStandard).also {
            it.setActivity(activity)
            it.callback = HomeAdListener(fragment)
            fragment.scanAnimator = it
        }
        manager.showAd()
    }

    // MAX no fill hides the card; a fallback ad or a loaded MAX view fills it (Home*AdLoader steps).
    private class HomeAdListener(private val fragment: HomeFragment) : NativeAdLoadListener {
        override fun onAdRequested() {
            launch(HomeAdHider(fragment, null))
        }

        override fun onAdLoadFailed(handler: TaggedHandler?) {
            val context = fragment.context ?: return
            launch(if (handler != null) HomeNativeAdLoader(fragment, handler, context, null) else HomeAdHider(fragment, null))
        }

        override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView, maxAd: MaxAd) {
            launch(HomeMaxAdLoader(fragment, nativeAdView, null))
        }

        // On the main thread while the view exists.
        private fun launch(step: Any) {
            fragment.viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch(
                Dispatchers.Main,
                block = step as suspend CoroutineScope.() -> Unit,
            )
        }
    }
}
