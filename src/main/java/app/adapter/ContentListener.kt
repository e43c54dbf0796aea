package app.adapter

import app.ads.AdContent

/**
 * Told by the feed when a featured content row is shown and when one is tapped.
 */
interface ContentListener {
    fun onContentViewed(item: AdContent)
    fun onContentClicked()
}
