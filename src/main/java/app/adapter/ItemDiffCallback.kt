/*
 * Tells DiffUtil how entries in two lists of App and AppHeader match: areItemsTheSame pairs
 * entries by key, and areContentsTheSame decides whether a matched pair needs rebinding. Entries
 * of other types, or pairs of different types, never match.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil
import app.security.AppHeader
import com.dravirio.home.shield.data.models.App

class ItemDiffCallback(
    private val oldItems: List<Any>, private val newItems: List<Any>, private val kind: Int = 0
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        return when {
            // Apps are compared with equals()
            oldItem is App && newItem is App -> oldItem == newItem
            oldItem is AppHeader && newItem is AppHeader -> oldItem.title == newItem.title
            else -> false
        }
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        return when {
            // Compare Apps only by package name (unique identifier)
            oldItem is App && newItem is App -> oldItem.packageName == newItem.packageName
            // For headers, compare by title
            oldItem is AppHeader && newItem is AppHeader -> oldItem.title == newItem.title
            // If types are different, they're not the same
            else -> false
        }
    }
}
