/*
 * Exposes remote-config values from Firebase as typed getters and reads the currently active
 * values on every call, without caching. Several layout getters pair a remote flag with a check of
 * the device SDK level against a threshold that getApiLimit also reads from remote config. The
 * device helpers read only android.os.Build. getConfigMap calls most of the getters and flattens
 * their results into one String map, adding the getShield… entries only when LauncherUtils reports
 * a Shield launcher. The only state is the injected config, so calls need no set order, but
 * results depend on which values were fetched and activated before.
 */
package com.veldaren.rocketl.experiments

import android.graphics.Color
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.applock.launcher.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.veldaren.rocketl.LauncherApp
import com.veldaren.rocketl.util.LauncherUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds no fields besides remoteConfig, so each getter is a fresh lookup and two calls can differ
 * if the config is activated in between.
 */
class ExperimentManager(private val remoteConfig: FirebaseRemoteConfig) {

    /**
     * Picks between two drawable resources using the private show_rounded_qsb flag; that flag is
     * also written into getConfigMap under showRoundedQsb.
     */
    @DrawableRes
    fun getQsbDrawable(): Int {
        return if (shouldShowRoundedQsb()) {
            R.drawable.quantum_panel_shape_rounded
        } else {
            R.drawable.quantum_panel_shape_squared
        }
    }

    /**
     * The fetch is started with a zero cache expiration but its Task is not awaited, so the string
     * comes from the values already active at call time; fetched values only take effect once the
     * config is activated.
     */
    fun getFeaturedArticleTag(): String {
        remoteConfig.fetch(0)
        return remoteConfig.getString("featured_content_tag")
    }

    fun hideLauncherIconsAllApps(): Boolean {
        return remoteConfig.getBoolean("hide_launcher_icons_all_apps")
    }

    fun isDefaultServiceEnabled(): Boolean {
        return remoteConfig.getBoolean("default_launcher_service_enabled")
    }

    fun shouldShowIconBadges(): Boolean {
        return remoteConfig.getBoolean("show_icon_badges")
    }

    fun shouldShowSwipeRightPrompt(): Boolean {
        return remoteConfig.getBoolean("should_show_swipe_right_prompt")

    }

    fun shouldShowWalkthrough(): Boolean {
        return remoteConfig.getBoolean("should_show_walkthrough")
    }

    fun shouldShowLegacyKeywordTag(): Boolean {
        return remoteConfig.getBoolean("show_legacy_keyword_tag")
    }

    fun shouldShowCustomContentNativeAdUnitCta(): Boolean {
        return remoteConfig.getBoolean("show_custom_content_native_ad_cta")
    }

    fun shouldShowInterstitialWalkthrough(): Boolean {
        return remoteConfig.getBoolean("show_walkthrough_interstitial_ad")
    }

    fun shouldShowNativeBrowser(): Boolean {
        return remoteConfig.getBoolean("show_native_browser")
    }

    fun showMultipleAdsInList(): Boolean {
        return remoteConfig.getBoolean("show_multiple_ad_in_list")
    }

    /**
     * getLong returns a Long and toInt keeps only the low 32 bits, so a value outside the Int
     * range would wrap rather than clamp.
     */
    fun adInsertPosition(): Int {
        return remoteConfig.getLong("what_position_insert_ad_into").toInt()
    }

    /**
     * The "not_set" sentinel lets getConfigMap report under layout that no fetch has completed
     * yet, instead of the empty or default remote value.
     */
    fun getHomepageLayout(): String {
        // if remote config hasn't been updated yet fetchTimeMillis will be -1
        if (remoteConfig.info.fetchTimeMillis == -1L) {
            return "not_set"
        }
        return remoteConfig.getString("default_homepage_layout")
    }

    fun getInterstitialClosePosition(): String {
        return remoteConfig.getString("interstitial_close_position")
    }

