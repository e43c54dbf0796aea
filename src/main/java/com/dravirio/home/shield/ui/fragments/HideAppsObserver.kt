/*
 * Applies observed lists to the hide-apps adapter, with the mode chosen at construction. Mode 0
 * replaces the app items: when ad units are already present it swaps the list and redraws
 * everything, otherwise it diffs the old list against the new one with ItemDiffCallback and
 * dispatches only the changes. Any other mode stores new ad units and rebuilds the ad slot
 * positions, but only when the premium subscriber flag in preferences is false.
 */
package com.dravirio.home.shield.ui.fragments

import app.adapter.ItemDiffCallback
import android.content.SharedPreferences
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil

class HideAppsObserver(
    val fragment: HideAppsFragment,
    val mode: Int
) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        // The same observer serves lists of different element types
        @Suppress("UNCHECKED_CAST")
        val list = o as List<Any>?
        when (mode) {
            0 -> {
                val adapter = fragment.hideAppsAdapter
                val items = list!!
                if (adapter.adUnits.isNotEmpty()) {
                    // Items are copied into a new ArrayList, so later changes to the observed list
                    // do not alter the adapter's data.
                    adapter.items = ArrayList(items)
                    adapter.notifyDataSetChanged()
                    return
                }
                val oldItems = adapter.items
                val newItems = ArrayList(items)
                val diffResult = DiffUtil.calculateDiff(ItemDiffCallback(oldItems, newItems, 0))
                // The new list has to be set before dispatching, because the update callback's
                // notifications make the RecyclerView read the adapter's current items.
                adapter.items = newItems
                diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
            }
            else -> {
                val fragment = this.fragment
                val mainPref = fragment.iconCache
                if (!(mainPref.sharedPreferences as SharedPreferences).getBoolean("is_premium_subscriber", false)) {
                    val adapter = fragment.hideAppsAdapter
                    val newUnits = list!!
                    val adUnits = adapter.adUnits
                    adUnits.clear()
                    adUnits.addAll(newUnits)
                    val adPositions = ArrayList<Int>()
                    val itemCount = adapter.itemCount
                    // Every adFrequency-th position, up to and including itemCount, is an ad slot
                    if (itemCount >= 0) {
                        var i2 = 0
                        while (true) {
                            if (i2 % adapter.adFrequency == 0) {
                                adPositions.add(i2)
                            }
                            if (i2 == itemCount) break
                            i2++
                        }
                    }
                    adapter.adPositions = adPositions
                    adapter.adCursor = 0
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
