package com.dravirio.home.search

import android.net.Uri
import android.view.inputmethod.EditorInfo
import app.search.ComponentHolder
import com.dravirio.home.browser.BrowserActivity
import com.dravirio.home.localsearch.data.db.SuggestedHistoryDatabase
import com.dravirio.home.views.adfeed.fragments.AdFeedFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Job 2: a submitted query opens the browser on the chosen search engine's URL and is kept in the history. */
@RunWith(RobolectricTestRunner::class)
class SearchSubmitTest {
    @After
    fun stop() = StubServer.stop()

    @Test
    fun submitOpensEngineUrlAndStoresQuery() {
        SearchTestSupport.startServer()
        val app = RuntimeEnvironment.getApplication()
        ComponentHolder.getInstance(app).payload.edit().putString("SearchEngineUrl", "https://www.bing.com/search?q=").commit()

        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val fragment = activity.searchView.adFeedPagerAdapter!!.getItem(0) as AdFeedFragment
        val field = fragment.binding!!.quickSearchBinding.searchField
        field.setText("cheap flights")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        val shadowApp = shadowOf(app)
        assertTrue(SearchTestSupport.idleUntil { shadowApp.peekNextStartedActivity() != null })
        val browser = shadowApp.nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, browser.component!!.className)
        assertTrue(browser.dataString!!, browser.dataString!!.startsWith("https://www.bing.com/search?q=cheap"))
        // The tracking parameters follow the query, which stays whole.
        assertEquals("cheap flights", Uri.parse(browser.dataString).getQueryParameter("q"))

        val db = SuggestedHistoryDatabase.getInstance(app)
        assertTrue(SearchTestSupport.idleUntil {
            db.query("SELECT * FROM history_table WHERE keyword = ?", arrayOf("cheap flights")).use { it.count == 1 }
        })
    }

    @Test
    fun submitOfAQueryNamingASiteSearchesIt() {
        SearchTestSupport.startServer()
        val app = RuntimeEnvironment.getApplication()
        ComponentHolder.getInstance(app).payload.edit().putString("SearchEngineUrl", "https://www.bing.com/search?q=").commit()

        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val fragment = activity.searchView.adFeedPagerAdapter!!.getItem(0) as AdFeedFragment
        val field = fragment.binding!!.quickSearchBinding.searchField
        field.setText("reviews of example.com")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        // Only a whole address opens as one; a query that names a site is searched.
        val shadowApp = shadowOf(app)
        assertTrue(SearchTestSupport.idleUntil { shadowApp.peekNextStartedActivity() != null })
        val browser = shadowApp.nextStartedActivity
        assertEquals("reviews of example.com", Uri.parse(browser.dataString).getQueryParameter("q"))
    }
}
