package com.dravirio.home.localsearch.data.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.dao.HistoryUpdateAdapter
import com.dravirio.home.localsearch.model.HistorySuggestionItem

/**
 * Data access for history_table. The queries are run by their callers (HistoryViewModel,
 * HistorySuggestionsJob) on [database]; inserts replace the row of the same keyword, updates
 * change the row of the item's keyword.
 */
class SuggestedHistoryDao(@JvmField val database: RoomDatabase) {

    @JvmField
    val insertionAdapter = object : EntityInsertionAdapter<HistorySuggestionItem>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `history_table` (`keyword`,`url`,`source`,`last_searched`,`times_searched`) VALUES (?,?,?,?,?)"

        override fun bind(stmt: SupportSQLiteStatement, value: HistorySuggestionItem) {
            stmt.bindString(1, value.historyKeyword)
            value.historyUrl?.let { stmt.bindString(2, it) } ?: stmt.bindNull(2)
            value.historySource?.let { stmt.bindString(3, it) } ?: stmt.bindNull(3)
            value.lastSearched?.let { stmt.bindLong(4, it) } ?: stmt.bindNull(4)
            value.timesSearched?.let { stmt.bindLong(5, it.toLong()) } ?: stmt.bindNull(5)
        }
    }

    @JvmField
    val updateAdapter = HistoryUpdateAdapter(database)

    fun insertHistory(item: HistorySuggestionItem) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertionAdapter.insert(item)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
