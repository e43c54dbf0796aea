package app.newsfeed.search

import com.dravirio.home.views.newsfeed.NotificationPanelNewsfeedFragment

class ScrollToTopAction(fragment: NotificationPanelNewsfeedFragment, i: Int) : () -> Unit {

    val fragment: NotificationPanelNewsfeedFragment = fragment // The fragment to scroll

    val mode: Int = i // Mode selector (0 = reset and scroll to top, otherwise scroll to top only)

    override fun invoke() {
        when (mode) {
            0 -> {
                // Mode 0 calls resetScroll before scrolling; other modes only jump to the first
                // item.
                fragment.resetScroll()
                fragment.binding!!.recyclerView.scrollToPosition(0)
            }
            else -> {
                fragment.binding!!.recyclerView.scrollToPosition(0)
            }
        }
    }

}
