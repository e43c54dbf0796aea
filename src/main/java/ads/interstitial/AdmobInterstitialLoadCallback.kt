package ads.interstitial

import app.analytics.AdPlacementIds
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd
import timber.log.Timber

/**
 * Hands the result of one AdMob interstitial load to [owner]: a loaded ad becomes its
 * fullScreenAd, a failure clears it.
 */
class AdmobInterstitialLoadCallback(
    private val owner: InterstitialAdController,
    private val params: LinkedHashMap<String, String>,
) : AdLoadCallback<InterstitialAd> {
    override fun onAdLoaded(ad: InterstitialAd) {
        owner.fullScreenAd = ad
        ad.setAdEventCallback(InterstitialEventListener(params, owner))
        Timber.d("Admob interstitial loaded: %s", AdPlacementIds.getInterstitialId(owner.placement))
        owner.listener?.onAdLoaded2()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        owner.fullScreenAd = null
        Timber.d("Admob interstitial failed to load: %s %s", AdPlacementIds.getInterstitialId(owner.placement), error.message)
        owner.listener?.onAdLoadFailed2()
    }
}
