/*
 * Keeps an ongoing notification on screen with a row of buttons for torch, WiFi, search, a custom
 * app slot and "more", and the WiFi button reflects the current network. refreshState rebuilds
 * both RemoteViews from their layouts and picks one of three state methods from the active
 * network's transports. Each state method writes the WiFi label and icon into both views and ends
 * in showNotification, which wires the buttons to broadcasts and posts the notification. onCreate
 * creates the channel, draws the first state and registers receivers for connectivity changes and
 * button taps; onDestroy unregisters them. The two views are shared by every method, so
 * refreshState must run before a state method is called with false.
 */
package com.dravirio.home.notifications

import services.BaseNotificationService
import app.notifications.NotificationConstants
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.hardware.camera2.CameraManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.SupplicantState
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import android.widget.RemoteViews
import com.dravirio.home.DrawableResources
import com.dravirio.home.LayoutIds
import com.dravirio.home.ResourceIds
import com.dravirio.home.StringResourceIds
import com.dravirio.home.search.SearchActivity
import com.facebook.internal.ConnectivityAndTapReceiver
import receivers.ConnectivityReceiver
import java.util.Random
import timber.log.Timber

class QuickSettingsNotificationService : BaseNotificationService() {

    /**
     * Replaced with fresh instances by each refreshState call, so anything set on an earlier
     * instance is dropped; they must be initialized before showNotification or a state setter
     * touches them.
     */
    lateinit var basicContainerView: RemoteViews
    lateinit var expandedContainerView: RemoteViews
    lateinit var notificationManager: NotificationManager

    /**
     * Stays null when the device has no camera flash, which is why onDestroy reaches it with a
     * safe call.
     */
    var torchController: TorchController? = null
    var pendingRefresh: Boolean = false

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Both receivers are set and registered in onCreate and unregistered and nulled in onDestroy.
     */
    var connectivityReceiver: ConnectivityAndTapReceiver? = null
    var clickReceiver: ConnectivityAndTapReceiver? = null

    /**
     * Gives the same five buttons on both views their own broadcast, each tagged with the button
     * name, so the click receiver registered in onCreate can tell which one was tapped.
     */
    fun showNotification() {
        basicContainerView.setOnClickPendingIntent(
            ResourceIds.notification_quick_setting_flashlight,
            createClickIntent("Torch")
        )
        basicContainerView.setOnClickPendingIntent(
            ResourceIds.notification_quick_setting_wifi,
            createClickIntent("WiFi")
        )
        basicContainerView.setOnClickPendingIntent(
            ResourceIds.notification_quick_setting_search,
            createClickIntent("Search")
        )
        basicContainerView.setOnClickPendingIntent(
            ResourceIds.notification_quick_setting_custom_app,
            createClickIntent("CustomIcon")
        )
        basicContainerView.setOnClickPendingIntent(
            ResourceIds.notification_quick_setting_more,
            createClickIntent("More")
        )

        expandedContainerView.setOnClickPendingIntent(
            ResourceIds.notification_quick_setting_flashlight,
            createClickIntent("Torch")
        )
        expandedContainerView.setOnClickPendingIntent(
            ResourceIds.notification_quick_setting_wifi,
            createClickIntent("WiFi")
        )
        expandedContainerView.setOnClickPendingIntent(
            ResourceIds.notification_quick_setting_search,
            createClickIntent("Search")
        )
        expandedContainerView.setOnClickPendingIntent(
            ResourceIds.notification_quick_setting_custom_app,
            createClickIntent("CustomIcon")
        )
        expandedContainerView.setOnClickPendingIntent(
            ResourceIds.notification_quick_setting_more,
            createClickIntent("More")
        )

        // A tap on the notification body, outside the buttons, opens the search screen with both
        // extras set to the same source label.
        val intent = Intent(this, SearchActivity::class.java)
        val extras = Bundle()
        extras.putString(getString(StringResourceIds.notification_event_tag), "quick_settings_bar")
        extras.putString(getString(StringResourceIds.search_activity_open_source_extra_key), "quick_settings_bar")
        intent.putExtras(extras)
        // The fixed request code with FLAG_UPDATE_CURRENT means every post reuses one
        // PendingIntent and refreshes its extras instead of adding another.
        val resultPendingIntent =
            PendingIntent.getActivity(
                this,
                717,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )


        // setOnlyAlertOnce keeps the frequent re-posts from refresh calls from sounding or
        // vibrating again after the first one.
        val mBuilder = NotificationCompat.Builder(this, NotificationConstants.quickSettingsChannelId.value).apply {
            setOnlyAlertOnce(true)
            setAutoCancel(false)
            setLocalOnly(true)
            setOngoing(true)
            setPriority(NotificationCompat.PRIORITY_MAX)
            setSmallIcon(DrawableResources.ic_notification_bar)
            setCustomContentView(basicContainerView)
            setCustomBigContentView(expandedContainerView)
            setContentIntent(resultPendingIntent)
        }

        val notification = mBuilder.build()
        // The ongoing and no-clear flags are also set on the built notification, so a "clear all"
        // from the shade leaves it in place.
        notification.flags = notification.flags or
            Notification.FLAG_ONGOING_EVENT or Notification.FLAG_ONLY_ALERT_ONCE or Notification.FLAG_NO_CLEAR
        notification.visibility = Notification.VISIBILITY_PUBLIC
        // A fixed id makes each call replace the one existing notification rather than stack a new
        // one.
        notificationManager.notify(7593, notification)
    }

