/*
 * Builds the strings and maps that describe AppLovin MAX ad events for analytics. It resolves ad
 * unit ids per placement, turns network names into event names, and gathers per-event parameter
 * maps. Every event map ends by appending getCustomData, so each event carries the same user and
 * device fields. That data is read fresh from shared preferences, core config and the device on
 * each call. The object keeps no state of its own, so its functions can be called in any order.
 */
package com.veldaren.rocketl.customcontent.utilities

import android.content.Context
import android.os.Build
import androidx.core.os.bundleOf
import androidx.preference.PreferenceManager
import com.applock.launcher.R
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinSdk
import com.google.firebase.analytics.FirebaseAnalytics
import com.veldaren.rocketl.LauncherApp
import com.veldaren.rocketl.ads.AdType
import com.veldaren.rocketl.ads.Placement
import com.veldaren.rocketl.defaultlauncher.DefaultLauncher
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * A stateless singleton; each function derives its result only from its arguments, the Context,
 * and the preferences and SDK it reads.
 */
object AppLovinUtils {
        /**
         * Picks a native ad unit id string resource for 16 placements. Any other placement yields
         * null rather than an empty string, so callers must handle null. The native event maps
         * also call this to fill "ad_unit_id", so an unmapped placement is logged as a null id.
         */
        fun getAppLovinAdId(context: Context, placement: Placement): String? {
            return when (placement) {
                Placement.SEARCH -> context.getString(R.string.applovin_search_view_native_medium)
                Placement.NEWS_TAB -> context.getString(R.string.applovin_newstab_native_medium)
                Placement.NOTIFICATION_PANEL -> context.getString(R.string.applovin_notification_panel_native_medium)
                Placement.SHIELD_CONTROL_CENTER_VIEW -> context.getString(R.string.applovin_control_center_native_small)
                Placement.SHIELD_SETTINGS -> context.getString(R.string.applovin_settings_native_small)
                Placement.SHIELD_ANTIVIRUS_VIEW -> context.getString(R.string.applovin_av_results_native_small)
                Placement.LOCKSCREEN -> context.getString(R.string.applovin_lockscreen_native_small)
                Placement.SHIELD_WIFI_SCAN_RESULT_VIEW -> context.getString(R.string.applovin_wifi_results_native_small)
                Placement.SHIELD_MAIN_VIEW -> context.getString(R.string.applovin_shield_main_view_native)
                Placement.APP_LOCK_VIEW -> context.getString(R.string.applovin_app_lock_list_view_native)
                Placement.SHIELD_ANTIVIRUS_RESULT_VIEW -> context.getString(R.string.applovin_av_results_native_banner)
                Placement.SHIELD_WIFI_SCAN_VIEW -> context.getString(R.string.applovin_wifi_results_native_banner)
                Placement.SHIELD_WIFI_SCAN_LOADING_VIEW -> context.getString(R.string.applovin_wifi_loading_native_manual)
                Placement.SHIELD_ANTIVIRUS_LOADING_VIEW -> context.getString(R.string.applovin_av_loading_native)
                Placement.SHIELD_ANTIVIRUS_PREVIEW_VIEW -> context.getString(R.string.applovin_av_preview_native)
                Placement.SHIELD_STORE_VIEW -> context.getString(R.string.applovin_shield_store_native)
                else -> null
            }
        }

        /**
         * Interstitial counterpart covering 7 placements; unmapped placements return "" instead of
         * null, unlike getAppLovinAdId.
         */
        fun getInterstitialAppLovinAdId(context: Context, placement: Placement): String {
            return when (placement) {
                Placement.SEARCH -> context.getString(R.string.applovin_search_view_interstitial)
                Placement.NEWS_TAB -> context.getString(R.string.applovin_newstab_interstitial)
                Placement.NOTIFICATION_PANEL -> context.getString(R.string.applovin_notification_panel_interstitial)
                Placement.SHIELD_ANTIVIRUS_VIEW -> context.getString(R.string.applovin_av_interstitial)
                Placement.SHIELD_WIFI_SCAN_VIEW -> context.getString(R.string.applovin_wifi_interstitial)
                Placement.LOCKED_APP -> context.getString(R.string.applovin_locked_app_interstitial)
                Placement.WALKTHROUGH-> context.getString(R.string.applovin_walkthrough_interstitial)
                else -> ""
            }
        }

