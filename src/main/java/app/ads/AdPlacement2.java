/*
 * Enumerates the places an ad can appear, each constant carrying a fixed location string that
 * getLocation returns. The constants are built once at class load, and a Kotlin EnumEntries list
 * is then derived from values(), so getEntries returns that same list, in declaration order, on
 * every call.
 */
package app.ads;

/**
 * Ad placement locations.
 */
public enum AdPlacement2 {
    APPS_DRAWER("apps_drawer_placement"), ALL_APPS_DRAWER_KWB("all_apps_search_buzzword_open_source"),

    NEWS_TAB("news_tab_placement"), NOTIFICATION_PANEL("notification_panel_placement"),
    /**
     * The location string is not derived from the constant name and can differ widely:
     * UNIQUE_CONTENT maps to inbox_tab_placement. Look up the string here rather than building it
     * from the name.
     */
    SEARCH("search_activity_placement"), WEATHER_TAB("weather_tab_placement"), UNIQUE_CONTENT("inbox_tab_placement"),
    STORE("store_activity_placement"), WALKTHROUGH_SPECIAL_AV("walkthrough_special_av"), WALKTHROUGH("walkthrough_placement"),
    PUSH_NOTIFICATION("push_notification_placement"), LOCAL_SEARCH("local_search_placement"),
    HOME_BUTTON_SEARCH("home_button_search_placement"), SWIPE_RIGHT_NAV_BAR("swipe_right_nav_bar_placement"),
    APP_LOCK_VIEW("app_lock_list_placement"), HIDE_APPS_VIEW("hide_apps_placement"),
    SHIELD_NOTIFICATION_VIEW("notification_view_placement"), LOCKSCREEN("lockscreen_placement"),
    LOCKED_APP("locked_app_login_placement"), SHIELD_MAIN_VIEW("shield_main_view_placement"),

    SHIELD_SETTINGS("shield_settings_placement"), SHIELD_THEME_VIEW("shield_theme_placement"),
    CONTROL_CENTER_FEED("control_center_feed_placement"), SHIELD_CONTROL_CENTER_VIEW("shield_control_center_placement"),
    SHIELD_ANTIVIRUS_VIEW("antivirus_view_placement"), SHIELD_ANTIVIRUS_PREVIEW_VIEW("antivirus_preview_view_placement"),
    SHIELD_ANTIVIRUS_RESULT_VIEW("antivirus_result_view_placement"), SHIELD_WIFI_SCAN_VIEW("wifi_scanner_view_placement"),
    SHIELD_WIFI_SCAN_LOADING_VIEW("wifi_scanner_loading_placement"), SHIELD_WIFI_SCAN_RESULT_VIEW("wifi_scanner_result_view_placement"),
    SHIELD_AUTO_SCANNER_VIEW("auto_scanner_view_placement"), SHIELD_HOMESCREEN_PLACEMENT("shield_homescreen_placement"),

    SHIELD_IN_APP_VIEW("in_app_view_placement"), APP_SHORTCUTS("app_shortcut_placement"), WINDOW_ALERT("window_popup_alert"),
    /**
     * Not every location ends in _placement: FAQ uses faq_page and SHIELD_ANTIVIRUS_LOADING_VIEW
     * uses av_loading_view_native.
     */
    SHIELD_ANTIVIRUS_LOADING_VIEW("av_loading_view_native"), FAQ("faq_page"), NEW_APP_INSTALLED_PUSH("new_app_installed_push"),
    DELETE_MASTER_PASSWORD("delete_master_password"),

    ERROR("error_unknown_placement"), REWARDED_CACHE("rewarded_cache");

    /**
     * Java sets an enum's static fields only after all its constants exist, so values() here
     * already returns the full list.
     */
    private static final /* synthetic */ kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private final String location;

    AdPlacement2(String str) {
        this.location = str;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }

    public final String getLocation() {
        return this.location;
    }
}
