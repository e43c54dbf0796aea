/*
 * Posts a high-priority notification that opens the antivirus scan screen, then records in shield
 * preferences that it was shown. The notification manager comes from a helper that, on Android O
 * and later, first registers the shield antivirus channel the builder names, because posts to an
 * unregistered channel are not displayed. A separate check tells whether a timestamp is at least
 * 24 hours in the past.
 */
package com.veldaren.rocketl.customcontent.utilities

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.applock.launcher.R
import com.veldaren.rocketl.ads.Placement
import com.veldaren.rocketl.customcontent.data.managers.ShieldPreferenceManager
import com.veldaren.rocketl.customcontent.ui.activities.AntivirusScanActivity
import com.veldaren.rocketl.notifications.NotificationChannels
import java.util.concurrent.TimeUnit

object AntivirusUtils {

    fun buildAntivirusNotification(context: Context) {
        // Auto-cancel removes the notification once it is tapped, and the defaults combine sound,
        // vibration and lights.
        val notificationBuilder =
            NotificationCompat.Builder(context, NotificationChannels.SHIELD_ANTIVIRUS_ID)
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentTitle("There might be potential threats!")
                .setContentText("Scan your phone for viruses and malware")
                .setAutoCancel(true)
                .setDefaults(0.or(Notification.DEFAULT_SOUND).or(Notification.DEFAULT_VIBRATE)
                    .or(Notification.DEFAULT_LIGHTS))

        val antivirusActivity = Intent(context, AntivirusScanActivity::class.java)
        // The extra tells the scan screen that it was opened from a push notification.
        antivirusActivity.putExtra("placement", Placement.PUSH_NOTIFICATION.location)
        // NEW_TASK is needed to start an activity from a context that is not an activity, and
        // CLEAR_TASK drops the existing task so the scan screen opens alone.
        antivirusActivity.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        // With request code 0 and FLAG_UPDATE_CURRENT, a repeat call reuses the same PendingIntent
        // and replaces its extras. FLAG_IMMUTABLE is required from Android 12 on.
        val contentIntent = PendingIntent.getActivity(
            context, 0, antivirusActivity,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        notificationBuilder.setContentIntent(contentIntent)
        // With a fixed id, a later call replaces the earlier notification instead of adding a
        // second one.
        getNotificationManager(context).notify(237, notificationBuilder.build())

        // The flag is set as soon as the notification is posted, whether or not the user taps it.
        ShieldPreferenceManager.getInstance(context).setHasShownAntivirusPushNotif(true)
    }

    private fun getNotificationManager(context: Context): NotificationManager {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not duplicate it, so running this on
            // every post is fine.
            manager.createNotificationChannel(getNotificationChannel())
        }
        return manager
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun getNotificationChannel() = NotificationChannels.shieldAntivirusChannel()

    /**
     * Compares the elapsed time with exactly 24 hours: a stamp from 24 h ago gives true, and one
     * from 23 h 59 min ago gives false. A future timestamp makes diff negative, so the result is
     * false.
     */
    fun isOverOneDayOld(timeInMillis: Long): Boolean {
        val currentTimeMillis = System.currentTimeMillis()

        val diff = currentTimeMillis - timeInMillis
        // 24 hours
        val oneDay = TimeUnit.HOURS.toMillis(24)
        // 2 minutes
        val twoMinutes = TimeUnit.MINUTES.toMillis(2)

        return diff >= oneDay
    }
}
