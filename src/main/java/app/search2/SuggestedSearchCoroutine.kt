package app.search2

import app.analytics.AnalyticsEventListener
import com.dravirio.home.LauncherApp
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the config update resumes the continuation. Cancelling the caller, for example
 * by a timeout, ends this wait.
 */
internal suspend fun suggestedSearchCoroutine(
    repo: SuggestedSearchRepository,
    query: String,
    placement: String
) = suspendCancellableCoroutine<Unit> { continuation ->
    LauncherApp.instance.componentGraph!!.appComponent().dao.launchUpdate(
        AnalyticsEventListener(
            SuggestedSearchParams(
                continuation = continuation,
                repository = repo,
                query = placement,
                rawQuery = query
            )
        )
    )
}