    /**
     * Returns the raw string; shouldShowLocalSearch parses it as a yyyyMMdd date, and getConfigMap
     * reports it unparsed.
     */
    fun getMinimumLocalSearchUserclass(): String {
        return remoteConfig.getString("minimum_local_search_userclass")
    }

    fun getNumOfNativeAdsForFeed(): Int {
        return remoteConfig.getLong("number_of_diff_native_ads_for_content_feed").toInt()
    }

    fun shouldShowLocalSearch(): Boolean {
        // Compares two yyyyMMdd strings, the remote minimum and the tracker's userClass, as
        // calendar days.
        val minimumLocalSearchUserclass = getMinimumLocalSearchUserclass()
        val currentUserClass = (LauncherApp.application as LauncherApp).appComponent.launcherTracker.tracker.userClass
        // A new formatter is built on each call because SimpleDateFormat keeps mutable parse
        // state, and Locale.US keeps digit parsing independent of the device locale.
        val format = SimpleDateFormat("yyyyMMdd", Locale.US)
        // Parse the given date
        val currentUserClassDay = try {
            format.parse(currentUserClass)
        } catch (e: Exception) {
            // Any parse failure, including an empty string, falls back to the current instant
            // instead of propagating.
            Date()
        }
        val minimumLocalSearchUserClassDay = try {
            format.parse(minimumLocalSearchUserclass)
        } catch (e: Exception) {
            Date()
        }

        // With only the current class unparseable, this is true when the minimum day is at or
        // before now. With only the minimum unparseable, the parsed class day at midnight must be
        // at or after now. With both unparseable, the two Date values come from separate calls, so
        // the result depends on whether they land on the same millisecond.
        return currentUserClassDay >= minimumLocalSearchUserClassDay
    }

    fun showIconTitleOnHotseat(): Boolean {
        // Uses OR: when the SDK level is below the limit (for example SDK 26 with the fallback
        // 28), titles are shown whatever the remote flag says.
        return remoteConfig.getBoolean("show_icon_title_on_hotseat") || Build.VERSION.SDK_INT < getApiLimit()
    }

    fun showAllAppsBaseViewTransparent(): Boolean {
        // Uses AND, the reverse of the hotseat title rule: below the API limit this is false
        // whatever the remote flag says. The same gating applies to the other && getApiLimit
        // getters below.
        return remoteConfig.getBoolean("show_all_apps_base_view_transparent") && Build.VERSION.SDK_INT >= getApiLimit()
    }

    fun removeHotseatPadding(): Boolean {
        return remoteConfig.getBoolean("remove_hotseat_padding") && Build.VERSION.SDK_INT >= getApiLimit()
    }

    fun getAllAppsBackgroundColor(): Int {
        // getApiLimit re-reads limit_modern_layout_api on each call, so this gate and the flag
        // getters always use the same current threshold.
        return if (Build.VERSION.SDK_INT >= getApiLimit()) {
            val backgroundColor = remoteConfig.getString("all_apps_background_color")
            // A blank remote value falls back to the same resource color used below the API limit.
            if (backgroundColor.isBlank()) {
                ContextCompat.getColor(LauncherApp.application.applicationContext, R.color.all_apps_container_color) // All Apps Background Color
            } else {
                // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB", for example "#FF0000"
                // giving opaque red; a string it cannot parse makes it throw
                // IllegalArgumentException.
                Color.parseColor(backgroundColor)
            }
        } else {
            ContextCompat.getColor(LauncherApp.application.applicationContext, R.color.all_apps_container_color) // All Apps Background Color
        }
    }

    fun isAllAppsDarkStatusBar(): Boolean {
        return remoteConfig.getBoolean("all_apps_dark_status_bar") && Build.VERSION.SDK_INT >= getApiLimit()
    }

    fun isAllAppsSearchDark(): Boolean {
        return remoteConfig.getBoolean("all_apps_search_dark") && Build.VERSION.SDK_INT >= getApiLimit()
    }

