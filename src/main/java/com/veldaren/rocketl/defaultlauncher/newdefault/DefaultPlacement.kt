/*
 * Lists the places that can ask the user to make this app default, each with the lowercase
 * location string it reports.
 */
package com.veldaren.rocketl.defaultlauncher.newdefault

enum class DefaultPlacement(val location: String) {
    HOME_SYSTEM_BTN("home_system_btn"),
    PUSH_NOTIFICATION("push_notification"),
    ANTIVIRUS_VIEW("antivirus_view"),
    SWIPE_RIGHT_HOME_TAB("swipe_right_home_tab"),
    SECURITY_LEVEL_VIEW("security_level_view"),
    SWIPE_RIGHT("swipe_right"),
    WALKTHROUGH("walkthrough"),
    APP_OPENED("app_opened"),
    WIFI_VIEW("wifi_view")
}
