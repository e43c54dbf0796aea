/*
 * Runs the body of a background worker that registers a high-importance notification channel and
 * then posts a return-to-app notification, but only if the user allows notifications for the app.
 * WorkManager is told success only when channel creation, event logging and display all finish
 * without throwing; anything thrown is logged and reported as failure.
 */
package app.notifications

import androidx.work.ListenableWorker
import com.dravirio.home.notifications.ReturnToAppPushWorker
import com.dravirio.home.util.AnalyticsUtils
import android.app.NotificationChannel
import android.app.NotificationManager
import timber.log.Timber

/**
 * Sets up the notification channel for return to app notifications and sends the notification.
 */
class ReturnToAppChannelSetup {
    
    suspend fun setup(worker: ReturnToAppPushWorker): ListenableWorker.Result {
        val manager = worker.context.getSystemService("notification") as NotificationManager
        // With notifications turned off for the app, no channel is created, nothing is shown and
        // the work reports failure.
        if (!manager.areNotificationsEnabled()) {
            return ListenableWorker.Result.failure()
        }
        return try {
            val channel = NotificationChannel(
                NotificationConstants.returnToAppChannelId.value,
                "Antivirus Notification",
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.enableLights(true)
            channel.enableVibration(true)
            channel.setShowBadge(true)
            channel.description = "Scan your phone"
            // The channel has to exist before the notification is posted on it.
            manager.createNotificationChannel(channel)
            AnalyticsUtils.logEvent("push_notification_sent", "return_to_app")
            ReturnToAppPushWorker.showReturnNotification(worker, worker.context)
            ListenableWorker.Result.success()
        } catch (e: Throwable) {
            Timber.e(e, "Error")
            ListenableWorker.Result.failure()
        }
    }
}
