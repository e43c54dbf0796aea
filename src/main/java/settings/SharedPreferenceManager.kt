/*
 * Keeps the premium-subscriber flag in a private preferences file behind one instance per process.
 * getInstance creates that instance with double-checked locking on the volatile INSTANCE.
 * setPremium writes with apply, so isPremium sees the new value immediately while the disk write
 * finishes in the background.
 */
package settings

import android.content.Context
import android.content.SharedPreferences

class SharedPreferenceManager(context: Context) {
    private val sharedPreferences: SharedPreferences

    fun setPremium(isPremium: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(KEY_PREMIUM, isPremium)
        editor.apply()
    }

    val isPremium: Boolean
        get() = sharedPreferences.getBoolean(KEY_PREMIUM, false)

    companion object {
        private const val KEY_PREMIUM = "is_premium_subscriber"
        @Volatile
        private var INSTANCE: SharedPreferenceManager? = null
        // Only the context of the first call is used, to open the preferences file. Contexts
        // passed later are ignored.
        fun getInstance(context: Context): SharedPreferenceManager {
            if (INSTANCE == null) {
                synchronized(SharedPreferenceManager::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = SharedPreferenceManager(context)
                    }
                }
            }
            return INSTANCE!!
        }
    }

    init {
        sharedPreferences = context.getSharedPreferences("com.applock.launcher.prefs", Context.MODE_PRIVATE)
    }
}
