/*
 * Reports AppLovin MAX native ad callbacks to analytics and passes load results to the owning
 * NativeAdManager's callback. Each callback turns the ad's network name into a network-specific
 * event name, with a generic name as the fallback. It logs that event against the manager's
 * placement location. A click also logs a generic "ad_clicked" event. A failed load calls
 * onAdRequested, and a successful load calls onNativeAdLoaded only when a view came back. Context,
 * placement and callback are read from the manager each time a callback fires.
 */
package ads.interstitial

import app.ads.AdPlacement
import app.analytics.AdEvents
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.dravirio.home.util.AnalyticsUtils

class NativeAdListener(private val manager: NativeAdManager) : MaxNativeAdListener() {
    override fun onNativeAdClicked(ad: MaxAd) {
        val params = AdEvents.getNativeAdParams(manager.context, ad, manager.placement)
        // Both Facebook spellings and "FACEBOOK_NETWORK" share the fan event. Any name not listed
        // falls to the generic event, so "Unity Ads" gives applovin_unity_native_ad_clicked while
        // any other network gives applovin_native_ad_clicked.
        val event = when (ad.networkName) {
            "InMobi" -> "applovin_inmobi_native_ad_clicked"
            "Mintegral" -> "applovin_mintegral_native_ad_clicked"
            "Facebook Native", "Facebook" -> "applovin_fan_native_ad_clicked"
            "FACEBOOK_NETWORK" -> "applovin_fan_native_ad_clicked"
            "APPLOVIN_EXCHANGE" -> "applovin_exchange_native_ad_clicked"
            "Unity Ads" -> "applovin_unity_native_ad_clicked"
            else -> "applovin_native_ad_clicked"
        }

        AnalyticsUtils.trackEventWithOptions(event, manager.placement.location, 8, params)
        AnalyticsUtils.trackEventInternal(
            "ad_clicked",
            manager.placement.location,
            mapOf("Ad_Type" to AdPlacement.NATIVE_AD.value),
            false
        )

    }

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
        // Nullable waterfall fields become the text "null" through toString(). The common params
        // are added with map plus, so on a key clash their value replaces the one written here.
        val params = mapOf(
            "network_name" to error.waterfall?.loadedAd?.networkName,
            "ad_placement" to manager.placement.location,
            "ad_unit_id" to AdEvents.getPlacementLabel(manager.context, manager.placement),
            "error_code" to error.code.toString(),
            "error_message" to error.message.toString(),
            "waterfall_name" to (error.waterfall?.name).toString(),
            "waterfall_name" to (error.waterfall?.name).toString(),
            "network_responses" to (error.waterfall?.networkResponses).toString(),
            "error_info" to error.adLoadFailureInfo,
            "adType" to "Native"
        ) + AdEvents.getCommonParams(manager.context)

        // The network comes from the waterfall's loaded ad. When there is no waterfall or no
        // loaded ad, the value is null and the generic failed-to-load event is used.
        val event = when (error.waterfall?.loadedAd?.networkName) {
            "InMobi" -> "applovin_inmobi_native_ad_failed_to_load"
            "Mintegral" -> "applovin_mintegral_native_ad_failed_to_load"
            "Facebook Native", "Facebook" -> "applovin_fan_native_ad_failed_to_load"
            "FACEBOOK_NETWORK" -> "applovin_fan_native_ad_failed_to_load"
            "APPLOVIN_EXCHANGE" -> "applovin_exchange_native_ad_failed_to_load"
            "Unity Ads" -> "applovin_unity_native_ad_failed_to_load"
            else -> "applovin_native_ad_failed_to_load"
        }
        AnalyticsUtils.trackEventWithOptions(event, manager.placement.location, 8, params)
        // A failed load still reaches the callback, but only as onAdRequested, not as an error.
        manager.callback?.onAdRequested()
    }

    override fun onNativeAdLoaded(view: MaxNativeAdView?, ad: MaxAd) {
        val params = AdEvents.getNativeAdParams(manager.context, ad, manager.placement)
        val event = when (ad.networkName) {
            "InMobi" -> "applovin_inmobi_native_ad_loaded"
            "Mintegral" -> "applovin_mintegral_native_ad_loaded"
            "Facebook Native", "Facebook" -> "applovin_fan_native_ad_loaded"
            "FACEBOOK_NETWORK" -> "applovin_fan_native_ad_loaded"
            "APPLOVIN_EXCHANGE" -> "applovin_exchange_native_ad_loaded"
            "Unity Ads" -> "applovin_unity_native_ad_loaded"
            else -> "applovin_native_ad_loaded"
        }

        AnalyticsUtils.trackEventWithOptions(event, manager.placement.location, 8, params)
        // A null view is logged but not forwarded, so the callback never gets a loaded ad without
        // a view.
        if (view != null) {
            manager.callback?.onNativeAdLoaded(view, ad)
        }
    }
}