    fun showAllAppsSearchNativeAd(): Boolean {
        return remoteConfig.getBoolean("show_all_apps_search_native_ad")
    }

    fun isAllAppsIconTextDark(): Boolean {
        return remoteConfig.getBoolean("all_apps_icon_text_dark") && Build.VERSION.SDK_INT >= getApiLimit()
    }

    fun isHomeLayoutModern(): Boolean {
        return remoteConfig.getBoolean("is_home_layout_modern") && Build.VERSION.SDK_INT >= getApiLimit()
    }

    fun isEmailDefaultNotificationDelay(): Boolean {
        return remoteConfig.getBoolean("email_delay_default_notification_enabled")
    }

    fun isDeviceSamsung(): Boolean {
        // Matches by exact string equality on BRAND or MANUFACTURER, so only the two listed
        // spellings count and an all-caps value would not match. The same holds for the three
        // helpers below.
        return Build.BRAND == "samsung" || Build.BRAND == "Samsung" || Build.MANUFACTURER == "samsung" || Build.MANUFACTURER == "Samsung"
    }

    fun isDeviceOnePlus(): Boolean {
        return Build.BRAND == "OnePlus" || Build.BRAND == "oneplus" || Build.MANUFACTURER == "oneplus" || Build.MANUFACTURER == "OnePlus"
    }

    fun isLG(): Boolean {
        return Build.BRAND == "LGE" || Build.BRAND == "lge" || Build.MANUFACTURER == "lge" || Build.MANUFACTURER == "LGE"
    }

    fun isMotoG(): Boolean {
        // The model check runs only after the brand or manufacturer matches. Any other brand
        // returns false without looking at Build.MODEL.
        return if (Build.BRAND == "Motorola" || Build.BRAND == "motorola" || Build.MANUFACTURER == "motorola" || Build.MANUFACTURER == "Motorola") {
            // Matches a g or G anywhere in the model string, not only as a prefix or a standalone
            // letter.
            Build.MODEL.contains("g") || Build.MODEL.contains("G")
        } else false
    }

    fun showYahooInterstitialNativeView(): Boolean {
        return remoteConfig.getBoolean("yahoo_interstitial_native_view")
    }

    fun showHomeBtnSearch(): Boolean {
        return remoteConfig.getBoolean("enable_home_search_button")
    }

    /**
     * Multiplies whole minutes by 60000, for example 5 becomes 300000; the multiplication is on
     * Long, so it does not overflow for realistic values.
     */
    fun getAccessAppViewInterstitialFrequencyCapMillis(): Long {
        // Conversion to milliseconds
        return remoteConfig.getLong("access_appview_interstitial_cap_minutes") * 60000
    }

    fun isFeedNativeAdpAdEnabled(): Boolean {
        return remoteConfig.getBoolean("feed_adp_native_ad_enabled")
    }

    fun getFeedNativeAdpAdFrequency(): Int {
        return remoteConfig.getLong("feed_adp_native_ad_frequency").toInt()
    }

    fun getFeedNativeAdpAdPageSize(): Int {
        return remoteConfig.getLong("feed_adp_native_ad_page_size").toInt()
    }

    /**
     * Maps an empty or whitespace-only value to null, so callers can tell "no CTA configured"
     * apart from a real label.
     */
    fun getFeedNativeAdpAdCTA(): String? {
        val cta = remoteConfig.getString("feed_adp_native_ad_cta")
        return if (cta.isNullOrBlank()){ null } else { cta }
    }

    /**
     * Unlike the CTA and image getters, there is no blank-to-null step, so an unset value comes
     * back as the string itself despite the nullable type; the same is true of the text-color and
     * button-text getters.
     */
    fun getFeedNativeAdpAdColorScheme(): String? {
        return remoteConfig.getString("feed_adp_native_ad_color")
    }

