package app.feed.items

import app.feed.model.FeedItem
import com.quarevel.adp.brarono.BraroNoUnit

/** The feed row showing the sponsored keyword block of the units in [keyword]. */
class BraroNoItem(val keyword: List<BraroNoUnit>) : FeedItem
