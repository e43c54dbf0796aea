package app.analytics

import app.ads.AdPlacement2
import ads.settings.AdFlags

/**
 * Maps AdPlacement2 values to the config keys of their ad units.
 * Placements without a mapping resolve to a single space.
 */
object AdPlacementIds {

    /**
     * Mapping of Native Ads placements to their config keys.
     */
    val nativeIds = mapOf(
        AdPlacement2.APP_LOCK_VIEW to "native_app_lock_banner",
        AdPlacement2.SHIELD_ANTIVIRUS_PREVIEW_VIEW to "native_av_preview",
        AdPlacement2.SHIELD_ANTIVIRUS_LOADING_VIEW to "native_av_loading",
        AdPlacement2.SHIELD_ANTIVIRUS_RESULT_VIEW to "native_av_results",
        AdPlacement2.SHIELD_CONTROL_CENTER_VIEW to "native_minus_one_screen",
        AdPlacement2.SHIELD_SETTINGS to "native_settings",
        AdPlacement2.SHIELD_WIFI_SCAN_RESULT_VIEW to "native_wifi_results",
        AdPlacement2.SEARCH to "native_search_newsfeed",
        AdPlacement2.CONTROL_CENTER_FEED to "native_search_newsfeed",
        AdPlacement2.NOTIFICATION_PANEL to "native_notification_panel",
        AdPlacement2.LOCKSCREEN to "native_lockscreen",
        AdPlacement2.SHIELD_MAIN_VIEW to "native_minus_one_screen_banner"
    )

    /**
     * Mapping of Interstitial Ads placements to their config keys.
     */
    val interstitialIds = mapOf(
        AdPlacement2.SHIELD_ANTIVIRUS_VIEW to "inter_av",
        AdPlacement2.SHIELD_WIFI_SCAN_VIEW to "inter_wifi",
        AdPlacement2.NOTIFICATION_PANEL to "inter_notification_panel",
        AdPlacement2.SEARCH to "inter_search_feed",
        AdPlacement2.CONTROL_CENTER_FEED to "inter_search_feed",
        AdPlacement2.LOCKSCREEN to ""
    )

    /**
     * SHIELD_ANTIVIRUS_VIEW has separate keys in this map, the interstitial map and the
     * rewarded-interstitial map.
     */
    val rewardedIds = mapOf(
        AdPlacement2.SHIELD_THEME_VIEW to "rewarded_themes",
        AdPlacement2.SHIELD_ANTIVIRUS_VIEW to "rewarded_av"
    )

    val rewardedInterstitialIds = mapOf(
        AdPlacement2.SHIELD_ANTIVIRUS_VIEW to "rewarded_interstitial_av"
    )

    /**
     * Returns the configured ad unit for a native ad placement.
     * Returns " " if the placement is not mapped.
     */
    fun getNativeId(placement: AdPlacement2): String {
        // The map holds a remote config key, not the ad unit; the returned id is whatever config
        // stores under that key. Unmapped placements give " ".
        return nativeIds[placement]?.let { AdFlags.getConfig().getString(it) } ?: " "
    }

    /**
     * Returns the configured ad unit for an interstitial ad placement.
     * Returns " " if the placement is not mapped.
     */
    fun getInterstitialId(placement: AdPlacement2): String {
        // Interstitial keys are separate from native ones, so a placement in both maps can resolve
        // to different units.
        return interstitialIds[placement]?.let { AdFlags.getConfig().getString(it) } ?: " "
    }

    /**
     * Same lookup for rewarded placements; only the two placements in rewardedIds resolve through
     * config.
     */
    fun getRewardedId(placement: AdPlacement2): String {
        return rewardedIds[placement]?.let { AdFlags.getConfig().getString(it) } ?: " "
    }
}
