/*
 * Builds flat string maps that describe ad events for analytics: native, interstitial and rewarded
 * ads, load failures and paid revenue. Each event builder reads fields from the AppLovin MaxAd or
 * MaxError it is given, copies them into a LinkedHashMap, then appends the shared device and
 * install fields from getCommonParams, so event fields come first and common fields follow.
 * toQueryString can flatten any of these maps into URL text. The object keeps no state of its own,
 * and every builder call rereads SharedPreferences and the device properties.
 */
package app.analytics

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import app.ads.AdPlacement2 as AdPlacement
import app.launcher.setup.LauncherDefaults
import prefs.PreferenceUtils
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinSdk
import com.dravirio.home.LauncherApp
import com.dravirio.home.R
import timber.log.Timber
import java.net.URLEncoder
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

object AdEvents {

    /**
     * Collects the fields shared by every event: the user classes and install version from the
     * "tracking_prefs" file, the carrier from the app's main preferences file, identifiers from
     * the launcher component, and the locale and Build values of the device.
     */
    fun getCommonParams(context: Context): Map<String, String?> {
        // Retrieve aggregatedPrefs from SharedPreferences
        val aggregatedPrefs = context.getSharedPreferences(
            PreferenceUtils.getPreferencesName(context),
            Context.MODE_PRIVATE
        )

        // A missing preference key yields its default ("" or "unknown"). A stored null becomes the
        // text "null" through String?.toString(). pub_id and uuid skip toString, so they stay real
        // nulls when buildComponent or appInfo returns null.
        return mapOf(
            "user_class_server" to context.getSharedPreferences("tracking_prefs", Context.MODE_PRIVATE)
                .getString(
                    "server_generated_userclass",
                    ""
                ).toString(),
            "user_class_client" to context.getSharedPreferences("tracking_prefs", Context.MODE_PRIVATE)
                .getString(
                    "client_generated_userclass",
                    ""
                ).toString(),
            "pub_id" to LauncherApp.buildComponent(context)?.appInfo?.pbid,
            "current_app_version" to "5.0.10",
            "default_status" to LauncherDefaults.refreshShieldDefaultState(context).toString(),
            "user_language" to Locale.getDefault().language,
            "device_model" to Build.MODEL,
            "device_brand" to Build.MANUFACTURER,
            "os_version" to Build.VERSION.SDK_INT.toString(),
            "client_test_group" to "",
            "device_carrier" to aggregatedPrefs.getString(
                "device_carrier",
                "unknown"
            ).toString(),
            "uuid" to LauncherApp.buildComponent(context)?.appInfo?.deviceId,
            "original_app_version" to context.getSharedPreferences("tracking_prefs", Context.MODE_PRIVATE)
                .getString(
                    "installAppversion",
                    ""
                ).toString(),
        )
    }
    /**
     * Pairs are written in the map's iteration order, so a LinkedHashMap from the builders below
     * gives event fields first and common fields after.
     */
    fun toQueryString(params: Map<String, String?>): String {
        var queryString = ""

        // Iterate over the map entries and build the query string
        for ((key, value) in params) {
            // Every pair gets a leading "&", so {a=1, b=2} gives "&a=1&b=2", and an empty map
            // gives "". Null keys or values are written as the text "null". Keys and values go in
            // exactly as they are, except that values are URL-encoded.
            queryString += "&${key.toString()}=${URLEncoder.encode(value.toString(), "UTF-8")}"
        }

        return queryString
    }

