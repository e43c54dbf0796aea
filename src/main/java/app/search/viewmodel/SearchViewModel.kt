/*
 * Drives the local search suggestions for a typed query. search cancels any running search, and a
 * blank query clears all four suggestion lists. Otherwise it launches a coroutine that waits 250
 * ms and then runs four lookups in parallel on the IO dispatcher: the repository's timed search
 * and the GoogleSuggestionsJob, HistorySuggestionsJob and AppSearchJob runs, each given the
 * repository. A new call cancels the previous job, so quick successive queries leave only the last
 * one running. combineLiveData merges three LiveData sources into one tuple.
 */
package app.search.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.brarono.KeywordExceptionHandler
import app.search2.AppSearchJob
import app.search2.GoogleSuggestionsJob
import app.search2.HistorySuggestionsJob
import app.search2.SuggestedSearchRepository
import tuples.CombinedTuple
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel for the local search suggestions.
 */
class SearchViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        @JvmStatic
        fun combineLiveData(
            f1: LiveData<*>, f2: LiveData<*>, f3: LiveData<*>
        ): MediatorLiveData<CombinedTuple> {
            val mediator = MediatorLiveData<CombinedTuple>()
            // Seeding the tuple first keeps the updates below from meeting a null value; slots start
            // as the sources' current values, which may be null.
            mediator.value = CombinedTuple(f1.value, f2.value, f3.value)
            // Each source replaces only its own slot, so a value from f2 keeps the latest f1 and
            // f3 values; the seeded tuple makes the !! hold.
            mediator.addSource(f1) { mediator.value = mediator.value!!.copy(first = it) }
            mediator.addSource(f2) { mediator.value = mediator.value!!.copy(second = it) }
            mediator.addSource(f3) { mediator.value = mediator.value!!.copy(third = it) }
            return mediator
        }
    }

    /**
     * Job of the latest launched search; the next call to search cancels it, whether that query is
     * blank or not.
     */
    private var searchJob: Job? = null

    // Shared repository instance, created once under the repository's lock.
    val repository: SuggestedSearchRepository = SuggestedSearchRepository.getInstance(application)
    private val helper = KeywordExceptionHandler(application)

    /**
     * A blank query (empty or whitespace only) posts empty lists to all four repository LiveData;
     * postValue lets them be set from any thread.
     */
    fun search(query: String, placementId: String) {
        if (searchJob != null) {
            searchJob!!.cancel()
        }
        if (query.isBlank()) {
            with(repository) {
                suggestionsLiveData.postValue(emptyList())
                historyLiveData.postValue(emptyList())
                urlsLiveData.postValue(emptyList())
                appsLiveData.postValue(emptyList())
            }
        } else {
            // Running in viewModelScope, the search is cancelled when the ViewModel is cleared;
            // helper is added to its coroutine context.
            searchJob = viewModelScope.launch(helper) {
                performSearch(query, placementId)
            }
        }
    }

    private suspend fun performSearch(keyword: String, tags: String) {
        // Acts as a debounce: a newer call that cancels this job during the wait stops it before
        // any lookup starts.
        delay(250)
        withContext(Dispatchers.IO) {
            combineSources(this, keyword, tags)
        }
    }

    private suspend fun combineSources(scope: CoroutineScope, keyword: String, tags: String) {
        // The four lookups start together in the withContext scope. awaitAll returns once all of
        // them finish; if one fails, the shared scope cancels the others and the failure is
        // rethrown.
        val jobs = listOf(
            scope.async { updateSuggestion(keyword, tags) },
            scope.async { loadSuggestions(keyword) },
            scope.async { loadHistory(keyword) },
            scope.async { loadRecent(keyword) })
        jobs.awaitAll()
    }

    private suspend fun updateSuggestion(keyword: String, tags: String) {
        repository.searchWithTimeout(keyword, tags)
    }

    private suspend fun loadSuggestions(keyword: String) {
        withContext(Dispatchers.IO) { GoogleSuggestionsJob(repository, keyword).run() }
    }

    private suspend fun loadHistory(keyword: String) {
        withContext(Dispatchers.IO) { HistorySuggestionsJob(repository, keyword).run() }
    }

    private suspend fun loadRecent(keyword: String) {
        withContext(Dispatchers.IO) { AppSearchJob(repository, keyword).run() }
    }
}
