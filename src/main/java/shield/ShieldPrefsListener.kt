package shield

import ads.interstitial.ShieldPreferences
import android.content.SharedPreferences
import android.view.View
import app.state.ShieldStatus
import com.dravirio.home.ResourceIds

/**
 * On each change of the Shield preferences, shows or hides the scan badge of every Shield card.
 */
class ShieldPrefsListener(private val prefs: ShieldPreferences) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        val visibility = if (ShieldStatus.shouldShowBadge(prefs)) View.VISIBLE else View.GONE
        for (card in ShieldStatus.badgeViews) {
            card.findViewById<View>(ResourceIds.notificationBadge1)?.visibility = visibility
        }
    }
}
