/*
 * Exposes the search screen's three suggestion streams and asks the shared repository to refresh
 * them for a query. The LiveData getters read through to the one repository instance, and
 * searchSuggestions fills them from a background coroutine. That coroutine is tied to
 * viewModelScope, so it is cancelled when the view model is cleared, and its failures are logged
 * rather than thrown. The combineTuple helpers merge two or three streams into one that carries
 * the latest value of each.
 */
package com.veldaren.rocketl.localsearch.ui

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope

import com.veldaren.rocketl.ads.BuzzWordAd
import com.veldaren.rocketl.localsearch.data.repositories.SearchRepository
import com.veldaren.rocketl.localsearch.model.HistorySuggestionItem
import com.veldaren.rocketl.localsearch.model.SuggestionItem

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchViewModel(application: Application) : AndroidViewModel(application) {

    private val searchRepository: SearchRepository = SearchRepository.getInstance(application)
    /**
     * Logs any throwable from the suggestion coroutine, tagged with the package name. Because the
     * four fetches share one block, a failure in one skips the fetches after it.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Log.e(application.packageName, "Search suggestions failed", throwable)
    }

    /**
     * Each access returns the repository's stream. Nothing is cached here, so observers always
     * attach to the repository's data.
     */
    val liveDataAdp: LiveData<List<BuzzWordAd>>
        get() = searchRepository.adpSuggestions
    val liveDataHistory: LiveData<List<HistorySuggestionItem>>
        get() = searchRepository.historySuggestions
    val liveDataGoogle: LiveData<List<SuggestionItem>>
        get() = searchRepository.googleSuggestions


    fun searchSuggestions(query: String, placementId: String) {
        viewModelScope.launch(exceptionHandler)
        {
            // The fetches run one after another on the IO dispatcher, in this order: keywords,
            // online suggestions, history, then apps.
            withContext(Dispatchers.IO) {
                searchRepository.getKeywords(query, placementId)
                searchRepository.getGoogleSuggestions(query)
                searchRepository.getHistory(query)
                searchRepository.getApps(query)
            }
        }
    }

    /**
     * The pair is seeded from the sources' current values, which are null if a source has none
     * yet, so the !! reads below always find a value. Each emission replaces only its own slot: if
     * f1 emits "a" while f2 is unset, the result is ("a", null).
     */
    fun <T1, T2> combineTuple(f1: LiveData<T1>, f2: LiveData<T2>): LiveData<Pair<T1?, T2?>> {
        val data = MediatorLiveData<Pair<T1?, T2?>>()
        data.value = Pair(f1.value, f2.value)
        data.apply {
            addSource(f1) { data.value = it to data.value!!.second }
            addSource(f2) { data.value = data.value!!.first to it }
        }
        return data
    }

    /**
     * Works like the two-source version. Each source updates only its own slot of the triple and
     * keeps the other two latest values.
     */
    fun <T1, T2, T3> combineTuple(
        f1: LiveData<T1>,
        f2: LiveData<T2>,
        f3: LiveData<T3>
    ): LiveData<Triple<T1?, T2?, T3?>> {

        val data = MediatorLiveData<Triple<T1?, T2?, T3?>>()
        data.value = Triple(f1.value, f2.value, f3.value)
        data.apply {
            addSource(f1) { data.value = Triple(it, data.value!!.second, data.value!!.third) }
            addSource(f2) { data.value = Triple(data.value!!.first, it, data.value!!.third) }
            addSource(f3) { data.value = Triple(data.value!!.first, data.value!!.second, it) }
        }
        return data
    }

}
