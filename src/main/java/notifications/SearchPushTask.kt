/*
 * Posts a persistent notification showing a search bar layout that opens SearchActivity when
 * tapped. It picks a layout by API level, tags the intent with an event tag and an open-source
 * extra, then creates the "Quick Search Bar" channel and posts the notification. If the
 * notification service cannot be cast to NotificationManager, nothing is created or posted, and
 * the task ends quietly.
 */
package notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.notifications.NotificationConstants
import com.dravirio.home.R
import com.dravirio.home.search.SearchActivity
import com.dravirio.home.shield.data.workers.SearchPushWorker
import com.dravirio.home.util.AnalyticsUtils
import timber.log.Timber

class SearchPushTask(private val worker: SearchPushWorker) {

    suspend fun doWork() {
        Timber.a("doWork()")
        AnalyticsUtils.trackEventWithOptions("push_notification_sent", "search", 12, null)
        val context = worker.context
        // Devices on Android 12 (S) or later get the sdk31 layout; older ones get the basic
        // layout.
        val remoteViews = RemoteViews(context.packageName, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) R.layout.notification_search_bar_sdk31 else R.layout.notification_search_bar_basic)
        val intent = Intent(context, SearchActivity::class.java)
        val bundle = Bundle()
        // The extra keys are read from string resources, so the receiving activity must use the
        // same resources to find them.
        bundle.putString(context.getString(R.string.notification_event_tag), "notification_search_bar")
        bundle.putString(context.getString(R.string.search_activity_open_source_extra_key), "search_notif_bar")
        intent.putExtras(bundle)
        // Request code 808 keeps this PendingIntent apart from others made for SearchActivity with
        // a different code.
        val activity = PendingIntent.getActivity(context, 808, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val channelId = NotificationConstants.searchChannelId
        val builder = NotificationCompat.Builder(context, channelId.value)
        // Reposting under the same id then updates the bar without sounding or vibrating again.
        builder.setOnlyAlertOnce(true)
        builder.setAutoCancel(false)
        builder.setLocalOnly(true)
        // Ongoing plus no auto-cancel keeps the bar in the drawer after it is tapped.
        builder.setOngoing(true)
        builder.setPriority(NotificationCompat.PRIORITY_MAX)
        builder.setSmallIcon(R.drawable.ic_stat_search)
        builder.setCustomContentView(remoteViews)
        builder.setContentIntent(activity)
        // The same RemoteViews serves as both the collapsed and the expanded view, so both look
        // identical.
        builder.setCustomBigContentView(remoteViews)
        val notification: Notification = builder.build()
        val systemService = context.getSystemService("notification")
        val notificationManager = systemService as? NotificationManager
        if (notificationManager != null) {
            val notificationChannel = NotificationChannel(channelId.value, "Quick Search Bar", NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.setDescription("Provides easy and quick access to search the web from your notification drawer")
            notificationChannel.enableLights(false)
            notificationChannel.enableVibration(false)
            notificationChannel.setShowBadge(true)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        if (notificationManager != null) {
            // The extra bits are OR'ed onto the flags the builder already set, so none of those
            // are lost.
            val flags = notification.flags or 32 or 8 or 2
            notification.flags = flags
            // The fixed id means each run replaces the existing bar instead of adding a second
            // one.
            notificationManager.notify(8675309, notification)
        }
    }
}
