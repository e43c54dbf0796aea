/*
 * Runs one of several deferred launcher jobs, picked by the integer taskId given at construction,
 * whenever it is posted to a handler or executor as a Runnable. Each branch works on the shared
 * MainLauncher instance: some call back into the launcher, others collect telephony, memory or
 * process-exit data and forward it as string maps to other handlers for reporting. The memory
 * branch spans runs, because one run saves readings to shared preferences and a later run reports
 * and clears them. The largest branch inserts a full-width, locked card onto the first home screen
 * and wires up its buttons and badge.
 */
package com.dravirio.home

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import app.ads.AdStateFunction
import app.analytics.ExitOrTokenTask
import app.ads4.ProcessExitHelper
import app.dispatch.MultiHandler
import app.util2.ActivityHelper
import prefs.PreferenceUtils
import ads.interstitial.ShieldPreferences
import shield.ShieldClickListener
import shield.ShieldDragListener
import shield.ShieldPrefsListener
import app.state.ShieldStatus
import shortcuts.ShortcutHelper
import strings.StringUtils
import app.home.ui.ViewClickDispatcher
import com.dravirio.home.util.AnalyticsUtils
import timber.log.Timber

/**
 * Carries the launcher and a branch selector. Values 0 through 9 pick specific jobs, and any other
 * value falls to the else branch, which calls ActivityHelper.onActivityReady like branch 1 but
 * without the resumed-state check.
 */