        /**
         * Rebuilt on every call with no caching, so each event pays for two preference lookups on
         * one file, one on the default file, and two core config reads.
         */
        fun getCustomData(context: Context): Map<String, String> {
            // The default preferences are used only for "device_carrier", which falls back to
            // "unknown" when the key has never been written.
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            // Both user class values come from the "rm_tracking_prefs" file with "" as the
            // default. toString turns a stored null into the text "null", so every value in the
            // map is non-null.
            val customData = mapOf(
                "user_class_server" to context.getSharedPreferences("rm_tracking_prefs", Context.MODE_PRIVATE).getString("server_generated_userclass", "").toString(),
                "user_class_client" to context.getSharedPreferences("rm_tracking_prefs", Context.MODE_PRIVATE).getString("client_generated_userclass", "").toString(),
                "pub_id" to LauncherApp.getCoreConfig(context).app.pubId,
                "current_app_version" to "2.9.18",
                "default_status" to DefaultLauncher.isDefaultLauncher(context).toString(),
                "user_language" to Locale.getDefault().language,
                "device_model" to android.os.Build.MODEL,
                "device_brand" to android.os.Build.MANUFACTURER,
                "os_version" to Build.VERSION.SDK_INT.toString(),
                "client_test_group" to "",
                "device_carrier" to sharedPreferences.getString("device_carrier", "unknown").toString(),
                "uuid" to LauncherApp.getCoreConfig(context).app.uuid
            )
            // Callers merge this map with +, so if a key here matched one in their own map, this
            // value would replace theirs.
            return customData
        }

    /**
     * Joins entries as "&key=value" with only the values URL-encoded, each pair prefixed by "&".
     * For example {"a" to "x y", "b" to "1"} gives "&a=x+y&b=1". An empty map gives "", and keys
     * are inserted raw.
     */
    fun mapToUrlFormat(map: Map<String, String>): String {
        var urlString = ""
        // The order follows the map's iteration order, which is insertion order for mapOf.
        map.forEach { item ->
            urlString += "&${item.key}=${URLEncoder.encode(item.value, "UTF-8")}"
        }
        return urlString
    }

        /**
         * Event parameters for a native ad that loaded or was shown. It expects a MaxAd with a
         * non-null waterfall, because the !! on the latency entry throws otherwise. A null
         * position becomes the text "null".
         */
        fun nativeNonErrorEventData(
            context: Context,
            nativeAd: MaxAd,
            placement: Placement,
            position: Int?
        ): Map<String, String?> {
            // Latency is truncated to whole seconds: 2500 ms becomes "2" and 999 ms becomes "0".
            // "waterfall_name" holds the waterfall's full toString, not just its name.
            return mapOf(
                    "ad_unit_id" to getAppLovinAdId(context, placement),
                    "advertiser" to nativeAd.nativeAd?.advertiser,
                    "ad_placement" to placement.location,
                    "waterfall_name" to nativeAd.waterfall.toString(),
                    "waterfall_latency_seconds" to TimeUnit.MILLISECONDS.toSeconds(nativeAd.waterfall!!.latencyMillis).toString(),
                    "waterfall_loaded_ad" to nativeAd.waterfall.loadedAd.toString(),
                    "network_name" to nativeAd.waterfall.loadedAd.networkName.toString(),
                    "waterfall_network_name" to nativeAd.networkName.toString(),
                    "revenue" to nativeAd.revenue.toString(),
                    "ad_position" to position.toString(),
                    "placement_id" to nativeAd.networkPlacement,
                    "ad_format" to nativeAd.format.toString()
            ) + getCustomData(context)
        }