    /**
     * The action is the same string resource the click receiver filters on in onCreate, and
     * eventName travels under "notification_event_source".
     */
    fun createClickIntent(eventName: String): PendingIntent {
        val clickIntent = Intent(getString(StringResourceIds.notification_quick_setting_click))
        clickIntent.putExtra(
            "notification_event_source",
            eventName
        )

        // Only the CustomIcon button gets the extra, a label chosen from this app's package name;
        // a package not in the list gets an empty string.
        if (eventName == "CustomIcon") { // Custom icon needs to know the package name
            clickIntent.putExtra(
                "notification_custom_icon",
                when (applicationContext.packageName) {
                    "com.myhomescreen.sms" -> "Messages"
                    "com.myhomescreen.social" -> "Social"
                    "com.myhomescreen.email" -> "Email"
                    "com.myhomescreen.news" -> "News"
                    "com.myhomescreen.weather", "com.myhomescreen.weathertheme" -> "Weather"
                    else -> ""
                }
            )
        }

        // A random request code gives each button its own PendingIntent. Intents that differ only
        // in extras count as equal when matching PendingIntents, so with a shared code
        // FLAG_UPDATE_CURRENT would overwrite every button's source with the last one created.
        return PendingIntent.getBroadcast(
            this, Random().nextInt(),
            clickIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Starts from new RemoteViews so values set by earlier calls do not pile up in the views.
     */
    fun refreshState() {
        basicContainerView = RemoteViews(packageName, LayoutIds.notification_quick_settings_basic)
        expandedContainerView = RemoteViews(packageName, LayoutIds.notification_quick_settings_expanded)

        Timber.f("App Name: %s", applicationContext.packageName)
        // Both views clear the custom app slot's drawables (0 means none) and its text.
        basicContainerView.setTextViewCompoundDrawables(
            ResourceIds.notification_quick_setting_custom_app,
            0,
            0,
            0,
            0
        )
        basicContainerView.setTextViewText(ResourceIds.notification_quick_setting_custom_app, "")

        expandedContainerView.setTextViewCompoundDrawables(
            ResourceIds.notification_quick_setting_custom_app,
            0,
            0,
            0,
            0
        )
        expandedContainerView.setTextViewText(ResourceIds.notification_quick_setting_custom_app, "")

        // If the connectivity service or the active network's capabilities are unavailable, the
        // WiFi button is drawn as off.
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (cm == null) {
            setWifiOffState(false)
            return
        }

        val networkCapabilities = cm.getNetworkCapabilities(cm.activeNetwork)
        if (networkCapabilities == null) {
            setWifiOffState(false)
            return
        }

        // WiFi is tested first, so a network that reports both transports shows as WiFi on. A
        // network with neither, such as Ethernet, falls through to the off state. The setters get
        // false because true would call refreshState again and loop.
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            setWifiOnState(false)
        } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            setCellularState(false)
        } else {
            setWifiOffState(false)
        }
    }

    /**
     * With true, refreshState first rebuilds the views and posts once for the detected network;
     * this method then overwrites the WiFi slot and posts again.
     */
    fun setWifiOffState(showNotif: Boolean) {
        if (showNotif) refreshState()
        basicContainerView.setTextViewText(ResourceIds.notification_quick_setting_wifi, "WiFi")
        basicContainerView.setTextViewCompoundDrawables(
            ResourceIds.notification_quick_setting_wifi,
            0,
            DrawableResources.ic_notification_wifi_off,
            0,
            0
        )
        expandedContainerView.setTextViewText(ResourceIds.notification_quick_setting_wifi, "WiFi")
        expandedContainerView.setTextViewCompoundDrawables(
            ResourceIds.notification_quick_setting_wifi,
            0,
            DrawableResources.ic_notification_wifi_off,
            0,
            0
        )
        showNotification()
    }

