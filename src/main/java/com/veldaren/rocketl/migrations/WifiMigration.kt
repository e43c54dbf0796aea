/*
 * Adds a Wi-Fi Scan shortcut to the home screen unless one is already there, and removes it on
 * request. doMigration searches the workspace first, then asks MigrationHelper for a cell layout
 * and places the icon either in a fixed cell or, if that cell is taken, wherever MigrationHelper
 * finds room. removeShortcut finds the shortcut by its target class name and hands its view and
 * ItemInfo to the launcher.
 */
package com.veldaren.rocketl.migrations

import android.content.Context
import android.view.View
import com.veldaren.rocketl.ItemInfo
import com.veldaren.rocketl.Launcher
import com.veldaren.rocketl.LauncherAppState
import com.veldaren.rocketl.ads.Placement
import com.veldaren.rocketl.customcontent.ui.activities.WifiScanActivity
import timber.log.Timber

object WifiMigration {

    fun doMigration(context: Context, launcher: Launcher): Boolean {
        // Check if there's a Wifi scan shortcut already on homescreen
        val anyWifiInstances = launcher.workspace.getFirstMatch { obj, _ ->
            val intent = obj?.intent
            // An item counts as an existing shortcut when it has an intent and either its title is
            // exactly "Wi-Fi Scan" or the intent's string form mentions WifiScanActivity, so a
            // shortcut with a different title is still caught by its intent.
            when {
                obj != null && intent != null && (obj.title == "Wi-Fi Scan"
                        || intent.toString().contains("WifiScanActivity")) -> true
                else -> false
            }
        }
        // Returning false tells the caller that nothing was added.
        if (anyWifiInstances != null) {
            Timber.v("There's a Wifi Scan icon already on homescreen!")
            return false
        }

        val app = LauncherAppState.getInstance()
        val workspace = launcher.workspace

        // place the Wi-Fi Scan icon in the last column, second row from the bottom, if that cell is free
        val firstScreenLayout = MigrationHelper.screenCellLayout(workspace)
        // With no layout nothing is placed, yet the method still returns true.
        firstScreenLayout?.run {
            // Last column, second row from the bottom: on a 5 by 5 grid this is cell (4, 3).
            val x = countX - 1
            val y = countY - 2
            if (firstScreenLayout.isRegionVacant(x, y, 1, 1)) {
                MigrationHelper.addIconToSpecifiedSpace(
                    workspace,
                    launcher,
                    app,
                    WifiScanActivity::class.java,
                    x,
                    y,
                    Placement.SHIELD_HOMESCREEN_PLACEMENT.location
                )
            } else {
                MigrationHelper.addIconToAvailableSpace(
                    workspace,
                    launcher,
                    app,
                    WifiScanActivity::class.java,
                    Placement.SHIELD_HOMESCREEN_PLACEMENT.location
                )
            }
        }
        return true
    }

    fun removeShortcut(context: Context) {
        val launcher = (context as? Launcher)
        launcher?.let {
            val view = getAppShortcutView(WifiScanActivity::class.java.simpleName, launcher)

            if (view != null) {
                val info = view.tag as? ItemInfo
                if (info != null) {
                    launcher.removeItem(view, info, true)
                }
            }
        }
    }

    /**
     * Matches the end of the target component's class name, ignoring case, so a fully qualified
     * name ending in WifiScanActivity matches the simple name passed in. Items without a target
     * component never match.
     */
    private fun getAppShortcutView(className: String, launcher: Launcher): View? {
        return launcher.workspace.getFirstMatch { info: ItemInfo?, _: View? ->
            when {
                info?.run {
                    targetComponent?.className?.let {
                        it.endsWith(suffix = className, ignoreCase = true)
                    } ?: false
                } == true -> true
                else -> false
            }
        }
    }
}
