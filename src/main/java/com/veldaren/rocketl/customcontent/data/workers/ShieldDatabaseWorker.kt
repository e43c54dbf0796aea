package com.veldaren.rocketl.customcontent.data.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.veldaren.rocketl.LauncherApp
import com.veldaren.rocketl.customcontent.data.database.ShieldDatabase
import com.veldaren.rocketl.customcontent.data.models.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Copies the launcher's app list into the shield database so that each listed app gets an entry,
 * except the launcher's own package.
 */
class ShieldDatabaseWorker(
    val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result {
        withContext(Dispatchers.IO) {
            val appsDao = ShieldDatabase.getInstance(context).appsDao
            // The cast assumes the running application is a LauncherApp. Any other Application
            // class makes it throw ClassCastException.
            val appInfoList = (LauncherApp.application as LauncherApp).appInfoList
            withContext(Dispatchers.IO) {
                try {
                    appInfoList.forEach {
                        // The launcher's own package is never stored
                        if (it.componentName.packageName == "com.applock.launcher") return@forEach
                        // Only the package name and title come from the app info. The other fields
                        // are passed as an empty string, false flags and zero counts.
                        appsDao.updateOrInsert(
                            App(
                                it.componentName.packageName,
                                it.title.toString(),
                                "",
                                false,
                                false,
                                0,
                                0L,
                                false,
                                false
                            )
                        )
                        Timber.d("Package name: ${it.componentName.packageName} class name: ${it.componentName.className} app title: ${it.title}")
                    }
                } catch (error: Exception) {
                    Result.failure()
                }

                }
            }
        return Result.success()
        }

}
