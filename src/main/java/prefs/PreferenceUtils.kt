package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The launcher's shared prefs file and the default prefs file, under the names the callers use.
 */
object PreferenceUtils {
    private const val PREFS_NAME = "com.applock.launcher.prefs"

    @JvmStatic
    fun getPreferencesName(context: Context): String = PREFS_NAME

    @JvmStatic
    fun getPrefsName(context: Context): String = PREFS_NAME

    @JvmStatic
    fun prefsName(context: Context): String = PREFS_NAME

    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getPrefs(context: Context): SharedPreferences = getPreferences(context)

    @JvmStatic
    fun getDefaultPreferencesName(context: Context): String = context.packageName + "_preferences"

    @JvmStatic
    fun getDefaultPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(getDefaultPreferencesName(context), Context.MODE_PRIVATE)

    @JvmStatic
    fun putBoolean(preferences: SharedPreferences, key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