    fun setWifiOnState(showNotif: Boolean) {
        if (showNotif) refreshState()
        val wifiManager =
            applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager

        val wifiInfo: WifiInfo? = wifiManager?.connectionInfo

        // The SSID is shown only once the supplicant state is COMPLETED, and otherwise the label
        // is "WiFi". The SSID appears exactly as the framework returns it, which for a UTF-8 name
        // includes surrounding double quotes.
        val wifiName: String? = if (wifiInfo?.supplicantState == SupplicantState.COMPLETED) {
            wifiInfo?.ssid
        } else {
            "WiFi"
        }

        basicContainerView.setTextViewText(ResourceIds.notification_quick_setting_wifi, wifiName)
        basicContainerView.setTextViewCompoundDrawables(
            ResourceIds.notification_quick_setting_wifi, 0,
            DrawableResources.ic_notification_wifi_on, 0, 0
        )
        expandedContainerView.setTextViewText(ResourceIds.notification_quick_setting_wifi, wifiName)
        expandedContainerView.setTextViewCompoundDrawables(
            ResourceIds.notification_quick_setting_wifi, 0,
            DrawableResources.ic_notification_wifi_on, 0, 0
        )
        showNotification()
    }

    /**
     * Draws the WiFi slot exactly as setWifiOffState does, with the same label and off icon.
     */
    fun setCellularState(showNotif: Boolean) {
        if (showNotif) refreshState()
        basicContainerView.setTextViewText(ResourceIds.notification_quick_setting_wifi, "WiFi")
        basicContainerView.setTextViewCompoundDrawables(
            ResourceIds.notification_quick_setting_wifi, 0,
            DrawableResources.ic_notification_wifi_off, 0, 0
        )
        expandedContainerView.setTextViewText(ResourceIds.notification_quick_setting_wifi, "WiFi")
        expandedContainerView.setTextViewCompoundDrawables(
            ResourceIds.notification_quick_setting_wifi, 0,
            DrawableResources.ic_notification_wifi_off, 0, 0
        )
        showNotification()
    }

    override fun onCreate() {
        super.onCreate()

        notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // A SecurityException while creating the channel is logged and startup goes on.
        try {
            val channel = NotificationChannel(
                NotificationConstants.quickSettingsChannelId.value,
                "Quick Settings",
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.enableLights(true)
            channel.enableVibration(true)
            channel.setShowBadge(true)
            channel.description = "Control your phone settings right from your notifications"
            notificationManager.createNotificationChannel(channel)
        } catch (e: SecurityException) {
            Timber.j(e, "error")
        }
        // The channel must exist before the first notify, or Android 8+ drops the notification.
        refreshState()

        connectivityReceiver =
            ConnectivityAndTapReceiver(11, ConnectivityReceiver(this@QuickSettingsNotificationService), false)
        val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        // From API 33 a runtime receiver must be declared exported or not. Not exported keeps
        // other apps' broadcasts out, and the button PendingIntents are sent as this app, so they
        // still arrive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          @Suppress("UnspecifiedRegisterReceiverFlag")
          registerReceiver(connectivityReceiver, intentFilter,
            Context.RECEIVER_NOT_EXPORTED
          )
        } else {
            registerReceiver(connectivityReceiver, intentFilter)
        }

        clickReceiver = ConnectivityAndTapReceiver(12, this@QuickSettingsNotificationService, false)
        val filter = IntentFilter().apply {
            addAction(getString(StringResourceIds.notification_quick_setting_click))
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          @Suppress("UnspecifiedRegisterReceiverFlag")
          registerReceiver(clickReceiver, filter,
            Context.RECEIVER_NOT_EXPORTED
          )
        } else {
            registerReceiver(clickReceiver, filter)
        }

        // The torch controller exists only on devices that report a camera flash.
        val supportsFlashLight =
            this.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
        if (supportsFlashLight) {
            torchController = TorchController(this, null)
        }
    }

    /**
     * START_STICKY asks the system to recreate the service after killing it; the incoming intent
     * is ignored.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_STICKY
    }

    /**
     * Each receiver is unregistered inside a try, because unregistering one that is not registered
     * throws IllegalArgumentException, which is only logged. Both fields are nulled either way.
     */
    override fun onDestroy() {
        if (connectivityReceiver != null) {
            try {
                unregisterReceiver(connectivityReceiver)
            } catch (e: IllegalArgumentException) {
                Timber.j(e, "QuickSettings receiver was already unregistered")
            }
        }
        connectivityReceiver = null

        if (clickReceiver != null) {
            try {
                unregisterReceiver(clickReceiver)
            } catch (e: IllegalArgumentException) {
                Timber.j(e, "QuickSettings receiver was already unregistered")
            }
        }
        clickReceiver = null

        torchController?.destroyTorchReceiver()

        super.onDestroy()
    }
}
