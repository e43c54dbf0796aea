/*
 * Builds the notification channel IDs and the NotificationChannel objects, available from API 26,
 * that the launcher posts notifications on. Every ID is derived from the application's package
 * name, so the properties read LauncherApp.application when the object is first used, and it must
 * be set by then. Each factory returns a new, unregistered channel that takes effect only once
 * passed to NotificationManager.createNotificationChannel. After that, the system keeps the
 * importance, light and vibration settings stored under that ID.
 */
package com.veldaren.rocketl.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.annotation.RequiresApi
import com.applock.launcher.R
import com.veldaren.rocketl.LauncherApp

/**
 * Contains the Constants used by Notification.Builder.setChannelId() on Api 26+
 * or to support the NotificationCompat.Builder.setChannelId() at all Api levels
 */
object NotificationChannels {
    /**
     * IDs follow the form package.Notification.Suffix; for a package com.example.app this gives
     * com.example.app.Notification.LauncherServices. Changing an ID creates a separate channel
     * instead of updating the existing one.
     */
    private val LAUNCHER_SERVICES_ID = "${LauncherApp.application.packageName}.${Notification::class.java.simpleName}.LauncherServices"

    val SEARCH_NOTIFICATION_ID = "${LauncherApp.application.packageName}.${Notification::class.java.simpleName}.SearchNotification"

    private val IncomingEmailId = "${LauncherApp.application.packageName}.${Notification::class.java.simpleName}.IncomingEmail"

    val DEFAULT_LAUNCHER_ID = "${LauncherApp.application.packageName}.${Notification::class.java.simpleName}.Default"

    private val IncomingMessageId = "${LauncherApp.application.packageName}.${Notification::class.java.simpleName}.IncomingMessage"

    private val TaskRemindersId = "${LauncherApp.application.packageName}.${Notification::class.java.simpleName}.TaskReminders"

    private val RecurrentRemindersId = "${LauncherApp.application.packageName}.${Notification::class.java.simpleName}.RecurrentReminders"

    val QUICK_SETTINGS_ID = "${LauncherApp.application.packageName}.${Notification::class.java.simpleName}.QuickSettings"

    private val WeatherAlertsId = "${LauncherApp.application.packageName}.${Notification::class.java.simpleName}.WeatherAlerts"

    val FIREBASE_ID = "${LauncherApp.application.packageName}.${Notification::class.java.simpleName}.Firebase"

    private val ResponseReminderId = "${LauncherApp.application.packageName}.${Notification::class.java.simpleName}.ResponseReminder"

    private val CouponExpirationReminderId = "${LauncherApp.application.packageName}.${Notification::class.java.simpleName}.CouponExpirationReminder"

    private val NewCouponId = "${LauncherApp.application.packageName}.${Notification::class.java.simpleName}.NewCoupon"

    val SHIELD_MASKED_ID = "${LauncherApp.application.packageName}.${Notification::class.java.simpleName}.ShieldPrivateMask"

    val SHIELD_ANTIVIRUS_ID = "${LauncherApp.application.packageName}.${Notification::class.java.simpleName}.ShieldAntivirus"

    private val SHIELD_AUTOSCAN_ID = "${LauncherApp.application.packageName}.${Notification::class.java.simpleName}.ShieldAutoScan"

    /**
     * IMPORTANCE_NONE means notifications on this channel are not shown to the user.
     * NotificationChannel requires API 26, hence the annotation on every factory.
     */
    @RequiresApi(26)
    fun launcherServicesChannel() = NotificationChannel(LAUNCHER_SERVICES_ID, "Launcher Services", NotificationManager.IMPORTANCE_NONE)

    @RequiresApi(26)
    fun searchNotificationChannel() = NotificationChannel(SEARCH_NOTIFICATION_ID, "Quick Search Bar", NotificationManager.IMPORTANCE_HIGH).apply {
        description = "Provides easy and quick access to search the web from your notification drawer"
        enableLights(false)
        enableVibration(false)
        setShowBadge(true)
    }

    @RequiresApi(26)
    fun defaultLauncherChannel(): NotificationChannel {
        // The app name comes from resources, so the channel name and description follow the app's
        // label and locale at the moment the channel is built.
        val appName = LauncherApp.application.getString(R.string.app_name)
        val channelName = "$appName Tips"
        val description = "Receive advice on how to improve your experience with $appName"

        return NotificationChannel(DEFAULT_LAUNCHER_ID, channelName, NotificationManager.IMPORTANCE_HIGH).apply {
            this.description = description
            enableLights(true)
            enableVibration(true)
            setShowBadge(true)
        }
    }

    /**
     * represents an allowed notification channel to send Firebase (FCM/CRM) notifications
     */
    @RequiresApi(26)
    fun firebaseChannel(): NotificationChannel {
        val appName = LauncherApp.application.getString(R.string.app_name)
        val channelName = "$appName Updates"
        val description = "Receive updates from $appName"

        // Same flags as the tips channel; only the ID and wording differ, which lets the user turn
        // off updates and tips separately.
        return NotificationChannel(FIREBASE_ID, channelName, NotificationManager.IMPORTANCE_HIGH).apply {
            this.description = description
            enableLights(true)
            enableVibration(true)
            setShowBadge(true)
        }
    }

    @RequiresApi(26)
    fun quickSettingsChannel(): NotificationChannel {
        // Unlike the search channel, this one allows lights and vibration at the same high
        // importance.
        return NotificationChannel(QUICK_SETTINGS_ID, "Quick Settings", NotificationManager.IMPORTANCE_HIGH).apply {
            enableLights(true)
            enableVibration(true)
            setShowBadge(true)
            description = "Control your phone settings right from your notifications"
        }
    }

    @RequiresApi(26)
    fun shieldPrivateMaskChannel(): NotificationChannel {
        // The display name and the ID suffix differ here, so searching by one will not find the
        // other.
        return NotificationChannel(SHIELD_MASKED_ID, "Private Notifications", NotificationManager.IMPORTANCE_HIGH).apply {
            enableLights(true)
            enableVibration(true)
            setShowBadge(true)
            description = "Secure your private notifications"
        }
    }

    @RequiresApi(26)
    fun shieldAntivirusChannel(): NotificationChannel {
        // Same high-importance, light, vibration and badge settings as the private-mask channel.
        return NotificationChannel(
            SHIELD_ANTIVIRUS_ID,
            "Antivirus Notification",
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            enableLights(true)
            enableVibration(true)
            setShowBadge(true)
            description = "Scan your phone"
        }
    }
}
