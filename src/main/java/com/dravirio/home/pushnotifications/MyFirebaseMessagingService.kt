/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification, and passes
 * refreshed tokens on to a task. onMessageReceived takes title, body and image from the
 * notification payload, or from the data map for data-only messages. It posts an analytics task to
 * the main handler, then builds the notification with a tap intent. Without an image it calls
 * showNotification directly; with one, Glide loads a bitmap into a NamedThreadFactory target built
 * from the builder and this service. showNotification registers the channel and posts the
 * notification under an ID from the shared counter.
 */
package com.dravirio.home.pushnotifications

import app.analytics.ExitOrTokenTask
import app.notifications.NotificationConstants
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import com.dravirio.home.ColorResIds
import com.dravirio.home.DrawableResources
import com.dravirio.home.MainLauncher
import com.dravirio.home.LauncherApp
import com.dravirio.home.StringResourceIds
import com.dravirio.home.util.AnalyticsUtils
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import imageloading.NamedThreadFactory
import java.util.concurrent.atomic.AtomicInteger
import tasks.AppListStore
import timber.log.Timber

class MyFirebaseMessagingService : FirebaseMessagingService() {


    companion object {
        // Counter to generate unique notification IDs
        val notificationIdCounter = AtomicInteger(1000)
    }


    override fun onMessageReceived(message: RemoteMessage) {

        val notification = message.notification

        // A data-only message defaults the title to ""; a notification payload title can be null,
        // and then the app name is used when the builder is filled in.
        val title = when (notification == null) {
            true -> {
                (message.data["title"] as String?) ?: ""
            }

            false -> {
                notification?.title as String?
            }
        }
        val body = when (notification == null) {
            true -> {
                (message.data["body"] as String?) ?: ""
            }

            false -> {
                notification?.body as String?
            }
        }
        // The notification payload image wins; if it has none, the data map "imageUrl" is used, so
        // a notification message without an image but with data imageUrl still gets a large icon.
        val largeIcon: Uri? = when (notification == null) {
            true -> {
                val iconUrl = (message.data["imageUrl"] as String?)
                if (iconUrl != null) android.net.Uri.parse(iconUrl) else null
            }

            false -> {
                val iconUrl = notification?.imageUrl?.toString()
                val notificationIcon = if (iconUrl != null) android.net.Uri.parse(iconUrl) else null
                if (notificationIcon != null) {
                    notificationIcon
                } else {
                    // Fall back to the image url of the data payload
                    val dataIconUrl = (message.data["imageUrl"] as String?)
                    if (dataIconUrl != null) android.net.Uri.parse(dataIconUrl) else null
                }
            }
        }
        val url = message.data["url"] as String?
        val pushType = message.data["pushType"] as String?
        val articleId = message.data["articleid"] as String?
        val pushId = (if (message.data["pushId"] != null) message.data["pushId"] as String? else "none") ?: "none"
        val template = (if (message.data["template"] != null) message.data["template"] as String? else "") ?: ""

        val eventParams = HashMap<String, String>()
        pushType?.let { eventParams["pushType"] = it }
        eventParams["pushId"] = pushId
        if (template.isNotEmpty()) eventParams["template"] = template
        
        LauncherApp.mainHandler.post(
            AppListStore(
                (27), message,
                eventParams,
            )
        )

        val builder = NotificationCompat.Builder(this, NotificationConstants.channelId.value)


        val smallIcon =
            DrawableResources.ic_stat_notification


        builder.setSmallIcon(smallIcon)

        val bigTextStyle = NotificationCompat.BigTextStyle().bigText(body)

        builder.setContentTitle(title ?: getString(StringResourceIds.app_name))
        builder.setContentText(body)
        builder.setAutoCancel(true)
        builder.setStyle(bigTextStyle)
        builder.setDefaults(Notification.DEFAULT_ALL)
        builder.setColor(ContextCompat.getColor(applicationContext, ColorResIds.primary))

        // A "url" in the data map opens that URI through ACTION_VIEW; without one, a tap opens
        // MainLauncher.
        val intent: Intent = if (url != null) {
            Intent(Intent.ACTION_VIEW)
                .apply {
                    data = Uri.parse(url)
                }
        } else {
            Intent(applicationContext, MainLauncher::class.java)
        }

        // Only messages with a pushType get a content intent and a notification; otherwise nothing
        // is shown once the analytics task is posted.
        if (pushType != null) {
            // The two survey types keep the intent without task flags or the from_push extra;
            // every other type starts a fresh task.
            if (!pushType.equals("messenger_survey") && !pushType.equals("email_survey")) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.putExtra("from_push", true)
            }

            builder.setContentIntent(PendingIntent.getActivity(
                applicationContext, 222,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            ))

            if (largeIcon == null) {
                showNotification(builder)
            } else {
                // The bitmap is decoded at most 128 by 128 and handed to the NamedThreadFactory
                // target instead of calling showNotification here.
                Glide.with(applicationContext)
                    .asBitmap()
                    .load(largeIcon)
                    .override(128, 128)
                    .into(
                        NamedThreadFactory(builder, this)
                    )
            }
        }
    }

    override fun onNewToken(s: String) {
        Timber.a("Refreshed token")
        val params = HashMap<String, String>()
        params.put("fb_token", s)
        LauncherApp.mainHandler.post(
            ExitOrTokenTask(params, 1)
        )
    }

    fun showNotification(builder: NotificationCompat.Builder) {

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as? NotificationManager ?: return

        val name: CharSequence = run {
            val appName = LauncherApp.instance!!.getString(StringResourceIds.app_name)
            "$appName Updates"
        }
        val description =
            "Receive updates from ${LauncherApp.instance!!.getString(StringResourceIds.app_name)}"
        val channelId =
            NotificationConstants.channelId.value
        val importance = NotificationManager.IMPORTANCE_HIGH

        // Runs for every notification; re-creating an existing channel ID only updates its name
        // and description, so importance, lights, vibration and badge settings stay as first
        // created.
        val channel = NotificationChannel(channelId, name, importance)
        channel.description = description
        channel.enableLights(true)
        // Configuring notification channel
        channel.enableVibration(true)
        channel.setShowBadge(true)
        notificationManager.createNotificationChannel(channel)

        // First call gets 1000, the next 1001, and so on.
        val uniqueId = notificationIdCounter.getAndIncrement()
        notificationManager.notify(uniqueId, builder.build())

        // Send push notification shown analytics event
        AnalyticsUtils.trackEventWithOptions(
            eventName = "push_notification_shown",
        )

    }

}
