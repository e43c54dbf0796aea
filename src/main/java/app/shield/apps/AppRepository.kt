/*
 * Keeps the app-lock list in the shared database and builds it from the apps that can be launched.
 * LauncherApp's activity list is read first; if that gives nothing, launcher activities are
 * queried from the package manager instead. Packages in DEFAULT_APP_PACKAGES start out locked.
 * insertApps, refreshApps and waitForApps all build their lists through loadLauncherApps. The
 * suspend methods move DAO calls onto Dispatchers.IO, while the LiveData readers hand back the
 * DAO's own streams, some with system apps filtered out.
 */
package app.shield.apps

import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.dao.AppsDao
import com.dravirio.home.LauncherApp
import com.dravirio.home.shield.data.database.ShieldDatabase
import com.dravirio.home.shield.data.models.App
import com.dravirio.home.shield.data.models.PermissionWithApps
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

class AppRepository(val application: Application) {
    /**
     * Fetched once per repository from the database singleton; every query and write in this
     * class, except getPermissionsWithApps, goes through it.
     */
    val appDao: AppsDao = ShieldDatabase.getInstance(application).vulnerabilityDao()
    
    companion object {
        // Makes a write to INSTANCE from one thread visible to threads that read it outside the
        // lock.
        @Volatile
        private var INSTANCE: AppRepository? = null

        // One repository per process, like the database it wraps.
        @JvmStatic
        fun getInstance(application: Application): AppRepository {
            // Double-checked locking: the unlocked read handles the common case, and the second
            // check inside synchronized stops two racing callers from each building a repository.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: AppRepository(application).also { INSTANCE = it }
            }
        }

