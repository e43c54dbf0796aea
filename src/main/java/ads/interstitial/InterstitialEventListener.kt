/*
 * Receives AdMob full-screen callbacks for one interstitial and forwards them to the controller's
 * current listener. Each callback is also tracked as an analytics event under the placement's unit
 * id, with the parameter map it was given. Showing records timestamps in the AdManager's
 * preferences. Dismissing or failing to show clears controller.fullScreenAd, so show() will not
 * reuse that ad.
 */
package ads.interstitial

import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentCallback
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import app.analytics.AdPlacementIds
import com.dravirio.home.LauncherApp
import com.dravirio.home.util.AnalyticsUtils
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber
import androidx.core.os.bundleOf

/**
 * Bridges generic AdMob interstitial callbacks to controller listeners and analytics.
 */
class InterstitialEventListener(
    val params: LinkedHashMap<String, String>,
    val controller: InterstitialAdController
) : FullScreenContentCallback {

    /**
     * Without an AdManager no timestamps are written, but the listener is still notified.
     */
    override fun onAdShowedFullScreenContent() {
        val adManager = controller.adManager
        if (adManager != null) {
            val location = controller.placement.location
            val currentTimeMillis = System.currentTimeMillis()
            // Remember when an interstitial was last shown, per placement and overall
            val editor = adManager.getPreferences().sharedPreferences.edit()
            // Both values are the same millisecond time, written under the placement key and under
            // the bare prefix, each through its own editor.
            editor.putLong("pref_yahoo_interstitial_last_shown_" + location, currentTimeMillis)
            editor.apply()
            val editor2 = adManager.getPreferences().sharedPreferences.edit()
            editor2.putLong("pref_yahoo_interstitial_last_shown_", currentTimeMillis)
            editor2.apply()
        }
        controller.listener?.onAdShown()
    }

    override fun onAdDismissedFullScreenContent() {
        // fullScreenAd is cleared before the listener hears of the close, so a listener that calls
        // show() again is sent down another path.
        controller.fullScreenAd = null
        controller.listener?.onAdClosed()
        AnalyticsUtils.trackEventWithOptions(
            "admob_interstitial_ad_closed",
            AdPlacementIds.getInterstitialId(controller.placement),
            8,
            params
        )
    }

    override fun onAdImpression() {
        AnalyticsUtils.trackEventWithOptions(
            "admob_interstitial_ad_impression",
            AdPlacementIds.getInterstitialId(controller.placement),
            8,
            params
        )
    }

    override fun onAdPaid(value: AdValue) {
        val valueMicros = value.valueMicros
        val currencyCode = value.currencyCode
        val precisionType = value.precisionType
        // params is added after the payment fields, so on a key clash the given parameter wins.
        // valueMicros is in millionths, so 25000 means 0.025 of the currency.
        val paidParams = mapOf(
            "valueMicros" to valueMicros.toString(),
            "currencyCode" to currencyCode,
            "precisionType" to precisionType.toString(),
            "isMonetized" to "true"
        ) + params
        Timber.f("Admob Interstitial Paid: $valueMicros \u00b5s in $currencyCode, precision $precisionType")
        AnalyticsUtils.trackEventWithOptions(
            "admob_interstitial_ad_paid",
            AdPlacementIds.getInterstitialId(controller.placement),
            8,
            paidParams
        )
    }

    override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
        // Failure to show is reported through the same callback as a failed load.
        controller.listener?.onAdLoadFailed2()
        controller.fullScreenAd = null
    }

    override fun onAdClicked() {
        FirebaseAnalytics.getInstance(LauncherApp.instance)
            .b(bundleOf(Pair("source", "admob")), "appview_interstitial_keyword_click")
        AnalyticsUtils.trackEventWithOptions(
            "admob_interstitial_ad_clicked",
            AdPlacementIds.getInterstitialId(controller.placement),
            8,
            params
        )
    }

}
