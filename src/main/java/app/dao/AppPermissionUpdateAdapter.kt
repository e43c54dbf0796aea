package app.dao

import app.json.GsonHolder
import com.dravirio.home.shield.data.database.ShieldDatabase_Impl
import com.dravirio.home.shield.data.models.PermissionWithApps

class AppPermissionUpdateAdapter(val insertAdapter: AppsDao, database: ShieldDatabase_Impl) :
    L0.e_2(database) {
    override fun b(): String
    {
        // UPDATE OR ABORT aborts the statement on a constraint conflict rather than replacing a
        // row.
        return "UPDATE OR ABORT `app_permission_table` SET `permission` = ?,`apps` = ?,`permissionIgnoredTimeStamp` = ? WHERE `permission` = ?"
    }

    override fun d(statement: P0.f_2, entity: Any) {
        entity as PermissionWithApps
        if (entity.permission == null) {
            statement.M(1)
        } else {
            statement.o(1, entity.permission)
        }
        statement.o(2, GsonHolder.gson.toJson(entity.apps))
        statement.t(3, entity.permissionIgnoredTimeStamp)
        // Parameter 4 is the WHERE key. The same permission is bound again, so only the row with
        // that permission is changed.
        if (entity.permission == null) {
            statement.M(4)
        } else {
            statement.o(4, entity.permission)
        }
    }

}
