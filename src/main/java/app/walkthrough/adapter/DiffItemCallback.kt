/*
 * DiffUtil callback whose kind chooses the item type to cast to and the fields that define
 * identity and content: 0 for ad units, 1 for AppInfoLite, 2 for MultiViewItem, and anything else
 * for ThemeColor. A kind that does not match the list's real item type throws ClassCastException
 * on the first comparison.
 */
package app.walkthrough.adapter

import androidx.recyclerview.widget.DiffUtil
import app.analytics.ThemeColor
import app.security.AppInfoLite
import app.security.MultiViewItem
import com.quarevel.adp.interstitial.AdpInterstitialUnit

class DiffItemCallback<T : Any>(
    private val kind: Int,
) : DiffUtil.ItemCallback<T>() {
    override fun areContentsTheSame(
        oldItem: T,
        newItem: T,
    ): Boolean =
        when (kind) {
            // For ad units, contents match on keyword alone, while identity in areItemsTheSame
            // also needs an equal clickUrl. An ad with the same keyword but a new clickUrl
            // therefore counts as a different item.
            0 -> (oldItem as AdpInterstitialUnit).keyword == (newItem as AdpInterstitialUnit).keyword
            2 -> (oldItem as MultiViewItem) == (newItem as MultiViewItem)
            1 -> (oldItem as AppInfoLite) == (newItem as AppInfoLite)
            else -> (oldItem as ThemeColor).colorId == (newItem as ThemeColor).colorId
        }

    override fun areItemsTheSame(
        oldItem: T,
        newItem: T,
    ): Boolean =
        when (kind) {
            0 -> {
                oldItem as AdpInterstitialUnit
                newItem as AdpInterstitialUnit
                oldItem.keyword == newItem.keyword && oldItem.clickUrl == newItem.clickUrl
            }
            // Identity is packageName for AppInfoLite and content for MultiViewItem, while
            // contents compare the whole objects with equals.
            1 -> (oldItem as AppInfoLite).packageName == (newItem as AppInfoLite).packageName
            2 -> (oldItem as MultiViewItem).content == (newItem as MultiViewItem).content
            else -> (oldItem as ThemeColor).colorId == (newItem as ThemeColor).colorId
        }
}
