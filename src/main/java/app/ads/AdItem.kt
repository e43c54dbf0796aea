package app.ads

import app.feed.model.FeedItem

/** One ad of the ad server's "Ads" answer, as a feed row: its local id and the server's ad id. */
class AdItem : FeedItem {
    var localId: String? = null
    var adId: String? = null
}
