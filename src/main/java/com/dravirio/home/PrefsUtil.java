package com.dravirio.home;

import android.content.SharedPreferences;

/**
 * One-line preference writes.
 */
public final class PrefsUtil {
    private PrefsUtil() {
    }

    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
