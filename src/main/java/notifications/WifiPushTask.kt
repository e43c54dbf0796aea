/*
 * Posts a dismissible notification asking the user to enable Wi-Fi protection that opens
 * WifiScanActivity when tapped. It fills a custom RemoteViews layout with the current time, a
 * title, a description and an icon, choosing the layout by API level and the icon by a bit check
 * on uiMode. It posts with id 232 through the object returned by
 * AppHelper.createPrivateChannel(context).
 */
package notifications

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.ads.AdPlacement2
import app.analytics.AppHelper
import app.notifications.NotificationConstants
import com.dravirio.home.LayoutIds
import com.dravirio.home.R
import com.dravirio.home.ResourceIds
import com.dravirio.home.shield.data.workers.WifiPushWorker
import com.dravirio.home.shield.ui.activities.WifiScanActivity
import com.dravirio.home.util.AnalyticsUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WifiPushTask(private val worker: WifiPushWorker) {
    suspend fun doWork() {
        AnalyticsUtils.trackEventWithOptions("push_notification_sent", "wifi", 12, null)
        val context = worker.context
        val remoteViews = RemoteViews(context.packageName, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) LayoutIds.layout_shield_base_notification_sdk31 else LayoutIds.layout_shield_base_notification)
        // The time is fixed when the notification is built, formatted as a 12-hour clock in the
        // default locale, for example "3:05 PM", and it never updates afterwards.
        remoteViews.setTextViewText(ResourceIds.mask_notif_time, SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date(System.currentTimeMillis())))
        remoteViews.setTextViewText(ResourceIds.mask_notif_title, "Enable Wifi Protection")
        remoteViews.setTextViewText(ResourceIds.mask_notif_description, "Secure your network from threats!")
        // Uses ic_wifi_scan when uiMode masked with 48 equals 32, and the black variant otherwise.
        remoteViews.setImageViewResource(ResourceIds.mask_small_notif_icon, if ((context.resources.configuration.uiMode and 48) == 32) R.drawable.ic_wifi_scan else R.drawable.ic_wifi_scan_black)
        val builder = NotificationCompat.Builder(context, NotificationConstants.wifiChannelId.value)
        builder.setSmallIcon(R.drawable.ic_wifi_scan)
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
        builder.setCustomContentView(remoteViews)
        builder.setCustomBigContentView(remoteViews)
        builder.setOngoing(false)
        builder.setAutoCancel(true)
        // With only-alert-once, reposting under the same id updates the notification without a
        // second sound.
        builder.setOnlyAlertOnce(true)
        builder.setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE or NotificationCompat.DEFAULT_LIGHTS)
        builder.setColor(ContextCompat.getColor(context, R.color.shield_android_green))
        val intent = Intent(context, WifiScanActivity::class.java)
        intent.putExtra("placement", AdPlacement2.PUSH_NOTIFICATION.location)
        intent.putExtra("source", "wifi_notification")
        // Request code 0 matches AntivirusPushTask, but the target activity differs, so the two
        // PendingIntents stay separate.
        builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        // Id 232 makes each new push replace an earlier Wi-Fi notification that is still shown.
        AppHelper.createPrivateChannel(context).notify(232, builder.build())
    }
}
