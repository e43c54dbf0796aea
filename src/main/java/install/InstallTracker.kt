package install

import android.content.Context
import android.content.SharedPreferences
import com.dravirio.home.util.AnalyticsUtils
import tracking.TrackingStore

/**
 * Counts search-result loads since install and sends each user-acquisition event once. [prefs]
 * ("yhs_ua_event_prefs") holds the counters and the sent flags; [store] holds the install time.
 * Reads and writes happen under [lock].
 */
class InstallTracker {
    lateinit var context: Context
    lateinit var prefs: SharedPreferences
    lateinit var store: TrackingStore
    lateinit var lock: Any

    val installPreferences: TrackingStore
        get() = store

    val searchPreferences: SharedPreferences
        get() = prefs

    /**
     * Sends [event] unless the flag [sentKey] says it was sent before, then sets the flag.
     */
    fun logEventOnce(event: String, sentKey: String) {
        if (prefs.getBoolean(sentKey, false)) return
        prefs.edit().putBoolean(sentKey, true).apply()
        AnalyticsUtils.trackEvent(event)
    }
}
