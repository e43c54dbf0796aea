/*
 * Runs one of twelve unrelated launcher jobs, picked by taskType in a single when block, each
 * reading its inputs by casting owner and payload to the types that branch expects. The jobs cover
 * install progress on shortcuts and widgets, refreshing icons of promised apps, tracking newly
 * installed packages per user, deferring runnables, reloading deep shortcuts, and building
 * category folders on the workspace. Others finish workspace scroll or drag after uninstall, apply
 * search queries and results, and fade out an alert view. A wrong cast of owner or payload for the
 * chosen taskType throws at run time, so callers must pair each code with matching objects.
 */
package com.dravirio.home

import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import app.listeners.ScanRunnable
import com.dravirio.home.allapps.AllAppsContainerView
import com.dravirio.home.allapps.SearchTask
import com.dravirio.home.windowalert.WindowAlertService
import com.dravirio.home.allapps.SearchController
import com.dravirio.home.folder.FolderIcon
import com.dravirio.home.shortcuts.ShortcutKey
import com.dravirio.home.shortcuts.ShortcutsEntry
import com.dravirio.home.util.AppCategory
import com.dravirio.home.util.PackageInstallEntry
import com.dravirio.home.util.PackageUserKey
import compat.ActivityInfoCompat
import compat.LauncherActivityInfoCompat
import user.UserHandle2
import compat.UserManagerCompat
import folders.AppFolderEntry
import install.PackageInstallInfo
import installs.InstallConstants
import prefs.PreferenceUtils
import app.ads.TaskRunnable
import timber.log.Timber
import tracking.InstallTracker
import java.util.Collections

/**
 * taskType chooses the branch in run; owner and payload have no fixed type and are cast per
 * branch, so the same pair means different things for each code.
 */
class DispatchRunnable(val taskType: Int, val owner: Any?, val payload: Any?) : Runnable {
    /**
     * Reorders arguments into the primary constructor; the Boolean is accepted but not stored or
     * used.
     */
    constructor(payload: Any?, owner: Any?, flag: Boolean, taskType: Int) : this(taskType, owner, payload)

