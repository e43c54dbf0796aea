package app.adapter

import androidx.recyclerview.widget.d_2
import feed.FeedItem

class AdDiffCallback(
    val oldItems: List<*>,
    val newItems: List<*>,
    val adapter: FeedAdapter
) : d_2() {
    override fun k(): Int = oldItems.size

    override fun j(): Int = newItems.size

    override fun a(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    override fun c(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Both lists must hold only FeedItem at these positions, or the casts throw.
        val oldItem = oldItems[oldItemPosition] as FeedItem
        val newItem = newItems[newItemPosition] as FeedItem
        // Each id includes the item's own position within its list.
        return FeedAdapter.computeItemId(oldItem, oldItemPosition) == FeedAdapter.computeItemId(newItem, newItemPosition)
    }
}
