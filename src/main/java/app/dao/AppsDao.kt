/*
 * Reads and writes the app list, the vulnerability findings and the permission audit through one
 * Room database. Single lookups and writes block the calling thread, while list queries return
 * LiveData or Flow that Room reruns when their table changes. Each write runs inside a database
 * transaction, and several app_table methods also open a Sentry child span when a parent span is
 * active. They mark that span OK only after the transaction is marked successful.
 * insertOrReplaceApp combines insertAppReturningId, findByPackageName and updateApp in one
 * transaction. Statements and adapters are built once in the constructor and shared by every call,
 * so statement-based methods acquire one and release it in a finally block.
 */
package app.dao

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import com.dravirio.home.shield.data.database.ShieldDatabase_Impl
import com.dravirio.home.shield.data.models.App
import com.dravirio.home.shield.data.models.Vulnerability
import app.security.AppInfoLite
import app.json.GsonHolder
import app.security.PermissionAppInfo
import app.security.VulnerabilityType
import androidx.lifecycle.asFlow
import com.dravirio.home.shield.data.models.`PermissionAppInfoTypeConverter$jsonToApps$listType$1`
import com.dravirio.home.shield.data.models.PermissionWithApps
import com.dravirio.home.shield.data.models.ShieldVulnerability
import kotlinx.coroutines.flow.Flow
import com.google.gson.Gson
import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus

/**
 * The Room DAO of ShieldDatabase. The six fields hold different adapters depending on the kind the
 * constructor was given: kind 1 serves app_table, kind 0 the app permissions. Each method casts
 * them to the type its kind stored, so calling a method on an instance of another kind fails
 * with ClassCastException.
 */
class AppsDao {
    /**
     * Every kind sets this, and every method casts it to ShieldDatabase_Impl, so it is the one
     * field each method relies on.
     */
    @JvmField
    val database: Any?

    @JvmField
    var consent: Any? = null

    /**
     * Set only by kind 1, to the AppDeletionAdapter used by deleteApp; it stays null for every
     * other kind.
     */
    @JvmField
    var network: Any? = null

    /**
     * Set only by kind 1; no method here reads it by name, so it reaches the database only when
     * passed to runStatement.
     */
    @JvmField
    var scope: Any? = null

    /**
     * Kind 1 stores the statement that runStatement binds as (value, package); the other non-2
     * kinds store ShieldCleanupStatement(db, 0) here instead.
     */
    @JvmField
    var product: Any? = null

    /**
     * Read by deleteByPackageName, which binds one package name at index 1; it is set for every
     * kind but 2.
     */
    @JvmField
    var taskRunner2: Any? = null

    fun insertApps(list: List<App>) {
        // Sentry.getSpan() gives the active span or null, so the child span, its OK status and
        // finish() are all skipped when nothing is being traced.
        val parentSpan = Sentry.getSpan()
        var span: ISpan? = null
        if (parentSpan != null) {
            span = parentSpan.startChild("db.sql.room", "com.dravirio.home.shield.data.database.AppsDao")
        }
        val db: RoomDatabase = database as ShieldDatabase_Impl
        // Each insertOrReplaceApp call opens a nested transaction inside this one. An exception
        // from any app skips setTransactionSuccessful, so endTransaction rolls back every app of
        // the list, not just the failing one.
        db.beginTransaction()
        try {
            list.forEach { app ->
                insertOrReplaceApp(app)
            }
            db.setTransactionSuccessful()
            // Status is set only on this path, so a failed call finishes its span without an OK
            // status.
            if (span != null) {
                span.setStatus(SpanStatus.OK)
            }
        } finally {
            db.endTransaction()
            span?.finish()
        }
    }

    fun deleteByPackageName(packageName: String) {
        val parentSpan = Sentry.getSpan()
        var span: ISpan? = null
        if (parentSpan != null) {
            span = parentSpan.startChild("db.sql.room", "com.dravirio.home.shield.data.database.AppsDao")
        }
        val db: RoomDatabase = database as ShieldDatabase_Impl
        db.assertNotSuspendingTransaction()
        // Acquiring before beginTransaction and releasing in the finally returns the shared
        // statement to its pool even when the delete throws.
        val statement: SharedSQLiteStatement = taskRunner2 as ShieldCleanupStatement
        val boundStatement = statement.acquire()
        boundStatement.bindString(1, packageName)
        db.beginTransaction()
        try {
            boundStatement.executeUpdateDelete()
            db.setTransactionSuccessful()
            if (span != null) {
                span.setStatus(SpanStatus.OK)
            }
        } finally {
            db.endTransaction()
            span?.finish()
            statement.release(boundStatement)
        }
    }

