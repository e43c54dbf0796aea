/*
 * Supplies filtering for two adapters, chosen by mode. Android's Filter runs performFiltering off
 * the main thread and then publishResults on it, passing the data through FilterResults. In mode 0
 * nothing is matched against the query: the suggestion adapter's own items list is returned,
 * emptied first when the query is blank. In other modes, the apps adapter's full searchApps list
 * is copied and then written back as both pendingItems and a new searchApps list.
 */
package app.search

import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import app.feed.SearchAppsAdapter
import com.dravirio.home.AppBootstrap
import com.dravirio.home.AppInfo
import com.dravirio.home.localsearch.model.HistorySuggestionItem
import app.ads.AdImpression
import app.search.model.UrlItem

/**
 * mode selects the adapter type: 0 for SearchSuggestionAdapter, anything else for
 * SearchAppsAdapter. source must be that type.
 */
class SuggestionFilter(
    var source: Filterable?,
    val mode: Int,
) : Filter() {

    override fun convertResultToString(resultValue: Any?): CharSequence? {
        return when (mode) {
            // This is the text shown in the input when a suggestion is picked. A history item
            // gives its URL rather than its keyword, and an unknown type gives "No Matches Found".
            0 -> when (resultValue) {
                is AdImpression -> resultValue.keyword
                is SearchTerm -> resultValue.name
                is HistorySuggestionItem -> resultValue.historyUrl
                is UrlItem -> resultValue.title
                is AppInfo -> resultValue.title
                else -> "No Matches Found"
            }
            else -> super.convertResultToString(resultValue)
        }
    }

    override fun performFiltering(sequence: CharSequence?): FilterResults {
        when (mode) {
            0 -> {
                val targetAdapter = source as SearchSuggestionAdapter
                // This is true when the query is null or empty.
                if (sequence?.isEmpty() != false) {
                    targetAdapter.items.clear()
                }
                return FilterResults().apply {
                    // values is the adapter's items list itself, not a copy, so the count is taken
                    // from the same list.
                    values = targetAdapter.items
                    count = targetAdapter.items.size
                }
            }
            else -> {
                // The query is not applied here. Every searchApps entry is copied, and the cast
                // throws if an entry is not an AppInfo.
                AppBootstrap.prepare()
                val apps = ArrayList<Any?>()
                for (app in (source as SearchAppsAdapter).searchApps) {
                    apps.add(app as AppInfo)
                }
                return FilterResults().apply {
                    values = apps
                    count = apps.size
                }
            }
        }
    }

    override fun publishResults(sequence: CharSequence?, filterResults: FilterResults?) {
        when (mode) {
            0 -> {
                // filterResults!! throws if the results are null. A zero count invalidates the
                // list view instead of refreshing it.
                val count = filterResults!!.count
                val targetAdapter: BaseAdapter = source as SearchSuggestionAdapter
                if (count == 0) {
                    targetAdapter.notifyDataSetInvalidated()
                } else {
                    targetAdapter.notifyDataSetChanged()
                }
            }
            else -> {
                val value = filterResults?.values
                // A value that is not a list gives an empty list, and elements that are not
                // AppInfo are dropped.
                val filteredResult: List<Any?> = (value as? List<*>)?.filterIsInstance<AppInfo>() ?: emptyList()
                val targetAdapter = source as SearchAppsAdapter
                targetAdapter.pendingItems = filteredResult
                targetAdapter.searchApps = ArrayList(targetAdapter.pendingItems as Collection<AppInfo>)
                targetAdapter.notifyDataSetChanged()
            }
        }
    }
}
