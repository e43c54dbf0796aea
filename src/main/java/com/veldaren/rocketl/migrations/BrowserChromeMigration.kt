/*
 * Puts a Chrome launcher icon into the middle slot of the hotseat and replaces whatever sits
 * there, at most once per preference flag. doMigration first checks the flag through
 * MigrationHelper, then looks for an existing Chrome item in row 0 or -1. Only when none is found
 * does it read the item in the middle hotseat cell and pass that item's position to
 * addChromeIconInHotseat. That helper resolves Chrome's launcher activity, deletes the old item
 * from both the database and the workspace, and then saves and shows the new one. The flag is set
 * after the helper returns.
 */
package com.veldaren.rocketl.migrations

import android.content.Context
import android.content.Intent
import android.view.Gravity

import com.veldaren.rocketl.BubbleTextView
import com.veldaren.rocketl.Launcher
import com.veldaren.rocketl.LauncherApp
import com.veldaren.rocketl.LauncherAppState
import com.veldaren.rocketl.LauncherModel
import com.veldaren.rocketl.ShortcutInfo
import com.veldaren.rocketl.compat.LauncherActivityInfoCompat

import timber.log.Timber

object BrowserChromeMigration {

    fun doMigration(context: Context, launcher: Launcher): Boolean {
        if (!MigrationHelper.shouldMigrate("pref_chrome_browser_migration_applied")) {
            Timber.d("Latest migration for ${this::class.java.simpleName} already applied!")
            return false
        }
        // A match needs an intent and the exact title "Chrome", and only rows 0 and -1 count.
        val view = launcher.workspace.getFirstMatch { info, _ ->
            val itemInfo = info ?: return@getFirstMatch false
            itemInfo.intent ?: return@getFirstMatch false

            itemInfo.title == "Chrome" && (itemInfo.cellY == 0 || itemInfo.cellY == -1)
        }

        if (view == null) {
            val application = LauncherApp.application as LauncherApp
            val launcherAppState = LauncherAppState.getInstance()
            val cellLayout = launcher.hotseat.layout
            // Integer division picks the middle column, so 5 columns give column 2 and 4 columns
            // also give column 2.
            val targetX = cellLayout.countX / 2
            val hotseatView = cellLayout.getChildAt(targetX, 0)
            val chromeBubbleTextView = hotseatView as? BubbleTextView
            val chromeItemInfo = chromeBubbleTextView?.let { it.tag as ShortcutInfo }
            // When the middle cell is empty or not a BubbleTextView, the new item falls back to
            // row 0, screen 2 and container -101.
            val targetY = chromeItemInfo?.cellY ?: 0
            val targetScreen = chromeItemInfo?.screenId ?: 2L
            val container = chromeItemInfo?.container ?: -101L
            addChromeIconInHotseat(application, context, chromeItemInfo, launcher, chromeBubbleTextView, container, targetScreen, targetX, targetY, launcherAppState)
            // The flag is written even when addChromeIconInHotseat returned early, so the
            // migration does not run again.
            MigrationHelper.updatePrefVersion("pref_chrome_browser_migration_applied")
            return true
        } else {
            Timber.v("There's a Chrome icon already on the homescreen!")
            return false
        }
    }

    private fun addChromeIconInHotseat(
        application: LauncherApp,
        context: Context,
        chromeItemInfo: ShortcutInfo?,
        launcher: Launcher,
        chromeBubbleTextView: BubbleTextView?,
        container: Long,
        targetScreen: Long,
        targetX: Int,
        targetY: Int,
        launcherAppState: LauncherAppState
    ) {
        val packageManager = launcher.packageManager
        val openBrowser = Intent(Intent.ACTION_MAIN).setPackage("com.android.chrome")
        openBrowser.addCategory(Intent.CATEGORY_LAUNCHER)
        // When Chrome's package has no launcher activity, nothing resolves and nothing is removed
        // or added.
        val resolveInfo = packageManager.resolveActivity(openBrowser, 0) ?: return
        val compat = LauncherActivityInfoCompat.fromResolveInfo(resolveInfo, launcher, null)
        // The old item is removed only after Chrome has resolved, so a failed resolve leaves the
        // hotseat as it was.
        chromeItemInfo?.let { itemInfo ->
            LauncherModel.deleteItemFromDatabase(context, itemInfo)
        }
        chromeBubbleTextView?.let { launcher.workspace.removeWorkspaceItem(it) }

        val pinnedSearchItemInfo = ShortcutInfo(compat, launcher)
        pinnedSearchItemInfo.cellX = targetX
        pinnedSearchItemInfo.cellY = targetY
        pinnedSearchItemInfo.screenId = targetScreen

        LauncherModel.addItemToDatabase(launcher, pinnedSearchItemInfo,
                container,
                targetScreen,
                targetX, targetY)
        val pinnedSearchIcon = BubbleTextView(launcher)
        pinnedSearchIcon.applyFromShortcutInfo(pinnedSearchItemInfo, launcherAppState.iconCache)
        pinnedSearchIcon.gravity = Gravity.CENTER
        pinnedSearchIcon.setOnClickListener(launcher)
        launcher.workspace.addInScreen(pinnedSearchIcon, container, targetScreen, targetX, 0, 1, 1, false)
    }
}
