package app.search2

import app.analytics.AnalyticsEventListener
import com.dravirio.home.LauncherApp
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the background task resumes the continuation. Cancelling the caller, for example
 * by a timeout, ends this wait.
 */
internal suspend fun suggestedSearchCoroutine(
    repo: SuggestedSearchRepository,
    query: String,
    placement: String
) = suspendCancellableCoroutine<Unit> { continuation ->
    LauncherApp.instance.componentGraph.executors().background.execute(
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
