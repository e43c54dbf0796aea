/*
 * Static helpers exposed to Java: paint a window with a solid color, log a one-entry analytics
 * event, and store a boolean preference.
 */
package com.dravirio.home

import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.view.Window
import com.dravirio.home.util.AnalyticsUtils

object CommonUtils {
    @JvmStatic
    fun setWindowBackgroundColor(color: Int, window: Window) {
        window.setBackgroundDrawable(ColorDrawable(color))
    }

    @JvmStatic
    fun sendEvent(code: Int, key: String, value: String?, category: String, action: String?) {
        AnalyticsUtils.logEvent(category, action, code, mapOf(Pair(key, value)))
    }

    @JvmStatic
    fun putBoolean(preferences: SharedPreferences, key: String, value: Boolean) {
        val edit = preferences.edit()
        edit.putBoolean(key, value)
        // apply changes the in-memory values at once and writes to disk asynchronously, reporting
        // no failure to the caller.
        edit.apply()
    }
}
