/*
 * Reads and writes app_table rows that hold each package's lock, hide, usage and recommendation
 * state, mostly as LiveData lists to observe or as suspend queries. updateOrInsert is the one
 * write that combines calls: it tries an insert that ignores conflicts and, when the row already
 * exists, rewrites it while keeping the user's own fields. Sorting on isLocked or isHidden DESC
 * puts flagged apps first, with name as the tie-break.
 */
package com.veldaren.rocketl.customcontent.data.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.veldaren.rocketl.customcontent.data.models.App
import timber.log.Timber

/**
 * Data Access Object (DAO) for the app table of ShieldDatabase.
 * This class provides an interface to the database tables.
 */

@Dao
interface AppsDao {

    /**
     * Runs the insert, lookup and update in one transaction so no other write lands between them.
     * Example: a stored app with isLocked true and usageCount 7 that arrives with a new name keeps
     * its lock flag and count 7, but takes the new name, category and recommendation flags.
     */
    @Transaction
    fun updateOrInsert(newApp: App) {
        val id: Long = insert(newApp)
        // With IGNORE, a conflicting insert returns -1 instead of a row id, which marks the
        // package as already stored.
        if (id == -1L) {
            val queriedApp: App? = getStoredAppByPackageName(newApp.packageName)
            // If the lookup finds no row, no update is made.
            if (queriedApp != null) {
                update(
                    App(queriedApp.packageName, newApp.name, newApp.category, queriedApp.isLocked, queriedApp.isHidden,
                        queriedApp.usageCount, queriedApp.lastTimeUnlocked, newApp.isLockRecommended, newApp.isHideRecommended)
                )
            }
        } else {
            Timber.d("Added new app ${newApp.packageName}")
        }
    }

    /**
     * Every row here has isLocked = 1, so the first sort key always ties and the list comes out by
     * name. SQLite column names are case-insensitive, so islocked refers to the same column.
     */
    @Query("SELECT * FROM app_table WHERE isLocked = 1 ORDER BY islocked DESC, name ASC")
    fun getLockedApps(): LiveData<List<App>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(app: App): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertApps(
        apps: List<App>
    ): List<Long>

    /**
     * LIKE matches the whole name unless the caller adds wildcards such as % to the argument.
     */
    @Query("SELECT * FROM app_table WHERE name LIKE :appName ORDER BY name ASC")
    fun getAppsByName(appName: String): LiveData<List<App>>

    @Query("SELECT * FROM app_table WHERE name = :appName ORDER BY name ASC")
    fun getAppByName(appName: String): App?

    @Query("SELECT * FROM app_table ORDER BY isLocked DESC, name ASC")
    suspend fun getAllAppsFromAppTable(): List<App>

    @Query("SELECT * FROM app_table WHERE packageName=:packageName")
    suspend fun getAppByPackageName(packageName: String): App?

    @Query("SELECT * FROM app_table WHERE packageName=:packageName")
    fun getStoredAppByPackageName(packageName: String): App?

    @Query("SELECT * FROM app_table WHERE name LIKE :query ORDER BY isLocked DESC, name ASC")
    fun getAppsByNameSortByLocked(query: String): LiveData<List<App>>

    @Query("SELECT * FROM app_table WHERE name LIKE :query ORDER BY isHidden DESC, name ASC")
    fun getAppsByNameSortHidden(query: String): LiveData<List<App>>

    @Query("SELECT * FROM app_table ORDER BY name ASC")
    fun getAppsSortByName(): LiveData<List<App>>

    @Query("SELECT * FROM app_table ORDER BY  isLocked DESC, name ASC")
    fun getAppsSortByLocked(): LiveData<List<App>>

    @Query("SELECT * FROM app_table ORDER BY isHidden DESC, name ASC")
    fun getAppsSortByHidden(): LiveData<List<App>>

    @Query("SELECT * FROM app_table WHERE name LIKE :query ORDER BY isLocked DESC, name ASC")
    suspend fun getAllAppsFromTableByName(query: String): List<App>

    @Query("SELECT COUNT(*) FROM app_table")
    suspend fun getCountOfItemsInDB(): Long

    /**
     * Room matches the row to rewrite by the entity's primary key.
     */
    @Update
    fun update(app: App)

    @Query("UPDATE app_table SET lastTimeUnlocked=:timestamp WHERE packagename = :packageName")
    suspend fun updateLastUnlockedTime(timestamp: Long, packageName: String)
}