        /**
         * Event parameters for a native load failure. It tolerates a null waterfall, because every
         * waterfall field goes through ?.
         */
        fun nativeErrorEventData(context: Context, error: MaxError, placement: Placement): Map<String, String?> {
            // Pairs later in mapOf overwrite earlier pairs with the same key. A missing waterfall
            // gives the text "null" for the name and responses, but a real null for
            // "network_name".
            return mapOf(
                    "network_name" to error.waterfall?.loadedAd?.networkName,
                    "ad_placement" to placement.location,
                    "ad_unit_id" to getAppLovinAdId(context, placement),
                    "error_code" to error.code.toString(),
                    "error_message" to error.message.toString(),
                    "waterfall_name" to error.waterfall?.name.toString(),
                    "waterfall_name" to error.waterfall?.name.toString(),
                    "network_responses" to error.waterfall?.networkResponses.toString(),
                    "error_info" to error.adLoadFailureInfo
            ) + getCustomData(context)
        }

        /**
         * Maps a mediated network name to a native "loaded" event name. Three spellings share one
         * branch, and null or an unknown name falls back to the generic event.
         */
        fun nativeAppLovinLoadedEventByNetwork(networkName: String?): String {
            return when (networkName) {
                "Facebook Native", "Facebook", "FACEBOOK_NETWORK" -> "applovin_fan_native_ad_loaded"
                "InMobi" -> "applovin_inmobi_native_ad_loaded"
                "APPLOVIN_EXCHANGE" -> "applovin_exchange_native_ad_loaded"
                "Mintegral" -> "applovin_mintegral_native_ad_loaded"
                "Unity Ads" -> "applovin_unity_native_ad_loaded"
                else -> "applovin_native_ad_loaded"
            }
        }

        /**
         * Same network matching as the loaded mapper, with "failed_to_load" suffixes; keep the
         * branches of all native mappers aligned so one network logs under a consistent prefix.
         */
        fun nativeAppLovinFailedToLoadEventByNetwork(networkName: String?): String {
            return when (networkName) {
                "Facebook Native", "Facebook", "FACEBOOK_NETWORK" -> "applovin_fan_native_ad_failed_to_load"
                "InMobi" -> "applovin_inmobi_native_ad_failed_to_load"
                "APPLOVIN_EXCHANGE" -> "applovin_exchange_native_ad_failed_to_load"
                "Mintegral" -> "applovin_mintegral_native_ad_failed_to_load"
                "Unity Ads" -> "applovin_unity_native_ad_failed_to_load"
                else -> "applovin_native_ad_failed_to_load"
            }
        }

        /**
         * Native click event name. Like the other native mappers, it has no branch for the extra
         * network that the interstitial mappers match.
         */
        fun nativeAppLovinClickedEventByNetwork(networkName: String?): String {
            return when (networkName) {
                "Facebook Native", "Facebook", "FACEBOOK_NETWORK" -> "applovin_fan_native_ad_clicked"
                "InMobi" -> "applovin_inmobi_native_ad_clicked"
                "APPLOVIN_EXCHANGE" -> "applovin_exchange_native_ad_clicked"
                "Mintegral" -> "applovin_mintegral_native_ad_clicked"
                "Unity Ads" -> "applovin_unity_native_ad_clicked"
                else -> "applovin_native_ad_clicked"
            }
        }

        /**
         * Builds interstitial success parameters without a Placement argument: both the placement
         * and the ad unit id are read from the MaxAd itself.
         */
        fun interstitialNonErrorEventData(context: Context, maxAd: MaxAd): Map<String, String?> {
            // A debug log only; it does not affect the returned map.
            Timber.d(":::: INTER - ${maxAd.networkName}")
            // Unlike the native version, latency goes through ?.let, so a missing waterfall gives
            // null instead of throwing. "waterfall_loaded_ad" still becomes the text "null" in
            // that case, because toString is called after ?.
            return mapOf(
                "ad_unit_id" to maxAd.adUnitId,
                "waterfall_name" to maxAd.waterfall?.toString(),
                "ad_placement" to maxAd.placement?.toString(),
                "waterfall_latency_seconds" to maxAd.waterfall?.latencyMillis?.let { TimeUnit.MILLISECONDS.toSeconds(it).toString() },
                "waterfall_loaded_ad" to maxAd.waterfall?.loadedAd.toString(),
                "waterfall_network_name" to maxAd.networkName.toString(),
                "Ad_type" to AdType.BANNER_AD.value,
                "revenue" to maxAd.revenue.toString(),
                "placement_id" to maxAd.networkPlacement,
                "waterfall_loaded_ad_network_name" to maxAd.waterfall?.loadedAd?.networkName,
                "ad_format" to maxAd.format.toString()
            ) + getCustomData(context)
        }

