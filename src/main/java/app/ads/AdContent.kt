package app.ads

import app.feed.model.FeedItem
import org.json.JSONObject

/**
 * One featured content article of the feed, as the content service returns it. A missing key
 * gives an empty string.
 */
class AdContent(json: JSONObject) : FeedItem {
    @JvmField val contentId: String = json.optString("ContentId")
    @JvmField val imageUrl: String? = json.optString("ImageUrl")
    @JvmField val title: String? = json.optString("Title")
    @JvmField val clickUrl: String? = json.optString("ClickUrl")
    @JvmField val impressionUrl: String? = json.optString("ImpressionUrl")
    @JvmField val date: String? = json.optString("Date")
    @JvmField val description: String? = json.optString("Description")
    @JvmField val displayUrl: String? = json.optString("DisplayUrl")
}
