/*
 * Records when a permission entry was ignored by stamping it with the current time and writing it
 * through the DAO's update adapter. The write runs inside a Room transaction and under a child
 * span of the current Sentry span when one exists.
 */
package app.home.flows

import com.dravirio.home.shield.data.database.ShieldDatabase_Impl
import com.dravirio.home.shield.data.models.PermissionWithApps
import app.dao.AppPermissionUpdateAdapter
import app.dao.AppsDao
import io.sentry.Sentry
import io.sentry.SpanStatus

class MarkPermissionIgnoredCoroutine(
    private val permissionWithApps: PermissionWithApps,
    private val repository: HomeSecurityViewModel
) {
    fun run() {
        val timeNow = System.currentTimeMillis()
        // copy leaves the caller's permissionWithApps untouched, and the stamped copy is what gets
        // written.
        permissionWithApps.copy(permissionIgnoredTimeStamp = timeNow) // Add current time
            .also {
                // write the updated entry inside a traced Room transaction
                val dao = repository.permissionAppsRepository.b as AppsDao
                val span = Sentry.getSpan()?.startChild("db.sql.room", "com.dravirio.home.shield.data.database.AppPermissionDao")
                val database = dao.database as ShieldDatabase_Impl
                // Room throws here if this blocking write is called from inside a suspending
                // transaction.
                database.assertNotSuspendingTransaction()
                database.beginTransaction()
                // If handle throws, setTransactionSuccessful is skipped, and endTransaction then
                // rolls the update back. The span still finishes in the finally block, but without
                // an OK status.
                try {
                    (dao.updateAdapter as AppPermissionUpdateAdapter).handle(it)
                    database.setTransactionSuccessful()
                    span?.setStatus(SpanStatus.OK)
                } finally {
                    database.endTransaction()
                    span?.finish()
                }
            }
    }
}
