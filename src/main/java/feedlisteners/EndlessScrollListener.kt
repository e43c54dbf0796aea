package feedlisteners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravirio.home.views.adfeed.fragments.AdFeedFragment
import com.dravirio.home.views.newsfeed.NotificationPanelNewsfeedFragment

/**
 * Loads the next feed page when the list is scrolled to within a few rows of its end. [kind] 0 is
 * the search screen's feed, any other the notification panel's.
 */
class EndlessScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val fragment: Any,
    private val kind: Int,
) : RecyclerView.OnScrollListener() {
    // Item count when the last page was asked for; a larger count means the page arrived.
    var previousTotal = 0
    var loading = true
    var currentPage = 1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val total = layoutManager.itemCount
        if (loading && total > previousTotal) {
            loading = false
            previousTotal = total
        }
        if (!loading && layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= total) {
            loading = true
            currentPage++
            val loader = if (kind == 0) (fragment as AdFeedFragment).feedAdapter
            else (fragment as NotificationPanelNewsfeedFragment).feedAdapter
            loader?.loadMore()
        }
    }

    private companion object {
        const val VISIBLE_THRESHOLD = 3
    }
}