    fun getFeedNativeAdpAdImage(): String? {
        val image = remoteConfig.getString("feed_adp_native_ad_image")
        return if (image.isNullOrBlank()){ null } else { image }
    }

    fun getFeedNativeAdpAdTextColor(): String? {
        return remoteConfig.getString("feed_adp_native_ad_color_text")
    }

    fun getMessengerInboxAdStyling(): String {
        return remoteConfig.getString("messenger_inbox_ad_styling")
    }

    fun getMessengerAdUnitButtonColor(): String {
        return remoteConfig.getString("messenger_ad_unit_button_color")
    }

    fun getMessengerAdUnitIconUrl(): String {
        return remoteConfig.getString("messenger_ad_unit_icon_url")
    }

    fun getMessengerAdUnitTextLines(): String {
        return remoteConfig.getString("messenger_ad_unit_text_lines")
    }

    fun getMessengerAdUnitButtonTextColor(): String {
        return remoteConfig.getString("messenger_ad_unit_button_text_color")
    }

    fun getMessengerAdUnitButtonSize(): String {
        return remoteConfig.getString("messenger_ad_unit_button_size")
    }

    fun getMessengerAdUnitButtonRoundCorner(): String {
        return remoteConfig.getString("messenger_ad_unit_button_round_corner")
    }

    fun getShieldAppLockNativeAdpAdFrequency(): Int {
        return remoteConfig.getLong("shield_app_lock_adp_ad_frequency").toInt()
    }

    fun getShieldAppLockNativeAdpAdPageSize(): Int {
        return remoteConfig.getLong("shield_app_lock_adp_ad_page_size").toInt()
    }

    fun getShieldAppLockNativeAdpAdCTA(): String? {
        val cta = remoteConfig.getString("shield_app_lock_adp_ad_cta")
        return if (cta.isNullOrBlank()){ null } else { cta }
    }

    fun getShieldAppLockNativeAdpAdColorScheme(): String? {
        return remoteConfig.getString("shield_app_lock_adp_ad_color")
    }

    fun getShieldAppLockNativeAdpAdImage(): String? {
        val image = remoteConfig.getString("shield_app_lock_adp_ad_image")
        return if (image.isNullOrBlank()){ null } else { image }
    }

    fun getShieldAppLockNativeAdpAdTextColor(): String? {
        return remoteConfig.getString("shield_app_lock_adp_ad_color_text")
    }

    /**
     * Builds the key from the caller's placement, for example "home" reads
     * interstitial_freq_cap_home, so each placement needs its own remote key.
     */
    fun getInterstitialFreqCap(placement: String): Long {
        return remoteConfig.getLong("interstitial_freq_cap_$placement")
    }

    fun getShieldLockscreenAdpAdCTA(): String? {
        val cta = remoteConfig.getString("lockscreen_adp_ad_cta")
        return if (cta.isNullOrBlank()){ null } else { cta }
    }

    fun getShieldLockscreenAdpAdColorScheme(): String? {
        return remoteConfig.getString("lockscreen_adp_ad_color")
    }

    fun getShieldLockscreenAdpAdImage(): String? {
        val image = remoteConfig.getString("lockscreen_adp_ad_image")
        return if (image.isNullOrBlank()){ null } else { image }
    }

    fun getShieldLockscreenAdpAdTextColor(): String? {
        return remoteConfig.getString("lockscreen_adp_ad_color_text")
    }

    fun getShieldDefaultOkBtnText(): String? {
        return remoteConfig.getString("default_prompt_ok_button_text")
    }

    fun getShieldDefaultDismissBtnText(): String? {
        return remoteConfig.getString("default_prompt_dismiss_button_text")
    }

    fun getShieldSecurityQuestionEnabled(): Boolean {
        return remoteConfig.getBoolean("security_question_enabled")
    }

    fun getShieldAppLockInterstitialEnabled(): Boolean {
        return remoteConfig.getBoolean("app_lock_interstitial_enabled")
    }

