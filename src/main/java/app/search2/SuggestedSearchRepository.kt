/*
 * Process-wide repository for search suggestions. It owns the history DAO, a suggestion manager
 * bound to a fixed endpoint and the LiveData lists the search screens observe. searchWithTimeout
 * waits up to 2.5 seconds for a suggested-search config update.
 */
package app.search2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.ads.AdImpression
import app.search.model.AppResult
import app.search.model.UrlItem
import com.quarevel.adp.suggestedsearch.SuggestedSearchManager
import com.dravirio.home.localsearch.data.db.SuggestedHistoryDatabase
import com.dravirio.home.localsearch.model.HistorySuggestionItem
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

class SuggestedSearchRepository(application: Application) {

    val historyDao =
        SuggestedHistoryDatabase.getInstance(application).historyDao()

    val suggestedSearchManager =
        SuggestedSearchManager("https://suggestedsearch.provider.example")


    companion object {
        @JvmField
        @Volatile
        var instance: SuggestedSearchRepository? = null
        // Same double-checked locking singleton as HistoryRepository; once an instance exists,
        // later Application arguments are ignored.
        fun getInstance(application: Application): SuggestedSearchRepository {
            var k = instance
            if (k == null) {
                synchronized(this) {
                    k = instance
                    if (k == null) {
                        k = SuggestedSearchRepository(application)
                        instance = k
                    }
                }
            }
            return k!!
        }
    }

    // Sponsored keywords, history rows, search suggestions and matching apps of the latest query.
    // Keywords start empty: when suggested search is off its callback never posts, and the
    // suggestion lists wait for all three sources.
    val suggestionsLiveData = MutableLiveData<List<AdImpression>>(emptyList())
    val historyLiveData = MutableLiveData<List<HistorySuggestionItem>>()
    val urlsLiveData = MutableLiveData<List<UrlItem>>()
    val appsLiveData = MutableLiveData<List<AppResult>>()

    suspend fun searchWithTimeout(
        query: String,
        placement: String
    ) {
        // suggestedSearchCoroutine returns Unit when resumed, so result is null only when the 2500
        // ms limit passes and cancels the wait. In that case the query is logged and the method
        // returns normally, never throwing on timeout.
        val result = withTimeoutOrNull(2500L) {
            suggestedSearchCoroutine(
                repo = this@SuggestedSearchRepository,
                query = query,
                placement = placement
            )
        }
        if (result == null) Timber.a("Suggested Search timed out for query %s", query);
    }
}
