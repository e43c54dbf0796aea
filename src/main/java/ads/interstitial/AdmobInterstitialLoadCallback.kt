package ads.interstitial

import app.analytics.AdPlacementIds
import com.dravirio.home.util.AnalyticsUtils
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd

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
        AnalyticsUtils.trackEventWithOptions(
            "admob_interstitial_ad_loaded",
            AdPlacementIds.getInterstitialId(owner.placement),
            8,
            params
        )
        owner.listener?.onAdLoaded2()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        owner.fullScreenAd = null
        AnalyticsUtils.trackEventWithOptions(
            "admob_interstitial_ad_failed_to_load",
            AdPlacementIds.getInterstitialId(owner.placement),
            8,
            params
        )
        owner.listener?.onAdLoadFailed2()
    }
}