    fun getShieldHideAppsInterstitialEnabled(): Boolean {
        return remoteConfig.getBoolean("hide_app_interstitial_enabled")
    }

    fun getShieldLockscreenThemeViewEnabled(): Boolean {
        return remoteConfig.getBoolean("lockscreen_theme_view_enabled")
    }

    fun getShieldThemeAdpAdImage(): String? {
        val image = remoteConfig.getString("theme_adp_native_ad_image")
        return if (image.isNullOrBlank()){ null } else { image }
    }

    fun shouldScanNewApps(): Boolean {
        return remoteConfig.getBoolean("should_scan_new_apps")
    }

    fun shouldUseInAppUpdates(): Boolean {
        return remoteConfig.getBoolean("should_use_in_app_update")
    }

    fun getShieldInterstitialTestEnabled(): Boolean {
        return remoteConfig.getBoolean("is_interstitial_test_enabled")
    }

    /**
     * Every value is turned into a String through a template, so a null from the CTA or image
     * getters becomes "null", Booleans become "true"/"false", and the background color becomes its
     * signed decimal Int, for example -1 for opaque white.
     */
    fun getConfigMap(): HashMap<String, String> {
        // The layout may be the "not_set" sentinel when no fetch has completed.
        val layout = getHomepageLayout()
        val showIconBadgesString = "${shouldShowIconBadges()}"
        val roundedQsbString = "${shouldShowRoundedQsb()}"
        val swipeRightString = "${shouldShowSwipeRightPrompt()}"
        val legacyKeywordsString = "${shouldShowLegacyKeywordTag()}"
        val showDefaultLauncherStringString = "${isDefaultServiceEnabled()}"
        val showWalkthroughString = "${shouldShowWalkthrough()}"
        val showUniqueCustomContentNativeAddCtaString = "${shouldShowCustomContentNativeAdUnitCta()}"
        val showInterstitialWalkthroughString = "${shouldShowInterstitialWalkthrough()}"
        val showNativeBrowserString = "${shouldShowNativeBrowser()}"
        val showMultipleAdsInList = "${showMultipleAdsInList()}"
        val adInsertPosition = "${adInsertPosition()}"
        val minimumLocalSearchUserclass = getMinimumLocalSearchUserclass()
        val hideLauncherIconsAllApps = "${hideLauncherIconsAllApps()}"
        val showIconTitleOnHotseat = "${showIconTitleOnHotseat()}"
        val showAllAppsBaseViewTransparent = "${showAllAppsBaseViewTransparent()}"
        val removeHotseatPadding = "${removeHotseatPadding()}"
        val allAppsBackgroundColor = "${getAllAppsBackgroundColor()}"
        val limitModernLayoutApi = "${getApiLimit()}"
        val allAppsDarkStatusBar = "${isAllAppsDarkStatusBar()}"
        val allAppsSearchDark = "${isAllAppsSearchDark()}"
        val showAllAppsSearchNativeAd = "${showAllAppsSearchNativeAd()}"
        val allAppsIconTextDark = "${isAllAppsIconTextDark()}"
        val homeLayoutModernBoolean = "${isHomeLayoutModern()}"
        val interstitialClosePosition = getInterstitialClosePosition()
        val showYahooInterstitialNativeView = "${showYahooInterstitialNativeView()}"
        val numOfNativeAdsString = "${getNumOfNativeAdsForFeed()}"
        val feedNativeAdpAdFrequency = "${getFeedNativeAdpAdFrequency()}"
        val feedNativeAdpAdEnabled = "${isFeedNativeAdpAdEnabled()}"
        val feedNativeAdpAdPageSize = "${getFeedNativeAdpAdPageSize()}"
        val feedNativeAdpAdCTA = "${getFeedNativeAdpAdCTA()}"
        val feedNativeAdpAdColorScheme = "${getFeedNativeAdpAdColorScheme()}"
        // Keeps only the text after the last slash, for example "a/b/img.png" becomes "img.png"; a
        // value with no slash, including "null", is kept whole.
        val feedNativeAdpAdImage = "${getFeedNativeAdpAdImage()}".substringAfterLast("/")
        val feedNativeAdpAdTextColor = "${getFeedNativeAdpAdTextColor()}"
        val accessAppViewInterstitialFrequencyCapMillis = "${getAccessAppViewInterstitialFrequencyCapMillis()}"

        //Shield
        val appLockNativeAdpAdFrequency = "${getShieldAppLockNativeAdpAdFrequency()}"
        val appLockNativeAdpAdPageSize = "${getShieldAppLockNativeAdpAdPageSize()}"
        val appLockNativeAdpAdCTA = "${getShieldAppLockNativeAdpAdCTA()}"
        val appLockNativeAdpAdColorScheme = "${getShieldAppLockNativeAdpAdColorScheme()}"
        val appLockNativeAdpAdImage = "${getShieldAppLockNativeAdpAdImage()}".substringAfterLast("/")
        val appLockNativeAdpAdTextColor = "${getShieldAppLockNativeAdpAdTextColor()}"
        val lockscreenAdpAdCTA = "${getShieldLockscreenAdpAdCTA()}"
        val lockscreenAdpAdColorScheme = "${getShieldLockscreenAdpAdColorScheme()}"
        val lockscreenAdpAdImage = "${getShieldLockscreenAdpAdImage()}".substringAfterLast("/")
        val lockscreenAdpAdTextColor = "${getShieldLockscreenAdpAdTextColor()}"
        val themeAdpAdImage = "${getShieldThemeAdpAdImage()}".substringAfterLast("/")
        val defaultOkBtnText = "${getShieldDefaultOkBtnText()}"
        val defaultDismissBtnText = "${getShieldDefaultDismissBtnText()}"
        val securityQuestionEnabled = "${getShieldSecurityQuestionEnabled()}"
        val appLockInterstitialEnabled = "${getShieldAppLockInterstitialEnabled()}"
        val hideAppsInterstitialEnabled = "${getShieldHideAppsInterstitialEnabled()}"
        val lockscreenThemeViewEnabled = "${getShieldLockscreenThemeViewEnabled()}"

        // Collects the Shield-related entries separately so they can be added in a single step
        // only for the Shield launcher.
        val nonShield = HashMap<String, String>()
        nonShield["appLockNativeAdpAdFrequency"] = appLockNativeAdpAdFrequency
        nonShield["appLockNativeAdpAdPageSize"] = appLockNativeAdpAdPageSize
        nonShield["appLockNativeAdpAdCTA"] = appLockNativeAdpAdCTA
        nonShield["appLockNativeAdpAdColor"] = appLockNativeAdpAdColorScheme
        nonShield["appLockNativeAdpAdImage"] = appLockNativeAdpAdImage
        nonShield["appLockNativeAdpAdColorText"] = appLockNativeAdpAdTextColor
        nonShield["lockscreenAdpAdCTA"] = lockscreenAdpAdCTA
        nonShield["lockscreenAdpAdColor"] = lockscreenAdpAdColorScheme
        nonShield["lockscreenAdpAdImage"] = lockscreenAdpAdImage
        nonShield["lockscreenAdpAdColorText"] = lockscreenAdpAdTextColor
        nonShield["themeAdpAdImage"] = themeAdpAdImage
        nonShield["defaultOkBtnText"] = defaultOkBtnText
        nonShield["defaultDismissBtnText"] = defaultDismissBtnText
        nonShield["securityQuestionEnabled"] = securityQuestionEnabled
        nonShield["appLockInterstitialEnabled"] = appLockInterstitialEnabled
        nonShield["hideAppsInterstitialEnabled"] = hideAppsInterstitialEnabled
        nonShield["lockscreenThemeViewEnabled"] = lockscreenThemeViewEnabled
        // Map keys are not the remote-config keys (for example isYInterstitialNativeView or
        // limitModernLayoutApi), so renaming one changes what map readers see.
        val config = HashMap<String, String>()
        config["layout"] = layout
        config["showIconBadges"] = showIconBadgesString
        config["showRoundedQsb"] = roundedQsbString
        config["showWalkthrough"] = showWalkthroughString
        config["showSwipeRightPrompt"] = swipeRightString
        config["defaultServiceEnabled"] = showDefaultLauncherStringString
        config["showUniqueContentNativeAdCta"] = showUniqueCustomContentNativeAddCtaString
        config["showLegacyKeywordTag"] = legacyKeywordsString
        config["showInterstitialWalkthrough"] = showInterstitialWalkthroughString
        config["showMultipleAdsInList"] = showMultipleAdsInList
        config["adInsertPosition"] = adInsertPosition
        config["showInterstitialWalkthrough"] = showInterstitialWalkthroughString
        config["showNativeBrowser"] = showNativeBrowserString
        config["minimumLocalSearchUserclass"] = minimumLocalSearchUserclass
        config["hideLauncherIconsAllApps"] = hideLauncherIconsAllApps
        config["showIconTitleOnHotseat"] = showIconTitleOnHotseat
        config["showAllAppsBaseViewTransparent"] = showAllAppsBaseViewTransparent
        config["removeHotseatPadding"] = removeHotseatPadding
        config["allAppsBackgroundColor"] = allAppsBackgroundColor
        // Reports the resolved threshold, which is 28 when the remote value is missing or not
        // numeric.
        config["limitModernLayoutApi"] = limitModernLayoutApi
        config["allAppsDarkStatusBar"] = allAppsDarkStatusBar
        config["allAppsSearchDark"] = allAppsSearchDark
        config["showAllAppsSearchNativeAd"] = showAllAppsSearchNativeAd
        config["allAppsIconTextDark"] = allAppsIconTextDark
        config["isHomeLayoutModern"] = homeLayoutModernBoolean
        config["interstitialClosePosition"] = interstitialClosePosition
        config["isYInterstitialNativeView"] = showYahooInterstitialNativeView
        config["numOfDiffNativeAdsForFeed"] = numOfNativeAdsString
        config["appViewInterstitialFrequencyCapMillis"] = accessAppViewInterstitialFrequencyCapMillis
        config["feedNativeAdpAdFrequency"] = feedNativeAdpAdFrequency
        config["feedNativeAdpAdEnabled"] = feedNativeAdpAdEnabled
        config["feedNativeAdpAdPageSize"] = feedNativeAdpAdPageSize
        config["feedNativeAdpAdCTA"] = feedNativeAdpAdCTA
        config["feedNativeAdpAdColor"] = feedNativeAdpAdColorScheme
        config["feedNativeAdpAdColorText"] = feedNativeAdpAdTextColor
        config["feedNativeAdpAdImage"] = feedNativeAdpAdImage

        // None of the keys added here also appear in config, so putAll only adds entries and never
        // replaces a non-Shield value.
        if (LauncherUtils.isShieldLauncher()) {
            config.putAll(nonShield)
        }

        return config

    }
    /**
     * Accepts only a value that parses as an Int, for example "30" gives 30, while "", "abc" or
     * "29.5" fall back to 28.
     */
    private fun getApiLimit(): Int {
        val limit = remoteConfig.getString("limit_modern_layout_api")
        return if (limit.toIntOrNull() != null) limit.toInt() else 28
    }

    /**
     * Private because outside callers reach it only through getQsbDrawable and the showRoundedQsb
     * entry of getConfigMap.
     */
    private fun shouldShowRoundedQsb(): Boolean {
        return remoteConfig.getBoolean("show_rounded_qsb")
    }
}
