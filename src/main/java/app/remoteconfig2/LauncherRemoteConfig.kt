/*
 * Reads launcher settings from a remote config object and flattens them, together with A/B
 * assignments and device values kept in ShieldPreferences, into one String-to-String map.
 * getConfigParams reads each remote key in turn, turns booleans and numbers into text, derives a
 * few values such as the background color and a millisecond cap, and adds the preference-backed
 * entries last. The built map is cached with the remote fetch time and handed out as copies until
 * that time changes. Thin getters forward single keys to the remote config, and a companion helper
 * checks the device brand.
 */
package app.remoteconfig2

import ads.interstitial.ShieldPreferences
import ads.settings.AdFlags
import android.graphics.Color
import android.os.Build
import com.dravirio.home.ColorResIds
import com.dravirio.home.LauncherApp
import androidx.core.content.ContextCompat as ColorCompat
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig
import timber.log.Timber
import java.util.HashMap

class LauncherRemoteConfig(private val remoteConfig: RemoteConfig) {

    /**
     * ShieldPreferences is built on first access, not at construction, and LauncherApp.instance
     * must be non-null by then or the !! throws.
     */
    private val prefsLazy = lazy {
        ShieldPreferences(LauncherApp.instance!!.applicationContext)
    }
    private val prefs: ShieldPreferences get() = prefsLazy.value
    /**
     * Together with cachedTimestamp this holds the last built map; both are written only at the
     * end of getConfigParams, after the map is complete.
     */
    @Volatile
    private var cachedParams: HashMap<String, String>? = null
    @Volatile
    private var cachedTimestamp: Long = Long.MIN_VALUE

    /**
     * A blank remote value or one that Color.parseColor rejects falls back to the bundled
     * all_apps_container_color resource, so the caller always gets a usable ARGB int.
     */
    fun getAllAppsBackgroundColor(): Int {
        val string = remoteConfig.getString("all_apps_background_color")
        return if (string.isNullOrEmpty()) {
            ColorCompat.getColor(
                LauncherApp.instance!!.applicationContext,
                ColorResIds.all_apps_container_color
            )
        } else {
            try {
                Color.parseColor(string)
            } catch (e: IllegalArgumentException) {
                // The bad value is logged, not rethrown, so one malformed remote string cannot
                // break drawer setup.
                Timber.w(e, "getAllAppsBackgroundColor: invalid remote color '%s'", string)
                ColorCompat.getColor(
                    LauncherApp.instance!!.applicationContext,
                    ColorResIds.all_apps_container_color
                )
            }
        }
    }

    /**
     * The key is built from the placement, so "home" reads "interstitial_freq_cap_home"; a key
     * with no remote or default value reads as 0.
     */
    fun getInterstitialFreqCapMillis(placement: String): Long =
        remoteConfig.getLong("interstitial_freq_cap_$placement")

    // The remote config under the names the callers use.
    @JvmField
    val store: RemoteConfig = remoteConfig
    val config: RemoteConfig get() = remoteConfig
    /**
     * Unlike store and config, flags and settings return this wrapper itself, so their callers
     * keep the helper methods below.
     */
    val flags: LauncherRemoteConfig get() = this
    val settings: LauncherRemoteConfig get() = this

    /**
     * From this SDK on (the limitModernLayoutApi param) the drawer leaves the status bar to the
     * all_apps_dark_status_bar setting.
     */
    fun getDarkStatusBarMinSdk(): Int = 28
    /**
     * isEnabled and getBoolean read the same key the same way; they differ only in name.
     */
    fun isEnabled(key: String): Boolean = remoteConfig.getBoolean(key)
    fun getBoolean(key: String): Boolean = remoteConfig.getBoolean(key)
    fun getLong(key: String): Long = remoteConfig.getLong(key)
    fun getValue(key: String): String = remoteConfig.getString(key)
    /**
     * getFrequencyCap and getEventsCount both forward to getInterstitialFreqCapMillis, so for one
     * placement they return the same number.
     */
    fun getFrequencyCap(placement: String): Long = getInterstitialFreqCapMillis(placement)
    fun getEventsCount(placement: String): Long = getInterstitialFreqCapMillis(placement)
    /**
     * Copies the String map into a map of Any? values; the cache itself is not exposed.
     */
    fun getParams(): HashMap<String, Any?> = HashMap(getConfigParams())

