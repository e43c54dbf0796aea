/*
 * Receives the lockscreen native ad request result. The first unit is bound into the fragment's
 * nativeAd view, which is made visible only when a unit exists. An impression is then recorded,
 * and both the ad card and the button get click listeners.
 */
package com.dravirio.home.shield.ui.fragments

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.quarevel.AdErrorCode
import com.quarevel.adp.AdpAdManager
import com.quarevel.adp.nativead.AdpNativeUnit
import kotlinx.coroutines.launch
import timber.log.Timber

class LockscreenAdsCallback(
    private val fragment: LockscreenThemeFragment
) : AdpAdManager.AdManagerCallback {
    override fun onAdsLoaded(ads: Any?) {
        // ads must be a list. An empty list gives a null ad, which still flows into binding, the
        // impression call and the listeners.
        val ad = (ads as List<AdpNativeUnit>).firstOrNull()
        val binding = fragment.binding
        binding?.nativeAd?.bindNativeUnit(ad)
        // The slot, hidden at open, shows once it holds an ad.
        if (ad != null) binding?.nativeAd?.root?.visibility = View.VISIBLE

        val headline = ad?.emailContent?.headline
        Timber.a("Recording adp impression: $headline ${ad?.impressionUrl}")

        fragment.lifecycleScope.launch {
            recordLockscreenImpression(ad)
        }

        binding?.nativeAd?.adCard?.setOnClickListener(LockscreenThemeAdClickListener(fragment, ad, 0))
        binding?.nativeAd?.adButton?.setOnClickListener(
            LockscreenThemeAdClickListener(fragment, ad, 1)
        )
    }

    override fun onAdsFailedToLoad(error: AdErrorCode) {
        Timber.a("Failed to load adp native $error")
    }
}
