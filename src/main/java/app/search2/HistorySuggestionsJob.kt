package app.search2

import L0.s_2
import Xa.n_2
import a.a_2
import com.dravirio.home.localsearch.model.HistorySuggestionItem
import io.sentry.D1_2
import timber.log.Timber

/**
 * History suggestions job
 *
 * @property repository suggested search repository in launcher
 * @property query search text
 */
class HistorySuggestionsJob(
    private val repository: SuggestedSearchRepository,
    private val query: String,
) {
    /**
     * Run historical search over the five most recently searched matching keywords
     */
    suspend fun run() {
        val historyDao = repository.historyDao
        // The query may match anywhere in the keyword; '%' and '_' inside it act as LIKE
        // wildcards.
        val pattern: String? = "%$query%"
        // Trace the query as a child of the active Sentry span, if there is one
        val parentSpan = D1_2.c()
        val span = parentSpan?.v("db.sql.room", "com.dravirio.home.localsearch.data.dao.SuggestedHistoryDao")
        // One bound argument; rows come newest first by last_searched, at most five.
        val statement = s_2.a(1, "SELECT * FROM history_table WHERE keyword LIKE ? ORDER BY last_searched DESC LIMIT 5")
        if (pattern == null) {
            statement.M(1)
        } else {
            statement.o(1, pattern)
        }
        val database = historyDao.database
        database.b()
        val cursor = database.h(statement)
        val historyItems = try {
            val keywordIndex = a_2.n(cursor, "keyword")
            val urlIndex = a_2.n(cursor, "url")
            val sourceIndex = a_2.n(cursor, "source")
            val lastSearchedIndex = a_2.n(cursor, "last_searched")
            val timesSearchedIndex = a_2.n(cursor, "times_searched")
            // Sized from the row count, which the query limits to five.
            val items = ArrayList<HistorySuggestionItem>(cursor.count)
            while (cursor.moveToNext()) {
                items.add(
                    HistorySuggestionItem(
                        cursor.getString(keywordIndex),
                        cursor.getString(urlIndex),
                        cursor.getString(sourceIndex),
                        if (cursor.isNull(lastSearchedIndex)) null else cursor.getLong(lastSearchedIndex),
                        if (cursor.isNull(timesSearchedIndex)) null else cursor.getInt(timesSearchedIndex),
                    )
                )
            }
            items
        } finally {
            // Runs even if reading rows throws: the cursor is closed, the span finished and the
            // statement released, in that order.
            cursor.close()
            span?.finish()
            statement.release()
        }
        Timber.a("getHistorySuggestions(): %s", historyItems.size)
        // Published on n_2.a even when no row matched, which clears earlier history results.
        kotlinx.coroutines.withContext(n_2.a) {
            com.dravirio.home.localsearch.viewmodel.publishHistory(
                repository,
                historyItems
            )
        }
    }
}
