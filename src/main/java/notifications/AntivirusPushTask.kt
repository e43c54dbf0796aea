/*
 * Posts a high-priority notification that urges an antivirus scan and opens AntivirusScanActivity,
 * then records in ShieldPreferences that the push was shown. The work runs in a fixed order: log
 * and track the send, build the notification and its tap intent, create the channel, post the
 * notification, and finally get or create the ShieldPreferences singleton. The preference update
 * comes last, so it is recorded only after notify has returned without throwing.
 */
package notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.ads.AdPlacement2
import app.notifications.NotificationConstants
import ads.interstitial.ShieldPreferences
import com.dravirio.home.R
import com.dravirio.home.shield.data.workers.AntivirusPushWorker
import com.dravirio.home.shield.ui.activities.AntivirusScanActivity
import com.dravirio.home.util.AnalyticsUtils
import timber.log.Timber

class AntivirusPushTask(private val worker: AntivirusPushWorker) {

    suspend fun doWork() {
        Timber.a("doWork()")
        AnalyticsUtils.trackEventWithOptions("push_notification_sent", "antivirus", 12, null)
        val context = worker.context
        val channelId = NotificationConstants.antivirusChannelId
        val builder = NotificationCompat.Builder(context, channelId.value)
        builder.setSmallIcon(R.drawable.ic_stat_notification)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder.setContentTitle("There might be potential threats!")
        builder.setContentText("Scan your phone for viruses and malware")
        builder.setAutoCancel(true)
        builder.setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE or NotificationCompat.DEFAULT_LIGHTS)
        val intent = Intent(context, AntivirusScanActivity::class.java)
        intent.putExtra("placement", AdPlacement2.PUSH_NOTIFICATION.location)
        // NEW_TASK is needed to start an activity from a non-activity context such as a worker,
        // and CLEAR_TASK replaces any task already open for it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Request code 0 with FLAG_UPDATE_CURRENT makes a later push reuse the same PendingIntent
        // and overwrite its extras.
        builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        val notificationManager = context.getSystemService("notification") as NotificationManager
        val value = channelId.value
        val notificationChannel = NotificationChannel(value, "Antivirus Notification", NotificationManager.IMPORTANCE_HIGH)
        notificationChannel.enableLights(true)
        notificationChannel.enableVibration(true)
        notificationChannel.setShowBadge(true)
        notificationChannel.setDescription("Scan your phone")
        // Creating a channel whose id already exists does not add a second channel, so running
        // this on every push is harmless.
        notificationManager.createNotificationChannel(notificationChannel)
        // The fixed id 237 makes a new push replace an earlier one that is still showing rather
        // than stacking beside it.
        notificationManager.notify(237, builder.build())
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two racing threads from each creating one.
        if (ShieldPreferences.instance == null) {
            synchronized(ShieldPreferences::class.java) {
                if (ShieldPreferences.instance == null) {
                    ShieldPreferences.instance = ShieldPreferences(context)
                }
            }
        }
        val preferences = ShieldPreferences.instance!!
        preferences.onAntivirusPushShown()
    }
}
