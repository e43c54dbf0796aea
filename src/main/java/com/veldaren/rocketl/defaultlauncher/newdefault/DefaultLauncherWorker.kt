/*
 * Runs as a WorkManager coroutine job that, on each run, checks whether this app is the default
 * home launcher. If it is not, the job posts a persistent default-launcher notification; if it is,
 * the job cancels that notification. It keeps no state between runs, so the notification is posted
 * again on every run while the app is not default. doWork is the single entry point, and the
 * private helpers build, flag, post or cancel the notification under an id shared with the
 * service.
 */
package com.veldaren.rocketl.defaultlauncher.newdefault

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.applock.launcher.R
import com.veldaren.rocketl.MainLauncher
import com.veldaren.rocketl.defaultlauncher.DefaultLauncher
import com.veldaren.rocketl.notifications.NotificationChannels
import com.veldaren.rocketl.util.Utils

import timber.log.Timber

class DefaultLauncherWorker(
    val appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Any Throwable, including one raised while building or posting the notification, is logged
     * and returned as Result.failure rather than a retry.
     */
    override suspend fun doWork(): Result = try {
        Timber.d("Default Work Manager :: doWork()")
        if (!DefaultLauncher.isDefaultLauncher(appContext)) {
            Timber.d("Default Work Manager :: Checking Launcher Is Not Default")
            Utils.trackEvent("push_notification_sent", "default")
            pushNotification()
        } else {
            Timber.d("Default Work Manager :: Checking Launcher Is Default. Hide notification")
            hideNotification()
        }
        Result.success()
    } catch (error: Throwable) {
        Timber.d(error, "Error")
        Result.failure()
    }

    private fun pushNotification() {
        val title = appContext.getString(R.string.app_name)
        val product = appContext.getString(R.string.app_name)
        // The title and the product name both come from app_name, and the product fills the
        // placeholder in the body text.
        val body = appContext.getString(R.string.default_notification_text)
            .format(product)

        val ctaText = String.format("Make %s Default", product)
        val builder = NotificationCompat.Builder(appContext, NotificationChannels.DEFAULT_LAUNCHER_ID)
            .setSmallIcon(R.drawable.ic_shield)
            .setContentTitle(title)
            .setContentText(body)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(body)
                    .setBigContentTitle(title)
            )
            .setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE or NotificationCompat.DEFAULT_LIGHTS)
            .setColor(applicationContext.resources.getColor(R.color.primary))

        val launchIntent = Intent(applicationContext, MainLauncher::class.java).apply {
            action = "action_set_default_launcher"
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // FLAG_IMMUTABLE stops receivers from altering the intent, and FLAG_UPDATE_CURRENT
        // refreshes an existing PendingIntent with the same request code.
        val launch = PendingIntent.getActivity(
            applicationContext,
            228,
            launchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        builder.setContentIntent(launch)


        val contentView = RemoteViews(appContext.packageName, R.layout.notification_default_button)
        contentView.setTextViewText(R.id.textView_notification_default_btn, ctaText)
        contentView.setTextViewText(R.id.notification_default_body_tv, body)
        contentView.setOnClickPendingIntent(R.id.textView_notification_default_btn, launch)
        builder.setCustomBigContentView(contentView)

        val notificationManager =
            appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Create the channel if we have to
        notificationManager.createNotificationChannel(defaultChannel)

        // The notification is posted every time; FLAG_ONLY_ALERT_ONCE keeps a re-post from
        // alerting again while it is still visible.
        val notification = builder.build()
        configNotificationFlags(notification)
        notificationManager.notify(NOTIFICATION_ID, notification)

    }

    private fun hideNotification() {
        val notificationManager: NotificationManager =
            appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(NOTIFICATION_ID)
    }

    /**
     * @param notification target notification
     * @return given notification with added flags
     */
    private fun configNotificationFlags(notification: Notification): Notification {
        // Changes the notification in place; pushNotification does not use the returned value.
        notification.flags = notification.flags or Notification.FLAG_SHOW_LIGHTS or Notification.FLAG_NO_CLEAR or
                Notification.FLAG_ONGOING_EVENT or Notification.FLAG_ONLY_ALERT_ONCE
        return notification
    }

    /**
     * Builds a new channel object on each access.
     */
    private val defaultChannel: NotificationChannel
        get() = NotificationChannels.defaultLauncherChannel()

    companion object {
        // DefaultLauncherService and DefaultUtility use the same id, so any of them can cancel
        // this notification.
        private const val NOTIFICATION_ID = 223
    }
}
