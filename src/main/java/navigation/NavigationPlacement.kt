package navigation

/** Where a default-launcher prompt was opened from; location is the key stored and tracked. */
enum class NavigationPlacement(val location: String) {
    ANTIVIRUS_VIEW("antivirus_view"),
    SWIPE_RIGHT_HOME_TAB("swipe_right_home_tab"),
    SWIPE_RIGHT("swipe_right"),
    WIFI_VIEW("wifi_view")
}
