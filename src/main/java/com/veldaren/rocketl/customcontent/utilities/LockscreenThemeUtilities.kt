/*
 * Keeps the lock screen background choice in a process-wide companion field, loading it from the
 * shield preference manager on construction and writing it back on request. The preference stores
 * a color resource id, which is mapped back to a Background entry by matching colorId. Because
 * currentBackground is public and shared, changes made anywhere reach every instance, and
 * savedChangesToSharedPref must be called to persist them.
 */
package com.veldaren.rocketl.customcontent.utilities

import android.content.Context
import androidx.annotation.ColorRes
import com.applock.launcher.R
import com.veldaren.rocketl.customcontent.data.managers.ShieldPreferenceManager

class LockscreenThemeUtilities(context: Context) {

    private var sharedPref: ShieldPreferenceManager = ShieldPreferenceManager.getInstance(context)

    init {
        // Sync app color from shared pref data
        fetchTheme()
    }

    fun fetchTheme() {
        currentBackground = getBackgroundByColorId(sharedPref.lockscreenBackgroundColor)
    }

    fun savedChangesToSharedPref() {
        sharedPref.lockscreenBackgroundColor = currentBackground.colorId
    }

    /**
     * An id matching no entry keeps the present value, so the BLACK default survives until a valid
     * id is saved.
     */
    private fun getBackgroundByColorId(@ColorRes colorId: Int): Background =
        Background.values().firstOrNull { it.colorId == colorId } ?: currentBackground

    companion object {
        var currentBackground: Background = Background.BLACK

        enum class Background(@ColorRes val colorId: Int) {
            NAVY(R.color.teal_900),
            SHIELD_BLUE(R.color.blue_800),
            BLUE(R.color.light_blue_700),
            AQUA(R.color.light_blue_a100),
            TEAL(R.color.cyan_400),
            OLIVE(R.color.green_600),
            GREEN(R.color.green_500),
            LIME(R.color.green_a400),
            YELLOW(R.color.yellow_a700),
            ORANGE(R.color.yellow_900),
            RED(R.color.red_500),
            MARRON(R.color.pink_900),
            FUCHSIA(R.color.purple_a400),
            PURPLE(R.color.purple_500),
            BLACK(R.color.black),
            GRAY(R.color.grey_500),
            SILVER(R.color.grey_300),
            WHITE(R.color.white),
        }

    }
}
