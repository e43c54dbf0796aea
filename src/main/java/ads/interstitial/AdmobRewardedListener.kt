package ads.interstitial

import O4.k
import O4.p_2
import W4.e_2
import app.analytics.AdPlacementIds
import com.dravirio.home.util.AnalyticsUtils
import timber.log.Timber

/**
 * Reports rewarded-ad callbacks to analytics. Every event uses the rewarded ID for the loader's
 * placement and the option value 8.
 */
class AdmobRewardedListener(
    val state: RewardedAdLoader,
) : e_2 {
    override fun a() {
        state.listener
        AnalyticsUtils.trackEventWithOptions(
            "admob_rewarded_video_shown_content",
            AdPlacementIds.getRewardedId(state.placement),
            8,
            params = state.eventParams,
        )
    }

    override fun b() {
        // Closing clears the loader's fallbackAd. A display failure does the same.
        state.fallbackAd = null
        AnalyticsUtils.trackEventWithOptions(
            "admob_rewarded_video_closed",
            AdPlacementIds.getRewardedId(state.placement),
            8,
            params = state.eventParams,
        )
    }

    override fun c() {
        AnalyticsUtils.trackEventWithOptions(
            "admob_rewarded_video_impression",
            AdPlacementIds.getRewardedId(state.placement),
            8,
            params = state.eventParams,
        )
    }

    override fun d(value: k) {
        val valueMicros = value.b
        val currencyCode = value.c
        val precisionType = value.a
        // The revenue fields come first, so any of these four keys that state.eventParams also
        // holds takes the loader's value. For example, valueMicros 1500000 means 1.5 in
        // currencyCode.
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

    override fun e(fullScreenContentError: p_2) {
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
