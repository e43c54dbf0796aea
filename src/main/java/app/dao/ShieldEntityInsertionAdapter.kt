/*
 * Binds Room entities into INSERT OR REPLACE statements for one of three tables, with kind fixed
 * at construction. createQuery gives the SQL and bind fills its placeholders for one entity, so
 * each adapter instance handles one entity type. JSON columns are written with the shared Gson
 * instance, so ShieldDatabaseCallable can parse them back.
 */
package app.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import app.json.GsonHolder
import com.dravirio.home.shield.data.database.ShieldDatabase_Impl
import com.dravirio.home.shield.data.models.PermissionWithApps
import com.dravirio.home.shield.data.models.ShieldVulnerability
import com.dravirio.home.shield.data.models.Vulnerability

// kind 0: app permissions, 1: shield vulnerabilities, else: vulnerabilities
class ShieldEntityInsertionAdapter(val owner: Any, database: ShieldDatabase_Impl, val kind: Int) :
    EntityInsertionAdapter<Any>(database) {
    /**
     * The column order here fixes the parameter positions bound in bind for the same kind. INSERT OR
     * REPLACE replaces a row that hits a uniqueness conflict instead of failing.
     */
    override fun createQuery(): String
    {
        // Only 0 and 1 are tested. Every other value, not only 2, targets vulnerabilities_table.
        return when(kind)
        {
            0->"INSERT OR REPLACE INTO `app_permission_table` (`permission`,`apps`,`permissionIgnoredTimeStamp`) VALUES (?,?,?)"
            1->"INSERT OR REPLACE INTO `shield_vulnerability_table` (`title`,`description`,`type`,`icon`,`ignored`,`ignoredAt`) VALUES (?,?,?,?,?,?)"
          else->"INSERT OR REPLACE INTO `vulnerabilities_table` (`packageName`,`appInfoLite`,`type`,`timeFound`) VALUES (?,?,?,?)"
        }
    }


    /**
     * Indices start at 1 and follow createQuery's column list for this kind. The entity must be the type
     * matching kind, or the cast throws.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when(kind)
        {
            0->
            {
                // Kind 0 writes the same three columns that AppPermissionUpdateAdapter sets, at
                // the same positions 1 to 3.
                entity as PermissionWithApps
                if (entity.permission == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, entity.permission)
                }

                statement.bindString(2, GsonHolder.gson.toJson(entity.apps))

                statement.bindLong(3, entity.permissionIgnoredTimeStamp)
            }
            1->
            {
                entity as ShieldVulnerability
                if (entity.title == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, entity.title)
                }
                if (entity.description == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, entity.description)
                }
                // The enum is stored by its constant name, which the kind 1 read turns back into
                // the enum with valueOf. A null type is stored as SQL NULL.
                val _tmp: String? = entity.type?.name
                if (_tmp == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmp)
                }
                statement.bindLong(4, entity.icon.toLong())
                // SQLite has no boolean type, so true binds 1 and false binds 0.
                val _tmp_1: Int = if (entity.ignored) 1 else 0
                statement.bindLong(5, _tmp_1.toLong())
                statement.bindLong(6, entity.ignoredAt)
            }
            else->
            {
                entity as Vulnerability
                if (entity.packageName == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, entity.packageName)
                }
                // This column has no null branch: Gson writes a null appInfoLite as the JSON text
                // null, so the column always gets a string.
                statement.bindString(2, GsonHolder.gson.toJson(entity.appInfoLite))
                if (entity.type == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, entity.type)
                }
                statement.bindLong(4, entity.timeFound)
            }

        }

    }

}
