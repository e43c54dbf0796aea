package app.search.model

import suggestion.SuggestionItem

/**
 * Holds a URL and its title, exposed as a suggestion row.
 */
class UrlItem(val url: String, val title: String) : SuggestionItem
