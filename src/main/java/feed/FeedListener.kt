package feed

import app.feed.model.FeedItem

/**
 * Told by the feed loader when its items change: the first page, a further page, a change in
 * place, or a reordering.
 */
interface FeedListener {
    fun onItemsLoaded(items: ArrayList<FeedItem>)
    fun onItemsAdded(items: ArrayList<FeedItem>)
    fun onItemsChanged(items: ArrayList<FeedItem>)
    fun notifyDataChanges()
}
