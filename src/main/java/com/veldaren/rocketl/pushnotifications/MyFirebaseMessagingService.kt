/*
 * Handles Firebase Cloud Messaging events for the launcher. A new token is reported through
 * Utils.trackEvent on the main thread, and the device subscribes to topics chosen by the
 * LauncherUtils checks. Each incoming message is reduced to a title, body, optional image and data
 * fields, and logged as push_received. It is then posted as a notification whose tap opens the
 * message url or Launcher. Messages without a pushType are tracked but never shown.
 */
package com.veldaren.rocketl.pushnotifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.applock.launcher.R
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.veldaren.rocketl.Launcher
import com.veldaren.rocketl.notifications.NotificationChannels
import com.veldaren.rocketl.util.LauncherUtils
import com.veldaren.rocketl.util.Utils
import java.util.HashMap
import java.util.Random
import java.util.concurrent.ExecutionException
import timber.log.Timber

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onNewToken(refreshedToken: String) {
        super.onNewToken(refreshedToken)
        sendRegistrationToServer(refreshedToken)
        if (LauncherUtils.isMessengerLauncher()) {
            FirebaseMessaging.getInstance().subscribeToTopic("sms_all")
            FirebaseMessaging.getInstance().subscribeToTopic("sms_non_subscribers")
            FirebaseMessaging.getInstance().subscribeToTopic("sms_walkthrough_not_completed")
            FirebaseMessaging.getInstance().subscribeToTopic("sms_non_defaulters")
            // nextInt(3) yields 0, 1 or 2, so each draw puts the device in exactly one of the
            // three test topics, each with roughly a one-in-three chance.
            val i = Random().nextInt(3)
            when (i) {
                0 -> FirebaseMessaging.getInstance().subscribeToTopic("sms_test_a")
                1 -> FirebaseMessaging.getInstance().subscribeToTopic("sms_test_b")
                2 -> FirebaseMessaging.getInstance().subscribeToTopic("sms_test_c")
            }
        }
        if (LauncherUtils.isFinanceLauncher()) FirebaseMessaging.getInstance().subscribeToTopic("finance_all")
        if (LauncherUtils.isEmailLauncher()) FirebaseMessaging.getInstance().subscribeToTopic("email_all")
    }


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val title: String?
        val body: String?
        var imageUrl: Uri? = null
        // Data-only messages carry their text in the data map, and a missing title or body becomes
        // an empty string. Because of that, the app-name fallback for the title only applies in
        // the notification branch, where title can be null. In that branch, data["imageUrl"] is
        // used only when the notification has no image.
        if (remoteMessage.notification == null) {
            title = remoteMessage.data["title"] ?: ""
            body = remoteMessage.data["body"] ?: ""
            remoteMessage.data["imageUrl"]?.let {
                imageUrl = Uri.parse(it)
            }
        } else {
            title = remoteMessage.notification!!.title
            body = remoteMessage.notification!!.body
            imageUrl = if (remoteMessage.notification!!.imageUrl != null) {
                remoteMessage.notification!!.imageUrl
            } else {
                remoteMessage.data["imageUrl"]?.let {
                    Uri.parse(it)
                }
            }
        }

        val url = remoteMessage.data["url"]
        val pushType = remoteMessage.data["pushType"]
        val articleId = remoteMessage.data["articleid"]
        // pushId falls back to "none", so every push_received event has a pushId key; template is
        // added only when it is non-empty.
        val pushId = remoteMessage.data["pushId"] ?: "none"
        var template = ""
        remoteMessage.data["template"]?.let { template = it }

        val data = HashMap<String, String>()
        if (pushType != null) data["pushType"] = pushType
        data["pushId"] = pushId
        if (template.isNotEmpty()) data["template"] = template

        // trackEvent is posted to the main looper rather than run on the thread that delivered
        // this message.
        Handler(Looper.getMainLooper()).post {
            Utils.trackEvent("push_received", remoteMessage.messageId, data, false)
        }

        val icon = R.drawable.ic_stat_notification

        val notificationBuilder = NotificationCompat.Builder(this, NotificationChannels.FIREBASE_ID)
            .setSmallIcon(icon)
            .setContentTitle(title ?: getString(R.string.app_name))
            .setContentText(body)
            .setAutoCancel(true)
            .setGroup(Random().nextInt().toString())
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE or NotificationCompat.DEFAULT_LIGHTS)
            .setColor(applicationContext.resources.getColor(R.color.primary))

        // submit(128, 128).get() blocks this method until Glide has the bitmap. On a load error
        // the exception is printed and the notification is shown without a large icon.
        if (imageUrl != null) {
            try {
                val image = Glide.with(applicationContext).asBitmap().load(imageUrl).submit(128, 128).get()
                notificationBuilder.setLargeIcon(image)
            } catch (e: ExecutionException) {
                e.printStackTrace()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }

        val intent: Intent
        // With a null pushType the method returns after tracking and image loading, so nothing is
        // posted. Survey types open the url or Launcher as-is. Every other type also clears the
        // task stack and marks the intent with EXTRA_FROM_PUSH.
        when (pushType) {
            null -> return
            "messenger_survey", "email_survey" -> {
                if (url != null) {
                    intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                } else {
                    intent = Intent(applicationContext, Launcher::class.java)
                }
            }
            else -> {
                if (url != null) {
                    intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                } else {
                    intent = Intent(applicationContext, Launcher::class.java)
                }
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.putExtra(EXTRA_FROM_PUSH, true)
            }
        }

        // All pushes use request code 222. Intents that compare equal, for example two url-less
        // pushes both targeting Launcher, share one PendingIntent, and FLAG_UPDATE_CURRENT
        // refreshes its extras.
        val pendingIntent =
            PendingIntent.getActivity(applicationContext, REQUEST_CODE_PUSH, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        notificationBuilder.setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // From API 26 a notification is not shown unless its channel exists. Creating a channel
        // whose id already exists does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel = this.notificationChannel
            notificationManager.createNotificationChannel(mChannel)
        }

        // A random id per push means each message adds a new notification instead of replacing an
        // earlier one.
        notificationManager.notify(Random().nextInt(), notificationBuilder.build())
        Utils.trackEvent("push_notification_shown")
    }

    /**
     * Only read inside the API 26 check in onMessageReceived.
     */
    @get:RequiresApi(api = Build.VERSION_CODES.O)
    val notificationChannel: NotificationChannel
        get() = NotificationChannels.firebaseChannel()

    private fun sendRegistrationToServer(token: String) {
        Timber.d("Refreshed token")
        // The token is sent as the fb_token field of a fb_token_refresh event, posted to the main
        // looper like push_received.
        Handler(Looper.getMainLooper()).post {
            val data = HashMap<String, String>()
            data["fb_token"] = token
            Utils.trackEvent("fb_token_refresh", null, data, true)
        }
    }

    companion object {
        private const val EXTRA_FROM_PUSH = "from_push"
        private const val REQUEST_CODE_PUSH = 222
    }
}
