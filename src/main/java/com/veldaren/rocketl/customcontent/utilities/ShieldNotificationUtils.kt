/*
 * Builds and posts two custom-layout notifications, a Wi-Fi protection prompt and a lock-an-app
 * prompt, and cancels notifications by id. Both builders follow the same path: pick a RemoteViews
 * layout by SDK level, fill the time, title, description and a night-mode-dependent icon, wrap it
 * in a NotificationCompat builder on the masked channel, attach an immutable PendingIntent to the
 * target activity, then post through a manager that first registers the channel on Android O and
 * later.
 */
package com.veldaren.rocketl.customcontent.utilities

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.applock.launcher.R
import com.veldaren.rocketl.ads.Placement
import com.veldaren.rocketl.customcontent.data.managers.ShieldPreferenceManager
import com.veldaren.rocketl.customcontent.ui.activities.AppLockActivity
import com.veldaren.rocketl.customcontent.ui.activities.WifiScanActivity
import com.veldaren.rocketl.notifications.NotificationChannels
import com.veldaren.rocketl.util.Utils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ShieldNotificationUtils {
    fun refreshShieldNotification(context: Context) {
        // The prompt is posted and the event tracked only while the preference says no app is
        // locked; otherwise the call does nothing.
        if (!ShieldPreferenceManager.getInstance(context).shieldIsAppLocked) {
            Utils.trackEvent("push_notification_sent", "app_lock")
            buildLockAppsNotification(context)
        }
    }

    fun buildWifiNotification(context: Context) {
        // A fixed id means a repeat call replaces the earlier Wi-Fi notification instead of
        // stacking another.
        val id = 232
        val remoteView: RemoteViews

        // Build remoteView
        remoteView = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RemoteViews(
                context.packageName,
                R.layout.layout_shield_base_notification_sdk31
            )
        } else {
            RemoteViews(context.packageName, R.layout.layout_shield_base_notification)
        }
        remoteView.setTextViewText(
            R.id.mask_notif_time, formatTimestamp(System.currentTimeMillis())
        )
        remoteView.setTextViewText(
            R.id.mask_notif_title,
            "Enable Wifi Protection"
        )
        remoteView.setTextViewText(
            R.id.mask_notif_description,
            "Secure your network from threats!"
        )
        // The _black icon variant is chosen only outside night mode.
        val icon = if (isDarkMode(context)) R.drawable.ic_wifi_scan else R.drawable.ic_wifi_scan_black
        remoteView.setImageViewResource(R.id.mask_small_notif_icon, icon)

        //Build notification
        val builder = NotificationCompat.Builder(context, NotificationChannels.SHIELD_MASKED_ID)
            .setSmallIcon(R.drawable.ic_wifi_scan)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setCustomContentView(remoteView)
            .setCustomBigContentView(remoteView)
            .setOngoing(false)
            .setAutoCancel(true)
            .setOnlyAlertOnce(true)
            .setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE or NotificationCompat.DEFAULT_LIGHTS)
            .setColor(ContextCompat.getColor(context, R.color.shield_android_green))

        val intent = Intent(context, WifiScanActivity::class.java)
        intent.putExtra("placement", Placement.PUSH_NOTIFICATION.location)
        intent.putExtra("source", "wifi_notification")
        // Request code 0 is also used by the lock-apps intent, but the two intents target
        // different activities, so they yield distinct PendingIntents; FLAG_UPDATE_CURRENT
        // refreshes the extras of an existing match.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        builder.setContentIntent(pendingIntent)

        val notificationManager = getNotificationManager(context)
        notificationManager.notify(id, builder.build())
    }

    fun buildLockAppsNotification(context: Context) {
        // Id 233 keeps this prompt apart from the Wi-Fi one (232), and a repeat call replaces it.
        val id = 233
        val remoteView: RemoteViews

        // Build remoteView
        remoteView = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RemoteViews(
                context.packageName,
                R.layout.layout_shield_base_notification_sdk31
            )
        } else {
            RemoteViews(context.packageName, R.layout.layout_shield_base_notification)
        }
        remoteView.setTextViewText(
            R.id.mask_notif_time, formatTimestamp(System.currentTimeMillis())
        )
        remoteView.setTextViewText(
            R.id.mask_notif_title,
            "Keep Your Phone Private & Secure"
        )
        remoteView.setTextViewText(
            R.id.mask_notif_description,
            "Tap here to lock your first app."
        )
        val icon = if (isDarkMode(context)) R.drawable.ic_material_lock_white else R.drawable.ic_material_lock_black
        remoteView.setImageViewResource(R.id.mask_small_notif_icon, icon)

        //Build notification
        val builder = NotificationCompat.Builder(context, NotificationChannels.SHIELD_MASKED_ID)
            .setSmallIcon(R.drawable.ic_stat_notification)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setCustomContentView(remoteView)
            .setCustomBigContentView(remoteView)
            .setAutoCancel(false)
            .setOnlyAlertOnce(true)
            .setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE or NotificationCompat.DEFAULT_LIGHTS)
            .setColor(ContextCompat.getColor(context, R.color.shield_android_green))

        // Only the placement extra is sent here, with no source extra as in the Wi-Fi intent.
        val intent = Intent(context, AppLockActivity::class.java)
        intent.putExtra("placement", Placement.PUSH_NOTIFICATION.location)
        // Since auto-cancel is off and the builder sets nothing ongoing, tapping opens
        // AppLockActivity but leaves the notification in the shade until swiped away or cleared.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        builder.setContentIntent(pendingIntent)

        val notificationManager = getNotificationManager(context)
        notificationManager.notify(id, builder.build())
    }

    /**
     * Channels do not exist before Android O, so registration is skipped there; on newer versions
     * it runs before every post, and re-creating an existing channel id does not reset the user's
     * settings for it.
     */
    private fun getNotificationManager(context: Context): NotificationManager {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(notificationChannel)
        }
        return notificationManager
    }

    /**
     * A fresh channel object is built by NotificationChannels on every read rather than cached.
     */
    private val notificationChannel: NotificationChannel
        get() = NotificationChannels.shieldPrivateMaskChannel()

    /**
     * Formats as 12-hour time with an AM/PM marker in the default locale, e.g. 14:05 gives 2:05
     * PM; a new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
     */
    fun formatTimestamp(timeStamp: Long): String {
        val dateFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
        return dateFormat.format(Date(timeStamp))
    }

    /**
     * Scans the notifications currently showing and calls cancel once for each entry with the
     * given id, so nothing is cancelled when none matches.
     */
    fun clearNotification(notificationId: Int, context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val activeNotifications = notificationManager.activeNotifications
        for (statusBarNotification in activeNotifications) {
            if (statusBarNotification.id == notificationId) {
                notificationManager.cancel(notificationId)
            }
        }
    }

    /**
     * The infix and binds tighter than ==, so uiMode is first reduced to its night bits; both "not
     * night" and "undefined" count as light mode.
     */
    fun isDarkMode(context: Context): Boolean =
        context.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
