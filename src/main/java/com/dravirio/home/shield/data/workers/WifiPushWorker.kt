/*
 * Runs WifiPushTask as a one-shot WorkManager job on the IO dispatcher, and reports success
 * whenever the task's doWork returns normally.
 */
package com.dravirio.home.shield.data.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import notifications.WifiPushTask
import timber.log.Timber

class WifiPushWorker(appContext: Context, workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams) {

    val context: Context = appContext

    override suspend fun doWork(): Result {
        return try {
            withContext(Dispatchers.IO) { WifiPushTask(this@WifiPushWorker).doWork() }
            Result.success()
        } catch (t: Throwable) {
            Timber.e(t, "WifiPushWorker failed")
            Result.failure()
        }
    }
}