    /**
     * Returns a fresh copy on every call, so callers may change their map without touching the
     * cache.
     */
    fun getConfigParams(): HashMap<String, String> {
        // The last fetch time serves as the cache key; a newer fetch changes it and forces a
        // rebuild.
        val currentTimestamp = remoteConfig.info.fetchTimeMillis
        // Reuse the cached map as long as no newer fetch has happened
        cachedParams?.let { cached ->
            if (cachedTimestamp == currentTimestamp) {
                // Copied again so that later edits by the caller cannot reach cachedParams.
                return HashMap(cached)
            }
        }

        //LayoutPolicy
        val layout = if (remoteConfig.info.fetchTimeMillis == -1L) "not_set"
        else remoteConfig.getString("default_homepage_layout")
        // Booleans are stored as "true" or "false" text, as are all values in the map.
        val showIconBadges = remoteConfig.getBoolean("show_icon_badges").toString()
        val showRoundedQsb = remoteConfig.getBoolean("show_rounded_qsb").toString()
        val showSwipeRightPrompt =
            remoteConfig.getBoolean("should_show_swipe_right_prompt").toString()

        //Walkthrough
        val showLegacyKeywordTag = remoteConfig.getBoolean("show_legacy_keyword_tag").toString()
        val showDefaultServiceEnabledScreen =
            remoteConfig.getBoolean("default_launcher_service_enabled").toString()
        val showWalkthrough = remoteConfig.getBoolean("should_show_walkthrough").toString()

        //Search
        val showIsUniqueContentNativeAd =
            remoteConfig.getBoolean("show_custom_content_native_ad_cta").toString()
        val showWalkthroughInterstitialAd =
            remoteConfig.getBoolean("show_walkthrough_interstitial_ad").toString()
        val showNativeBrowser = remoteConfig.getBoolean("show_native_browser").toString()
        val showMultipleAdsInList = remoteConfig.getBoolean("show_multiple_ad_in_list").toString()
        // toInt keeps only the low 32 bits of the remote long, and the result is stored as decimal
        // text, for example 3 becomes "3".
        val whatPositionInsertAdInto =
            remoteConfig.getLong("what_position_insert_ad_into").toInt().toString()
        val minimumLocalSearchUserClass = remoteConfig.getString("minimum_local_search_userclass")

        //AllApps
        val hideLauncherIconsAllApps =
            remoteConfig.getBoolean("hide_launcher_icons_all_apps").toString()
        val showIconTitleOnHotseat = remoteConfig.getBoolean("show_icon_title_on_hotseat").toString()
        val showAllAppsBaseViewTransparent =
            remoteConfig.getBoolean("show_all_apps_base_view_transparent").toString()
        val removeHotseatPadding = remoteConfig.getBoolean("remove_hotseat_padding").toString()
        // The parsed color is stored as a signed int, so "#000000" becomes 0xFF000000 and is
        // stored as "-16777216".
        val allAppsBackgroundColor = getAllAppsBackgroundColor().toString()
        // Always "28", since getDarkStatusBarMinSdk returns a constant.
        val limitModernLayoutApi = getDarkStatusBarMinSdk().toString()
        val allAppsDarkStatusBar = remoteConfig.getBoolean("all_apps_dark_status_bar").toString()
        val allAppsSearchDark = remoteConfig.getBoolean("all_apps_search_dark").toString()
        val showAllAppsSearchNativeAd =
            remoteConfig.getBoolean("show_all_apps_search_native_ad").toString()
        val allAppsIconTextDark = remoteConfig.getBoolean("all_apps_icon_text_dark").toString()

        // Always "true", whatever the remote values.
        val isHomeLayoutModern = true.toString()

        //Interstitial Behavior
        val interstitialClosePosition = remoteConfig.getString("interstitial_close_position")
        val isYInterstitialNativeView =
            remoteConfig.getBoolean("yahoo_interstitial_native_view").toString()

        //Feed
        val numOfDiffNativeAdsForFeed =
            remoteConfig.getLong("number_of_diff_native_ads_for_content_feed").toInt().toString()

        //Access AppView
        val appViewInterstitialFrequencyCapMillis =
            (remoteConfig.getLong("access_appview_interstitial_cap_minutes") * 60000).toString()

        //Native ads within the Feed ADP
        val feedNativeAdpAdFrequency =
            remoteConfig.getLong("feed_adp_native_ad_frequency").toInt().toString()
        val feedNativeAdpAdEnabled = remoteConfig.getBoolean("feed_adp_native_ad_enabled").toString()
        val feedNativeAdpAdPageSize =
            remoteConfig.getLong("feed_adp_native_ad_page_size").toInt().toString()
        // An empty remote value makes takeIf yield null, and null.toString() gives the text
        // "null", so this entry is never empty.
        val feedNativeAdpAdCTA = remoteConfig
            .getString("feed_adp_native_ad_cta")
            .takeIf { !it.isNullOrEmpty() }.toString()
        val feedNativeAdpAdColor = remoteConfig.getString("feed_adp_native_ad_color")
        // The empty check runs before trim, so "  x.png " becomes "x.png", an empty value becomes
        // "null", and a value of only spaces becomes empty.
        val feedNativeAdpAdImage =
            remoteConfig
                .getString("feed_adp_native_ad_image")
                .takeIf { !it.isNullOrEmpty() }.toString().trim()
        val feedNativeAdpAdColorText = remoteConfig.getString("feed_adp_native_ad_color_text")

        //AB test
        val abTestParams = HashMap<String, String>()
        // The preference reads below fall back to "A" for the test groups and -1 for RAM and DPI
        // when nothing is stored; a stored null string becomes "null".
        val abTestAssignmentType = prefs.abTestAssignment.toString()
        val abcdAssignment = prefs.prefs.getString("abcd_test_assignment", "A").toString()
        val abcAssignment = prefs.prefs.getString("abc_test_assignment", "A").toString()
        val deviceRam = prefs.prefs.getLong("pref_shield_device_ram", -1).toString()

        abTestParams["abcAssignment"] = abcAssignment
        abTestParams["abcdAssignment"] = abcdAssignment
        abTestParams["abAssignment"] = abTestAssignmentType
        val lazyConfig = AdFlags.lazyConfig
        // The mediator entry has only two values, picked by AdFlags.isAdmobEnabled().
        abTestParams["mediator"] = when (AdFlags.isAdmobEnabled()) {
            true -> "admob"
            false -> "applovin"
        }
        abTestParams["deviceRam"] = deviceRam

        abTestParams["rawDpi"] = prefs.prefs.getInt("raw_density_dpi", -1).toString()
        abTestParams["overriddenDpi"] = prefs.prefs.getInt("override_density_dpi", -1).toString()

        // Log raw and overridden DPI values
        Timber.d(
            "DPI INFO - RAW:${prefs.prefs.getInt("raw_density_dpi", -1)}" +
                    " | OVERRIDDEN:${prefs.prefs.getInt("override_density_dpi", -1)}"
        )

        // Always "false" in this map.
        abTestParams["isMonetized"] = false.toString()


        // Keys here are camelCase names chosen by this method, not the snake_case remote keys they
        // come from.
        val configParams = HashMap<String, String>().apply {
            put("layout", layout)
            put("showIconBadges", showIconBadges)
            put("showRoundedQsb", showRoundedQsb)
            put("showWalkthrough", showWalkthrough)
            put("showSwipeRightPrompt", showSwipeRightPrompt)
            put("defaultServiceEnabled", showDefaultServiceEnabledScreen)
            put("showUniqueContentNativeAdCta", showIsUniqueContentNativeAd)
            put("showLegacyKeywordTag", showLegacyKeywordTag)
            put("showInterstitialWalkthrough", showWalkthroughInterstitialAd)
            put("showMultipleAdsInList", showMultipleAdsInList)
            put("adInsertPosition", whatPositionInsertAdInto)
            put("showNativeBrowser", showNativeBrowser)
            put("minimumLocalSearchUserclass", minimumLocalSearchUserClass)
            put("hideLauncherIconsAllApps", hideLauncherIconsAllApps)
            put("showIconTitleOnHotseat", showIconTitleOnHotseat)
            put("showAllAppsBaseViewTransparent", showAllAppsBaseViewTransparent)
            put("removeHotseatPadding", removeHotseatPadding)
            put("allAppsBackgroundColor", allAppsBackgroundColor)
            put("limitModernLayoutApi", limitModernLayoutApi)
            put("allAppsDarkStatusBar", allAppsDarkStatusBar)
            put("allAppsSearchDark", allAppsSearchDark)
            put("showAllAppsSearchNativeAd", showAllAppsSearchNativeAd)
            put("allAppsIconTextDark", allAppsIconTextDark)
            put("isHomeLayoutModern", isHomeLayoutModern)
            put("interstitialClosePosition", interstitialClosePosition)
            put("isYInterstitialNativeView", isYInterstitialNativeView)
            put("numOfDiffNativeAdsForFeed", numOfDiffNativeAdsForFeed)
            put("appViewInterstitialFrequencyCapMillis", appViewInterstitialFrequencyCapMillis)
            put("feedNativeAdpAdFrequency", feedNativeAdpAdFrequency)
            put("feedNativeAdpAdEnabled", feedNativeAdpAdEnabled)
            put("feedNativeAdpAdPageSize", feedNativeAdpAdPageSize)
            put("feedNativeAdpAdCTA", feedNativeAdpAdCTA)
            put("feedNativeAdpAdColor", feedNativeAdpAdColor)
            put("feedNativeAdpAdColorText", feedNativeAdpAdColorText)
            put("feedNativeAdpAdImage", feedNativeAdpAdImage)
            // The A/B entries go in last, so if a key were shared they would replace the
            // remote-derived value.
            putAll(abTestParams)
        }
        // The cache keeps the map built here and callers get a copy, so the two never share an
        // instance.
        cachedParams = configParams
        cachedTimestamp = currentTimestamp
        return HashMap(configParams)
    }

    companion object {
        /**
         * Matches a case-insensitive prefix against Build.BRAND or Build.MANUFACTURER, so "ABC"
         * matches a brand reported as "abcdef".
         */
        @JvmStatic
        fun isMatchingDeviceBrand(brandName: String): Boolean =
            Build.BRAND.startsWith(brandName, true) ||
                    Build.MANUFACTURER.startsWith(brandName, true)
    }

}
