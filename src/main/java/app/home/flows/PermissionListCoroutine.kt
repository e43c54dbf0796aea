/*
 * Finds which of the launcher's AppInfo activities hold each permission, drops repeated apps
 * within each permission, and publishes the list to the view model; unlike coroutineMerge, it
 * reads no stored ignore timestamps.
 */
package app.home.flows

import android.app.Application
import app.analytics.PermissionAudit
import com.dravirio.home.AppInfo
import com.dravirio.home.LauncherApp
import com.dravirio.home.shield.data.models.PermissionWithApps

suspend fun permCoroutine(application: Application, viewModel: HomeSecurityViewModel) {
        val permMap = PermissionAudit.findPermissionHolders(
            LauncherApp.application,
            application,
            (application.applicationContext as LauncherApp).activityList.filterIsInstance<AppInfo>()
        )

        val apps = ArrayList<PermissionWithApps>(permMap.size)
        permMap.forEach { (perm, appList) ->
            apps.add(PermissionWithApps(perm, appList.distinct().toList()))
        }

        viewModel.publishPermissions(apps)
}
