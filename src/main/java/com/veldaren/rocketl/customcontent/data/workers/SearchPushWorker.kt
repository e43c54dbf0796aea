/*
 * Background work task that records a search push-sent event and posts a persistent search-bar
 * notification whose tap opens SearchActivity. doWork runs on the IO dispatcher and calls
 * buildNotification. That method inflates a RemoteViews layout chosen by SDK level and builds the
 * notification on the search channel. It then adds flags to the built Notification and posts it
 * under a fixed id. On Android O and later the channel is created just before notifying, because a
 * notification posted to an unregistered channel is not shown.
 */
package com.veldaren.rocketl.customcontent.data.workers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.applock.launcher.R
import com.veldaren.rocketl.notifications.NotificationChannels
import com.veldaren.rocketl.search.SearchActivity
import com.veldaren.rocketl.util.Utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

class SearchPushWorker(private val appContext: Context, workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // The failure result of the block is not returned; the worker always reports success.
        withContext(Dispatchers.IO) {
            try {
                Timber.d("doWork()")
                Utils.trackEvent(
                    "push_notification_sent",
                    "search")
                buildNotification()

            } catch (t: Throwable) {
                Timber.d(t, "Error")
                Result.failure()
            }
        }

        return Result.success()
    }

    private fun buildNotification() {
        // API 31 and later get the sdk31 layout; the one RemoteViews serves as both the collapsed
        // and the expanded content.
        val views =
            RemoteViews(
                appContext.packageName,
                if (Build.VERSION.SDK_INT < 31)
                    R.layout.notification_search_bar_basic
                else
                    R.layout.notification_search_bar_sdk31
            )

        val pendingOnClick: PendingIntent = getNotifPendingClick()

        val builder = NotificationCompat.Builder(
            appContext,
            NotificationChannels.SEARCH_NOTIFICATION_ID
        )
            .setOnlyAlertOnce(true)
            .setAutoCancel(false)
            .setLocalOnly(true)
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setSmallIcon(R.drawable.ic_stat_search)
            .setCustomContentView(views)
            .setContentIntent(pendingOnClick)
            .setCustomBigContentView(views)

        val notificationBuilt = builder.build()
        val notificationManager: NotificationManager = getNotificationManager()
        // Flags are OR-ed onto the already built Notification, so they add to what the builder
        // set; FLAG_NO_CLEAR and FLAG_ONGOING_EVENT keep it from being dismissed by clear-all.
        configNotificationFlags(notificationBuilt)

        // A fixed id means each run replaces the previous search-bar notification instead of
        // adding another.
        notificationManager.notify(
            8675309,
            notificationBuilt
        )
    }

    private fun getNotificationManager(): NotificationManager {
        val notificationManager =
            appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs on every call; creating a channel whose id already exists does not reset
            // settings the user has changed.
            notificationManager.createNotificationChannel(getSearchBarChannel())
        }

        return notificationManager
    }

    private fun getNotifPendingClick(): PendingIntent {
        val onClickIntent = Intent(appContext, SearchActivity::class.java)
        val extras = Bundle()

        // Extra keys come from string resources, so whatever reads them must look them up with the
        // same resources.
        extras.putString(
            appContext.getString(R.string.notification_event_tag),
            "notification_search_bar"
        )

        extras.putString(
            appContext.getString(R.string.search_activity_open_source_extra_key),
            "search_notif_bar"
        )
        onClickIntent.putExtras(extras)
        // Request code 808 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras; FLAG_IMMUTABLE stops other apps from changing the wrapped intent.
        return PendingIntent.getActivity(
            appContext,
            808,
            onClickIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun getSearchBarChannel(): NotificationChannel {
        return NotificationChannels.searchNotificationChannel()
    }

    private fun configNotificationFlags(notification: Notification): Notification {
        notification.flags =
            notification.flags or Notification.FLAG_NO_CLEAR or Notification.FLAG_ONLY_ALERT_ONCE or Notification.FLAG_ONGOING_EVENT or Notification.FLAG_SHOW_LIGHTS
        return notification
    }

}
