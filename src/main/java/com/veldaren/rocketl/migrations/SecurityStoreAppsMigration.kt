/*
 * Adds a shortcut to ShieldStoreActivity on the first home screen when no store icon exists yet.
 * It searches the workspace for an item titled "Store" or with an intent that mentions the
 * activity. If none is found, it asks MigrationHelper to place the icon in a preferred cell, or in
 * any free cell when that cell is taken. The return value tells whether an add was attempted, not
 * whether one succeeded.
 */
package com.veldaren.rocketl.migrations

import android.content.Context

import com.veldaren.rocketl.CellLayout
import com.veldaren.rocketl.Launcher
import com.veldaren.rocketl.LauncherAppState
import com.veldaren.rocketl.ads.Placement
import com.veldaren.rocketl.customcontent.ui.activities.ShieldStoreActivity
import com.veldaren.rocketl.util.LauncherUtils

import timber.log.Timber

object SecurityStoreAppsMigration {
    fun doMigration(context: Context, launcher: Launcher): Boolean {
        // Items with no info or no intent never count as the store icon.
        val view = launcher.workspace.getFirstMatch { info, _ ->
            val itemInfo = info ?: return@getFirstMatch false
            val intent = itemInfo.intent ?: return@getFirstMatch false
            if (itemInfo.title == "Store" || intent.toString().contains("ShieldStoreActivity")) return@getFirstMatch true

            false
        }
        if (view == null) {
            val launcherAppState = LauncherAppState.getInstance()
            val cellLayout = launcher.workspace.screens[0] as CellLayout
            var targetX = cellLayout.countX
            var targetY = cellLayout.countY

            // On the shield launcher the preferred cell is three columns and two rows in from the
            // far edge, so a 5 by 5 grid gives column 2, row 3, one column left of the cell
            // AntiVirusScanMigration prefers; otherwise it is the top-left cell.
            targetX = if (LauncherUtils.isShieldLauncher()) targetX - 3 else 0
            targetY = if (LauncherUtils.isShieldLauncher()) targetY - 2 else 0

            if (cellLayout != null) {
                // If the preferred cell is taken, the first free cell on the first screen is used
                // instead.
                if (cellLayout.isRegionVacant(targetX, targetY, 1, 1)) {
                    MigrationHelper.addIconToSpecifiedSpace(launcher.workspace,
                            launcher,
                            launcherAppState,
                            ShieldStoreActivity::class.java,
                            targetX,
                            targetY,
                            Placement.SHIELD_HOMESCREEN_PLACEMENT.location)
                } else {
                    MigrationHelper.addIconToAvailableSpace(launcher.workspace,
                            launcher,
                            launcherAppState,
                            ShieldStoreActivity::class.java,
                            Placement.SHIELD_HOMESCREEN_PLACEMENT.location)
                }
            }
            return true
        } else {
            Timber.v("There's an Shield store icon already on the homescreen!")
            return false
        }
    }
}
