package app.dao

import app.json.GsonHolder
import com.dravirio.home.shield.data.database.ShieldDatabase_Impl
import com.dravirio.home.shield.data.models.PermissionWithApps
import com.dravirio.home.shield.data.models.ShieldVulnerability
import com.dravirio.home.shield.data.models.Vulnerability

// kind 0: app permissions, 1: shield vulnerabilities, else: vulnerabilities
class ShieldEntityInsertionAdapter(val owner: Any, database: ShieldDatabase_Impl, val kind: Int) :
    L0.e_2(database) {
    /**
     * The column order here fixes the parameter positions bound in d for the same kind. INSERT OR
     * REPLACE replaces a row that hits a uniqueness conflict instead of failing.
     */
    override fun b(): String
    {
        return when(kind)
        {
            0->"INSERT OR REPLACE INTO `app_permission_table` (`permission`,`apps`,`permissionIgnoredTimeStamp`) VALUES (?,?,?)"
            1->"INSERT OR REPLACE INTO `shield_vulnerability_table` (`title`,`description`,`type`,`icon`,`ignored`,`ignoredAt`) VALUES (?,?,?,?,?,?)"
          else->"INSERT OR REPLACE INTO `vulnerabilities_table` (`packageName`,`appInfoLite`,`type`,`timeFound`) VALUES (?,?,?,?)"
        }
    }


    /**
     * Indices start at 1 and follow b's column list for this kind. The entity must be the type
     * matching kind, or the cast throws.
     */
    override fun d(statement: P0.f_2, entity: Any) {
        when(kind)
        {
            0->
            {
                entity as PermissionWithApps
                // A null field goes through M, and a present one through o.
                if (entity.permission == null) {
                    statement.M(1)
                } else {
                    statement.o(1, entity.permission)
                }

                // apps is stored as Gson JSON text, so readers must parse it back into the same
                // list type.
                statement.o(2, GsonHolder.gson.toJson(entity.apps))

                statement.t(3, entity.permissionIgnoredTimeStamp)
            }
            1->
            {
                entity as ShieldVulnerability
                if (entity.title == null) {
                    statement.M(1)
                } else {
                    statement.o(1, entity.title)
                }
                if (entity.description == null) {
                    statement.M(2)
                } else {
                    statement.o(2, entity.description)
                }
                // This stores the enum constant's name, which is read back with valueOf. Renaming
                // a constant makes existing rows unreadable.
                val _tmp: String? = entity.type?.name
                if (_tmp == null) {
                    statement.M(3)
                } else {
                    statement.o(3, _tmp)
                }
                statement.t(4, entity.icon.toLong())
                // ignored is stored as 1 or 0.
                val _tmp_1: Int = if (entity.ignored) 1 else 0
                statement.t(5, _tmp_1.toLong())
                statement.t(6, entity.ignoredAt)
            }
            else->
            {
                entity as Vulnerability
                if (entity.packageName == null) {
                    statement.M(1)
                } else {
                    statement.o(1, entity.packageName)
                }
                statement.o(2, GsonHolder.gson.toJson(entity.appInfoLite))
                if (entity.type == null) {
                    statement.M(3)
                } else {
                    statement.o(3, entity.type)
                }
                statement.t(4, entity.timeFound)
            }

        }

    }

}
