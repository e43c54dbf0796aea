package app.state

import ads.interstitial.ShieldPreferences
import android.view.View
import shield.ShieldPrefsListener
import java.util.concurrent.TimeUnit

/**
 * State shared by the Shield cards on the home screen: the card views whose scan badge follows the
 * preferences, and the one preference listener that updates them.
 */
object ShieldStatus {
    @JvmField
    val badgeViews = ArrayList<View>()

    @JvmField
    var prefsListener: ShieldPrefsListener? = null

    /** The scan badge shows once a day has passed since the last antivirus scan. */
    @JvmStatic
    fun shouldShowBadge(prefs: ShieldPreferences): Boolean =
        System.currentTimeMillis() - prefs.lastCheckTime() >= TimeUnit.HOURS.toMillis(24L)
}
