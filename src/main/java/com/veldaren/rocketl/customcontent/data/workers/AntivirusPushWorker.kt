/*
 * Background work task that records an antivirus push-sent event and then has AntivirusUtils build
 * the antivirus notification, with both steps running on the IO dispatcher.
 */
package com.veldaren.rocketl.customcontent.data.workers

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.veldaren.rocketl.customcontent.utilities.AntivirusUtils
import com.veldaren.rocketl.util.Utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

class AntivirusPushWorker(private val appContext: Context, workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // The failure result of the block is not returned; the worker always reports success.
        withContext(Dispatchers.IO) {
            try {
                Timber.d("doWork()")
                Utils.trackEvent(
                    "push_notification_sent",
                    "antivirus")
                createNotification()
            } catch (t: Throwable) {
                // Tracking runs first, so an exception there skips the notification; any throwable
                // from either step is only logged.
                Timber.d(t, "Error")
                Result.failure()
            }
        }
        return Result.success()
    }

    fun createNotification() {
        AntivirusUtils.buildAntivirusNotification(appContext)
    }
}
