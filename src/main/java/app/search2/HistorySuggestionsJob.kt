package app.search2

import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import com.dravirio.home.localsearch.model.HistorySuggestionItem
import io.sentry.Sentry
import kotlinx.coroutines.Dispatchers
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
        val parentSpan = Sentry.getSpan()
        val span = parentSpan?.startChild("db.sql.room", "com.dravirio.home.localsearch.data.dao.SuggestedHistoryDao")
        // One bound argument; rows come newest first by last_searched, at most five.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM history_table WHERE keyword LIKE ? ORDER BY last_searched DESC LIMIT 5", 1)
        if (pattern == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, pattern)
        }
        val database = historyDao.database
        database.assertNotSuspendingTransaction()
        val cursor = database.query(statement)
        val historyItems = try {
            val keywordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "keyword")
            val urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url")
            val sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source")
            val lastSearchedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_searched")
            val timesSearchedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "times_searched")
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
        // Published on the main thread even when no row matched, which clears earlier history
        // results.
        kotlinx.coroutines.withContext(Dispatchers.Main) {
            com.dravirio.home.localsearch.viewmodel.publishHistory(
                repository,
                historyItems
            )
        }
    }
}
