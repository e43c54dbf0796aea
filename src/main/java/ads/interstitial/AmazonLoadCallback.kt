package ads.interstitial

import app.analytics.AdTargetingParams
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse
import com.dravirio.home.util.AnalyticsUtils
import timber.log.Timber

/**
 * Amazon DTBAdCallback.  On success, reports the APS load and attaches the
 * DTBAdResponse to the Applovin interstitial before loading it.  On failure,
 * reports the error, attaches it and still loads the Applovin interstitial.
 */
class AmazonLoadCallback(
    val controller: InterstitialAdController
) : DTBAdCallback {

    override fun onSuccess(response: DTBAdResponse) {
        Timber.a("IMM:::: success amazon")
        val apsParams = AdTargetingParams.buildApsParams(response)
        AnalyticsUtils.trackEventWithOptions(
            "aps_ad_load_success", controller.placement.location, 8, apsParams
        )
        // The response must be attached before loadAd so this load carries it. If the controller
        // was released, applovinAd is null and nothing loads.
        controller.applovinAd?.setLocalExtraParameter("amazon_ad_response", response)
        controller.applovinAd?.loadAd()
    }

    override fun onFailure(adError: AdError) {
        Timber.a(
            "IMM amazon failure: message=%s code=%s slotGroup=%s",
            adError.message, adError.code, adError.adLoader.slotGroupName
        )
        val errorParams = mapOf(
            "aps_error_code" to adError.code.toString(),
            "aps_error_message" to adError.message
        )
        AnalyticsUtils.trackEventWithOptions(
            "aps_ad_load_failure", controller.placement.location, 8, errorParams
        )
        // A failed APS request never blocks the interstitial. The error is attached in place of a
        // response and the Applovin load still runs.
        controller.applovinAd?.setLocalExtraParameter("amazon_ad_error", adError)
        controller.applovinAd?.loadAd()
    }

}
