/*
 * Lets DiffUtil compare two feed lists: rows count as the same item when FeedAdapter.computeItemId
 * gives equal values for them, and their contents match when the elements are equal.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil
import app.feed.model.FeedItem

class AdDiffCallback(
    val oldItems: List<*>,
    val newItems: List<*>,
    val adapter: FeedAdapter
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Both lists must hold only FeedItem here, since any other element makes the cast throw.
        val oldItem = oldItems[oldItemPosition] as FeedItem
        val newItem = newItems[newItemPosition] as FeedItem
        return FeedAdapter.computeItemId(oldItem, oldItemPosition) == FeedAdapter.computeItemId(newItem, newItemPosition)
    }
}
