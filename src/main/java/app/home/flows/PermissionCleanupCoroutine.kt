/*
 * Replaces the stored permission table with a cleaned-up version of the given list. A prepared
 * statement first clears the table in one traced Room transaction. The list is then normalized,
 * merged, filtered and inserted in a second traced transaction. The delete and the insert commit
 * separately, so a failure during the insert leaves the table cleared.
 */
package app.home.flows

import com.dravirio.home.shield.data.database.ShieldDatabase_Impl
import com.dravirio.home.shield.data.models.PermissionWithApps
import app.analytics.PermissionAudit
import app.dao.AppsDao
import app.dao.ShieldCleanupStatement
import app.dao.ShieldEntityInsertionAdapter
import app.packages.KnownAppPackages
import app.security.PermissionAppInfo
import io.sentry.Sentry
import io.sentry.SpanStatus

class PermissionCleanupCoroutine(
    private val repository: HomeSecurityViewModel,
    private val permissions: ArrayList<PermissionWithApps>
) {
    fun run() {
        // clear the stored permissions inside a traced Room transaction
        val dao = repository.permissionAppsRepository.b as AppsDao
        val span = Sentry.getSpan()?.startChild("db.sql.room", "com.dravirio.home.shield.data.database.AppPermissionDao")
        val database = dao.database as ShieldDatabase_Impl
        database.assertNotSuspendingTransaction()
        val statement = dao.taskRunner2 as ShieldCleanupStatement
        // The acquired statement is released in the finally block whether or not the delete
        // succeeds, so it can be reused later.
        val compiledStatement = statement.acquire()
        database.beginTransaction()
        try {
            compiledStatement.executeUpdateDelete()
            database.setTransactionSuccessful()
            span?.setStatus(SpanStatus.OK)
        } finally {
            database.endTransaction()
            span?.finish()
            statement.release(compiledStatement)
        }
        // The entries' permissions are canonicalized and grouped, and each group's apps are
        // joined, with only the first app kept for each packageName. For example, entries with
        // apps [a, b] and [b, c] under the same canonical permission become one entry with [a, b,
        // c] and the first entry's timestamp. If a is a known package, the result is [b, c].
        permissions
            .map { PermissionWithApps(PermissionAudit.canonicalPermission(it.permission), it.apps, it.permissionIgnoredTimeStamp) }
            .groupBy { it.permission }
            .map { entry ->
                PermissionWithApps(
                    permission = entry.value.first().permission,
                    permissionIgnoredTimeStamp = entry.value.first().permissionIgnoredTimeStamp,
                    apps = entry
                        .value
                        .fold(listOf<PermissionAppInfo>()) { acc, item ->
                            acc + item.apps
                        }
                        .distinctBy { it.packageName }
                    )
            }
            .map {
                // Removes apps listed in KnownAppPackages. An entry left with no apps is then
                // dropped by the next filter.
                PermissionWithApps(it.permission,
                    permissionIgnoredTimeStamp = it.permissionIgnoredTimeStamp,
                    apps = it
                    .apps
                    .filterNot { item ->
                        KnownAppPackages.packageNames.contains(item.packageName)
                    })
            }
            .filter { it.apps.isNotEmpty() }
            .filter {
                // Drops permissions for which PermissionAudit returns the "Unknown Permission"
                // label.
                PermissionAudit.getPermissionInfo(it.permission).label != "Unknown Permission"
            }
            .also { permissions ->
                // store the cleaned permissions inside a traced Room transaction
                val permissionDao = repository.permissionAppsRepository.b as AppsDao
                // The insert runs only after the delete's transaction has committed. If insert
                // throws, the insert is rolled back, and the span finishes with no OK status.
                val insertSpan = Sentry.getSpan()?.startChild("db.sql.room", "com.dravirio.home.shield.data.database.AppPermissionDao")
                val insertDatabase = permissionDao.database as ShieldDatabase_Impl
                insertDatabase.assertNotSuspendingTransaction()
                insertDatabase.beginTransaction()
                try {
                    (permissionDao.consent as ShieldEntityInsertionAdapter).insert(permissions)
                    insertDatabase.setTransactionSuccessful()
                    insertSpan?.setStatus(SpanStatus.OK)
                } finally {
                    insertDatabase.endTransaction()
                    insertSpan?.finish()
                }
            }
    }
}
