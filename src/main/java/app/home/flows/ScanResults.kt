package app.home.flows

import app.dao.ShieldCleanupStatement
import app.dao.ShieldEntityInsertionAdapter
import com.dravirio.home.shield.data.database.ShieldDatabase
import com.dravirio.home.shield.data.database.ShieldDatabase_Impl
import com.dravirio.home.shield.data.models.ShieldVulnerability

/** What a finished antivirus scan leaves in the shield database. */
object ScanResults {
    /** Replaces the stored device-level findings (Wi-Fi protection, app lock) with [list]. */
    class ReplaceVulnerabilitiesCoroutine(
        private val viewModel: HomeSecurityViewModel,
        private val list: List<ShieldVulnerability>,
    ) {
        operator fun invoke() {
            val dao = ShieldDatabase.getInstance(viewModel.getApplication()).shieldVulnerabilityDao()
            val db = dao.database as ShieldDatabase_Impl
            db.runInTransaction {
                dao.runStatement(ShieldCleanupStatement(db, 6), null, null)
                val insert = ShieldEntityInsertionAdapter(dao, db, 1)
                list.forEach { insert.insert(it) }
            }
        }
    }
}
