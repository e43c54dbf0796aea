/*
 * After boot, starts AppCheckService with the START action only if every check passes in order.
 * LauncherDefaults must not report the launcher as ready, the app must be allowed to draw
 * overlays, the usage-stats app op must be allowed, and the device must run a version below API
 * 35.
 */
package com.dravirio.home.shield.services

import android.app.AppOpsManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Process
import android.provider.Settings

import androidx.core.content.ContextCompat

import app.launcher.setup.LauncherDefaults

public class BootCompletedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (action == Intent.ACTION_BOOT_COMPLETED) {
            val isLauncherReady = LauncherDefaults
                .refreshShieldDefaultState(context)

            if (isLauncherReady) {
                return
            }

            if (!Settings.canDrawOverlays(context)) {
                return
            }

            // android:get_usage_stats is the app op behind UsageStatsManager queries. Without
            // MODE_ALLOWED the service could not find the foreground app.
            val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val mode = appOps.checkOpNoThrow(
                "android:get_usage_stats", Process.myUid(),
                context.packageName
            )
            if (mode != AppOpsManager.MODE_ALLOWED) {
                return
            }

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                val serviceIntent = Intent(context, AppCheckService::class.java)
                    .setAction("com.dravirio.home.shield.services.action.START")
                // startForegroundService obliges the service to call startForeground soon, and the
                // START branch of onStartCommand does that.
                ContextCompat.startForegroundService(context, serviceIntent)
            }
        }
    }

}
