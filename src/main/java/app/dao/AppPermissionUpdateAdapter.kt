/*
 * Binds a PermissionWithApps into an UPDATE of app_permission_table, matching the row by its
 * permission value. Parameter 4 repeats parameter 1, so the row keeps the permission it was found
 * by.
 */
package app.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import app.json.GsonHolder
import com.dravirio.home.shield.data.database.ShieldDatabase_Impl
import com.dravirio.home.shield.data.models.PermissionWithApps

class AppPermissionUpdateAdapter(val insertAdapter: AppsDao, database: ShieldDatabase_Impl) :
    EntityDeletionOrUpdateAdapter<Any>(database) {
    override fun createQuery(): String
    {
        return "UPDATE OR ABORT `app_permission_table` SET `permission` = ?,`apps` = ?,`permissionIgnoredTimeStamp` = ? WHERE `permission` = ?"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        entity as PermissionWithApps
        if (entity.permission == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, entity.permission)
        }
        // The apps list is stored as Gson JSON text. This is the same form the kind 0 read in
        // ShieldDatabaseCallable parses back.
        statement.bindString(2, GsonHolder.gson.toJson(entity.apps))
        statement.bindLong(3, entity.permissionIgnoredTimeStamp)
        if (entity.permission == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, entity.permission)
        }
    }

}
