/*
 * Records one search of a keyword in the history table, away from the main thread. search moves to
 * the IO dispatcher and runs recordSearch. recordSearch reads the keyword's row with a raw Room
 * query and builds a new item when none exists. It then saves the item in a transaction through
 * HistoryTransactions, bumps the item's count and time, and inserts it through the DAO. Each
 * database step sits in an optional Sentry child span, which is finished even when the step
 * throws.
 */
package app.search.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import app.dao.HistoryTransactions
import app.search2.HistoryRepository
import com.dravirio.home.localsearch.data.db.SuggestedHistoryDatabase_Impl
import com.dravirio.home.localsearch.model.HistorySuggestionItem
import io.sentry.Sentry
import io.sentry.SpanStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar

/**
 * ViewModel recording searched keywords in the search history.
 */
class HistoryViewModel(application: Application) : AndroidViewModel(application) {

    private val repository: HistoryRepository

    init {
        // Shared repository instance, created once under the repository's lock.
        repository = HistoryRepository.getInstance(application)
    }

    /**
     * Returns only after the record is written; the blocking database work runs on the IO
     * dispatcher.
     */
    suspend fun search(keyword: String, url: String) {
        withContext(Dispatchers.IO) {
            recordSearch(keyword, url)
        }
    }

    private suspend fun recordSearch(keyword: String, url: String) {
        // Read once, so a new item's initial time and the final lastSearched get the same value.
        val timeStamp = Calendar.getInstance().timeInMillis
        val historyDao = repository.historyDao

        // Look up the stored entry for this keyword.
        val querySpan = Sentry.getSpan()
            ?.startChild("db.sql.room", "com.dravirio.home.localsearch.data.dao.SuggestedHistoryDao")
        // Acquired from Room's pool with one bind slot; it is released in the finally below, after
        // the cursor is closed.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM history_table WHERE keyword = ?", 1)
        statement.bindString(1, keyword)
        val database: RoomDatabase = historyDao.database as SuggestedHistoryDatabase_Impl
        // Room rejects this blocking query when it is called from inside a suspending transaction.
        database.assertNotSuspendingTransaction()
        val cursor = database.query(statement)
        var historySuggestionItem: HistorySuggestionItem?
        try {
            // Each lookup throws if its column is missing from the result, before any row is read.
            val keywordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "keyword")
            val urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url")
            val sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source")
            val lastSearchedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_searched")
            val timesSearchedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "times_searched")
            // Only the first row is used, and with no row the item stays null. Null columns become
            // null fields rather than 0.
            historySuggestionItem = if (cursor.moveToFirst()) {
                HistorySuggestionItem(
                    cursor.getString(keywordIndex),
                    cursor.getString(urlIndex),
                    cursor.getString(sourceIndex),
                    if (cursor.isNull(lastSearchedIndex)) null else cursor.getLong(lastSearchedIndex),
                    if (cursor.isNull(timesSearchedIndex)) null else cursor.getInt(timesSearchedIndex)
                )
            } else {
                null
            }
        } finally {
            cursor.close()
            querySpan?.finish()
            statement.release()
        }

        if (historySuggestionItem == null) {
            // A first-time keyword gets the given url, an empty source, the current time and a
            // count of 0, which the increment below turns into 1.
            historySuggestionItem = HistorySuggestionItem(keyword, url, "", timeStamp, 0)
        }

        // Store the entry inside a transaction.
        val saveSpan = Sentry.getSpan()
            ?.startChild("db.sql.room", "com.dravirio.home.localsearch.data.dao.SuggestedHistoryDao")
        // The save commits only if setTransactionSuccessful is reached; if saveHistory throws,
        // endTransaction rolls it back and the exception reaches the caller.
        database.beginTransaction()
        try {
            HistoryTransactions.saveHistory(historyDao, historySuggestionItem)
            database.setTransactionSuccessful()
            saveSpan?.status = SpanStatus.OK
        } finally {
            database.endTransaction()
            saveSpan?.finish()
        }

        // This runs after the commit. A stored count of 3 becomes 4, and a null count counts as 0,
        // giving 1. The updated item is then written through insertHistory, outside the
        // transaction.
        val oldCount = historySuggestionItem.timesSearched
        historySuggestionItem.timesSearched = (oldCount ?: 0) + 1
        historySuggestionItem.lastSearched = timeStamp
        historyDao.insertHistory(historySuggestionItem)
    }
}
