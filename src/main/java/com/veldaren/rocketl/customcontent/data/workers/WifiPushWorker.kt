/*
 * A WorkManager coroutine worker that, when run, logs a "wifi" push event and then has
 * ShieldNotificationUtils build the Wi-Fi notification, both off the main thread.
 */
package com.veldaren.rocketl.customcontent.data.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.veldaren.rocketl.customcontent.utilities.ShieldNotificationUtils
import com.veldaren.rocketl.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WifiPushWorker(private val appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        // Dispatchers.IO moves the tracking call and the notification building off the worker's
        // default dispatcher.
        withContext(Dispatchers.IO) {
            try {
                createNotification()
            } catch (error: Throwable) {
                Result.failure()
            }
        }
        return Result.success()
    }

    private fun createNotification() {
        // The event is recorded before the notification is built, so it is logged even if building
        // then throws.
        Utils.trackEvent("push_notification_sent", "wifi")
        ShieldNotificationUtils.buildWifiNotification(appContext)
    }
}
