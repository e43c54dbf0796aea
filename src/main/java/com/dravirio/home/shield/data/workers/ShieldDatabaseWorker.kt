/*
 * Runs ShieldDatabaseTask on the IO dispatcher as a WorkManager job.
 */
package com.dravirio.home.shield.data.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import notifications.ShieldDatabaseTask

class ShieldDatabaseWorker(val context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    /**
     * The job's Result is whatever ShieldDatabaseTask yields for this worker; no exception is
     * caught here, so a throw propagates out of doWork.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) { ShieldDatabaseTask(this@ShieldDatabaseWorker) }
}
