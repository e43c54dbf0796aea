package app.search

import search.UrlLoader

/**
 * Hands a finished search URL to [callback].
 */
class SearchEntry(private val callback: (String) -> Unit) : UrlLoader {
    override fun load(url: String) = callback(url)
}
