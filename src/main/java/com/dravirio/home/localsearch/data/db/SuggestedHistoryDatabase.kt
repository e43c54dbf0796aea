package com.dravirio.home.localsearch.data.db

import android.content.Context
import androidx.room.Room
import com.dravirio.home.localsearch.data.dao.SuggestedHistoryDao
import androidx.room.RoomDatabase

/**
 * Room database holding the search history (history_table).
 */
abstract class SuggestedHistoryDatabase : RoomDatabase() {

    abstract fun historyDao(): SuggestedHistoryDao

    companion object {
        @Volatile
        private var instance: SuggestedHistoryDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): SuggestedHistoryDatabase {
            var db = instance
            if (db == null) {
                synchronized(this) {
                    db = instance
                    if (db == null) {
                        db = Room.databaseBuilder(
                            context.applicationContext,
                            SuggestedHistoryDatabase::class.java,
                            "suggested_history_database"
                        ).build()
                        instance = db
                    }
                }
            }
            return db!!
        }
    }
}
