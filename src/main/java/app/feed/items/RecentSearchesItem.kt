package app.feed.items

import app.feed.model.FeedItem

/** The feed row listing the latest searches, newest first. */
class RecentSearchesItem(val searches: List<String?>) : FeedItem
