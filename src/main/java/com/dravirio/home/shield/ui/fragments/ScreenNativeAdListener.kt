package com.dravirio.home.shield.ui.fragments

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import ads.interstitial.NativeAdLoadListener
import ads.layout.NativeLayoutFormat
import app.adapter2.TaggedHandler
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Native-ad events of one screen's AppLovin container; kind 5 the lockscreen, 6 the Wi-Fi scan
// result. A loaded view, else the fallback ad, fills the container; with neither it is hidden.
// The lockscreen's steps are ShieldMaxAdLoader and ShieldNativeAdLoader, and its AppLovin no fill
// asks for the ADP native ad (loadLockscreen).
class ScreenNativeAdListener(
    private val fragment: Fragment,
    private val context: Context,
    private val kind: Int,
) : NativeAdLoadListener {

    // The lock screen asks for the in-house native ad (loadLockscreen); the Wi-Fi result first asks
    // for the tracking data of the in-house ads (as the antivirus result does).
    override fun onAdRequested() {
        val owner = fragment.viewLifecycleOwnerLiveData.value ?: return
        when (kind) {
            5 -> owner.lifecycleScope.launch(Dispatchers.Main) { (fragment as ShieldLockscreenFragment).loadLockscreen() }
            6 -> owner.lifecycleScope.launch(Dispatchers.Main) { WifiScanResultsContinuation(fragment as WifiScannerFragment)() }
        }
    }

    override fun onAdLoadFailed(handler: TaggedHandler?) {
        if (kind == 5 && handler != null) return launchStep(ShieldNativeAdLoader(fragment as ShieldLockscreenFragment, handler, context, null))
        show(handler?.createNativeAdView(context, NativeLayoutFormat.NATIVE_MEDIUM))
    }

    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView, maxAd: MaxAd) {
        if (kind == 5) return launchStep(ShieldMaxAdLoader(fragment as ShieldLockscreenFragment, nativeAdView, null))
        show(nativeAdView)
    }

    private fun launchStep(step: Any) {
        fragment.viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch(Dispatchers.Main, block = step as suspend CoroutineScope.() -> Unit)
    }

    private fun show(adView: View?) {
        fragment.viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch(Dispatchers.Main) {
            val container: FrameLayout = when (kind) {
                5 -> (fragment as ShieldLockscreenFragment).binding?.applovinNativeAdContainer
                else -> (fragment as WifiScannerFragment).binding?.applovinNativeAdContainer
            } ?: return@launch
            container.removeAllViews()
            container.visibility = if (adView != null) View.VISIBLE else View.GONE
            if (adView != null) container.addView(adView)
        }
    }
}
