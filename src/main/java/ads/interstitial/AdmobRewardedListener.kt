/*
 * Sends each full-screen event of an AdMob rewarded ad to analytics. Every event is tagged with
 * the rewarded ad id for the shared RewardedAdLoader's placement and with the loader's
 * eventParams. The loader is the only state these callbacks touch: dismissal and show failure
 * clear its fallbackAd, and the paid callback adds revenue fields to the loader's params before
 * sending them.
 */
package ads.interstitial

import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentCallback
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import app.analytics.AdPlacementIds
import com.dravirio.home.util.AnalyticsUtils
import timber.log.Timber

/**
 * The loader is held by reference, so placement and eventParams are read from it at the moment
 * each callback fires.
 */
class AdmobRewardedListener(
    val state: RewardedAdLoader,
) : FullScreenContentCallback {
    override fun onAdShowedFullScreenContent() {
        state.listener
        AnalyticsUtils.trackEventWithOptions(
            "admob_rewarded_video_shown_content",
            AdPlacementIds.getRewardedId(state.placement),
            8,
            params = state.eventParams,
        )
    }

    override fun onAdDismissedFullScreenContent() {
        // Both ways a shown ad can end, closed here and failing to show below, drop the loader's
        // fallbackAd once its full-screen turn is over.
        state.fallbackAd = null
        AnalyticsUtils.trackEventWithOptions(
            "admob_rewarded_video_closed",
            AdPlacementIds.getRewardedId(state.placement),
            8,
            params = state.eventParams,
        )
    }

    override fun onAdImpression() {
        AnalyticsUtils.trackEventWithOptions(
            "admob_rewarded_video_impression",
            AdPlacementIds.getRewardedId(state.placement),
            8,
            params = state.eventParams,
        )
    }

    override fun onAdPaid(value: AdValue) {
        val valueMicros = value.valueMicros
        val currencyCode = value.currencyCode
        val precisionType = value.precisionType
        // Map.plus lets the right-hand map win on duplicate keys, so a valueMicros or currencyCode
        // key in state.eventParams would replace the revenue value. A payment of 25000 micros in
        // USD sends valueMicros "25000", currencyCode "USD" and isMonetized "true" along with the
        // loader's params.
        val eventParams =
            mapOf(
                Pair("valueMicros", valueMicros.toString()),
                Pair("currencyCode", currencyCode),
                Pair("precisionType", precisionType.toString()),
                Pair("isMonetized", "true"),
            ).plus(state.eventParams)
        Timber.f("Admob Rewarded Paid: $valueMicros µs in $currencyCode, precision $precisionType")
        AnalyticsUtils.trackEventWithOptions(
            "admob_rewarded_ad_paid",
            AdPlacementIds.getRewardedId(state.placement),
            8,
            params = eventParams,
        )
    }

    override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
        state.fallbackAd = null
        AnalyticsUtils.trackEventWithOptions(
            "admob_rewarded_video_failed_to_display",
            AdPlacementIds.getRewardedId(state.placement),
            8,
            params = state.eventParams,
        )
    }

    override fun onAdClicked() {
        state.listener
        AnalyticsUtils.trackEventWithOptions(
            "admob_rewarded_video_clicked",
            AdPlacementIds.getRewardedId(state.placement),
            8,
            params = state.eventParams,
        )
    }
}
