package com.dravirio.home.search

import app.search.SearchTerm
import app.search.SuggestionFilter
import app.search.model.UrlItem
import app.search2.SuggestedAdsCallback
import app.search2.SuggestedSearchRepository
import app.search.viewmodel.HistoryViewModel
import com.dravirio.home.localsearch.model.HistorySuggestionItem
import com.dravirio.home.views.adfeed.fragments.AdFeedFragment
import com.quarevel.adp.suggestedsearch.SuggestedSearchResponse
import com.quarevel.adp.suggestedsearch.SuggestedSearchUnit
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer

/** Job 1: typing in the search bar shows suggestions from the suggestion service and from the history. */
@RunWith(RobolectricTestRunner::class)
class SearchSuggestionsTest {
    @After
    fun stop() = StubServer.stop()

    @Test
    fun typingShowsServerAndHistorySuggestions() {
        SearchTestSupport.startServer()
        runBlocking { HistoryViewModel(RuntimeEnvironment.getApplication()).search("weather radar", "https://www.bing.com/search?q=weather+radar") }

        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val fragment = activity.searchView.adFeedPagerAdapter!!.getItem(0) as AdFeedFragment
        fragment.binding!!.quickSearchBinding.searchField.setText("weat")

        val adapter = fragment.mSearchAdapter
        assertTrue(SearchTestSupport.idleUntil {
            adapter.items.any { it is UrlItem && it.title == "weather today" } &&
                adapter.items.any { it is HistorySuggestionItem && it.historyKeyword == "weather radar" }
        })
        // Only phrases starting with the typed text come from the service.
        assertTrue(adapter.items.filterIsInstance<UrlItem>().all { it.title.startsWith("weat") })
    }

    @Test
    fun suggestedAdWithoutPostBodyIsPublished() {
        val repository = SuggestedSearchRepository(RuntimeEnvironment.getApplication())
        runBlocking {
            suspendCancellableCoroutine<Unit> {
                SuggestedAdsCallback(repository, it).onAdsLoaded(SuggestedSearchResponse(ads = listOf(SuggestedSearchUnit(keyword = "weather"))))
            }
        }
        ShadowLooper.idleMainLooper()
        assertEquals("weather", repository.suggestionsLiveData.value!!.single().keyword)
    }

    @Test
    fun aChosenHistoryTermFillsTheFieldWithItsName() {
        val term = SearchTerm().apply { name = "weather radar"; group = "Search for weather radar" }
        assertEquals("weather radar", SuggestionFilter(null, 0).convertResultToString(term))
    }
}
