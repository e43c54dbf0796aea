package app.search2

import app.search.model.AppResult
import com.dravirio.home.LauncherApp
import com.dravirio.home.AppInfo
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

/**
 * Finds installed apps whose title contains the query and publishes them on the main dispatcher.
 *
 * @property repository suggested search repository in launcher
 * @property query search text
 */
class AppSearchJob(
    private val repository: SuggestedSearchRepository,
    private val query: String,
) {
    /**
     * Run app search job
     */
    suspend fun run() {
        val lowerCaseQuery = query.lowercase()
        val appUrlItems = mutableListOf<AppResult>()
        // If the application or its activity list is null, nothing matches and an empty list is
        // still published.
        LauncherApp.application?.activityList?.forEach { app ->
            if (app is AppInfo && app.title.contains(lowerCaseQuery, true)) {
                appUrlItems.add(AppResult(app))
            }
        }
        Timber.a("getApps(): %s", appUrlItems.size)
        // Only publishing moves to the main thread; the matching above runs in the caller's
        // context.
        kotlinx.coroutines.withContext(Dispatchers.Main) {
            com.dravirio.home.localsearch.viewmodel.publishApps(
                repository,
                appUrlItems
            )
        }
    }
}