        /**
         * Interstitial failure parameters. The caller passes the ad unit id, since a failed load
         * has no MaxAd to read it from. The value types are non-null String, so adLoadFailureInfo
         * is expected to be non-null.
         */
        fun interstitialErrorEventData(context: Context, adUnitId: String, error: MaxError, placement: Placement): Map<String, String> {
            return mapOf(
                "ad_unit_id" to adUnitId,
                "ad_placement" to placement.location,
                "error_code" to error.code.toString(),
                "error_message" to error.message.toString(),
                "waterfall_name" to error.waterfall?.name.toString(),
                "waterfall_name" to error.waterfall?.name.toString(),
                "network_responses" to error.waterfall?.networkResponses.toString(),
                "error_info" to error.adLoadFailureInfo
            ) + getCustomData(context)
        }

        /**
         * Interstitial loaded event name. It matches one more network than the native mappers, and
         * null or an unknown name maps to the generic interstitial event.
         */
        fun interstitialAppLovinLoadedEventByNetworkName(networkName: String?): String {
            return when (networkName) {
                "Facebook Native", "Facebook", "FACEBOOK_NETWORK" -> "applovin_fan_interstitial_ad_loaded"
                "InMobi" -> "applovin_inmobi_interstitial_ad_loaded"
                "APPLOVIN_EXCHANGE" -> "applovin_exchange_interstitial_ad_loaded"
                "Mintegral" -> "applovin_mintegral_interstitial_ad_loaded"
                "Unity Ads" -> "applovin_unity_interstitial_ad_loaded"
                "Liftoff Monetize" -> "applovin_vungle_interstitial_ad_loaded"
                else -> "applovin_interstitial_ad_loaded"
            }
        }

        /**
         * Same branch list as the other interstitial mappers, with "failed_to_load" suffixes.
         */
        fun interstitialAppLovinFailedToLoadEventByNetworkName(networkName: String?): String {
            return when (networkName) {
                "Facebook Native", "Facebook", "FACEBOOK_NETWORK" -> "applovin_fan_interstitial_ad_failed_to_load"
                "InMobi" -> "applovin_inmobi_interstitial_ad_failed_to_load"
                "APPLOVIN_EXCHANGE" -> "applovin_exchange_interstitial_ad_failed_to_load"
                "Mintegral" -> "applovin_mintegral_interstitial_ad_failed_to_load"
                "Unity Ads" -> "applovin_unity_interstitial_ad_failed_to_load"
                "Liftoff Monetize" -> "applovin_vungle_interstitial_ad_failed_to_load"
                else -> "applovin_interstitial_ad_failed_to_load"
            }
        }

        /**
         * Names the event for an interstitial that loaded but could not be shown, using the same
         * network matching.
         */
        fun interstitialAppLovinFailedToDisplayEventByNetworkName(networkName: String?): String {
            return when (networkName) {
                "Facebook Native", "Facebook", "FACEBOOK_NETWORK" -> "applovin_fan_interstitial_ad_failed_to_display"
                "InMobi" -> "applovin_inmobi_interstitial_ad_failed_to_display"
                "APPLOVIN_EXCHANGE" -> "applovin_exchange_interstitial_ad_failed_to_display"
                "Mintegral" -> "applovin_mintegral_interstitial_ad_failed_to_display"
                "Unity Ads" -> "applovin_unity_interstitial_ad_failed_to_display"
                "Liftoff Monetize" -> "applovin_vungle_interstitial_ad_failed_to_display"
                else -> "applovin_interstitial_ad_failed_to_display"
            }
        }

