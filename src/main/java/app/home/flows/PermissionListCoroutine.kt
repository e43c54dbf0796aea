package app.home.flows

import android.app.Application
import app.analytics.PermissionAudit
import com.dravirio.home.LauncherApp
import com.dravirio.home.shield.data.models.PermissionWithApps

suspend fun permCoroutine(application: Application, viewModel: HomeSecurityViewModel) {
        val permMap = PermissionAudit.findPermissionHolders(
            LauncherApp.application,
            application,
            ua.l_2.v0((application.applicationContext as LauncherApp).appInfoList)
        )

        // Capacity is one slot per permission in the map.
        val apps = ArrayList<PermissionWithApps>(permMap.size)
        permMap.forEach { (perm, appList) ->
            apps.add(PermissionWithApps(perm, ua.l_2.v0(ua.l_2.b0(appList))))
        }

        // Replaces the published list as a whole. Unlike coroutineMerge, it carries over no
        // timestamps.
        viewModel.publishPermissions(apps)
}
