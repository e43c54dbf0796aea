package receivers

import app.notifications.NamedThreadFactory
import com.dravirio.home.notifications.QuickSettingsNotificationService

/** Shows the network state on the quick-settings notification after each connectivity change. */
class ConnectivityReceiver(private val service: QuickSettingsNotificationService) : NamedThreadFactory {

    override fun onNetworkAvailable() {
        service.setCellularState(true)
    }

    override fun onNetworkDisabled() {
        service.setWifiOffState(true)
    }

    override fun onWifiActive() {
        service.setWifiOnState(true)
    }
}