        /**
         * Names the "displayed" event, with matching identical to the other interstitial mappers.
         */
        fun interstitialAdDisplayedByNetworkName(networkName: String?): String {
            return when (networkName) {
                "Facebook Native", "Facebook", "FACEBOOK_NETWORK" -> "applovin_fan_interstitial_ad_displayed"
                "InMobi" -> "applovin_inmobi_interstitial_ad_displayed"
                "APPLOVIN_EXCHANGE" -> "applovin_exchange_interstitial_ad_displayed"
                "Mintegral" -> "applovin_mintegral_interstitial_ad_displayed"
                "Unity Ads" -> "applovin_unity_interstitial_ad_displayed"
                "Liftoff Monetize" -> "applovin_vungle_interstitial_ad_displayed"
                else -> "applovin_interstitial_ad_displayed"
            }
        }

        /**
         * Unlike the other mappers, this one has a side effect: each call with a non-null context
         * logs a separate Firebase event. Calling it twice for one click therefore logs twice.
         */
        fun interstitialAppLovinClickedEventByNetworkName(networkName: String?, context: Context?): String {
            // A null context skips only the Firebase log; the event name is still returned.
            if (context != null){
                FirebaseAnalytics.getInstance(context).logEvent("appview_interstitial_keyword_click", bundleOf(Pair("source", "applovin")))
            }

            // The returned name is not logged here; the caller must send it.
            return when (networkName) {
                "Facebook Native", "Facebook", "FACEBOOK_NETWORK" -> "applovin_fan_interstitial_ad_clicked"
                "InMobi" -> "applovin_inmobi_interstitial_ad_clicked"
                "APPLOVIN_EXCHANGE" -> "applovin_exchange_interstitial_ad_clicked"
                "Mintegral" -> "applovin_mintegral_interstitial_ad_clicked"
                "Unity Ads" -> "applovin_unity_interstitial_ad_clicked"
                "Liftoff Monetize" -> "applovin_vungle_interstitial_ad_clicked"
                else -> "applovin_interstitial_ad_clicked"
            }
        }

        /**
         * Names the event for an interstitial being dismissed, with the same network branches.
         */
        fun interstitialAppLovinAdHiddenEventByNetworkName(networkName: String?): String {
            return when (networkName) {
                "Facebook Native", "Facebook", "FACEBOOK_NETWORK" -> "applovin_fan_interstitial_ad_hidden"
                "InMobi" -> "applovin_inmobi_interstitial_ad_hidden"
                "APPLOVIN_EXCHANGE" -> "applovin_exchange_interstitial_ad_hidden"
                "Mintegral" -> "applovin_mintegral_interstitial_ad_hidden"
                "Unity Ads" -> "applovin_unity_interstitial_ad_hidden"
                "Liftoff Monetize" -> "applovin_vungle_interstitial_ad_hidden"
                else -> "applovin_interstitial_ad_hidden"
            }
        }

        /**
         * Revenue event parameters. The country code comes from the AppLovin SDK configuration
         * singleton for this context, not from the device locale.
         */
        fun onRevenuePaidEventData(context: Context, ad: MaxAd): Map<String, String> {
            // Each nullable ad field is passed through toString, so absent values appear as the
            // text "null" and the map stays Map<String, String>.
            return mapOf(
                "ad_revenue" to ad.revenue.toString(),
                "country_code" to AppLovinSdk.getInstance(context).configuration.countryCode,
                "ad_network" to ad.networkName.toString(),
                "ad_unit_id" to ad.adUnitId.toString(),
                "ad_format" to ad.format.toString(),
                "ad_placement" to ad.placement.toString(),
                "network_placement" to ad.networkPlacement.toString(),
                "ad_format" to ad.format.toString()
            ) + getCustomData(context)
        }
}
