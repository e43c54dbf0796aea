package overlay

import android.content.Context
import android.content.Intent
import app.shield.WifiNetworkAlertView
import com.dravirio.home.util.AnalyticsUtils
import com.dravirio.home.windowalert.AlertItem
import com.dravirio.home.windowalert.OverlayManager
import com.dravirio.home.windowalert.OverlayPermissionCallback
import timber.log.Timber

/**
 * Once the overlay service is ready, shows the new Wi-Fi network alert, unless one is already
 * showing.
 */
class OverlayLauncherCallbacks(
    private val overlayManager: OverlayManager,
    private val context: Context,
    private val intent: Intent?,
) : OverlayPermissionCallback {
    override fun onReady2() {
        if (overlayManager.alertsByKey["wifi_network_overlay"] != null) return
        val alert = AlertItem()
        alert.key = "wifi_network_overlay"
        alert.view = WifiNetworkAlertView(context)
        overlayManager.showAlert(alert)
        AnalyticsUtils.trackEvent("wifi_network_connection_notification_sent", intent?.getStringExtra("source"))
    }

    override fun onFailure(e: SecurityException) {
        Timber.d(e)
    }
}
