package ads.interstitial

import android.content.Context
import app.adapter2.WrapperAdapter
import app.ads.AdPlacement2
import app.loading.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader

/**
 * One AdMob native ad slot of a [NativeAdManager]: the request built for it, the callback that
 * receives the ad, and the ad once loaded.
 */
class NativeAdRequest(
    val context: Context,
    val placement: AdPlacement2,
    val format: NativeAdType,
) {
    var listener: WrapperAdapter? = null
    var options: com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest? = null
    var loadCallback: AdLoadCallback? = null
    var nativeAd: NativeAd? = null

    /**
     * Requests an ad for [position]; without a built request (blank unit id) nothing is loaded.
     */
    fun show(position: Int, slotId: String) {
        val request = options ?: return
        val callback = loadCallback ?: return
        callback.params["adSlotId"] = slotId
        callback.params["adPositionIndex"] = position.toString()
        NativeAdLoader.load(request, callback)
    }
}
