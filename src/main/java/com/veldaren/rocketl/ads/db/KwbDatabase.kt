/*
 * Provides one process-wide Room database, stored as "kwb_db", whose only entity is KwbCache; its
 * DAO is reached through kwbDao.
 */
package com.veldaren.rocketl.ads.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.veldaren.rocketl.ads.models.KwbCache

@Database(entities = [KwbCache::class], version = 1, exportSchema = false)
abstract class KwbDatabase : RoomDatabase() {
    abstract fun kwbDao(): KwbDao

    companion object {
        @Volatile
        private var INSTANCE: KwbDatabase? = null

        fun getInstance(context: Context): KwbDatabase {
            val tempInstance = INSTANCE
            if (tempInstance != null) {
                return tempInstance
            }
            // The null check is repeated under the lock so that concurrent first callers build a
            // single database. Using applicationContext keeps the singleton from holding the
            // caller's context.
            synchronized(this) {
                var instance = INSTANCE
                if (instance == null) {
                    instance = buildDatabase(context.applicationContext)
                    INSTANCE = instance
                }
                return instance
            }
        }

        private fun buildDatabase(context: Context): KwbDatabase {
            return Room.databaseBuilder(
                context,
                KwbDatabase::class.java,
                "kwb_db"
            ).fallbackToDestructiveMigration().build()
        }
    }
}
