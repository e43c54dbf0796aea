package app.feed.items

import app.feed.model.FeedItem

/** The feed row showing the sponsored keyword block for [keyword]. */
class BraroNoItem(val keyword: String?) : FeedItem
