/*
 * Builds a lookup table, indexed by ScreenType ordinal, that turns each listed screen into a small
 * case number for a switch statement. For example SEARCH maps to 1 and REWARDED_CACHE to 19; a
 * switch reads $EnumSwitchMapping$0[screen.ordinal()] and branches on that number.
 */
package app.analytics;

import screens.ScreenType;

public abstract class ScreenSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to the runtime constant count, so constants not assigned below keep the value 0,
        // which matches no case and falls to the default branch.
        int[] is = new int[ScreenType.values().length];
        // Each assignment sits in its own try, so a constant missing from the ScreenType present
        // at run time raises NoSuchFieldError, leaves its slot at 0 and lets the remaining entries
        // still be filled.
        try {
            is[ScreenType.SEARCH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ScreenType.NEWS_TAB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ScreenType.NOTIFICATION_PANEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ScreenType.SHIELD_CONTROL_CENTER_VIEW.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[ScreenType.SHIELD_SETTINGS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[ScreenType.SHIELD_ANTIVIRUS_VIEW.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[ScreenType.LOCKSCREEN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[ScreenType.SHIELD_WIFI_SCAN_RESULT_VIEW.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[ScreenType.SHIELD_MAIN_VIEW.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[ScreenType.APP_LOCK_VIEW.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[ScreenType.SHIELD_ANTIVIRUS_RESULT_VIEW.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[ScreenType.SHIELD_WIFI_SCAN_VIEW.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[ScreenType.SHIELD_WIFI_SCAN_LOADING_VIEW.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is[ScreenType.SHIELD_ANTIVIRUS_LOADING_VIEW.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            is[ScreenType.SHIELD_ANTIVIRUS_PREVIEW_VIEW.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            is[ScreenType.LOCKED_APP.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            is[ScreenType.WALKTHROUGH.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            is[ScreenType.SHIELD_THEME_VIEW.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            is[ScreenType.REWARDED_CACHE.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
