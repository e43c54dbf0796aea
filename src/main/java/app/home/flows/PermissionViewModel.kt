/*
 * Checks two special access grants through static helpers that use the application context, so
 * callers need no view model instance. hasUsageStatsAccess counts only MODE_ALLOWED, so
 * MODE_DEFAULT or MODE_IGNORED give false. canDrawOverlays simply forwards to
 * Settings.canDrawOverlays.
 */
package app.home.flows

import android.app.AppOpsManager
import android.app.Application
import android.content.Context
import android.os.Process
import android.provider.Settings
import androidx.lifecycle.AndroidViewModel
import com.dravirio.home.LauncherApp

class PermissionViewModel(
    application: Application
) : AndroidViewModel(application) {

    companion object {
        @JvmStatic
        fun hasUsageStatsAccess(): Boolean {
            val context = LauncherApp.application.applicationContext
            val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val mode = appOps.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(),
                context.packageName
            )
            return mode == AppOpsManager.MODE_ALLOWED
        }

        @JvmStatic
        fun canDrawOverlays(): Boolean {
            val context = LauncherApp.application.applicationContext
            return Settings.canDrawOverlays(context)
        }
    }
}
