/*
 * Ensures the home screen has a shortcut to AntivirusScanActivity, removes that shortcut, and
 * refreshes its badge. Each public method first searches the workspace with getFirstMatch for the
 * first item that passes a predicate. doMigration adds an icon only when that search finds
 * nothing, and leaves the placement to MigrationHelper. removeShortcut and notifyIcon act on the
 * view that was found, reading the ItemInfo from its tag. notifyIcon compares the last scan time
 * stored in ShieldPreferenceManager to choose between a warning drawable and a cleared badge.
 */
package com.veldaren.rocketl.migrations

import android.content.Context
import android.view.View

import com.applock.launcher.R
import com.veldaren.rocketl.BubbleTextView
import com.veldaren.rocketl.CellLayout
import com.veldaren.rocketl.ItemInfo
import com.veldaren.rocketl.Launcher
import com.veldaren.rocketl.LauncherAppState
import com.veldaren.rocketl.Workspace
import com.veldaren.rocketl.ads.Placement
import com.veldaren.rocketl.customcontent.data.managers.ShieldPreferenceManager
import com.veldaren.rocketl.customcontent.ui.activities.AntivirusScanActivity
import com.veldaren.rocketl.customcontent.utilities.AntivirusUtils
import com.veldaren.rocketl.util.LauncherUtils

import timber.log.Timber

object AntiVirusScanMigration {
    fun doMigration(context: Context, launcher: Launcher): Boolean {
        // An item counts as the existing scan icon if its title matches exactly or its intent
        // string mentions the activity; items with no info or no intent never match.
        val view = launcher.workspace.getFirstMatch { info, _ ->
            val itemInfo = info ?: return@getFirstMatch false
            val intent = itemInfo.intent ?: return@getFirstMatch false
            if (itemInfo.title == "AntiVirus Scan" || intent.toString().contains("AntivirusScanActivity")) return@getFirstMatch true

            false
        }
        if (view == null) {
            val launcherAppState = LauncherAppState.getInstance()
            val cellLayout = launcher.workspace.screens[0] as CellLayout
            var targetX = cellLayout.countX
            var targetY = cellLayout.countY

            // On the shield launcher the preferred cell is two columns and two rows in from the
            // far corner, so a 5 by 5 grid gives column 3, row 3; otherwise it is the top-left
            // cell, 0 and 0.
            targetX = if (LauncherUtils.isShieldLauncher()) targetX - 2 else 0
            targetY = if (LauncherUtils.isShieldLauncher()) targetY - 2 else 0

            if (cellLayout != null) {
                // If the preferred cell is taken, the icon falls back to the first free cell on
                // the first screen.
                if (cellLayout.isRegionVacant(targetX, targetY, 1, 1)) {
                    MigrationHelper.addIconToSpecifiedSpace(launcher.workspace,
                        launcher,
                        launcherAppState,
                        AntivirusScanActivity::class.java,
                        targetX,
                        targetY,
                        Placement.SHIELD_HOMESCREEN_PLACEMENT.location)
                } else {
                    MigrationHelper.addIconToAvailableSpace(launcher.workspace,
                        launcher,
                        launcherAppState,
                        AntivirusScanActivity::class.java,
                        Placement.SHIELD_HOMESCREEN_PLACEMENT.location)
                }
            }
            // True means an add was attempted; MigrationHelper still adds nothing when the first
            // screen has no free cell.
            return true
        } else {
            Timber.v("There's an AntiVirus Scan icon already on the homescreen!")
            return false
        }
    }

    fun removeShortcut(context: Context) {
        // Only a Launcher context can remove the item, so any other context returns without a
        // search.
        if (context !is Launcher) return
        val className = AntivirusScanActivity::class.java.simpleName

        // The view is matched by its target component's class name ending with the activity's
        // simple name, ignoring case.
        val view = getAppShortcutView(className, context)
        view?.let {
            val itemInfo = it.tag as? ItemInfo
            itemInfo?.let { item ->
                context.removeItem(it, item, true)
            }
        }
    }

    private fun getAppShortcutView(className: String, launcher: Launcher): View? {
        return launcher.workspace.getFirstMatch { itemInfo, _ ->
            val targetComponent = itemInfo?.targetComponent
            // Items with no target component or no class name never match.
            targetComponent?.className?.endsWith(className, true) ?: false
        }
    }

    fun notifyIcon(workspace: Workspace) {
        val manager = ShieldPreferenceManager.getInstance(workspace.context)
        val view = workspace.getFirstMatch { itemInfo, _ ->
            if (itemInfo != null && itemInfo.intent != null) {
                itemInfo.targetComponent?.flattenToShortString()?.endsWith(AntivirusScanActivity::class.java.simpleName) ?: false
            } else {
                false
            }
        }
        view?.let {
            val itemInfo = it.tag as? ItemInfo
                itemInfo?.let { item ->
                    item.badgeCount = 1
                    if (it is BubbleTextView) {
                        // A scan older than one day shows the warning drawable; otherwise the
                        // badge is reset.
                        if (AntivirusUtils.isOverOneDayOld(manager.lastTimeAntivirusScanned)) {
                            it.applyCompoundDrawables(true, R.drawable.ic_sms_notification_warning)
                    } else {
                        it.resetBadgeCount()
                    }
                }
            }
        }
    }
}
