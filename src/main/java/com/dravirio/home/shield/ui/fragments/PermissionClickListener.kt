/*
 * Handles the buttons of AppLockPermissionsDialog, choosing the action by branch. Branch 0 skips,
 * branch 1 opens the usage-access settings, and any other value opens the draw-over-apps settings.
 * Each path logs an event tagged with the dialog's placement. Both settings paths then start a
 * PermissionPollTask on the dialog's timer.
 */
package com.dravirio.home.shield.ui.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.home.flows.PermissionViewModel
import com.dravirio.home.LauncherApp
import com.dravirio.home.util.AnalyticsUtils

class PermissionClickListener(
    val dialog: AppLockPermissionsDialog,
    val branch: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        var num: String?
        when (branch) {
            0 -> {
                num = dialog.placement
                AnalyticsUtils.trackEventWithOptions("applock_permission_skipped", num, 12, null)
                dialog.dismiss()
            }
            1 -> {
                num = dialog.placement
                AnalyticsUtils.trackEventWithOptions("usage_permission_clicked", num, 12, null)
                val activity3: FragmentActivity = dialog.requireActivity()
                dialog.viewModel
                // The settings screen opens only when usage access is missing; if access is
                // already granted, the click just logs.
                if (!PermissionViewModel.hasUsageStatsAccess()) {
                    try {
                        val intent2: Intent = Intent(
                            "android.settings.USAGE_ACCESS_SETTINGS",
                            Uri.parse("package:" + LauncherApp.instance.applicationContext.packageName)
                        )
                        // These flags keep the settings screen out of the back stack and out of
                        // recents once the user leaves it.
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        intent2.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                        ContextCompat.startActivity(activity3, intent2, null)
                        // The poll runs at once and then every 50 ms. It is scheduled only after
                        // the activity has started, and a null timer means no polling.
                        dialog.timer?.scheduleAtFixedRate(PermissionPollTask(dialog, 1), 0, 50)
                    } catch (e: ActivityNotFoundException) {
                    }
                }
            }
            else -> {
                num = dialog.placement
                AnalyticsUtils.trackEventWithOptions("draw_over_app_permission_clicked", num, 12, null)
                val activity: FragmentActivity = dialog.requireActivity()
                val intent: Intent = Intent(
                    "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                    Uri.parse("package:" + LauncherApp.instance.applicationContext.packageName)
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                try {
                    // If no activity handles the intent, the exception is swallowed and the poll
                    // is never scheduled.
                    activity.startActivityForResult(intent, 123, null)
                    dialog.timer?.scheduleAtFixedRate(PermissionPollTask(dialog, 0), 0, 50)
                } catch (e: ActivityNotFoundException) {
                }
            }
        }
    }
}
