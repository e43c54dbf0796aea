package app.search

import android.database.Cursor
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.widget.SuggestionsAdapter
import app.feed.SearchAppsAdapter
import com.dravirio.home.AppBootstrap
import com.dravirio.home.AppInfo
import com.dravirio.home.localsearch.model.HistorySuggestionItem
import cursors.CursorListAdapter
import app.ads.AdImpression
import io.sentry.android.core.K_2
import app.search.model.UrlItem

/**
 * mode selects the adapter type: 0 for SearchSuggestionAdapter, 1 for SuggestionsAdapter, anything
 * else for SearchAppsAdapter. source must be that type.
 */
class SuggestionFilter(
    var source: Filterable?,
    val mode: Int,
) : Filter() {

    /**
     * Mode 1 with no source, so source must be assigned before the filter runs.
     */
    constructor() : this(null, 1)

    override fun convertResultToString(resultValue: Any?): CharSequence {
        return when (mode) {
            0 -> when (resultValue) {
                is AdImpression -> resultValue.keyword
                is SearchTerm -> resultValue.group
                is HistorySuggestionItem -> resultValue.historyUrl
                is UrlItem -> resultValue.title
                is AppInfo -> resultValue.label
                else -> "No Matches Found"
            }
            1 -> (source as SuggestionsAdapter).c(resultValue as Cursor)
            else -> super.convertResultToString(resultValue)
        }
    }

    public override fun performFiltering(sequence: CharSequence?): FilterResults {
        when (mode) {
            0 -> {
                val targetAdapter = source as SearchSuggestionAdapter
                // A null or empty query clears the items. Otherwise the current items are returned
                // as they are, not matched against the query.
                if (sequence?.isEmpty() != false) {
                    targetAdapter.items.clear()
                }
                return FilterResults().apply {
                    // values refers to the adapter's live list, not a copy.
                    values = targetAdapter.items
                    count = targetAdapter.items.size
                }
            }
            1 -> {
                val targetAdapter = source as SuggestionsAdapter
                val str = if (sequence == null) "" else sequence.toString()
                val currentView = targetAdapter.k
                var cursor: Cursor? = null
                // 0 is View.VISIBLE. The query runs only while both the view and its window are
                // visible.
                if (currentView.visibility == 0 && currentView.windowVisibility == 0) {
                    try {
                        cursor = (targetAdapter.g(targetAdapter.l, str))
                        // getCount() is called inside the try so that any exception it throws is
                        // caught here and gives zero results.
                        cursor?.getCount()
                    } catch (e: RuntimeException) {
                        K_2.r("SuggestionsAdapter", "Search suggestions query threw an exception.", e)
                        cursor = null
                    }
                }
                return FilterResults().apply {
                    if (cursor != null) {
                        count = cursor.count
                        values = cursor
                    } else {
                        count = 0
                        values = null
                    }
                }
            }
            else -> {
                AppBootstrap.prepare()
                val apps = ArrayList<Any?>()
                for (app in (source as SearchAppsAdapter).searchApps()) {
                    apps.add(app as AppInfo)
                }
                return FilterResults().apply {
                    values = apps
                    count = apps.size
                }
            }
        }
    }

    public override fun publishResults(sequence: CharSequence?, filterResults: FilterResults?) {
        when (mode) {
            0 -> {
                val count = filterResults!!.count
                val targetAdapter: BaseAdapter = source as SearchSuggestionAdapter
                // An empty result invalidates the list instead of only refreshing it.
                if (count == 0) {
                    targetAdapter.notifyDataSetInvalidated()
                } else {
                    targetAdapter.notifyDataSetChanged()
                }
            }
            1 -> {
                val targetAdapter = source as CursorListAdapter
                val currentCursor = targetAdapter.cursor
                val value = filterResults!!.values
                // The cursor is swapped only when the result is a different, non-null cursor.
                if (value != null && value != currentCursor) {
                    (targetAdapter as SuggestionsAdapter).b(value as Cursor)
                }
            }
            else -> {
                val value = filterResults?.values
                // Entries that are not AppInfo are dropped. Null results give an empty list.
                val filteredResult: List<Any?> = (value as? List<*>)?.filterIsInstance<AppInfo>() ?: emptyList()
                val targetAdapter = source as SearchAppsAdapter
                targetAdapter.pendingItems = filteredResult
                // searchApps gets its own copy of pendingItems.
                targetAdapter.searchApps = ArrayList(targetAdapter.pendingItems as Collection<AppInfo>)
                targetAdapter.notifyDataSetChanged()
            }
        }
    }
}
