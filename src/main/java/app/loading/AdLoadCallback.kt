package app.loading

import ads.interstitial.NativeAdRequest
import app.adapter2.WrapperAdapter
import app.analytics.AdPlacementIds
import com.dravirio.home.util.AnalyticsUtils
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback

/**
 * Receives the result of an AdMob native load for [request]; [params] go with every event.
 */
class AdLoadCallback(
    val params: MutableMap<String, String>,
    private val request: NativeAdRequest,
    private val wrapper: WrapperAdapter,
) : NativeAdLoaderCallback {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        request.nativeAd = nativeAd
        AnalyticsUtils.trackEventWithOptions(
            "admob_native_ad_loaded",
            AdPlacementIds.getNativeId(request.placement),
            8,
            params
        )
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        AnalyticsUtils.trackEventWithOptions(
            "admob_native_ad_failed_to_load",
            AdPlacementIds.getNativeId(request.placement),
            8,
            params
        )
        wrapper.handleError(Throwable(error.message))
    }
}
