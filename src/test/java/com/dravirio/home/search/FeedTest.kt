package com.dravirio.home.search

import androidx.recyclerview.widget.RecyclerView
import app.ads.AdContent
import com.dravirio.home.browser.BrowserActivity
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

/** Job 4: the search screen's feed shows the content service's articles; tapping one opens it in the browser. */
@RunWith(RobolectricTestRunner::class)
class FeedTest {
    @After
    fun stop() = StubServer.stop()

    @Test
    fun feedShowsArticlesAndOpensOne() {
        val server = SearchTestSupport.startServer()
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().visible().get()
        val fragment = activity.searchView.adFeedPagerAdapter!!.getItem(0) as AdFeedFragment
        val list: RecyclerView = fragment.binding!!.recyclerView

        assertTrue(SearchTestSupport.idleUntil { fragment.feedItems.count { it is AdContent } >= 4 })
        val first = fragment.feedItems.filterIsInstance<AdContent>().first()
        assertEquals("Leaders meet to discuss climate targets", first.title)

        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { list.getChildViewHolder(it).itemId == first.contentId.hashCode().toLong() }
        row.performClick()

        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, started.component!!.className)
        assertEquals(server.baseUrl() + "/content/article/a1001", started.dataString)
    }

    @Test
    fun refreshWhileTheFirstPageLoadsShowsThatPageOnce() {
        SearchTestSupport.startServer()
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().visible().get()
        val fragment = activity.searchView.adFeedPagerAdapter!!.getItem(0) as AdFeedFragment
        assertTrue(SearchTestSupport.idleUntil { fragment.feedAdapter != null })

        fragment.onRefresh() // the first page is still being fetched

        assertTrue(SearchTestSupport.idleUntil { fragment.feedItems.count { it is AdContent } >= 4 })
        SearchTestSupport.idleUntil(1_000) { false }
        val ids = fragment.feedItems.filterIsInstance<AdContent>().map { it.contentId }
        assertEquals(ids.distinct(), ids)
    }
}