    /**
     * Maps a placement to the string resource used as the native ad unit label. For example,
     * LOCKSCREEN reads applovin_lockscreen_native_small.
     */
    fun getPlacementLabel(context: Context, placement: AdPlacement): String? {
        return when (placement) {
            AdPlacement.SEARCH           -> context.getString(R.string.applovin_search_view_native_medium)
            AdPlacement.NEWS_TAB         -> context.getString(R.string.applovin_newstab_native_medium)
            AdPlacement.NOTIFICATION_PANEL -> context.getString(R.string.applovin_notification_panel_native_medium)
            AdPlacement.SHIELD_CONTROL_CENTER_VIEW -> context.getString(R.string.applovin_control_center_native_small)
            AdPlacement.SHIELD_SETTINGS    -> context.getString(R.string.applovin_settings_native_small)
            AdPlacement.SHIELD_ANTIVIRUS_VIEW -> context.getString(R.string.applovin_av_results_native_small)
            AdPlacement.LOCKSCREEN         -> context.getString(R.string.applovin_lockscreen_native_small)
            AdPlacement.SHIELD_WIFI_SCAN_RESULT_VIEW -> context.getString(R.string.applovin_wifi_results_native_small)
            AdPlacement.SHIELD_MAIN_VIEW   -> context.getString(R.string.applovin_shield_main_view_native)
            AdPlacement.APP_LOCK_VIEW      -> context.getString(R.string.applovin_app_lock_list_view_native)
            AdPlacement.SHIELD_ANTIVIRUS_RESULT_VIEW -> context.getString(R.string.applovin_av_results_native_banner)
            AdPlacement.SHIELD_WIFI_SCAN_VIEW -> context.getString(R.string.applovin_wifi_results_native_banner)
            AdPlacement.SHIELD_WIFI_SCAN_LOADING_VIEW -> context.getString(R.string.applovin_wifi_loading_native_manual)
            AdPlacement.SHIELD_ANTIVIRUS_LOADING_VIEW -> context.getString(R.string.applovin_av_loading_native)
            AdPlacement.SHIELD_ANTIVIRUS_PREVIEW_VIEW -> context.getString(R.string.applovin_av_preview_native)
            else                         -> null
        }
    }

    /**
     * Unlike the other builders, ad_unit_id here comes from getPlacementLabel rather than from the
     * ad itself, and ad_placement comes from the placement's location field.
     */
    fun getNativeAdParams(context: Context, nativeAd: MaxAd, placement: AdPlacement): LinkedHashMap<String, String?> {

        val adUnitId = getPlacementLabel(context, placement)
        // toSeconds truncates, so a waterfall latency of 2750 ms is reported as "2".
        return mapOf(
            "ad_unit_id" to adUnitId,
            "advertiser" to nativeAd.nativeAd?.advertiser,
            "ad_placement" to placement.location,
            "waterfall_name" to nativeAd.waterfall.toString(),
            "waterfall_latency_seconds" to TimeUnit.MILLISECONDS.toSeconds(nativeAd.waterfall!!.latencyMillis).toString(),
            "waterfall_loaded_ad" to nativeAd.waterfall.loadedAd.toString(),
            "network_name" to nativeAd.waterfall.loadedAd.networkName.toString(),
            "waterfall_network_name" to nativeAd.networkName.toString(),
            "revenue" to nativeAd.revenue.toString(),
            "ad_position" to "null",
            "placement_id" to nativeAd.networkPlacement,
            "adType" to "Native"
        ).let { LinkedHashMap<String, String?>(it).apply { putAll(getCommonParams(context)) } }
    }

    /**
     * Takes a ContextWrapper, so an Application or Activity can be passed; it is used only to read
     * the common fields.
     */
    fun getInterstitialParams(context: ContextWrapper, maxAd: MaxAd): LinkedHashMap<String, String?> {
        // Logs the network name through Timber before the map is built; the map contents do not
        // depend on this call.
        Timber.a(":::: INTER - ${maxAd?.networkName.toString()}")


        // When waterfall is null, waterfall_name and waterfall_latency_seconds hold real nulls,
        // while waterfall_loaded_ad and waterfall_loaded_ad_network_name hold the text "null"
        // because toString is applied after the safe call.
        return mapOf(
            "ad_unit_id" to maxAd.adUnitId.toString(),
            "waterfall_name" to maxAd.waterfall?.toString(),
            "ad_placement" to maxAd.placement?.toString(),
            "waterfall_latency_seconds" to maxAd.waterfall?.let {
                // Latency is converted only when a waterfall exists, again truncating to whole
                // seconds.
                TimeUnit.MILLISECONDS.toSeconds(
                    it.latencyMillis
                ).toString()
            },
            "waterfall_loaded_ad" to maxAd.waterfall?.loadedAd.toString(),
            "waterfall_network_name" to maxAd.networkName.toString(),
            "adType" to "Interstitial",
            "revenue" to maxAd.revenue.toString(),
            "placement_id" to maxAd.networkPlacement.toString(),
            "waterfall_loaded_ad_network_name" to maxAd.waterfall?.loadedAd?.networkName.toString(),
            "ad_format" to maxAd.format.toString()
        ).let {
            // putAll adds the common fields after the event fields. A key already present keeps
            // its first position in the LinkedHashMap but takes the common value.
            LinkedHashMap<String, String?>(it).apply { putAll(getCommonParams(context)) }
        }
    }
    /**
     * Builds the same key set as getInterstitialParams with adType "Rewarded", without the log
     * call.
     */
    fun getRewardedParams(context: Application, maxAd: MaxAd): LinkedHashMap<String, String?> {
        return mapOf(
            "ad_unit_id" to maxAd.adUnitId.toString(),
            "waterfall_name" to maxAd.waterfall?.toString(),
            "waterfall_latency_seconds" to maxAd.waterfall?.let {
                // Same whole-second truncation as the other builders; a null waterfall leaves this
                // value null.
                TimeUnit.MILLISECONDS.toSeconds(
                    it.latencyMillis
                ).toString()
            },
            "ad_placement" to maxAd.placement?.toString(),
            "waterfall_loaded_ad" to maxAd.waterfall?.loadedAd.toString(),
            "waterfall_network_name" to maxAd.networkName.toString(),
            "waterfall_loaded_ad_network_name" to maxAd.waterfall?.loadedAd?.networkName.toString(),
            "revenue" to maxAd.revenue.toString(),
            "adType" to "Rewarded",
            "placement_id" to maxAd.networkPlacement.toString(),
            "ad_format" to maxAd.format.toString()
        ).let {
            LinkedHashMap<String, String?>(it).apply { putAll(getCommonParams(context)) }
        }
    }