        // Checked with a linear `in` lookup over these 22 entries whenever a launcher list is
        // built; listed packages that are not installed never appear.
        val DEFAULT_APP_PACKAGES: Array<String> = arrayOf(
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
            "com.google.android.apps.docs",
            "com.google.android.calendar",
            "com.samsung.android.calendar",
            "com.google.android.apps.maps",
            "com.google.android.apps.nbu.files"
        )
    }
    
    // LiveData from Room - automatically updates when database changes
    fun observeAllApps(): LiveData<List<App>> {
        // These four readers return the DAO's LiveData unchanged, so matching and ordering come
        // entirely from the DAO queries.
        return appDao.observeAllApps()
    }
    
    // LiveData sorted by name only
    fun observeAppsByName(): LiveData<List<App>> {
        return appDao.observeAppsByName()
    }
    
    // Search with LiveData
    fun searchAppsLockedFirst(query: String?): LiveData<List<App>> {
        return appDao.searchAppsLockedFirst(query)
    }
    
    fun searchAppsByName(query: String?): LiveData<List<App>> {
        return appDao.searchAppsByName(query)
    }

    // The app-lock list, locked apps first: every app, or those whose name matches query (a LIKE
    // pattern such as "%cam%").
    fun loadAllApps(): LiveData<List<App>> = appDao.getAllAppsLockedFirst()

    /**
     * The same DAO query as searchAppsLockedFirst, but this one does not accept a null query.
     */
    fun searchAllApps(query: String): LiveData<List<App>> = appDao.searchAppsLockedFirst(query)

    // The same lists without the apps that the package manager flags as system apps.
    fun loadApps(): LiveData<List<App>> = loadAllApps().map { apps -> apps.filterNot { isSystemApp(it.packageName) } }

    fun searchApps(query: String): LiveData<List<App>> = searchAllApps(query).map { apps -> apps.filterNot { isSystemApp(it.packageName) } }

    private fun isSystemApp(packageName: String): Boolean = try {
        // The infix `and` binds tighter than `!=`, so this reads as (flags and FLAG_SYSTEM) != 0.
        application.packageManager.getApplicationInfo(packageName, 0).flags and ApplicationInfo.FLAG_SYSTEM != 0
    } catch (e: PackageManager.NameNotFoundException) {
        // A package that is no longer installed counts as not a system app, so its row stays in
        // the filtered list.
        false
    }

    fun loadLauncherApps(): List<App> {
        // First try with LauncherApp if available
        val app = LauncherApp.instance
        // One App per non-null activity entry, with its title as the name. Sorting on the
        // lowercased name puts "apps" before "Zoom", where a plain comparison would put "Zoom"
        // first.
        val fromLauncherApp = if (app != null) {
            app.activityList!!.asSequence().filterNotNull()
                .map { info ->
                    App(
                        packageName = info.componentName.packageName,
                        name = info.title.toString(),
                        isLocked = info.componentName.packageName in DEFAULT_APP_PACKAGES
                    )
                }
                .sortedBy { it.name.lowercase() }
                .toList()
        } else {
            emptyList()
        }

        // An empty result covers both a missing LauncherApp instance and an empty activity list;
        // either one switches to the package manager.
        if (fromLauncherApp.isNotEmpty()) return fromLauncherApp

        // Fallback to PackageManager
        val pm = application.packageManager
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // Returns every activity that handles MAIN with the LAUNCHER category, which can include
        // several from one package.
        val list = pm.queryIntentActivities(intent, 0)
        // distinctBy runs before sorting, so it keeps the first entry per package in query order.
        // Entries without activityInfo, and this app's own package, are dropped.
        return list.asSequence()
            .mapNotNull { ri ->
                val pkg = ri.activityInfo?.packageName ?: return@mapNotNull null
                if (pkg == application.packageName) return@mapNotNull null
                App(
                    packageName = pkg,
                    name = ri.loadLabel(pm).toString(),
                    isLocked = pkg in DEFAULT_APP_PACKAGES
                )
            }
            .distinctBy { it.packageName }
            .sortedBy { it.name.lowercase() }
            .toList()
    }

    /**
     * Inserts the launcher apps into the database.
     * Used during the walkthrough; rethrows any error after logging it.
     */
    fun insertApps() {
        try {
            Timber.d("Checking and possibly inserting apps during walkthrough")
            
            val allApps = loadLauncherApps()
            
            // An empty list returns early, so the stored table is left untouched rather than
            // written with nothing.
            if (allApps.isEmpty()) {
                Timber.i("App info list is null or empty, skipping database insertion")
                return
            }
            
            appDao.insertAppIds(allApps)
            Timber.d("Successfully inserted %d apps into database", allApps.size)
        } catch (e: Exception) {
            Timber.e(e, "Error inserting apps into database")
            throw e
        }
    }

    suspend fun refreshApps() {
        Timber.d("Refresh apps")
        withContext(Dispatchers.IO) {
            // Unlike insertApps, this writes even an empty list and lets any exception propagate
            // without logging it.
            appDao.insertAppIds(loadLauncherApps())
        }
    }

    // Polls the launcher apps every 250 ms until at least two are found or the timeout passes
    suspend fun waitForApps(timeoutMs: Long): List<App> {
        // The deadline uses wall-clock time, and the first load happens before the check, so a
        // timeout of 0 still makes one attempt. With 1000 ms there are about five loads, at 0,
        // 250, 500, 750 and 1000 ms. Loads run on the caller's dispatcher.
        val deadline = System.currentTimeMillis() + timeoutMs
        var apps = loadLauncherApps()
        while (apps.size < 2 && System.currentTimeMillis() < deadline) {
            delay(250)
            apps = loadLauncherApps()
        }
        return apps
    }

    // The audited permissions with their apps, from app_permission_table.
    fun getPermissionsWithApps(): LiveData<List<PermissionWithApps>> =
        ShieldDatabase.getInstance(application).appPermissionDao().getPermissionsWithApps()

    suspend fun updateApp(app: App) {
        withContext(Dispatchers.IO) {
            appDao.updateApp(app)
        }
    }

    /**
     * packageName is passed to the DAO as given, null included.
     */
    suspend fun getApp(packageName: String?): App? {
        return withContext(Dispatchers.IO) {
            Timber.a("get apps by name %s", packageName)
            appDao.findByPackageName(packageName)
        }
    }

    suspend fun insertAppSuspend(app: App): Long {
        // The row id of the insert, or -1 when the package is already stored.
        return withContext(Dispatchers.IO) { appDao.insertAppReturningId(app) }
    }

    suspend fun deleteApp(app: App) {
        withContext(Dispatchers.IO) { appDao.deleteApp(app) }
    }

    // Takes every app out of the lock list (UPDATE app_table SET isLocked = 0).
    suspend fun deleteAllApps() {
        withContext(Dispatchers.IO) { appDao.runStatement(appDao.scope, null, null) }
    }

    suspend fun updateLastTimeUnlocked(timestamp: Long, packageName: String?) {
        // Goes through the same runStatement path as deleteAllApps, here with appDao.product and
        // the timestamp and package name as its two arguments.
        withContext(Dispatchers.IO) { appDao.runStatement(appDao.product, timestamp, packageName) }
    }
}
