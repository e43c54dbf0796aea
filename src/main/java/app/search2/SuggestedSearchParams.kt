/*
 * Callback that receives the request parameters, marks them as coming from suggested search and
 * asks the suggested search manager for results, handing it a SuggestedAdsCallback that will
 * resume the same continuation.
 */
package app.search2

import app.analytics.AdType
import kotlinx.coroutines.CancellableContinuation
import java.util.HashMap

/**
 * Requests suggested-search ads with the given request parameters while the continuation is still active.
 */
class SuggestedSearchParams(
    private val continuation: CancellableContinuation<Unit>,
    private val repository: SuggestedSearchRepository,
    private val query: String,
    private val rawQuery: String,
) : (HashMap<String, String>) -> Unit {
    override fun invoke(params: HashMap<String, String>) {
        // When the continuation is no longer active nothing is requested, and no callback exists
        // to resume it.
        if (continuation.isActive) {
            // This adds an entry to the caller's own map.
            params["SearchSrc"] = AdType.SUGGESTED_SEARCH.value
            repository.suggestedSearchManager.getSuggestions(
                query, rawQuery.lowercase(), 4, params, SuggestedAdsCallback(repository, continuation),
            )

        }
    }
}