    /**
     * Builds a failure event from an AdPlacement, whose location becomes ad_placement.
     * network_responses is the text form of the waterfall's response list, or "null" when there is
     * no waterfall.
     */
    fun getMaxErrorParams(context: ContextWrapper, adUnitId: String, error: MaxError, placement: AdPlacement): LinkedHashMap<String, String?> {
        // error_info is passed through without toString, so it stays null when the error carries
        // no failure info.
        return mapOf(
            "ad_unit_id" to adUnitId,
            "ad_placement" to placement.location,
            "error_code" to error.code.toString(),
            "error_message" to error.message.toString(),
            "waterfall_name" to error.waterfall?.name.toString(),
            "waterfall_name" to error.waterfall?.name.toString(),
            "network_responses" to error.waterfall?.networkResponses.toString(),
            "error_info" to error.adLoadFailureInfo,
        ).let {
            LinkedHashMap<String, String?>(it).apply { putAll(getCommonParams(context)) }
        }

    }

    /**
     * Same as getMaxErrorParams except that the placement arrives as a plain string and adUnitId
     * may be null. A null adUnitId stays a real null in the map.
     */
    fun getLoadErrorParams(context: Application, adUnitId: String?, error: MaxError, placement: String): LinkedHashMap<String, String?> {
        return mapOf(
            "ad_unit_id" to adUnitId,
            "ad_placement" to placement,
            "error_code" to error.code.toString(),
            "error_message" to error.message.toString(),
            "waterfall_name" to error.waterfall?.name.toString(),
            "network_responses" to error.waterfall?.networkResponses.toString(),
            "error_info" to error.adLoadFailureInfo,
        ).let {
            // Common fields are appended last here as well, keeping the same field order across
            // all event types.
            LinkedHashMap<String, String?>(it).apply { putAll(getCommonParams(context)) }
        }
    }
    /**
     * Describes the revenue of a shown ad. isMonetized is always "true".
     */
    fun getRevenueParams(context: Context, ad: MaxAd): LinkedHashMap<String, String?> {
        // country_code comes from the AppLovin SDK configuration for this context rather than from
        // the ad or the device locale.
        return mapOf(
            "ad_revenue" to ad.revenue.toString(),
            "country_code" to AppLovinSdk.getInstance(context).configuration.countryCode,
            "ad_network" to ad.networkName.toString(),
            "ad_unit_id" to ad.adUnitId.toString(),
            "ad_format" to ad.format.label,
            "ad_placement" to ad.placement.toString(),
            "network_placement" to ad.networkPlacement.toString(),
            "ad_format" to ad.format.toString(),
            "isMonetized" to "true",
        ).let {
            // The merged map holds the revenue fields first, then the common fields from
            // getCommonParams.
            LinkedHashMap<String, String?>(it).apply { putAll(getCommonParams(context)) }
        }
    }
}