    override fun run() {
        when (taskType) {
            0 -> {
                val updatedShortcuts = HashSet<ItemInfo>()
                // Both the item map scan and the widget scan run under the model's background
                // lock, but the UI post below happens after the lock is released.
                synchronized(LauncherModel.bgLock) {
                    val result = this.payload as PackageInstallInfo

                    if (result.state == 0) {
                        // A state of 0 leaves run at once, which also releases the lock, so
                        // nothing is updated or posted.
                        return
                    }

                    // 1. Check Shortcuts
                    val shortcuts = LauncherModel.bgItemsIdMap
                    var i = 0
                    while (i < shortcuts.size()) {
                        val info = shortcuts.valueAt(i++)
                        if (info is ShortcutInfo2) {
                            val si = info
                            val cn = si.targetComponent()
                            // Only shortcuts passing hasStatusFlag(3) whose target package equals
                            // the reported package are touched; shortcuts with no target component
                            // are skipped.
                            if (si.hasStatusFlag(3) && (cn != null) && result.packageName == cn.packageName) {
                                si.installProgress = result.progress
                                // Bit 4 is set on every progress report and cleared again only
                                // when state is 2, so for example state 1 leaves it set while
                                // state 2 ends with it cleared.
                                si.status = si.status or 4
                                if (result.state == 2) si.status = si.status and 4.inv()
                                updatedShortcuts.add(si)
                            }
                        }
                    }

                    // 2. Check Widgets
                    for (widget in LauncherModel.bgAppWidgets as ArrayList<AppWidgetItem>) {
                        // Widgets match by provider package alone and get only the progress value,
                        // with no status change.
                        if (widget.providerName.packageName == result.packageName) {
                            widget.installProgress = result.progress
                            updatedShortcuts.add(widget)
                        }
                    }
                }

                if (updatedShortcuts.isNotEmpty()) {
                    // Updated items are handed to the UI worker as a type 29 TaskRunnable; an
                    // empty set posts nothing.
                    val op = TaskRunnable(this, updatedShortcuts, false, 29)
                    (this.owner as LauncherModel).uiWorker.post(op)
                }
            }
            1 -> {
                val deletedShortcuts = ArrayList<ShortcutInfo2>()
                // Every shortcut in the first branch below has its icon reloaded for this current
                // user, not for the shortcut's own user.
                val path = UserHandle2.current()
                val iterator: Iterator<*> = LauncherModel.workspaceItems().iterator()

                val itemInfo = this.owner as LauncherModel
                while (iterator.hasNext()) {
                    val info = iterator.next() as ItemInfo
                    if (info is ShortcutInfo2) {
                        val shortcutInfo2 = info
                        val cn = shortcutInfo2.targetComponent()
                        // Payload is the package name; only shortcuts passing hasStatusFlag(3)
                        // whose target is in that package are refreshed.
                        if (shortcutInfo2.hasStatusFlag(3) && cn != null && this.payload as String == cn.packageName) {
                            if (shortcutInfo2.hasStatusFlag(2)) {
                                val pm = itemInfo.iconCache
                                val activityIntent = shortcutInfo2.promisedIntent
                                // The last flag passed to getTitleAndIcon is true only for low-res
                                // icons that sit in a container id of 0 or more and have rank 4 or
                                // higher.
                                val shouldInstallApp = shortcutInfo2.usingLowResIcon && shortcutInfo2.container >= 0L && shortcutInfo2.rank >= 4
                                pm.getTitleAndIcon(shortcutInfo2, activityIntent, path, shouldInstallApp)
                            } else {
                                val pm = itemInfo.iconCache
                                val shouldInstallApp = shortcutInfo2.usingLowResIcon && shortcutInfo2.container >= 0L && shortcutInfo2.rank >= 4
                                // Without status flag 2, only application items get a new title
                                // and icon, using the promised intent when present and the plain
                                // intent otherwise; other item types are still collected below.
                                if (shortcutInfo2.itemType == ItemInfo.ITEM_TYPE_APPLICATION) {
                                    pm.getTitleAndIcon(shortcutInfo2, if (shortcutInfo2.promisedIntent != null) shortcutInfo2.promisedIntent else shortcutInfo2.intent, shortcutInfo2.user, shouldInstallApp)
                                }
                            }

                            deletedShortcuts.add(shortcutInfo2)
                        }
                    }
                }

                // All matched shortcuts are bound as updated, with an empty removal list, for the
                // current user.
                itemInfo.bindUpdatedShortcuts(deletedShortcuts, ArrayList<ItemInfo>(), path)
            }
            2 -> {
                val appLink = this.payload as com.facebook.applinks.a_2
                val installPrefix = InstallConstants.prefix
                val appsTracker = InstallTracker(appLink)
                val userManager = appsTracker.userManager as UserManagerCompat
                val user = appLink.d as UserHandle2
                // The stored package set is keyed by the user's serial number, so each profile
                // keeps its own list.
                val prefKey = "installed_packages_for_user_" + userManager.serialNumberForUser(user)
                val knownPackages = HashSet<String>()
                val prefs = appsTracker.prefs as SharedPreferences
                val storedPackages = prefs.getStringSet(prefKey, null)
                val userAppsExisted: Boolean
                // With no stored set, known is empty, so every package counts as new and
                // userAppsExisted is false for onNewPackages.
                if (storedPackages == null) {
                    userAppsExisted = false
                } else {
                    knownPackages.addAll(storedPackages)
                    userAppsExisted = true
                }
                // Removed starts as every known package; each package still present is taken out
                // in the loop, leaving only packages that are gone.
                val removedPackages = HashSet(knownPackages)
                val installedPackages = HashSet<String>()
                val newApps = ArrayList<PackageInstallEntry>()
                for (info in this.owner as List<ActivityInfoCompat>) {
                    val packageName = info.componentName().packageName
                    installedPackages.add(packageName)
                    removedPackages.remove(packageName)
                    // A package with several activities is added once, from its first activity,
                    // because it joins knownPackages right away.
                    if (!knownPackages.contains(packageName)) {
                        knownPackages.add(packageName)
                        newApps.add(PackageInstallEntry(info, info.firstInstallTime()))
                    }
                }
                // Example: stored {a,b} and current activities from a and c give installed {a,c},
                // removed {b} and new [c]; the stored set then becomes {a,c}.
                if (newApps.isNotEmpty() || removedPackages.isNotEmpty()) {
                    // The stored set is replaced with exactly the current packages, and only when
                    // something was added or removed.
                    prefs.edit().putStringSet(prefKey, installedPackages).apply()
                    if (newApps.isNotEmpty()) {
                        // Entries are sorted by their own ordering before being reported.
                        Collections.sort(newApps)
                        appsTracker.onNewPackages(newApps, user, userAppsExisted)
                    }
                    if (removedPackages.isNotEmpty()) {
                        for (removedPackage in removedPackages) {
                        }
                    }
                }
            }
            3 -> {
                // While binding is deferred, the payload runnable is queued under the queue's
                // lock; otherwise it is posted right away.
                if ((this.owner as BindingHost).deferBinding) {
                    synchronized(LauncherModel.deferredRunnables) { LauncherModel.deferredRunnables.add(this.payload as DispatchRunnable) }
                } else LauncherModel.postRunnable(this.payload as DispatchRunnable)
            }
            4 -> {
                val activeUser = this.owner as LauncherModel
                val userProvider = activeUser.userManager
                val user = this.payload as UserHandle2
                // A locked user cannot be queried, so its deep shortcuts are only flagged below
                // and none are deleted.
                var authenticate = userProvider.isUserUnlocked(user)
                val appContainer = AppBootstrap.appContext
                val newDashboardValues = HashMap<ShortcutKey, ShortcutsEntry>()
                if (authenticate) {
                    // Update the ShortcutInfoCompat model
                    val result = activeUser.shortcutManager.query(2, null, null, null, user)
                    // A failed query is treated like a locked user, so a failure never makes
                    // pinned shortcuts look removed.
                    if (activeUser.shortcutManager.wasLastCallSuccess) {
                        for (info in result as List<ShortcutsEntry>) {
                            val shortcutCompat = info.shortcutInfo
                            newDashboardValues[ShortcutKey(
                                shortcutCompat.getPackage(),
                                info.user(),
                                shortcutCompat.getId()
                            )] = info
                        }
                    } else {
                        authenticate = false
                    }
                }
                val updatedItems = ArrayList<ShortcutInfo2>()
                val toDeleteItems = ArrayList<ShortcutInfo2>()
                val shortcutListReverse = LauncherModel.bgItemsIdMap
                var i = 0
                while (i < shortcutListReverse.size()) {
                    val item = shortcutListReverse.valueAt(i++) as ItemInfo
                    // Only deep shortcut items of the given user are processed; all other items
                    // are skipped.
                    if (item.itemType != ItemInfo.ITEM_TYPE_DEEP_SHORTCUT || user != item.user) continue
                    val pinned = item as ShortcutInfo2
                    if (authenticate) {
                        val useAppTitle = newDashboardValues[ShortcutKey.of(pinned.deepShortcutId(), pinned.user)]
                        // A pinned shortcut missing from the query result is queued for deletion
                        // and not updated.
                        if (useAppTitle == null) {
                            toDeleteItems.add(pinned)
                            continue
                        }
                        // Found shortcuts have bit 0x20 cleared and are refreshed from the query
                        // result; when not authenticated every such shortcut instead gets 0x20
                        // set.
                        pinned.runtimeStatusFlags = pinned.runtimeStatusFlags and 0x20.inv()
                        pinned.updateFromDeepShortcut(useAppTitle, appContainer)
                    } else {
                        pinned.runtimeStatusFlags = pinned.runtimeStatusFlags or 0x20
                    }
                    updatedItems.add(pinned)
                }
                // Updates and deletions are bound before the deleted rows are removed from the
                // database.
                activeUser.bindUpdatedShortcuts(updatedItems, toDeleteItems, user)
                if (toDeleteItems.isNotEmpty()) LauncherModel.deleteItemsFromDatabase(appContainer, toDeleteItems)
                // All deep shortcut map entries of this user are dropped first, so entries absent
                // from the new query do not linger.
                val keys = activeUser.deepShortcutMap.keys.iterator()
                while (keys.hasNext()) {
                    if ((keys.next() as PackageUserKey).user == user) keys.remove()
                }
                if (authenticate) {
                    // The map is rebuilt only when queries succeeded; otherwise the user keeps no
                    // entries until a later refresh.
                    LauncherModel.updateDeepShortcutMap(activeUser, null, user, activeUser.shortcutManager.query(11, null, null, null, user))
                }
                activeUser.bindDeepShortcuts()
            }
            5 -> {
                // A finishing or destroyed launcher ends the task before any folder is built.
                if ((this.owner as AppCategoryTask).launcher.isFinishing || (this.owner as AppCategoryTask).launcher.isDestroyed) return
                val categories = this.payload as ArrayList<AppCategory>
                val folderEntries = ArrayList<AppFolderEntry>()
                val pm: PackageManager = (this.owner as AppCategoryTask).launcher.applicationContext.packageManager
                for (category in categories) {
                    val appName = category.name

                    val apps = ArrayList<ShortcutInfo2>()
                    var appList: List<AppInfo>? = category.apps as List<AppInfo>
                    // An empty app list is turned into null, so the let block is skipped and the
                    // category gets a folder entry with no apps.
                    if (appList!!.isEmpty()) appList = null
                    appList?.let { list ->
                        list.forEach {
                            // Apps with no intent, or whose intent resolves to no activity, are
                            // left out of the folder.
                            val intent = it.intent ?: return@forEach
                            val resolved = pm.resolveActivity(intent, 0) ?: return@forEach
                            val launcherInfo: ActivityInfoCompat = LauncherActivityInfoCompat(
                                (this.owner as AppCategoryTask).launcher,
                                resolved
                            ).also { v ->
                                v.label = null
                            }
                            val appInfo = ShortcutInfo2(launcherInfo, (this.owner as AppCategoryTask).launcher)
                            apps.add(appInfo)
                        }
                    }

                    folderEntries.add(AppFolderEntry(appName, apps))
                }

                // Add them to default screen on workspace
                if ((this.owner as AppCategoryTask).launcher.stateManager == null) return
                // Grid size and the folder icon's parent come from the cell layout at (0, 0),
                // while folders are placed on screen id 1.
                val cellLayout = (this.owner as AppCategoryTask).launcher.getCellLayout(0L, 0L)
                if (cellLayout == null) {
                    Timber.c("Target CellLayout is null.")
                    return
                }

                val mCellCountX = cellLayout.countX
                val mCellCountY = cellLayout.countY

                var x = 0
                var y = 0

                val workspaceId = 1
                val screenId = 1L

                for (entry in folderEntries) {
                    val workspace = (this.owner as AppCategoryTask).launcher.workspace
                    if (workspace == null) {
                        Timber.c("Workspace is null.")
                        return
                    }

                    val apps = entry.apps as List<ShortcutInfo2>?
                    if (apps == null || apps.isEmpty() || apps.size == 1)
                        continue

                    val screen = workspace.getScreenWithId(screenId)
                    if (screen == null) {
                        Timber.c("Screen is null for Workspace ID: %s", workspaceId)
                        continue
                    }

                    val occupiedCells = screen.shortcutsAndWidgets
                    // When the cursor cell is taken, rows are scanned from the cursor's row down,
                    // each from column 0, so a free cell left of the cursor in that row is also
                    // found.
                    if (occupiedCells.findChildAt(x, y) != null) {
                        // Look for the first free cell, scanning whole rows from the current one down
                        var isSpaceFound = false
                        var row = y
                        loop@ while (row < mCellCountY) {
                            for (column in 0 until mCellCountX) {
                                if (occupiedCells.findChildAt(column, row) == null) {
                                    x = column
                                    y = row
                                    isSpaceFound = true
                                    break@loop
                                }
                            }
                            row++
                        }
                        // With no free cell left, this folder is skipped; later folders repeat the
                        // same scan and are skipped as well.
                        if (!isSpaceFound) continue
                    }

                    val folderToAdd = FolderInfo()
                    folderToAdd.title = entry.name as CharSequence
                    Timber.a("ADD %s APPS TO FOLDER: %s ", apps.size, folderToAdd.title)

                    // Add apps to folder
                    for (i in 0 until apps.size) {
                        // isSecondFolderItem is true only while adding the item at index 1, and
                        // isAddingToFolder stays true after the loop ends.
                        workspace.isSecondFolderItem = i == 1
                        workspace.isAddingToFolder = true
                        val shortcutInfo = apps[i]
                        Timber.a("ADDING: %s", shortcutInfo.title)
                        folderToAdd.add(shortcutInfo, false)
                    }

                    // Add folder to workspace
                    LauncherModel.addItemToDatabase(
                        (this.owner as AppCategoryTask).launcher,
                        folderToAdd,
                        -100L,
                        screenId,
                        x,
                        y
                    )

                    val newFolder = FolderIcon.fromXml(
                        LayoutIds.folder_icon,
                        (this.owner as AppCategoryTask).launcher,
                        cellLayout,
                        folderToAdd
                    )
                    Timber.a("ADD FOLDER %s TO WORKSPACE %s AT GRID (%s,%s)", folderToAdd.title, workspaceId, x, y)
                    // The folder takes one cell at (x, y) on screen 1, matching the row written to
                    // the database just above.
                    workspace.addInScreen(newFolder, ItemInfo.CONTAINER_DESKTOP, screenId, x, y, 1, 1, (this.owner as AppCategoryTask).launcher.isWorkspaceLoading(), false)
                    workspace.requestLayout()

                    // Decide where to place next folder
                    x++
                    if (x >= mCellCountX) {
                        y++
                        if (y >= mCellCountY) break
                        x = 0
                    }
                }

                // The version flag is written after the loop, including when it stops early, but
                // not when an earlier return ended the task.
                val prefs = PreferenceUtils.getPrefs((this.owner as AppCategoryTask).launcher.applicationContext)
                prefs.edit()
                    .putInt("current_workspace_default_version", 1)  //Set the flag the device created a default folder on the workspace
                    .apply()
            }
            6 -> {
                (this.payload as DeferredRunnable).run()
                (this.owner as PagedView).completePendingScroll()
            }
            7 -> {
                (this.owner as Workspace).uninstallPending = false
                (this.owner as Workspace).updateDropState(false)
                (this.owner as Workspace).launcher.exitDragModeDelayed(true, 0, this.payload as ScanRunnable)
            }
            8 -> {
                (this.owner as Workspace).uninstallPending = false
                (this.owner as Workspace).updateDropState(false)
                (this.payload as PostUninstallTask).run()
            }
            9 -> {
                val append = (this.owner as SearchController)
                // The search runs only if the payload still equals the current query, so a query
                // superseded while waiting is dropped.
                if (this.payload as String == append.query) {
                    append.pendingSearch = null
                    append.searchDispatcher.search(this.payload, append.containerView)
                }
            }
            10 -> {
                val searchTask = this.owner as SearchTask
                // pendingSearch is cleared only if it still refers to this runnable, so a newer
                // pending search is left in place.
                if (searchTask.dispatcher.pendingSearch === this) searchTask.dispatcher.pendingSearch = null
                // Results apply only when the task's generation equals the dispatcher's current
                // generation, so results from an older search are ignored.
                if (searchTask.generation == searchTask.dispatcher.generation.get()) {
                    val container = searchTask.container
                    val query = searchTask.query
                    val results = this.payload as ArrayList<*>
                    val apps = container.apps
                    val currentResults = apps.searchResults
                    var changed = false
                    // The same list instance changes nothing; an equal list is stored but not
                    // counted as a change, so the recycler view is notified only for different
                    // contents.
                    if (currentResults !== results) {
                        val unchanged = currentResults != null && currentResults == results
                        apps.searchResults = results
                        apps.updateAdapterItems()
                        changed = !unchanged
                    }
                    if (changed) {
                        container.recyclerView!!.onSearchResultsChanged()
                    }
                    val adapter = container.adapter
                    adapter.emptySearchMessage = adapter.context.resources.getString(StringResourceIds.all_apps_no_search_results, query)
                    val marketSearchUri = Uri.parse("market://search").buildUpon().appendQueryParameter("c", "apps")
                        .appendQueryParameter("q", query).build()
                    adapter.marketSearchIntent = Intent("android.intent.action.VIEW").setData(marketSearchUri)
                    // The empty-result message, market intent and query callback are refreshed
                    // even when the results did not change.
                    adapter.searchCallback.submitQuery(query, null, adapter)
                }
            }
            11 -> {
                // The view fades out over 450 ms and is removed from the window only when the
                // animation ends; an exception while starting it is logged instead of thrown.
                try {
                    (this.payload as View).animate().alpha(0.0f).setDuration(450L)
                        .withEndAction { (this.owner as WindowAlertService).windowManager.removeView(this.payload) }
                        .start()
                } catch (e: Exception) {
                    Timber.j(e, "error")
                }
            }
            else -> {
            }
        }
    }
}
