package tracking

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * The app's default preferences, where the install time ("pref_install_timestamp") is kept.
 */
class TrackingStore(context: Context) {
    @Suppress("DEPRECATION")
    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    companion object {
        @JvmField
        @Volatile
        var instance: TrackingStore? = null
    }
}
