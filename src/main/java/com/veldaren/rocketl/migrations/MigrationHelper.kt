/*
 * Shared support for the migrations: one-shot flags kept in the app's default shared preferences,
 * and creation of a home screen shortcut to a given activity class. shouldMigrate and
 * updatePrefVersion are used as a pair, checking first and marking the flag once the work is done.
 * addIconToSpecifiedSpace builds a ShortcutInfo and a BubbleTextView from the resolved activity
 * and picks a cell on the first screen. It then saves the item to the database and adds the view
 * at that same cell. addIconToAvailableSpace is the same call with no requested cell.
 */
package com.veldaren.rocketl.migrations

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.Gravity

import com.veldaren.rocketl.BubbleTextView
import com.veldaren.rocketl.CellLayout
import com.veldaren.rocketl.Launcher
import com.veldaren.rocketl.LauncherApp
import com.veldaren.rocketl.LauncherAppState
import com.veldaren.rocketl.LauncherModel
import com.veldaren.rocketl.ShortcutInfo
import com.veldaren.rocketl.Workspace
import com.veldaren.rocketl.compat.LauncherActivityInfoCompat
import com.veldaren.rocketl.util.LauncherUtils

import timber.log.Timber

object MigrationHelper {
    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(LauncherApp.application)

    fun shouldMigrate(itemPreference: String): Boolean {
        // A missing key reads as 0, so a flag that was never written means the migration should
        // run.
        if (preferences.getInt(itemPreference, 0) < 1) {
            return true
        }
        return false
    }

    fun updatePrefVersion(itemPreference: String) {
        // apply writes to disk asynchronously, but the value in memory changes at once, so a
        // following shouldMigrate already returns false.
        preferences.edit().putInt(itemPreference, 1).apply()
    }

    fun screenCellLayout(workspace: Workspace): CellLayout {
        return workspace.screens[0] as CellLayout
    }

    @JvmStatic
    fun addIconToAvailableSpace(workspace: Workspace,
                                launcher: Launcher,
                                state: LauncherAppState,
                                cls: Class<*>,
                                placement: String?) {
        // Passing -1 for both coordinates makes addIconToSpecifiedSpace keep the first vacant cell
        // it finds.
        addIconToSpecifiedSpace(workspace, launcher, state, cls, -1, -1, placement)
    }

    @JvmStatic
    fun addIconToSpecifiedSpace(workspace: Workspace,
                                launcher: Launcher,
                                state: LauncherAppState,
                                cls: Class<*>,
                                targetX: Int,
                                targetY: Int,
                                placement: String?) {
        val cellLayout = workspace.screens[0] as CellLayout
        val cellVacantXY = IntArray(2)
        // The search runs even when a cell is requested; with no free 1 by 1 cell on the first
        // screen, nothing is added at all.
        val success = cellLayout.findCellForSpan(cellVacantXY, 1, 1)
        if (success) {
            val packageManager = launcher.packageManager
            val openShieldStore = Intent(launcher, cls)
            val bundle = Bundle()
            // The placement is carried in the intent extras used to resolve the activity, and
            // again in the extras given to LauncherActivityInfoCompat.
            bundle.putString("placement", placement)
            openShieldStore.putExtras(bundle)
            val resolveInfo = packageManager.resolveActivity(openShieldStore, 0)
            val extras = Bundle()
            extras.putString("placement", placement)
            val info = LauncherActivityInfoCompat.fromResolveInfo(resolveInfo, launcher, extras)
            val pinnedSearchItemInfo = ShortcutInfo(info, launcher)
            val pinnedSearchIcon = BubbleTextView(launcher)
            pinnedSearchIcon.applyFromShortcutInfo(pinnedSearchItemInfo, state.iconCache)
            pinnedSearchIcon.gravity = Gravity.CENTER
            pinnedSearchIcon.setOnClickListener(launcher)

            if (LauncherUtils.isShieldLauncher() || LauncherUtils.isEmailLauncher()) {
                pinnedSearchIcon.setTextColor(Color.WHITE)
            }
            var targetCellX = cellVacantXY[0]
            var targetCellY = cellVacantXY[1]

            // Both coordinates must be given; a single -1 keeps the vacant cell.
            if (targetX != -1 && targetY != -1) {
                // The requested cell is kept unless the layout is neither modern nor on a Samsung device
                try {
                    val experimentManager = LauncherAppState.getInstance().experimentManager
                    val isNotModernNonSamsung = !experimentManager.isHomeLayoutModern &&
                            !experimentManager.isDeviceSamsung
                    if (!isNotModernNonSamsung) {
                        targetCellX = targetX
                        targetCellY = targetY
                    }
                } catch (e: Exception) {
                    // Any exception while reading the experiment flags leaves in place the vacant
                    // cell found by the search.
                    Timber.d("Failed allocating icon in that cell, it will do it in available cell")
                }
            }

            // The database row and the view get the same container, screen id and cell.
            LauncherModel.addItemToDatabase(launcher,
                    pinnedSearchItemInfo,
                    -100L,
                    0L,
                    targetCellX, targetCellY)
            launcher.workspace.addInScreen(pinnedSearchIcon, -100L, 0L, targetCellX, targetCellY, 1, 1, false)
        }
    }
}
