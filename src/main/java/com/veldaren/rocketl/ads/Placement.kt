/*
 * Enumerates the screens and surfaces where ads or content can be placed, with each constant
 * pairing its name with a location string.
 */
package com.veldaren.rocketl.ads

/**
 * The location string is the value each constant carries, and it does not always mirror the
 * constant name, so code keyed on one cannot derive the other.
 */
enum class Placement (val location: String) {
    /**
     * Declaration order sets ordinal() and the order of values(), so inserting or moving a
     * constant shifts those for every later entry.
     */
    APPS_DRAWER("apps_drawer_placement"),
    ALL_APPS_DRAWER_KWB("all_apps_search_buzzword_open_source"),
    NEWS_TAB("news_tab_placement"),
    NOTIFICATION_PANEL("notification_panel_placement"),
    SEARCH("search_activity_placement"),
    WEATHER_TAB("weather_tab_placement"),
    /**
     * Maps to the inbox tab string rather than one named after unique content.
     */
    UNIQUE_CONTENT("inbox_tab_placement"),
    STORE("store_activity_placement"),
    WALKTHROUGH("walkthrough_placement"),
    PUSH_NOTIFICATION("push_notification_placement"),
    LOCAL_SEARCH("local_search_placement"),
    HOME_BUTTON_SEARCH("home_button_search_placement"),
    SWIPE_RIGHT_NAV_BAR("swipe_right_nav_bar_placement"),
    // AppLock
    APP_LOCK_VIEW("app_lock_list_placement"),
    HIDE_APPS_VIEW("hide_apps_placement"),
    SHIELD_NOTIFICATION_VIEW("notification_view_placement"),
    LOCKSCREEN ("lockscreen_placement"),
    LOCKED_APP ("locked_app_login_placement"),
    SHIELD_MAIN_VIEW("shield_main_view_placement"),
    SHIELD_SETTINGS("shield_settings_placement"),
    SHIELD_THEME_VIEW("shield_theme_placement"),
    SHIELD_CONTROL_CENTER_VIEW("shield_control_center_placement"),
    SHIELD_ANTIVIRUS_VIEW("antivirus_view_placement"),
    SHIELD_ANTIVIRUS_PREVIEW_VIEW("antivirus_preview_view_placement"),
    SHIELD_ANTIVIRUS_RESULT_VIEW("antivirus_result_view_placement"),
    SHIELD_WIFI_SCAN_VIEW("wifi_scanner_view_placement"),
    SHIELD_WIFI_SCAN_LOADING_VIEW("wifi_scanner_loading_placement"),
    SHIELD_WIFI_SCAN_RESULT_VIEW("wifi_scanner_result_view_placement"),
    SHIELD_AUTO_SCANNER_VIEW("auto_scanner_view_placement"),
    SHIELD_HOMESCREEN_PLACEMENT("shield_homescreen_placement"),
    SHIELD_IN_APP_VIEW("in_app_view_placement"),
    APP_SHORTCUTS("app_shortcut_placement"),
    /**
     * These last entries drop the usual _placement suffix, so a check on that suffix would miss
     * them.
     */
    WINDOW_ALERT("window_popup_alert"),
    SHIELD_ANTIVIRUS_LOADING_VIEW("av_loading_view_native"),
    SHIELD_STORE_VIEW("shield_store_view")
}
