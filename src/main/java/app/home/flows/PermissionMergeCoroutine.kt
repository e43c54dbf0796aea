/*
 * Rescans which launcher activities hold each permission, keeping each app's ignore timestamp from
 * the view model's current permissions. The new list and the current one then go through
 * mergePermissions before being published.
 */
package app.home.flows

import android.content.Context
import app.analytics.PermissionAudit
import com.dravirio.home.AppInfo
import com.dravirio.home.LauncherApp
import com.dravirio.home.shield.data.models.PermissionWithApps

suspend fun coroutineMerge(context: Context, viewModel: HomeSecurityViewModel) {
        val permMap = PermissionAudit.findPermissionHolders(
            LauncherApp.application,
            context,
            (context.applicationContext as LauncherApp).activityList.filterIsInstance<AppInfo>()
        )

        // Merge with existing timestamps
        val merged = ArrayList<PermissionWithApps>(permMap.size)
        permMap.forEach { (perm, appList) ->
            val existingEntry = viewModel.permissions.value?.firstOrNull { e -> e.permission == PermissionAudit.canonicalPermission(perm) }
            val timestampMap: Map<String, Long>? = existingEntry?.apps?.associate { it.packageName to it.appIgnoredTimeStamp }

            // An app without a stored timestamp gets 0, and only the first app per package stays.
            // For example, stored {a:42} and scanned a, b, a give a:42, b:0.
            val stamped = appList.map { app ->
                val ts = timestampMap?.get(app.packageName) ?: 0L
                app.withTimestamp(ts)
            }.distinctBy { it.packageName } // no dupes at app level

            merged.add(PermissionWithApps(perm, stamped))
        }

        val current = viewModel.permissions.value ?: emptyList()
        viewModel.publishPermissions(HomeSecurityViewModel.mergePermissions(merged, current))

}
