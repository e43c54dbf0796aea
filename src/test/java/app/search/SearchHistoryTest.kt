package app.search

import android.app.Application
import app.search.viewmodel.HistoryViewModel
import com.dravirio.home.localsearch.data.db.SuggestedHistoryDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A submitted query lands in the search history (history_table) and counts each repeat. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchHistoryTest {
    @Test
    fun searchedQueryIsStoredAndCounted() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val history = HistoryViewModel(app)
        history.search("weather today", "https://www.bing.com/search?q=weather+today")
        history.search("weather today", "https://www.bing.com/search?q=weather+today")
        history.search("news", "https://www.bing.com/search?q=news")

        val db = SuggestedHistoryDatabase.getInstance(app)
        db.query("SELECT url, times_searched FROM history_table WHERE keyword = ?", arrayOf("weather today")).use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("https://www.bing.com/search?q=weather+today", it.getString(0))
            assertEquals(2, it.getInt(1))
        }
        db.query("SELECT times_searched FROM history_table WHERE keyword = ?", arrayOf("news")).use {
            it.moveToFirst()
            assertEquals(1, it.getInt(0))
        }
        db.query("SELECT * FROM history_table WHERE keyword = ?", arrayOf("sports")).use { assertFalse(it.moveToFirst()) }
    }
}