class MainLauncherTask(@JvmField val launcher: MainLauncher, val taskId: Int) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> {
                launcher.runPendingInit()
            }
            1 -> {
                val activity = launcher
                // The task may run after the activity has left the foreground, so the ready
                // callback fires only for a live, resumed activity.
                if (!activity.isFinishing() && !activity.isDestroyed() && activity.isResumedState) {
                    ActivityHelper.onActivityReady(activity)
                }
            }
            2 -> {
                val activity2 = launcher
                // getSystemService may return null here. In that case an empty operator name is
                // posted instead, so the callback always receives a string.
                val systemService = activity2.getSystemService("phone") as TelephonyManager?
                val networkName = if (systemService != null) systemService.getNetworkOperatorName() else ""
                // The lookup runs on the current thread, but the result is handed to
                // LauncherApp.prefsHandler inside a LauncherCallbackTask with selector 1.
                LauncherApp.prefsHandler.post(LauncherCallbackTask(networkName, 1))
            }
            3 -> {
                val launcher2 = launcher
                launcher2.showShieldIfReady()
            }
            4 -> {
                val launcher3 = launcher
                val prefs = launcher3.getSharedPreferences(PreferenceUtils.getPrefsName(launcher3), Context.MODE_PRIVATE)
                // -1 means no pending report. A stored 1 or 0 is the low-memory flag saved by an
                // earlier run of this branch further below, and it is reset to -1 before sending,
                // so each saved reading is reported once.
                val isMemoryReport = prefs.getInt("is_memory", -1)
                if (isMemoryReport != -1) {
                    prefs.edit().putInt("is_memory", -1).apply()
                    val reportData = HashMap<String, String>()
                    // A missing reading comes through as the string "-1".
                    reportData["application_memory"] = prefs.getLong("application_memory", -1L).toString()
                    // Gives "true" only for a stored flag of 1. A stored 0 means the save was
                    // triggered by low available memory alone.
                    reportData["is_low_memory"] = (isMemoryReport == 1).toString()
                    reportData["available_memory"] = prefs.getLong("available_memory", -1L).toString()
                    reportData["total_memory"] = prefs.getLong("total_memory", -1L).toString()
                    AnalyticsUtils.trackEventInternal("application_memory_issue", null, reportData, false)
                }

                val now = java.util.Date()
                val hours = java.util.concurrent.TimeUnit.HOURS
                // 12 hours is 43,200,000 ms between memory checks.
                val checkInterval = hours.toMillis(12L)
                // When no check time exists yet, the current time is stored and used, so the first
                // real check happens at least 12 hours later.
                val lastShieldCheckTime = launcher3.getSharedPreferences(PreferenceUtils.getPrefsName(launcher3), Context.MODE_PRIVATE).getLong("shield_memory_check_time", -1L).let { if (it == -1L) { val fallback = now.getTime(); launcher3.getSharedPreferences(PreferenceUtils.getPrefsName(launcher3), Context.MODE_PRIVATE).edit().putLong("shield_memory_check_time", fallback).apply(); fallback } else it }
                // Example: with the last check at T and now T + 13 h, T < now − 12 h holds and the
                // check runs. At T + 11 h it is skipped.
                if (lastShieldCheckTime < now.getTime() - checkInterval) {
                    val activityManager = launcher3.getSystemService("activity") as ActivityManager?
                    if (activityManager != null) {
                        val memoryInfo = ActivityManager.MemoryInfo()
                        activityManager.getMemoryInfo(memoryInfo)
                        // getProcessMemoryInfo takes an array of pids, and only the first result
                        // is read.
                        val processMemoryInfo = activityManager.getProcessMemoryInfo(launcher3.processIdHolder)
                        if (processMemoryInfo.isNotEmpty()) {
                            // getTotalPss is in kilobytes, so dividing by 1024 gives MB. For
                            // example, 700,000 KB becomes 683.
                            val processMemory = processMemoryInfo[0].getTotalPss() / 1024
                            // availMem is in bytes, and 1048576 = 1024 × 1024 converts it to MB.
                            val systemAvailableMemory = memoryInfo.availMem / 1048576L
                            // Only a process above 600 MB qualifies. After that, either the system
                            // low-memory flag or less than 500 MB available triggers the save.
                            if (processMemory > 600) {
                                val isMemory = if (memoryInfo.lowMemory) 1 else 0
                                // Example: process 683 MB, lowMemory false, 420 MB available.
                                // isMemory is 0, but 420 < 500, so the readings are saved with
                                // is_memory 0.
                                if (isMemory != 0 || systemAvailableMemory < 500L) {
                                    val activityManager2 = launcher3.getSystemService("activity") as ActivityManager?
                                    val memoryInfo2 = ActivityManager.MemoryInfo()
                                    if (activityManager2 != null) {
                                        activityManager2.getMemoryInfo(memoryInfo2)
                                    }
                                    // If the second service lookup returned null, memoryInfo2 is
                                    // left unfilled when totalMem is taken from it.
                                    val totalMem = memoryInfo2.totalMem / 1048576L
                                    val now2 = java.util.Date()
                                    // The check time is updated only when readings are saved. A
                                    // check that finds no issue keeps the old time, so every later
                                    // run past the 12-hour mark checks again.
                                    launcher3.getSharedPreferences(PreferenceUtils.getPrefsName(launcher3), Context.MODE_PRIVATE)
                                        .edit()
                                        .putLong("shield_memory_check_time", now2.getTime())
                                        .putInt("is_memory", isMemory)
                                        .putLong("total_memory", totalMem)
                                        .putLong("application_memory", processMemory.toLong())
                                        .putLong("available_memory", systemAvailableMemory)
                                        .apply()

                                    val reportMemory = processMemory
                                    // Besides saving the readings for a later run, the live values
                                    // are posted now on LauncherApp.mainHandler inside a
                                    // MemoryReport.
                                    LauncherApp.mainHandler.post(MemoryReport(launcher3, reportMemory, memoryInfo, systemAvailableMemory))
                                }
                            }
                        }
                    }
                }
            }
            5 -> {
                val launcherBeingUsed = launcher
                // Workspace edits are skipped once the activity is finishing or destroyed.
                if (!launcherBeingUsed.isFinishing() && !launcherBeingUsed.isDestroyed()) {
                    val workerExecutor = SearchUtils.executor
                    val command = AppCategoryTask(launcherBeingUsed, 1)
                    // The category folders are made once: DispatchRunnable 5 marks the default workspace version.
                    if (PreferenceUtils.getPrefs(launcherBeingUsed).getInt("current_workspace_default_version", 0) != 1) workerExecutor.execute(command)

                    // Remove the items matched by these filters from the workspace; the Shield
                    // shortcuts only while their setting is off.
                    val existingView = launcherBeingUsed.workspace.findFirstView(MultiHandler(21))
                    // removeItem is called only when the matched view's tag is an AppItem.
                    // Otherwise the view stays.
                    if (existingView != null) {
                        val appItem = existingView.tag as? AppItem
                        if (appItem != null) {
                            launcherBeingUsed.removeItem(existingView, appItem, true)
                        }
                    }
                    val existingView2 = launcherBeingUsed.workspace.findFirstView(MultiHandler(25))
                    // This view is kept while wifiIconVisibility is on.
                    if (existingView2 != null && !ShieldPreferences.getInstance(launcherBeingUsed).wifiIconVisibility) {
                        val appItem2 = existingView2.tag as? AppItem
                        if (appItem2 != null) {
                            launcherBeingUsed.removeItem(existingView2, appItem2, true)
                        }
                    }
                    val existingView3 = launcherBeingUsed.workspace.findFirstView(MultiHandler(19))
                    // Same rule as above, gated on antiVirusScanIconVisibility.
                    if (existingView3 != null && !ShieldPreferences.getInstance(launcherBeingUsed).antiVirusScanIconVisibility) {
                        val appItem3 = existingView3.tag as? AppItem
                        if (appItem3 != null) {
                            launcherBeingUsed.removeItem(existingView3, appItem3, true)
                        }
                    }

                    // The card is built only when no view matches filter 23. Otherwise the else
                    // branch just logs.
                    if (launcherBeingUsed.workspace.findFirstView(MultiHandler(23)) == null) {
                        val cellLayout = ShortcutHelper.getFirstScreen(launcherBeingUsed.workspace)
                        val countX = cellLayout.getCountX()
                        val lastRow = cellLayout.getCountY() - 1

                        // Lowest fully vacant row, or the last row if none is vacant
                        var row = -1
                        // Scans bottom-up. For example, with 5 rows where rows 4 and 3 are full
                        // and row 2 is empty, row 2 is chosen.
                        for (y in lastRow downTo 0) {
                            if (cellLayout.occupied.isRegionVacant(0, y, countX, 1)) {
                                row = y
                                break
                            }
                        }
                        if (row == -1) {
                            row = lastRow
                        }

                        // Row still occupied: move items below the first row up by one where the cells above are free
                        if (!cellLayout.occupied.isRegionVacant(0, row, countX, 1)) {
                            val shortcutsAndWidgets = cellLayout.getShortcutsAndWidgets()
                            val movable = ArrayList<View>()
                            for (index in 0 until shortcutsAndWidgets.getChildCount()) {
                                val child = shortcutsAndWidgets.getChildAt(index)
                                val childParams = child.layoutParams as? CellLayout.LayoutParams
                                // Row-0 items are never moved, since there is no row above them.
                                if (childParams != null && childParams.cellY > 0) {
                                    movable.add(child)
                                }
                            }
                            // Sorting top to bottom lets an item that moves up free cells for the
                            // item below it in the same pass.
                            movable.sortBy { (it.layoutParams as CellLayout.LayoutParams).cellY }
                            for (child in movable) {
                                val childParams = child.layoutParams as CellLayout.LayoutParams
                                val childItem = child.tag as? AppItem
                                if (childItem != null) {
                                    // The item's own cells are cleared first so the vacancy test
                                    // does not count the item itself. For example, a 1×2 item at
                                    // rows 3–4 tests rows 2–3, and row 3 is its own.
                                    cellLayout.markCellsAsUnoccupiedForView(child)
                                    if (cellLayout.occupied.isRegionVacant(childParams.cellX, childParams.cellY - 1, childParams.cellHSpan, childParams.cellVSpan)) {
                                        childParams.cellY--
                                        childItem.cellY--
                                        child.layoutParams = childParams
                                        // The new position is written to the database so it
                                        // survives a reload.
                                        LauncherModel.moveItemInDatabase(launcherBeingUsed, childItem, childItem.container, childItem.screenId, childItem.cellX, childItem.cellY)
                                    }
                                    // The item is re-marked whether or not it moved, keeping the
                                    // occupancy grid in step with the views.
                                    cellLayout.markCellsAsOccupiedForView(child)
                                }
                            }
                        }

                        // Inflated with no parent. addInScreen attaches it below.
                        val widgetView = android.view.LayoutInflater.from(launcherBeingUsed).inflate(LayoutIds.widget_card, null, false)
                        val spanX = countX
                        val spanY = 1

                        val itemInfo = AppItem()
                        // The id is the current time in milliseconds.
                        itemInfo.id = System.currentTimeMillis()
                        itemInfo.title = "WidgetCard"
                        itemInfo.spanX = spanX
                        itemInfo.spanY = spanY
                        itemInfo.itemType = ItemInfo.ITEM_TYPE_APPWIDGET
                        itemInfo.container = ItemInfo.CONTAINER_DESKTOP
                        itemInfo.screenId = 0L
                        itemInfo.cellX = 0
                        // Uses the row chosen above, or the last row when none was vacant.
                        itemInfo.cellY = row
                        itemInfo.appWidgetId = -1
                        itemInfo.minSpanX = spanX
                        itemInfo.minSpanY = 1

                        widgetView.tag = itemInfo

                        val cellParams = CellLayout.LayoutParams(0, row, spanX, spanY)
                        cellParams.canReorder = false
                        cellParams.dropped = false
                        cellParams.isLockedToGrid = true
                        cellParams.useTmpCoords = false

                        // Places the card on screen 0 at column 0 of the chosen row, spanning
                        // every column and one row.
                        launcherBeingUsed.workspace.addInScreen(widgetView, ItemInfo.CONTAINER_DESKTOP, 0L, 0, row, spanX, spanY, false, false)

                        ShortcutHelper.getFirstScreen(launcherBeingUsed.workspace).markCellsAsOccupiedForView(widgetView)

                        // 4. STRICT INTERACTION LOCKDOWN
                        widgetView.setOnLongClickListener(null)
                        widgetView.setLongClickable(false)
                        widgetView.setClickable(false)
                        widgetView.setFocusable(false)
                        widgetView.setFocusableInTouchMode(false)

                        // 5. SYSTEM DRAG BLOCK
                        widgetView.setOnDragListener(ShieldDragListener())
                        widgetView.setOnTouchListener(com.applovin.impl.ShieldCardTouchListener(4))

                        // 6. FINAL RE-ANCHOR
                        ShortcutHelper.getFirstScreen(launcherBeingUsed.workspace).markCellsAsOccupiedForView(widgetView)

                        // Double check placement
                        val homeLayout = ShortcutHelper.getFirstScreen(launcherBeingUsed.workspace)
                        homeLayout.markCellsAsOccupiedForView(widgetView)

                        // Ensure LayoutParams are valid for CellLayout logic
                        val params = widgetView.layoutParams as? CellLayout.LayoutParams

                        // Copies the grid position and span from itemInfo so the view's layout
                        // params match the item record used by CellLayout.
                        if (params != null) {
                            params.canReorder = false
                            params.isLockedToGrid = true
                            params.useTmpCoords = false
                            params.cellX = itemInfo.cellX
                            params.cellY = itemInfo.cellY
                            params.cellHSpan = itemInfo.spanX
                            params.cellVSpan = itemInfo.spanY
                        }
                        homeLayout.markCellsAsOccupiedForView(widgetView)

                        if (params != null) {
                            params.canReorder = false
                            params.useTmpCoords = false
                            params.cellX = itemInfo.cellX
                            params.cellY = itemInfo.cellY
                            params.cellHSpan = itemInfo.spanX
                            params.cellVSpan = itemInfo.spanY
                            params.isLockedToGrid = true
                        }

                        // 8. INTERNAL CLICK HANDLING
                        val btnAV = widgetView.findViewById<android.widget.LinearLayout>(ResourceIds.ll_av_scan)
                        btnAV?.setOnClickListener(ShieldClickListener(launcherBeingUsed, 0)) // TYPE 0 = Antivirus

                        // Indicator Check
                        if (ShieldPreferences.instance == null) {
                            // Uses double-checked creation under the class lock, so only one
                            // ShieldPreferences instance is made when threads race.
                            synchronized(ShieldPreferences::class.java) {
                                if (ShieldPreferences.instance == null) {
                                    ShieldPreferences.instance = ShieldPreferences(launcherBeingUsed)
                                }
                            }
                        }
                        // The non-null assertion holds because the block above has just assigned
                        // the instance.
                        val shieldPrefs = ShieldPreferences.instance!!
                        val indicator = widgetView.findViewById<View>(ResourceIds.notificationBadge1)

                        // The card is recorded in the shared ShieldStatus.badgeViews list, which
                        // outlives this task.
                        ShieldStatus.badgeViews.add(widgetView)
                        // Sets the badge's starting visibility from the current preferences. GONE
                        // also removes it from layout.
                        val badgeVisibility = if (ShieldStatus.shouldShowBadge(shieldPrefs)) View.VISIBLE else View.GONE
                        indicator?.setVisibility(badgeVisibility)

                        // The listener is registered once and stored on ShieldStatus. Later cards
                        // reuse it instead of adding another.
                        if (ShieldStatus.prefsListener == null) {
                            val listener = ShieldPrefsListener(shieldPrefs)
                            ShieldStatus.prefsListener = listener
                            shieldPrefs.sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
                            Timber.a("Global SharedPreferences listener registered")
                        }

                        val btnVoice = widgetView.findViewById<android.widget.LinearLayout>(ResourceIds.ll_voice_search)
                        // The voice button gets a ViewClickDispatcher built with selector 15, the
                        // launcher and the card view.
                        btnVoice?.setOnClickListener(ViewClickDispatcher(15, launcherBeingUsed, widgetView))

                        val btnWeb = widgetView.findViewById<android.widget.LinearLayout>(ResourceIds.ll_web_search)
                        btnWeb?.setOnClickListener(ShieldClickListener(launcherBeingUsed, 1)) // TYPE 1 = Web Search
                    } else {
                        Timber.g("There's an Shield Home icon already on the homescreen!")
                    }
                }
            }
            6 -> {
                val launcher5 = launcher
                if (!launcher5.isFinishing() && !launcher5.isDestroyed()) {
                    // Refreshes launcher state first, then tries to show the shield, in that
                    // order.
                    launcher5.refreshState(false, null)
                    launcher5.showShieldIfReady()
                }
            }
            7 -> {
                val launcher6 = launcher
                launcher6.setupModelAndViewModels()
            }
            8 -> {
                val launcher7 = launcher
                val sdkVersion = Build.VERSION.SDK_INT
                // getHistoricalProcessExitReasons and ApplicationExitInfo need API level 30, so
                // older devices leave this branch at once.
                if (sdkVersion < 30) {
                    return
                }
                val activityManager = launcher7.getSystemService("activity") as ActivityManager
                val pPrefs = launcher7.getSharedPreferences("exit_monitor_prefs", Context.MODE_PRIVATE)
                // Defaults to 0, so on the first run any recorded exit counts as new.
                val lastTimestamp = pPrefs.getLong("last_exit_timestamp", 0L)
                val exitReasons = ProcessExitHelper.getHistoricalProcessExitReasons(activityManager, launcher7.getPackageName())
                // Only the first entry returned is examined.
                val info = exitReasons.firstOrNull()

                // The timestamp comparison makes each exit reported once across launches. The
                // stored value moves forward only after a report is posted.
                if (info != null && info.timestamp > lastTimestamp) {
                    val params = HashMap<String, String>()
                    params["exit_reason_code"] = info.reason.toString()
                    // Reason codes not listed here are reported as OTHER_UNKNOWN, while the raw
                    // code is still sent above.
                    params["exit_reason_text"] = when (info.reason) {
                        ApplicationExitInfo.REASON_SIGNALED -> "SIGNALED"
                        ApplicationExitInfo.REASON_LOW_MEMORY -> "LOW_MEMORY"
                        ApplicationExitInfo.REASON_CRASH -> "CRASH"
                        ApplicationExitInfo.REASON_CRASH_NATIVE -> "CRASH_NATIVE"
                        ApplicationExitInfo.REASON_ANR -> "ANR"
                        ApplicationExitInfo.REASON_USER_REQUESTED -> "USER_REQUESTED"
                        ApplicationExitInfo.REASON_USER_STOPPED -> "USER_STOPPED"
                        else -> "OTHER_UNKNOWN"
                    }
                    params["exit_time_ms"] = info.timestamp.toString()
                    params["exit_pid"] = info.pid.toString()
                    params["pss_val"] = info.pss.toString()
                    params["rss_val"] = info.rss.toString()
                    params["exit_importance_val"] = info.importance.toString()
                    val cleanTrimFunction = AdStateFunction(15)
                    // The description goes through cleanTrimFunction, and the result is cut by
                    // StringUtils.truncate with a limit of 100.
                    params["exit_description"] = StringUtils.truncate(100, cleanTrimFunction.invoke(info.description) as String)

                    var latestExitProcessName = info.processName
                    // A missing process name becomes "unknown" before it is cleaned.
                    if (latestExitProcessName == null) {
                        latestExitProcessName = "unknown"
                    }
                    var sanitizedName = cleanTrimFunction.invoke(latestExitProcessName) as String
                    val limit = 60
                    // Keeps the last 60 characters. For example, a 75-character name loses its
                    // first 15.
                    if (sanitizedName.length > limit) {
                        sanitizedName = sanitizedName.substring(sanitizedName.length - limit)
                    }
                    params["process_name_clean"] = sanitizedName
                    params["trace_data"] = "none"

                    val handler = Handler(Looper.getMainLooper())
                    // The event is posted to a handler on the main looper, and the timestamp is
                    // saved right after posting.
                    handler.post(ExitOrTokenTask(params, 0))
                    pPrefs.edit().putLong("last_exit_timestamp", info.timestamp).apply()
                }
            }
            9 -> {
                val launcher8 = launcher
                val legacyParams = HashMap<String, String>()
                // Both values are force-unwrapped, so a null shieldPrefs, test variant or
                // navigation mode throws NullPointerException here.
                legacyParams["test_variant"] = launcher8.shieldPrefs!!.getTestVariant()!!
                legacyParams["nav_mode"] = MainLauncher.getNavigationMode(launcher8)!!
                val intParams = MainLauncher.buildInterstitialFrequencyCaps()
                // legacyParams are added after the frequency caps, so on a key clash the legacy
                // value wins.
                val combinedParams: MutableMap<String, String> = HashMap(intParams)
                combinedParams.putAll(legacyParams)

                // The merged map is handed to PostedLauncherTask with selector 8, together with
                // the launcher, on LauncherApp.mainHandler.
                LauncherApp.mainHandler.post(com.applovin.impl.adview.PostedLauncherTask(8, launcher8, combinedParams))
            }
            else -> {
                val launcher9 = launcher
                // Fallback for any other taskId. It checks only that the activity is alive, not
                // that it is resumed.
                if (!launcher9.isFinishing() && !launcher9.isDestroyed()) {
                    ActivityHelper.onActivityReady(launcher9)
                }
            }
        }
    }

}
