/*
 * Keeps one shared handle on the app table of ShieldDatabase and routes all reads and writes
 * through its AppsDao. The list screens get LiveData queries sorted by locked state, hidden state
 * or name, optionally filtered by a search query. The app table is filled from LauncherApp's
 * installed-app list in two ways: insertAndGetAppsSortedByLock seeds it only when it is empty,
 * while refreshApps writes every installed package each time it runs. Single-row writes and
 * lookups switch to Dispatchers.IO themselves, so callers may invoke them from the main thread.
 */
package com.veldaren.rocketl.customcontent.data.repository

import android.app.Application
import androidx.lifecycle.LiveData
import com.veldaren.rocketl.LauncherApp
import com.veldaren.rocketl.customcontent.data.database.AppsDao
import com.veldaren.rocketl.customcontent.data.database.ShieldDatabase
import com.veldaren.rocketl.customcontent.data.models.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The private constructor makes getInstance the only way to obtain an instance, so every caller
 * shares one database handle and one DAO.
 */
class AppsRepository private constructor(application: Application) {

    private var database: ShieldDatabase
    val appsDao: AppsDao

    init {
        database = ShieldDatabase.getInstance(application)
        appsDao = database.getAppsDao()
    }

    companion object {
        // Packages that are locked and marked as recommended by default
        val RECOMMENDED_LOCK_APPS: Array<String> = arrayOf(
            "com.android.chrome",
            "com.facebook.katana",
            "com.samsung.android.messaging",
            "com.google.android.apps.messaging",
            "com.sec.android.gallery3d",
            "com.google.android.apps.photos",
            "com.google.android.gm",
            "com.snapchat.android",
            "com.squareup.cash",
            "com.whatsapp",
            "com.google.android.youtube",
            "com.google.android.contacts",
            "com.samsung.android.app.contacts",
            "com.facebook.orca",
            "com.google.android.GoogleCamera",
            "com.sec.android.app.camera",
            "com.google.android.googlequicksearchbox",
            "com.google.android.dialer",
            "com.samsung.android.dialer",
            "com.google.android.apps.docs",
            "com.google.android.calendar",
            "com.samsung.android.calendar",
            "com.google.android.apps.maps",
            "com.google.android.apps.nbu.files"
        )
        // For Singleton instantiation
        @Volatile
        private var INSTANCE: AppsRepository? = null

        fun getInstance(application: Application): AppsRepository {
            return INSTANCE ?: synchronized(this) {
                INSTANCE
                    ?: AppsRepository(
                        application
                    ).also { INSTANCE = it }
            }
        }
    }

    /**
     * The getter calls the DAO on every access instead of caching, so each read of this property
     * issues the query again.
     */
    val appsSortByLocked: LiveData<List<App>>
        get() = appsDao.getAppsSortByLocked()

    val appsSortByHidden: LiveData<List<App>>
        get() = appsDao.getAppsSortByHidden()

    val appsSortByName: LiveData<List<App>>
        get() = appsDao.getAppsSortByName()

    /**
     * The query string goes to the DAO unmodified; this method does no trimming or blank check.
     */
    fun searchAppsSortByLocked(query: String): LiveData<List<App>> {
        return appsDao.getAppsByNameSortByLocked(query)
    }

    fun searchAppsSortByHidden(query: String): LiveData<List<App>> {
        return appsDao.getAppsByNameSortHidden(query)
    }

    fun searchAppsSortByName(query: String): LiveData<List<App>> {
        return appsDao.getAppsByName(query)
    }

    /**
     * This is a cold flow, so nothing runs until it is collected, and each collection emits
     * exactly one list. It does not switch dispatchers, so the DAO calls run in the collector's
     * context.
     */
    fun insertAndGetAppsSortedByLock(query: String): Flow<List<App>> = flow {
        Timber.d("inserting apps during walkthrough")
        val newApps = mutableListOf<App>()
        // Seeding happens only on an empty table, so a second run, or a run after refreshApps,
        // leaves existing rows and their lock settings untouched.
        if (appsDao.getCountOfItemsInDB() <= 0L) {
            Timber.e("NO ITEMS IN DB ... INSERTING ITEMS")
            val apps = (LauncherApp.application as LauncherApp).appInfoList
            for (info in apps) {
                // This one package is never written to the table, either here or in refreshApps.
                if (info.componentName.packageName.equals("com.applock.launcher")) continue
                newApps.add(
                    App(
                        info.componentName.packageName,
                        info.title.toString(),
                        "",
                        false,
                        false,
                        0,
                        0,
                        false,
                        false
                    ).apply {
                        // Both flags come from the same membership test, so they are always equal
                        // when seeded. For example, com.whatsapp gets locked = true and
                        // lockRecommended = true, while a package outside the array keeps both
                        // false.
                        locked = RECOMMENDED_LOCK_APPS.any { it == info.componentName.packageName }
                        lockRecommended =
                            RECOMMENDED_LOCK_APPS.any { it == info.componentName.packageName }
                    })
            }
            appsDao.insertApps(newApps)

        }
        // A query made only of whitespace counts as blank, so it returns the whole table
        // unfiltered.
        val newResult = if (query.isNotBlank()) {
            appsDao.getAllAppsFromTableByName(query);
        } else {
            appsDao.getAllAppsFromAppTable()
        }
        Timber.e("apps newResult DB -> $newResult")
        emit(newResult)

    }


    suspend fun setLastTimeUnlockedApp(timestamp: Long, packageName: String) {
        withContext(Dispatchers.IO) {
            appsDao.updateLastUnlockedTime(timestamp, packageName)
        }
    }

    suspend fun insert(app: App) {
        withContext(Dispatchers.IO) {
            appsDao.insert(app)
        }
    }

    suspend fun update(app: App) {
        withContext(Dispatchers.IO) {
            appsDao.update(app)
        }
    }

    suspend fun getAppByPackageName(packageName: String): App? {
        return withContext(Dispatchers.IO) {
            Timber.d("get apps by name $packageName");
            appsDao.getAppByPackageName(packageName)}
    }

    /**
     * The installed-app list is read on the caller's thread, and only the database loop runs on
     * IO. Unlike the seeding path, this runs whether or not the table already has rows.
     */
    suspend fun refreshApps() {
        Timber.d("Refresh apps")
        val apps = (LauncherApp.application as LauncherApp).appInfoList

        withContext(Dispatchers.IO) {
            // The try surrounds the whole loop, so an exception on one package also skips every
            // package after it in the list.
            try {
                for (info in apps) {
                    if (info.componentName.packageName.equals("com.applock.launcher")) continue
                    if (RECOMMENDED_LOCK_APPS.any { it == info.componentName.packageName }) {
                        appsDao.updateOrInsert(
                            App(
                                info.componentName.packageName,
                                info.title.toString(),
                                "",
                                true,
                                false,
                                0,
                                0,
                                true,
                                false
                            )
                        )
                    } else {
                        appsDao.updateOrInsert(
                            App(
                                info.componentName.packageName,
                                info.title.toString(),
                                "",
                                false,
                                false,
                                0,
                                0,
                                false,
                                false
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // Failures while syncing installed apps are ignored
            }
        }

    }


}
