package search

/**
 * Receives a finished search URL.
 */
interface UrlLoader {
    fun load(url: String)
}
