package app.shield.base

import androidx.work.WorkInfo
import androidx.work.WorkManager
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * On the IO dispatcher, checks whether any of the consented auto scan's work ("consented_auto_scan")
 * is neither cancelled nor failed.
 * @return false when no such work exists or the query fails
 */
internal suspend fun isWorkActiveCoroutine(context: Context) = withContext(Dispatchers.IO) {
    // Stays false if anything below throws, since the catch swallows every Throwable.
    var isActive = false
    try {
        val workManager = WorkManager.getInstance(context)
        val future = workManager.getWorkInfosForUniqueWork("consented_auto_scan")
        // get() blocks until the query completes; running on Dispatchers.IO keeps that wait off
        // the main thread.
        val workInfos = future.get() as Iterable<*>
        // Any state other than CANCELLED or FAILED counts as active; an empty result gives false.
        isActive = workInfos.any {
            val state = (it as WorkInfo).state
            state != WorkInfo.State.CANCELLED && state != WorkInfo.State.FAILED
        }
    } catch (e: Throwable) {
    }
    isActive
}
