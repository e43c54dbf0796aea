package com.facebook.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import app.notifications.NamedThreadFactory
import com.dravirio.home.StringResourceIds
import com.dravirio.home.notifications.QuickSettingsNotificationService
import com.dravirio.home.search.SearchActivity

/**
 * Runtime receiver, by kind: 11 passes each connectivity change to a network listener; 12 carries
 * out the button taps of the quick-settings notification for its service.
 */
class ConnectivityAndTapReceiver(private val kind: Int, private val target: Any, private val flag: Boolean) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            11 -> {
                val listener = target as NamedThreadFactory
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                val capabilities = cm?.getNetworkCapabilities(cm.activeNetwork)
                when {
                    capabilities == null -> listener.onNetworkDisabled()
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> listener.onWifiActive()
                    else -> listener.onNetworkAvailable()
                }
            }
            else -> {
                val service = target as QuickSettingsNotificationService
                // Torch toggles the flash; the others open their screen in a new task.
                val open = when (intent.getStringExtra("notification_event_source")) {
                    "Torch" -> {
                        service.torchController?.let { it.setTorchMode(!it.torchIsOn) }
                        null
                    }
                    "WiFi" -> Intent(Settings.ACTION_WIFI_SETTINGS)
                    "Search" -> Intent(service, SearchActivity::class.java)
                        .putExtra(service.getString(StringResourceIds.search_activity_open_source_extra_key), "quick_settings_search")
                    "More" -> Intent(Settings.ACTION_SETTINGS)
                    else -> null
                }
                if (open != null) {
                    service.startActivity(open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }
        }
    }
}
