package app.search.model

import app.search.source.UrlSource

/**
 * Holds a URL and its title, exposed as a UrlSource.
 */
internal class UrlItem(val url: String, val title: String) : UrlSource
