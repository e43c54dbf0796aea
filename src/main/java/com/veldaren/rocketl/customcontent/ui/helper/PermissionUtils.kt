/*
 * Checks and requests the permission to draw over other apps: hasOverlayPermission asks the
 * platform settings through the application context, and requestOverlayPermission logs a tracking
 * event before opening the system settings screen for this package.
 */
package com.veldaren.rocketl.customcontent.ui.helper

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.veldaren.rocketl.LauncherApp
import com.veldaren.rocketl.util.Utils

object PermissionUtils {
    fun hasOverlayPermission(): Boolean {
        return Settings.canDrawOverlays(LauncherApp.application)
    }

    /**
     * The placement value only labels the tracking event, and the outcome comes back to the
     * activity's result callback under request code 235.
     */
    fun requestOverlayPermission(activity: Activity, placement: String) {
        Utils.trackEvent("draw_over_app_permission_requested", placement)
        activity.startActivityForResult(
            Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:${activity.packageName}")
            ), 235
        )

    }
}
