package feedloader

import androidx.lifecycle.Observer
import app.ads.AdContent
import app.ads.AdPlacement2
import app.ads.ContentFetchTask
import app.adapter3.DelegatingAdapter
import app.feed.model.FeedItem
import com.quarevel.NetworkUtility
import feed.FeedListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the featured content of a feed page by page (four articles a page) into [items], which the
 * feed's adapter shows, and tells [listener] after each page. [topic] selects the tagged articles;
 * none means the featured ones. Loading runs in [job], which the screen cancels when it goes.
 */
class FeedLoader(
    val placement: AdPlacement2,
    val items: ArrayList<FeedItem>,
    val listener: FeedListener,
    private val topic: String?,
    val interstitialDisabled: Boolean,
) {
    var started = false
    // Where the next native ad goes among the pages loaded after the first.
    val adSlotCounter = AdSlotCounter()
    // Set when the feed is reset; the next page then replaces the loaded articles.
    var closed = false
    var job: Job = Job()
    var callback: Observer<Any?>? = null
    private var loading = false
    private var fetch: Job? = null

    init {
        loadMore()
    }

    /** Loads the next page unless one is loading already. */
    fun loadMore() {
        if (loading) return
        loading = true
        fetch = CoroutineScope(Dispatchers.Main + job).launch {
            val first = items.none { it is AdContent }
            @Suppress("UNCHECKED_CAST")
            val page = withContext(Dispatchers.IO) {
                ContentFetchTask(Pair(ArrayList(items.filterIsInstance<AdContent>()), null), topic ?: "default", "&eventlocation=" + placement.location).call()
            } as ArrayList<FeedItem>
            loading = false
            if (first) {
                items.addAll(page)
                listener.onItemsLoaded(items)
            } else {
                // A further page may get a native ad slot among its articles.
                DelegatingAdapter(this@FeedLoader).onMoreLoaded(page)
            }
        }
    }

    /** Starts the feed again from its first page. */
    fun reload() {
        fetch?.cancel()
        items.removeAll { it is AdContent }
        closed = false
        loading = false
        loadMore()
    }

    /** A featured article was shown: its impression is reported to the content service. */
    fun select(item: AdContent) {
        CoroutineScope(Dispatchers.Main + job).launch {
            NetworkUtility().get(item.impressionUrl, "FeedLoader", "Sent featured content impression", "Failed to send featured content impression")
        }
    }
}
