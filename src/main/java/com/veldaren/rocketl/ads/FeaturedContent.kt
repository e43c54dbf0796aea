/*
 * Models one featured-content feed entry that can be read from a JSON object, opened on click and
 * reported as seen. A click starts the in-app browser activity with the click URL and placement
 * extras, then logs the click to two analytics trackers. An impression is a suspending network GET
 * to the impression URL whose outcome is only logged.
 */
package com.veldaren.rocketl.ads

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.google.common.collect.ImmutableMap
import com.google.firebase.analytics.FirebaseAnalytics
import com.veldaren.rocketl.ads.placements.AdPlacementFormats
import com.veldaren.rocketl.browser.BrowserActivity
import com.veldaren.rocketl.localsearch.base.SearchFeedItem
import com.veldaren.rocketl.util.Utils
import com.veldaren.rocketl.views.adfeed.interfaces.FeedItem
import com.rm.adsconfig.NetworkUtility
import com.rm.adsconfig.Result

import org.json.JSONObject

import timber.log.Timber

class FeaturedContent : FeedItem, SearchFeedItem {
    var contentId: String = ""
    var title: String? = null
    var description: String? = null
    var imageUrl: String? = null
    var clickUrl: String? = null
    var impressionUrl: String? = null
    var date: String? = null
    var displayUrl: String? = null

    constructor()

    /**
     * optString yields an empty string, never null, for a missing key, so every field set here is
     * non-null afterwards even when the JSON lacks that key.
     */
    constructor(json: JSONObject) {
        contentId = json.optString("ContentId")
        imageUrl = json.optString("ImageUrl")
        title = json.optString("Title")
        clickUrl = json.optString("ClickUrl")
        impressionUrl = json.optString("ImpressionUrl")
        date = json.optString("Date")
        description = json.optString("Description")
        displayUrl = json.optString("DisplayUrl")
    }

    /**
     * The analytics calls sit outside the try, so the click is still counted when parsing the URL
     * or starting the activity throws.
     */
    fun performClick(context: Context, placement: String) {
        try {
            val intent = Intent(context, BrowserActivity::class.java).apply {
                action = "com.applock.launcher.action.BROWSER"
                data = Uri.parse(clickUrl)
                putExtra("source", placement)
                putExtra("location", AdPlacementFormats.FEATURED_CONTENT.adType)
            }
            // Show Url in the in-app browser
            context.startActivity(intent)
            Timber.d("Article clicked, opening click url with BrowserActivity")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Log click event
        Utils.trackEvent("featured_content_clicked", null, ImmutableMap.of("content_id", contentId), false)
        FirebaseAnalytics.getInstance(context).logEvent("featured_content_clicked", null)

    }

    /**
     * Left as a no-op; any time passed in is discarded.
     */
    override fun setClientRequestTime(time: String) {
        // do nothing
    }

    /**
     * Builds a new NetworkUtility on each call; success and error are only logged, with no retry
     * or change of state.
     */
    suspend fun recordImpression() {
        val utility = NetworkUtility()
        val result = utility.get(impressionUrl, "MarketplaceTilesManager", "Successfully sent impression", "Failed to send impression")
        when (result) {
            is Result.Success -> Timber.d("Sent impression successfully")
            is Result.Error -> Timber.d("Error sending impression, need to handle it")

        }
    }

}