    fun findByPackageName(packageName: String?): App? {
        val parentSpan = Sentry.getSpan()
        var app: App? = null
        var span: ISpan? = null
        if (parentSpan != null) {
            span = parentSpan.startChild("db.sql.room", "com.dravirio.home.shield.data.database.AppsDao")
        }
        val query = RoomSQLiteQuery.acquire("SELECT * FROM app_table WHERE packagename=?", 1)
        // Binding NULL yields no row, because packagename=NULL is never true in SQL, so a null
        // name always returns null.
        if (packageName == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, packageName)
        }
        val db: RoomDatabase = database as ShieldDatabase_Impl
        db.assertNotSuspendingTransaction()
        val cursor = db.query(query)
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks a column,
            // so a schema mismatch fails here before any row is read.
            val packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packagename")
            val nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name")
            val categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category")
            val isLockedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLocked")
            val isHiddenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isHidden")
            val usageCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "usageCount")
            val lastTimeUnlockedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastTimeUnlocked")
            val isLockRecommendedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLockRecommended")
            val isHideRecommendedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isHideRecommended")

            // Only the first matching row is read; with no match, app stays null.
            if (cursor.moveToFirst()) {
                app = App(
                    cursor.getString(packageNameIndex),
                    cursor.getString(nameIndex),
                    cursor.getString(categoryIndex),
                    cursor.getInt(isLockedIndex) != 0,
                    cursor.getInt(isHiddenIndex) != 0,
                    cursor.getInt(usageCountIndex),
                    cursor.getLong(lastTimeUnlockedIndex),
                    cursor.getInt(isLockRecommendedIndex) != 0,
                    cursor.getInt(isHideRecommendedIndex) != 0
                )
            }
        } finally {
            // The cursor is closed and the query returned to Room's shared pool even when reading
            // a row throws.
            cursor.close()
            span?.finish()
            query.release()
        }
        return app
    }

    fun insertAppReturningId(app: App): Long {
        val parentSpan = Sentry.getSpan()
        var span: ISpan? = null
        if (parentSpan != null) {
            span = parentSpan.startChild("db.sql.room", "com.dravirio.home.shield.data.database.AppsDao")
        }
        val db: RoomDatabase = database as ShieldDatabase_Impl
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        var generatedKey = 0L
        try {
            val adapter = consent as AppInsertionAdapter
            val statement = adapter.acquire()
            // The inner finally releases the statement before the outer block runs i(), so it is
            // returned even when binding or executeInsert() throws.
            try {
                adapter.bind(statement, app)
                // executeInsert gives the new row id, or -1 when no row was inserted;
                // insertOrReplaceApp relies on that -1.
                generatedKey = statement.executeInsert()
            } finally {
                adapter.release(statement)
            }
            db.setTransactionSuccessful()
            if (span != null) {
                span.setStatus(SpanStatus.OK)
            }
        } finally {
            db.endTransaction()
            span?.finish()
        }
        return generatedKey
    }

    fun insertAppIds(list: List<App>) {
        val parentSpan = Sentry.getSpan()
        var span: ISpan? = null
        if (parentSpan != null) {
            span = parentSpan.startChild("db.sql.room", "com.dravirio.home.shield.data.database.AppsDao")
        }
        val db: RoomDatabase = database as ShieldDatabase_Impl
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            val adapter = consent as AppInsertionAdapter
            // One statement serves the whole list and is rebound before each executeInsert, so
            // insert order follows list order.
            val statement = adapter.acquire()
            try {
                val ids = ArrayList<Long>(list.size)
                // An empty list still opens and commits an empty transaction.
                list.forEachIndexed { index, app ->
                    adapter.bind(statement, app)
                    ids.add(index, statement.executeInsert())
                }
            } finally {
                adapter.release(statement)
            }
            db.setTransactionSuccessful()
            if (span != null) {
                span.setStatus(SpanStatus.OK)
            }
        } finally {
            db.endTransaction()
            span?.finish()
        }
    }

    fun deleteApp(app: App) {
        val parentSpan = Sentry.getSpan()
        var span: ISpan? = null
        if (parentSpan != null) {
            span = parentSpan.startChild("db.sql.room", "com.dravirio.home.shield.data.database.AppsDao")
        }
        val db: RoomDatabase = database as ShieldDatabase_Impl
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            (network as AppDeletionAdapter).handle(app)
            db.setTransactionSuccessful()
            if (span != null) {
                span.setStatus(SpanStatus.OK)
            }
        } finally {
            db.endTransaction()
            span?.finish()
        }
    }

    fun insertOrReplaceApp(app: App) {
        val parentSpan = Sentry.getSpan()
        var span: ISpan? = null
        if (parentSpan != null) {
            span = parentSpan.startChild("db.sql.room", "com.dravirio.home.shield.data.database.AppsDao")
        }
        val db: RoomDatabase = database as ShieldDatabase_Impl
        // Because the insert, lookup and update all open nested transactions inside this one, the
        // lookup sees this call's insert attempt and the whole upsert commits or rolls back
        // together.
        db.beginTransaction()
        try {
            // The insert is ignored for a stored package; that row then keeps its lock, hide and
            // usage values and takes the new name, category and recommendations.
            if (insertAppReturningId(app) == -1L) {
                // A -1 with no stored row, which the lookup can return, writes nothing further but
                // still commits.
                val stored = findByPackageName(app.packageName)
                if (stored != null) {
                    // Example: a stored row with isLocked true and usageCount 5, merged with a new
                    // app named "Camera 2", keeps true and 5 and takes the name "Camera 2".
                    updateApp(
                        stored.copy(
                            name = app.name, category = app.category,
                            isLockRecommended = app.isLockRecommended, isHideRecommended = app.isHideRecommended
                        )
                    )
                }
            }
            db.setTransactionSuccessful()
            if (span != null) {
                span.setStatus(SpanStatus.OK)
            }
        } finally {
            db.endTransaction()
            span?.finish()
        }
    }

    fun updateApp(app: App) {
        // Unlike the other writes, this opens no Sentry span, so inside insertOrReplaceApp only
        // the outer span covers it.
        val db: RoomDatabase = database as ShieldDatabase_Impl
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            (updateAdapter as AppUpdateAdapter).handle(app)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    // Runs one of the no-argument or (value, package) statements held by kind 1: scope clears
    // every lock, product stores the last unlock time of a package.
    fun runStatement(statement: Any?, value: Long?, packageName: String?) {
        val db: RoomDatabase = database as ShieldDatabase_Impl
        db.assertNotSuspendingTransaction()
        val shared = statement as SharedSQLiteStatement
        val boundStatement = shared.acquire()
        // A null value binds nothing, which suits statements without parameters. Example:
        // runStatement(product, 1234L, "pkg") binds 1234 at index 1 and "pkg" at index 2, and a
        // null package binds NULL.
        if (value != null) {
            boundStatement.bindLong(1, value)
            if (packageName == null) boundStatement.bindNull(2) else boundStatement.bindString(2, packageName)
        }
        db.beginTransaction()
        try {
            boundStatement.executeUpdateDelete()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            shared.release(boundStatement)
        }
    }

    // A LiveData of app_table rows that Room runs again whenever app_table changes.
    fun observe(sql: String, queryId: Int, vararg args: String): LiveData<List<App>> {
        // The argument count given to acquire must match the placeholders; each arg is bound as a
        // string at its 1-based position.
        val query = RoomSQLiteQuery.acquire(sql, args.size)
        args.forEachIndexed { index, arg -> query.bindString(index + 1, arg) }
        val db = database as ShieldDatabase_Impl
        // The table array tells the invalidation tracker which writes rerun the query. false means
        // the query is not wrapped in a transaction. The cast is unchecked because the callable's
        // result type is not visible to the compiler here.
        @Suppress("UNCHECKED_CAST")
        return db.invalidationTracker.createLiveData(arrayOf("app_table"), false, AppsQueryCallable(this, query, queryId))
            as LiveData<List<App>>
    }

    /**
     * Same SQL as getAllAppsLockedFirst; only the query id passed to the callable differs.
     */
    fun observeAllApps(): LiveData<List<App>> =
        observe("SELECT * FROM app_table ORDER BY isLocked DESC, name ASC", 0)

    fun observeAppsByName(): LiveData<List<App>> =
        observe("SELECT * FROM app_table ORDER BY name ASC", 2)

    /**
     * SQLite column names are case-insensitive, so islocked and isLocked name the same column.
     */
    fun getLockedApps(): LiveData<List<App>> =
        observe("SELECT * FROM app_table WHERE isLocked = 1 ORDER BY islocked DESC, name ASC", 3)

    fun getAllAppsLockedFirst(): LiveData<List<App>> =
        observe("SELECT * FROM app_table ORDER BY isLocked DESC, name ASC", 4)

    // A blank query lists every app; otherwise query is a LIKE pattern such as "%cam%".
    fun searchAppsLockedFirst(query: String?): LiveData<List<App>> =
        if (query.isNullOrBlank()) getAllAppsLockedFirst()
        else observe("SELECT * FROM app_table WHERE name LIKE ? ORDER BY isLocked DESC, name ASC", 7, query)

    /**
     * Hidden apps sort first here. A null or whitespace-only query lists all apps; otherwise the
     * caller supplies the LIKE wildcards, as in "%cam%".
     */
    fun searchAppsByName(query: String?): LiveData<List<App>> =
        if (query.isNullOrBlank()) observe("SELECT * FROM app_table ORDER BY isHidden DESC, name ASC", 1)
        else observe("SELECT * FROM app_table WHERE name LIKE ? ORDER BY isHidden DESC, name ASC", 6, query)

    // The flagged apps of vulnerabilities_table (details stored as Gson JSON), rerun whenever the
    // table changes.
    fun observeVulnerabilities(): LiveData<List<Vulnerability>> {
        val db = database as ShieldDatabase_Impl
        return db.invalidationTracker.createLiveData(arrayOf("vulnerabilities_table"), false) {
            // use closes the cursor even when a row fails to parse; row.count sizes the list
            // before reading.
            db.query("SELECT * FROM vulnerabilities_table", null).use { row ->
                val list = ArrayList<Vulnerability>(row.count)
                while (row.moveToNext()) {
                    list.add(
                        Vulnerability(
                            row.getString(row.getColumnIndexOrThrow("packageName")),
                            Gson().fromJson(row.getString(row.getColumnIndexOrThrow("appInfoLite")), AppInfoLite::class.java),
                            row.getString(row.getColumnIndexOrThrow("type")),
                            row.getLong(row.getColumnIndexOrThrow("timeFound")),
                        )
                    )
                }
                list as List<Vulnerability>
            }
        }
    }

    fun insertVulnerability(vulnerability: Vulnerability) {
        val db = database as ShieldDatabase_Impl
        // runInTransaction commits on success and rolls back if execSQL throws. Ending Room's
        // transaction also lets the invalidation tracker refresh observeVulnerabilities.
        db.runInTransaction {
            db.openHelper.writableDatabase.execSQL(
                "INSERT OR REPLACE INTO `vulnerabilities_table` (`packageName`,`appInfoLite`,`type`,`timeFound`) VALUES (?,?,?,?)",
                arrayOf(vulnerability.packageName, Gson().toJson(vulnerability.appInfoLite), vulnerability.type, vulnerability.timeFound),
            )
        }
    }

    fun deleteAllVulnerabilities() {
        val db = database as ShieldDatabase_Impl
        // Observers of observeVulnerabilities then receive an empty list.
        db.runInTransaction { db.openHelper.writableDatabase.execSQL("DELETE FROM vulnerabilities_table") }
    }

    fun deleteVulnerability(packageName: String) {
        val db = database as ShieldDatabase_Impl
        // A package with no stored finding matches no row, so the call changes nothing.
        db.runInTransaction { db.openHelper.writableDatabase.execSQL("DELETE FROM vulnerabilities_table WHERE packageName = ?", arrayOf(packageName)) }
    }

    // Number of rows in app_table.
    fun count(): Int {
        val db = database as ShieldDatabase_Impl
        // COUNT(*) always returns one row, so the 0 fallback applies only to an empty cursor.
        return db.query("SELECT COUNT(*) FROM app_table", null).use { if (it.moveToFirst()) it.getInt(0) else 0 }
    }

    // The lock list, locked apps first, as a Flow that emits again whenever app_table changes.
    fun getAllAppsSortedScreenLock(): Flow<List<App>> =
        observe("SELECT * FROM app_table ORDER BY isLocked DESC, name ASC", 4).asFlow()

    // The same list narrowed to names that contain phrase.
    fun getAppsBySearchPhrase(phrase: String): Flow<List<App>> =
        observe("SELECT * FROM app_table WHERE name LIKE ? ORDER BY isLocked DESC, name ASC", 7, "%$phrase%").asFlow()

    // The device-level findings of shield_vulnerability_table (type stored by its enum name), rerun
    // whenever the table changes.
    fun observeShieldVulnerabilities(): LiveData<List<ShieldVulnerability>> {
        val db = database as ShieldDatabase_Impl
        return db.invalidationTracker.createLiveData(arrayOf("shield_vulnerability_table"), false) {
            db.query("SELECT * FROM shield_vulnerability_table", null).use { row ->
                val list = ArrayList<ShieldVulnerability>(row.count)
                while (row.moveToNext()) {
                    list.add(
                        ShieldVulnerability(
                            row.getString(row.getColumnIndexOrThrow("title")),
                            row.getString(row.getColumnIndexOrThrow("description")),
                            row.getString(row.getColumnIndexOrThrow("type"))?.let { VulnerabilityType.valueOf(it) },
                            row.getInt(row.getColumnIndexOrThrow("icon")),
                            row.getInt(row.getColumnIndexOrThrow("ignored")) != 0,
                            row.getLong(row.getColumnIndexOrThrow("ignoredAt")),
                        )
                    )
                }
                list as List<ShieldVulnerability>
            }
        }
    }

    // The audited permissions of app_permission_table with their apps (Gson JSON), rerun whenever
    // the table changes.
    fun getPermissionsWithApps(): LiveData<List<PermissionWithApps>> {
        val db = database as ShieldDatabase_Impl
        // The list type is built once, outside the callable, and reused on every rerun; the shared
        // GsonHolder.gson parses each row with it.
        val appsType = `PermissionAppInfoTypeConverter$jsonToApps$listType$1`().type
        return db.invalidationTracker.createLiveData(arrayOf("app_permission_table"), false) {
            db.query("SELECT * FROM app_permission_table", null).use { row ->
                val list = ArrayList<PermissionWithApps>(row.count)
                while (row.moveToNext()) {
                    list.add(
                        PermissionWithApps(
                            row.getString(row.getColumnIndexOrThrow("permission")),
                            GsonHolder.gson.fromJson<List<PermissionAppInfo>>(row.getString(row.getColumnIndexOrThrow("apps")), appsType),
                            row.getLong(row.getColumnIndexOrThrow("permissionIgnoredTimeStamp")),
                        )
                    )
                }
                list as List<PermissionWithApps>
            }
        }
    }

    /**
     * Kind 1 stores AppUpdateAdapter, which updateApp casts to; the other non-2 kinds store
     * AppPermissionUpdateAdapter, and kind 2 leaves it null.
     */
    @JvmField
    var updateAdapter: Any? = null

    constructor(db: ShieldDatabase_Impl, kind: Int) {
        // The DAO methods cast consent to AppInsertionAdapter and network to AppDeletionAdapter,
        // which only kind 1 stores. Kinds 0 and 3 (the database's appPermissionDao) hold the app
        // permission statements; kind 2 (the vulnerability table) holds only the database.
        when (kind) {
            1 -> {
                database = db
                consent = AppInsertionAdapter(db, 0)
                network = AppDeletionAdapter(db, 0)
                updateAdapter = AppUpdateAdapter(db, 0)
                scope = ShieldCleanupStatement(db, 2)
                product = ShieldCleanupStatement(db, 3)
                taskRunner2 = ShieldCleanupStatement(db, 4)
            }
            // With every adapter null, only methods that use nothing but database can run on this
            // kind, such as the vulnerability queries and count.
            2 -> database = db
            else -> {
                database = db
                consent = ShieldEntityInsertionAdapter(this, db, 0)
                updateAdapter = AppPermissionUpdateAdapter(this, db)
                product = ShieldCleanupStatement(db, 0)
                taskRunner2 = ShieldCleanupStatement(db, 1)
            }
        }
    }
}
