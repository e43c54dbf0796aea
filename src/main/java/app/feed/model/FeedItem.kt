package app.feed.model

/**
 * A row of the search and news feeds: featured content, an ad slot, a keyword block or the recent
 * searches.
 */
interface FeedItem
