package com.dravirio.home.shield.ui.fragments

import ads.interstitial.MaxNativeAdListener2
import android.content.Context
import android.view.View
import ads.interstitial.NativeAdManager
import ads.interstitial.NativeAdType
import androidx.lifecycle.lifecycleScope
import app.ads.AdPlacement2
import app.adapter2.TaggedHandler
import ads.layout.NativeLayoutFormat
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

    private class HomeAdListener(private val fragment: HomeFragment) : MaxNativeAdListener2 {
        override fun onAdRequested() {}

        override fun onAdLoadFailed(handler: TaggedHandler?) {
            showInCard { context -> handler?.createNativeAdView(context, NativeLayoutFormat.NATIVE_LARGE) }
        }

        override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView, maxAd: MaxAd) {
            showInCard { nativeAdView }
        }

        // On the main thread while the view exists: the ad view goes into the card, or with no
        // ad view the card is hidden. isAnimating is reset either way.
        private fun showInCard(adView: (Context) -> View?) {
            fragment.viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch(Dispatchers.Main) {
                val binding = fragment.binding ?: return@launch
                val context = fragment.context
                if (!fragment.isAdded || context == null) return@launch
                fragment.isAnimating = false
                val view = adView(context)
                binding.adContainer.removeAllViews()
                binding.adPlaceholderView.visibility = View.GONE
                binding.adCard.visibility = if (view != null) View.VISIBLE else View.GONE
                binding.adContainer.visibility = if (view != null) View.VISIBLE else View.GONE
                if (view != null) binding.adContainer.addView(view)
            }
        }
    }
}
