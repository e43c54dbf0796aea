/*
 * Runs as a WorkManager job that posts a reminder notification, and a tap on it reopens the main
 * launcher. doWork switches to the IO dispatcher and returns whatever
 * ReturnToAppChannelSetup.setup gives back for this worker. showReturnNotification is a static
 * helper that builds and posts the notification, then records in the shared preferences instance
 * that it was shown.
 */
package com.dravirio.home.notifications

import ads.interstitial.ShieldPreferences
import app.ads.AdPlacement2
import app.notifications.NotificationConstants
import app.notifications.ReturnToAppChannelSetup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.dravirio.home.DrawableResources
import com.dravirio.home.MainLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReturnToAppPushWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Kept as a property so the static helper can reach this worker's context through the worker
     * it is given.
     */
    val context: Context = appContext

    /**
     * Returns success once the reminder is posted, failure when notifications are off or posting
     * throws.
     */
    suspend override fun doWork(): Result = withContext(Dispatchers.IO) {
        ReturnToAppChannelSetup().setup(this@ReturnToAppPushWorker)
    }

    companion object {
        @JvmStatic
        fun showReturnNotification(worker: ReturnToAppPushWorker, context: Context) {
            val builder = NotificationCompat.Builder(context, NotificationConstants.returnToAppChannelId.value).apply {
                setSmallIcon(DrawableResources.shield_botification_v1)
                setPriority(NotificationCompat.PRIORITY_HIGH)
                setContentTitle("Wait...")
                setContentText("Continue unfinished journey with Shield")
                setAutoCancel(true)
                setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE or NotificationCompat.DEFAULT_LIGHTS)
            }

            // NEW_TASK with CLEAR_TASK starts the launcher in a fresh task and drops any
            // activities already in it. The extra tells it which placement opened it.
            val intent = Intent(context, MainLauncher::class.java).apply {
                action = "com.applock.launcher.action.RETURN_SHIELD"
                putExtra("placement", AdPlacement2.PUSH_NOTIFICATION.location)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            // Request code 0 with FLAG_UPDATE_CURRENT makes every post reuse one PendingIntent and
            // refresh its extras.
            builder.setContentIntent(PendingIntent.getActivity(
                context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            ))

            val notificationManager =
                worker.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notification = builder.build()
            // A fixed id means a repeat post replaces the earlier reminder instead of adding a
            // second one.
            notificationManager.notify(8675309, notification)

            // Lazily create the shared instance with double-checked locking
            if (ShieldPreferences.instance == null) {
                synchronized(ShieldPreferences::class.java) {
                    if (ShieldPreferences.instance == null) {
                        ShieldPreferences.instance = ShieldPreferences(context)
                    }
                }
            }
            // The reminder is marked as shown only after notify returns, so a throw while posting
            // leaves it unmarked.
            ShieldPreferences.instance!!.markReturnNotificationShown()
        }
    }
}
