package app.dao

import com.dravirio.home.localsearch.data.dao.SuggestedHistoryDao
import com.dravirio.home.localsearch.model.HistorySuggestionItem

/**
 * The history DAO's update, run inside the caller's transaction.
 */
object HistoryTransactions {
    @JvmStatic
    fun saveHistory(dao: SuggestedHistoryDao, item: HistorySuggestionItem) {
        dao.updateAdapter.handle(item)
    }
}
