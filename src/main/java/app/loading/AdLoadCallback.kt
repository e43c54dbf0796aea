package app.loading

import ads.interstitial.NativeAdRequest
import app.adapter2.WrapperAdapter
import app.analytics.AdPlacementIds
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback
import timber.log.Timber

/**
 * Receives the result of an AdMob native load for [request]; the outcome is logged.
 */
class AdLoadCallback(
    val params: MutableMap<String, String>,
    private val request: NativeAdRequest,
    private val wrapper: WrapperAdapter,
) : NativeAdLoaderCallback {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        request.nativeAd = nativeAd
        Timber.d("Admob native ad loaded: %s", AdPlacementIds.getNativeId(request.placement))
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        Timber.d("Admob native ad failed to load: %s %s", AdPlacementIds.getNativeId(request.placement), error.message)
        wrapper.handleError(Throwable(error.message))
    }
}
