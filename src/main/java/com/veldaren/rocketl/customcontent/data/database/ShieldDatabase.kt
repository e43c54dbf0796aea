/*
 * Holds the single Room database for the app and vulnerability tables. It is built lazily in
 * getInstance and shared by every caller. Room supplies the implementations of the two abstract
 * DAO properties. The type converter class is applied to the entity fields.
 */
package com.veldaren.rocketl.customcontent.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.veldaren.rocketl.customcontent.data.models.App
import com.veldaren.rocketl.customcontent.data.models.LorlebexTypeConverter
import com.veldaren.rocketl.customcontent.data.models.Vulnerability

/**
 * This is the single point of access to the SQLite data
 */

@Database(
    entities = arrayOf(
        App::class,
        Vulnerability::class
    ),
    exportSchema = false,
    version = 5
)
@TypeConverters(LorlebexTypeConverter::class)
abstract class ShieldDatabase : RoomDatabase() {

    abstract val appsDao: AppsDao
    abstract val vulnerabilitiesDao: VulnerabilitiesDao

    companion object {

        // For singleton instantiation
        @Volatile
        private var instance: ShieldDatabase? = null

        fun getInstance(context: Context): ShieldDatabase {
            // This is double-checked locking. The volatile field makes a built instance visible to
            // other threads, and the second null check inside the lock stops two threads that both
            // saw null from building two databases.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = buildRoomDatabase(context)
                    }
                }
            }
            return instance as ShieldDatabase
        }

        // Create the database, dropping it on schema changes
        private fun buildRoomDatabase(context: Context): ShieldDatabase {
            // If the stored schema version differs from 5 and no migration is given, the tables
            // are dropped and recreated, so their rows are lost.
            return Room.databaseBuilder(context, ShieldDatabase::class.java, "shield_database")
                .fallbackToDestructiveMigration()
                .build()
        }
    }

}
