/*
 * Stores the launcher app list from waitForApps through appDao on the IO dispatcher, skipping any
 * list with fewer than two apps. Other exceptions are logged, and cancellation propagates.
 */
package app.shield.apps

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun AppRepository.runAppsRefresh(){
    try {
        var launcherApps = waitForApps(20_000L)
        if(launcherApps.size < 2) {
            Timber.a("Skipping app refresh until launcher app list is ready; size=%d", launcherApps.size)
            return
        }
        withContext(Dispatchers.IO) { appDao.insertApps(launcherApps) }
    } catch (exception: CancellationException) {
        // Rethrown so that cancellation is not swallowed by the generic Exception catch below.
        throw exception
    } catch (exception: Exception) {
        Timber.e(exception, "refreshApps failed")
    }
}
