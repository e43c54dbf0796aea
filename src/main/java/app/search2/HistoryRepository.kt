/*
 * Holds one process-wide handle on the suggestion history DAO, taken from the
 * SuggestedHistoryDatabase instance.
 */
package app.search2

import android.app.Application
import com.dravirio.home.localsearch.data.db.SuggestedHistoryDatabase

class HistoryRepository(application: Application) {

    val historyDao =
        SuggestedHistoryDatabase.getInstance(application).historyDao()

    companion object {
        @JvmField
        @Volatile
        var instance: HistoryRepository? = null
        // Double-checked locking: the volatile field is read without the lock, then again inside
        // it, so only one repository is built; the first caller's Application is the one used.
        fun getInstance(application: Application): HistoryRepository {
            var k = instance
            if (k == null) {
                synchronized(this) {
                    k = instance
                    if (k == null) {
                        k = HistoryRepository(application)
                        instance = k
                    }
                }
            }
            return k!!
        }
    }
}
