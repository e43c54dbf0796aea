package tuples

import app.ads.AdImpression
import app.search.model.UrlItem
import com.dravirio.home.localsearch.model.HistorySuggestionItem

/**
 * The latest value of each of three suggestion sources, in the order given to
 * SearchViewModel.combineLiveData: sponsored keywords, history rows, search suggestions. A slot is
 * null until its source first emits.
 */
@Suppress("UNCHECKED_CAST")
data class CombinedTuple(val first: Any?, val second: Any?, val third: Any?) {
    val keywords: List<AdImpression>?
        get() = first as List<AdImpression>?

    val history: List<HistorySuggestionItem>?
        get() = second as List<HistorySuggestionItem>?

    val urls: List<UrlItem>?
        get() = third as List<UrlItem>?
}
