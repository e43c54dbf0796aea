/*
 * Runs as a WorkManager coroutine job that checks whether the launcher is the default home app,
 * then posts or removes a reminder notification. doWork asks
 * LauncherDefaults.refreshShieldDefaultState. On false it records an analytics event and calls
 * showDefaultNotification; on true it cancels the notification. Both paths use notification id
 * 223, so a run that finds the launcher default removes a reminder posted by an earlier run. Any
 * throwable during a run becomes a failure result instead of escaping the worker.
 */
package com.dravirio.home.defaultlauncher.newdefault

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters

import app.launcher.setup.LauncherDefaults
import app.notifications.NotificationConstants

import com.dravirio.home.ColorResIds
import com.dravirio.home.DrawableResources
import com.dravirio.home.LauncherApp
import com.dravirio.home.LayoutIds
import com.dravirio.home.MainLauncher
import com.dravirio.home.ResourceIds
import com.dravirio.home.StringResourceIds
import com.dravirio.home.util.AnalyticsUtils

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import timber.log.Timber

class DefaultLauncherWorker(val context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    fun showDefaultNotification() {
        val appName = context.getString(StringResourceIds.app_name)
        val notificationTitle = context.getString(StringResourceIds.app_name)
        // The resource is a format string, and the app name fills its placeholder. The result is
        // used for the collapsed line, the big-text style and the custom layout body.
        val notificationText = String.format(
            context.getString(StringResourceIds.default_notification_text),
            notificationTitle
        )

        // With an app name of Home, this yields the button label Make Home Default.
        val defaultButtonTitle = String.format("Make %s Default", notificationTitle)

        // The builder and the channel created below share this id, so the notification goes to the
        // channel that is set up just before notify.
        val channelId = NotificationConstants.channelId.value
        val notification =
            NotificationCompat.Builder(context, channelId).apply {
                setSmallIcon(DrawableResources.ic_shield)
                setContentTitle(appName)
                setContentText(notificationText)
                setPriority(Notification.PRIORITY_MAX)
                setStyle(
                    NotificationCompat.BigTextStyle().also { style ->
                        style.bigText(notificationText)
                        style.setBigContentTitle(appName)
                    }
                )
                setDefaults(
                    Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS
                )
                setColor(ContextCompat.getColor(applicationContext, ColorResIds.primary))
            }

        val makeDefaultIntent =
            Intent(applicationContext, MainLauncher::class.java).also { intent ->
                intent.action = "action_set_default_launcher"
                // NEW_TASK is needed to start an activity from a worker context. CLEAR_TASK clears
                // any existing task so MainLauncher starts fresh.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }

        // One PendingIntent backs both a tap on the notification and the custom button.
        // FLAG_UPDATE_CURRENT refreshes an existing intent with the same request code instead of
        // keeping the old one.
        val pendingIntent =
            PendingIntent.getActivity(
                applicationContext,
                228,
                makeDefaultIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        notification.setContentIntent(pendingIntent)

        val rv = RemoteViews(context.packageName, LayoutIds.notification_default_button)
        rv.setTextViewText(ResourceIds.textView_notification_default_btn, defaultButtonTitle)
        rv.setTextViewText(ResourceIds.notification_default_body_tv, notificationText)
        rv.setOnClickPendingIntent(ResourceIds.textView_notification_default_btn, pendingIntent)

        notification.setCustomContentView(rv)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as
                    NotificationManager
        val launcherAppName = LauncherApp.instance!!.getString(StringResourceIds.app_name)
        val name = "$launcherAppName Tips"
        val description =
            "Receive advice on how to improve your experience with $launcherAppName"
        val importance = NotificationManager.IMPORTANCE_HIGH

        val mChannel = NotificationChannel(channelId, name, importance)
        mChannel.description = description
        mChannel.enableLights(true)
        mChannel.enableVibration(true)
        mChannel.setShowBadge(true)

        // Creating a channel whose id already exists does not duplicate it, so calling this on
        // every run is allowed.
        notificationManager.createNotificationChannel(mChannel)

        val not =
            notification.build().also {
                // ONLY_ALERT_ONCE stops sound and vibration from repeating when a later run
                // re-posts id 223 while it is still shown. Public visibility shows the full
                // content on the lock screen.
                it.flags = it.flags or Notification.FLAG_ONLY_ALERT_ONCE
                it.visibility = Notification.VISIBILITY_PUBLIC
            }

        notificationManager.notify(223, not)
    }

    override suspend fun doWork() =
        try {
            Timber.a("Default Work Manager :: doWork()")
            if (!LauncherDefaults.refreshShieldDefaultState(context)) {
                Timber.a("Default Work Manager :: Checking Launcher Is Not Default")

                AnalyticsUtils.trackEventWithOptions(
                    "push_notification_sent",
                    "default",
                    12,
                    null
                )

                showDefaultNotification()
            } else {
                Timber.a("Default Work Manager :: Checking Launcher Is Default. Hide notification")
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as
                            NotificationManager
                // This removes a reminder left by an earlier run, and does nothing if none is
                // shown.
                notificationManager.cancel(223)
            }

            Result.success()
        } catch (e: Throwable) {
            Timber.b(e, "Error")
            Result.failure()
        }

}
