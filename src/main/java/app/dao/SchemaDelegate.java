/*
 * Holds three separate Room database schemas in one open-helper delegate and picks between them by
 * an integer index that the constructor sets. createAllTables issues the CREATE statements for the
 * chosen group and writes that group's identity hash into room_master_table. dropAllTables removes
 * the same group's tables. onValidateSchema rebuilds the expected TableInfo of each table and
 * compares it with what TableInfo.read finds in the open database. All three methods switch on
 * databaseIndex in the same way, so each table list must be kept in step across them: a table
 * missing from one branch would survive a drop or go unchecked.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.work.impl.WorkDatabase_Impl;

import com.dravirio.home.shield.data.database.ShieldDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Extends RoomOpenHelper.Delegate, whose constructor takes the schema version. Each typed
 * constructor below fixes that version together with the branch index, so the version and the
 * tables created, dropped and validated describe the same group.
 */
public class SchemaDelegate extends RoomOpenHelper.Delegate {
    // 0 = shield, 1 = work manager, 2 = search history
    public int databaseIndex;
    public RoomDatabase database;
    /**
     * This constructor sets only the version. databaseIndex stays at its default of 0 and database
     * stays null, so a delegate built this way creates and validates the app_table group of
     * tables. The version (9 for the shield tables, 12 for the work tables and 1 for
     * history_table) is RoomOpenHelper.Delegate's version field.
     */
    public SchemaDelegate(int version) {
        // Only passes the version up. The other constructors chain here first and then set the
        // index and database, so the version is fixed before either field is assigned.
        super(version);
    }
    /**
     * Index 2 selects the default branches. Any index other than 0 or 1 would select the same
     * tables. This one serves the search-history database.
     */
    public SchemaDelegate(RoomDatabase schemaDelegate){
        // this(...) must be the first statement, so the version is set before the index is raised
        // from its default of 0 to 2. Without that assignment this delegate would build the
        // app_table group instead of history_table.
        this(1);
        this.databaseIndex = 2;
        this.database = schemaDelegate;
    }
    public SchemaDelegate(ShieldDatabase_Impl db) {
        this(9);
        // This repeats the field's default, but it keeps the branch choice explicit next to
        // version 9.
        this.databaseIndex = 0;
        this.database = db;
    }

    public SchemaDelegate(WorkDatabase_Impl db) {
        // Pairs version 12 with branch 1, the seven work tables with their foreign keys and
        // indices.
        this(12);
        this.databaseIndex = 1;
        this.database = db;
    }

    /**
     * Every statement uses IF NOT EXISTS, so calling this on a database that already has the
     * tables does not fail. It never alters an existing table, so a table left in another shape
     * stays that way and only shows up as a mismatch in onValidateSchema.
     */
    public final void createAllTables(SupportSQLiteDatabase db) {
        // Statements run in the order written, each through execSQL. Within a branch the tables
        // come first and the room_master_table statements last, so the hash row is written only
        // after every table statement of that group has succeeded; an exception from an earlier
        // statement stops the method before the hash is stored.
        switch (databaseIndex) {
            case 0: {
                // The four tables of branch 0 each have a single-column primary key, no foreign
                // keys and no indices. This matches the empty ForeignKey and Index sets built for
                // them in onValidateSchema.
                db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `app_table` (`packagename` TEXT NOT NULL, `name` TEXT NOT NULL, `category` TEXT NOT NULL, `isLocked` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `usageCount` INTEGER NOT NULL, `lastTimeUnlocked` INTEGER NOT NULL, `isLockRecommended` INTEGER NOT NULL, `isHideRecommended` INTEGER NOT NULL, PRIMARY KEY(`packagename`))");
                db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `vulnerabilities_table` (`packageName` TEXT NOT NULL, `appInfoLite` TEXT NOT NULL, `type` TEXT NOT NULL, `timeFound` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
                db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `app_permission_table` (`permission` TEXT NOT NULL, `apps` TEXT NOT NULL, `permissionIgnoredTimeStamp` INTEGER NOT NULL, PRIMARY KEY(`permission`))");
                db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `shield_vulnerability_table` (`title` TEXT NOT NULL, `description` TEXT NOT NULL, `type` TEXT NOT NULL, `icon` INTEGER NOT NULL, `ignored` INTEGER NOT NULL, `ignoredAt` INTEGER NOT NULL, PRIMARY KEY(`title`))");
                db.execSQL(
                        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row with id 42 however often this runs. A rerun
                // after dropAllTables, which never drops room_master_table, just rewrites that row
                // instead of failing on the duplicate key.
                db.execSQL(
                        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4d5bba2e1817280bb2386ca693df1978')");
                break;

            }case 1:{
                // Dependency is created before WorkSpec even though both its foreign keys point at
                // WorkSpec. SQLite accepts a REFERENCES clause to a table that does not exist yet
                // and checks the link only when rows change with foreign-key enforcement on.
                db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // The two indices on Dependency, one per foreign-key column, are listed again as
                // Index entries in branch 1 of onValidateSchema. Adding or removing one here
                // without the other can make validation report a mismatch.
                db.execSQL(
                        "CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
                db.execSQL(
                        "CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
                // Three columns here lack NOT NULL: input_merger_class_name, required_network_type
                // and content_uri_triggers. They are the ones marked false in onValidateSchema.
                db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
                // Both WorkSpec indices are single-column and non-unique, which is what the false
                // second argument of each matching Index in onValidateSchema records.
                db.execSQL(
                        "CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
                db.execSQL(
                        "CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
                // WorkTag, WorkName and Dependency use two-column primary keys, so one
                // work_spec_id may appear in several rows, once per tag, name or prerequisite.
                db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL(
                        "CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
                // SystemIdInfo, and WorkProgress below, key on work_spec_id alone, so each
                // WorkSpec id has at most one row in each. Deleting or changing that id in
                // WorkSpec cascades here when foreign-key enforcement is on.
                db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL(
                        "CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
                db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Preference is the only table in branch 1 without a foreign key. Its long_value
                // column may hold null, and its Column in onValidateSchema is marked false to
                // match.
                db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
                db.execSQL(
                        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL(
                        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
                break;

            }default:{
                // Only keyword is NOT NULL here. url, source, last_searched and times_searched may
                // hold null, and onValidateSchema expects exactly that.
                db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `history_table` (`keyword` TEXT NOT NULL, `url` TEXT, `source` TEXT, `last_searched` INTEGER, `times_searched` INTEGER, PRIMARY KEY(`keyword`))");
                // room_master_table has the same shape in every branch; only the hash string in
                // the following INSERT differs between the three groups.
                db.execSQL(
                        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL(
                        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8cae249e72e0a07a905024611a80bcd9')");
                break;

            }

        }
    }


    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Declared final and assigned once in each case, so the compiler rejects any path through
        // the switch that leaves it unset.
        final String[] tables;
        // Each list mirrors the matching branch of createAllTables. room_master_table appears in
        // none of them, so it and its row 42 survive a drop.
        switch (databaseIndex) {
            case 0:
                tables = new String[]{"app_table", "vulnerabilities_table", "app_permission_table", "shield_vulnerability_table"};
                break;
            case 1:
                tables = new String[]{"Dependency", "WorkSpec", "WorkTag", "SystemIdInfo", "WorkName", "WorkProgress", "Preference"};
                break;
            default:
                tables = new String[]{"history_table"};
                break;
        }
        // Indices need no DROP of their own, because SQLite removes a table's indices with the
        // table. IF EXISTS lets this run on a partly built database: with only Dependency and
        // WorkSpec present, the loop still passes over the five missing work tables without
        // failing.
        for (String table : tables) {
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
    }

    // No database callbacks are registered, so creation needs nothing beyond createAllTables.
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    // Keeping the opened database and starting its invalidation tracker use protected members of
    // RoomDatabase, so each database class overrides this in its own subclass of the delegate.
    @Override
    public void onOpen(SupportSQLiteDatabase db) {
    }

    /**
     * For the chosen group, builds each table's expected TableInfo and compares it with
     * TableInfo.read on the live database, table by table in creation order. The first mismatch
     * returns a failed result naming the table and its model class, with both descriptions, so
     * later tables are not checked. Only when every table matches does it return true with a null
     * message.
     */
    public final ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        switch (databaseIndex){
            case 0:{
                // In each Column, the boolean means NOT NULL and the next number is the column's
                // place in the primary key, with 0 for columns outside it. Here packagename is 1
                // as the single key of app_table. The map is sized to the column count, 9 for this
                // table.
                final HashMap<String, Column> _columnMapper = new HashMap<>(9);
                _columnMapper.put("packagename", new Column("packagename", "TEXT", true, 1, null, 1));
                _columnMapper.put("name", new Column("name", "TEXT", true, 0, null, 1));
                _columnMapper.put("category", new Column("category", "TEXT", true, 0, null, 1));
                _columnMapper.put("isLocked", new Column("isLocked", "INTEGER", true, 0, null, 1));
                _columnMapper.put("isHidden", new Column("isHidden", "INTEGER", true, 0, null, 1));
                _columnMapper.put("usageCount", new Column("usageCount", "INTEGER", true, 0, null, 1));
                _columnMapper.put("lastTimeUnlocked", new Column("lastTimeUnlocked", "INTEGER", true, 0, null, 1));
                _columnMapper.put("isLockRecommended", new Column("isLockRecommended", "INTEGER", true, 0, null, 1));
                _columnMapper.put("isHideRecommended", new Column("isHideRecommended", "INTEGER", true, 0, null, 1));
                // These are empty sets, not nulls, since app_table has no foreign keys or indices
                // and the table read back from the database has none either.
                final HashSet<ForeignKey> _foreignKeyMapper = new HashSet<>(0);
                final HashSet<Index> _indexMapper = new HashSet<>(0);
                final TableInfo _infoMapper = new TableInfo("app_table", _columnMapper, _foreignKeyMapper, _indexMapper);
                // TableInfo.read queries the open database for the table's columns, foreign keys
                // and indices. The result shows what createAllTables, or an earlier schema,
                // actually left in the file.
                final TableInfo _currentMapper = TableInfo.read(db, "app_table");
                if (!_infoMapper.equals(_currentMapper)) {
                    // The message gives the table name and the model class it maps to, then the
                    // expected and found descriptions, so a failure shows which table differs and
                    // how.
                    return new ValidationResult(false, "app_table(" + "com.dravirio.home.shield.data.models.App).\n"
                            + " Expected:\n" + _infoMapper + "\n"
                            + " Found:\n" + _currentMapper);
                }
                // vulnerabilities_table keys on packageName with a capital N, unlike packagename
                // in app_table. The map keys are compared as exact strings, so each name must
                // match its CREATE statement character for character.
                final HashMap<String, Column> _columnMapper0 = new HashMap<>(4);
                _columnMapper0.put("packageName", new Column("packageName", "TEXT", true, 1, null, 1));
                _columnMapper0.put("appInfoLite", new Column("appInfoLite", "TEXT", true, 0, null, 1));
                _columnMapper0.put("type", new Column("type", "TEXT", true, 0, null, 1));
                _columnMapper0.put("timeFound", new Column("timeFound", "INTEGER", true, 0, null, 1));
                final HashSet<ForeignKey> _foreignKeyMapper0 = new HashSet<>(0);
                final HashSet<Index> _indexMapper0 = new HashSet<>(0);
                final TableInfo _infoMapper0 = new TableInfo("vulnerabilities_table", _columnMapper0, _foreignKeyMapper0, _indexMapper0);
                final TableInfo _currentMapper0 = TableInfo.read(db, "vulnerabilities_table");
                if (!_infoMapper0.equals(_currentMapper0)) {
                    return new ValidationResult(false, "vulnerabilities_table(" + "com.dravirio.home.shield.data.models.Vulnerability).\n"
                            + " Expected:\n" + _infoMapper0 + "\n"
                            + " Found:\n" + _currentMapper0);
                }
                // app_permission_table has three columns, all NOT NULL, keyed on permission as in
                // its CREATE statement in branch 0.
                final HashMap<String, Column> _columnMapper1 = new HashMap<>(3);
                _columnMapper1.put("permission", new Column("permission", "TEXT", true, 1, null, 1));
                _columnMapper1.put("apps", new Column("apps", "TEXT", true, 0, null, 1));
                _columnMapper1.put("permissionIgnoredTimeStamp", new Column("permissionIgnoredTimeStamp", "INTEGER", true, 0, null, 1));
                final HashSet<ForeignKey> _foreignKeyMapper1 = new HashSet<>(0);
                final HashSet<Index> _indexMapper1 = new HashSet<>(0);
                final TableInfo _infoMapper1 = new TableInfo("app_permission_table", _columnMapper1, _foreignKeyMapper1, _indexMapper1);
                final TableInfo _currentMapper1 = TableInfo.read(db, "app_permission_table");
                if (!_infoMapper1.equals(_currentMapper1)) {
                    return new ValidationResult(false, "app_permission_table(" + "com.dravirio.home.shield.data.models.PermissionWithApps).\n"
                            + " Expected:\n" + _infoMapper1 + "\n"
                            + " Found:\n" + _currentMapper1);
                }
                // shield_vulnerability_table is keyed on title, and all six of its columns are
                // flagged NOT NULL here, as they are declared.
                final HashMap<String, Column> _columnMapper2 = new HashMap<>(6);
                _columnMapper2.put("title", new Column("title", "TEXT", true, 1, null, 1));
                _columnMapper2.put("description", new Column("description", "TEXT", true, 0, null, 1));
                _columnMapper2.put("type", new Column("type", "TEXT", true, 0, null, 1));
                _columnMapper2.put("icon", new Column("icon", "INTEGER", true, 0, null, 1));
                _columnMapper2.put("ignored", new Column("ignored", "INTEGER", true, 0, null, 1));
                _columnMapper2.put("ignoredAt", new Column("ignoredAt", "INTEGER", true, 0, null, 1));
                final HashSet<ForeignKey> _foreignKeyMapper2 = new HashSet<>(0);
                final HashSet<Index> _indexMapper2 = new HashSet<>(0);
                final TableInfo _infoMapper2 = new TableInfo("shield_vulnerability_table", _columnMapper2, _foreignKeyMapper2, _indexMapper2);
                final TableInfo _currentMapper2 = TableInfo.read(db, "shield_vulnerability_table");
                if (!_infoMapper2.equals(_currentMapper2)) {
                    return new ValidationResult(false, "shield_vulnerability_table(" + "com.dravirio.home.shield.data.models.ShieldVulnerability).\n"
                            + " Expected:\n" + _infoMapper2 + "\n"
                            + " Found:\n" + _currentMapper2);
                }
                // Reached only after all four tables of the group have matched.
                return new ValidationResult(true, null);

            }
            case 1:{
                // Dependency has a two-column key, so work_spec_id gets position 1 and
                // prerequisite_id position 2, following PRIMARY KEY(work_spec_id,
                // prerequisite_id). Swapping the numbers would no longer match the positions that
                // read reports.
                final HashMap<String, Column> _columnMapper3 = new HashMap<>(2);
                _columnMapper3.put("work_spec_id", new Column("work_spec_id", "TEXT", true, 1, null, 1));
                _columnMapper3.put("prerequisite_id", new Column("prerequisite_id", "TEXT", true, 2, null, 1));
                // Both foreign keys point at WorkSpec.id with CASCADE for update and delete. Each
                // ForeignKey takes the referenced table, the on-delete and on-update actions, then
                // the local and the referenced column lists.
                final HashSet<ForeignKey> _foreignKeyMapper3 = new HashSet<>(2);
                _foreignKeyMapper3.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                _foreignKeyMapper3.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
                final HashSet<Index> _indexMapper3 = new HashSet<>(2);
                _indexMapper3.add(new Index("index_Dependency_work_spec_id", false, Arrays.asList("work_spec_id")));
                _indexMapper3.add(new Index("index_Dependency_prerequisite_id", false, Arrays.asList("prerequisite_id")));
                final TableInfo _infoMapper3 = new TableInfo("Dependency", _columnMapper3, _foreignKeyMapper3, _indexMapper3);
                final TableInfo _currentMapper3 = TableInfo.read(db, "Dependency");
                if (!_infoMapper3.equals(_currentMapper3)) {
                    return new ValidationResult(false, "Dependency(" + "androidx.work.impl.model.Dependency).\n"
                            + " Expected:\n" + _infoMapper3 + "\n"
                            + " Found:\n" + _currentMapper3);
                }
                // Sized for the 25 WorkSpec columns. Only id has a key position (1), and 22 of the
                // 25 columns are flagged NOT NULL.
                final HashMap<String, Column> _columnMapper4 = new HashMap<>(25);
                _columnMapper4.put("id", new Column("id", "TEXT", true, 1, null, 1));
                _columnMapper4.put("state", new Column("state", "INTEGER", true, 0, null, 1));
                _columnMapper4.put("worker_class_name", new Column("worker_class_name", "TEXT", true, 0, null, 1));
                _columnMapper4.put("input_merger_class_name", new Column("input_merger_class_name", "TEXT", false, 0, null, 1));
                _columnMapper4.put("input", new Column("input", "BLOB", true, 0, null, 1));
                _columnMapper4.put("output", new Column("output", "BLOB", true, 0, null, 1));
                _columnMapper4.put("initial_delay", new Column("initial_delay", "INTEGER", true, 0, null, 1));
                _columnMapper4.put("interval_duration", new Column("interval_duration", "INTEGER", true, 0, null, 1));
                _columnMapper4.put("flex_duration", new Column("flex_duration", "INTEGER", true, 0, null, 1));
                _columnMapper4.put("run_attempt_count", new Column("run_attempt_count", "INTEGER", true, 0, null, 1));
                _columnMapper4.put("backoff_policy", new Column("backoff_policy", "INTEGER", true, 0, null, 1));
                _columnMapper4.put("backoff_delay_duration", new Column("backoff_delay_duration", "INTEGER", true, 0, null, 1));
                _columnMapper4.put("period_start_time", new Column("period_start_time", "INTEGER", true, 0, null, 1));
                _columnMapper4.put("minimum_retention_duration", new Column("minimum_retention_duration", "INTEGER", true, 0, null, 1));
                _columnMapper4.put("schedule_requested_at", new Column("schedule_requested_at", "INTEGER", true, 0, null, 1));
                _columnMapper4.put("run_in_foreground", new Column("run_in_foreground", "INTEGER", true, 0, null, 1));
                _columnMapper4.put("out_of_quota_policy", new Column("out_of_quota_policy", "INTEGER", true, 0, null, 1));
                _columnMapper4.put("required_network_type", new Column("required_network_type", "INTEGER", false, 0, null, 1));
                _columnMapper4.put("requires_charging", new Column("requires_charging", "INTEGER", true, 0, null, 1));
                _columnMapper4.put("requires_device_idle", new Column("requires_device_idle", "INTEGER", true, 0, null, 1));
                _columnMapper4.put("requires_battery_not_low", new Column("requires_battery_not_low", "INTEGER", true, 0, null, 1));
                _columnMapper4.put("requires_storage_not_low", new Column("requires_storage_not_low", "INTEGER", true, 0, null, 1));
                _columnMapper4.put("trigger_content_update_delay", new Column("trigger_content_update_delay", "INTEGER", true, 0, null, 1));
                _columnMapper4.put("trigger_max_content_delay", new Column("trigger_max_content_delay", "INTEGER", true, 0, null, 1));
                _columnMapper4.put("content_uri_triggers", new Column("content_uri_triggers", "BLOB", false, 0, null, 1));
                // WorkSpec is the parent in the other tables' foreign keys and has none of its
                // own, so this set stays empty while its index set holds two entries.
                final HashSet<ForeignKey> _foreignKeyMapper4 = new HashSet<>(0);
                final HashSet<Index> _indexMapper4 = new HashSet<>(2);
                _indexMapper4.add(new Index("index_WorkSpec_schedule_requested_at", false, Arrays.asList("schedule_requested_at")));
                _indexMapper4.add(new Index("index_WorkSpec_period_start_time", false, Arrays.asList("period_start_time")));
                final TableInfo _infoMapper4 = new TableInfo("WorkSpec", _columnMapper4, _foreignKeyMapper4, _indexMapper4);
                final TableInfo _currentMapper4 = TableInfo.read(db, "WorkSpec");
                if (!_infoMapper4.equals(_currentMapper4)) {
                    return new ValidationResult(false, "WorkSpec(" + "androidx.work.impl.model.WorkSpec).\n"
                            + " Expected:\n" + _infoMapper4 + "\n"
                            + " Found:\n" + _currentMapper4);
                }
                // WorkTag, and WorkName below, follow the Dependency pattern: a composite key with
                // work_spec_id second at position 2, one cascading foreign key to WorkSpec, and
                // one index on work_spec_id.
                final HashMap<String, Column> _columnMapper5 = new HashMap<>(2);
                _columnMapper5.put("tag", new Column("tag", "TEXT", true, 1, null, 1));
                _columnMapper5.put("work_spec_id", new Column("work_spec_id", "TEXT", true, 2, null, 1));
                final HashSet<ForeignKey> _foreignKeyMapper5 = new HashSet<>(1);
                _foreignKeyMapper5.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                final HashSet<Index> _indexMapper5 = new HashSet<>(1);
                _indexMapper5.add(new Index("index_WorkTag_work_spec_id", false, Arrays.asList("work_spec_id")));
                final TableInfo _infoMapper5 = new TableInfo("WorkTag", _columnMapper5, _foreignKeyMapper5, _indexMapper5);
                final TableInfo _currentMapper5 = TableInfo.read(db, "WorkTag");
                if (!_infoMapper5.equals(_currentMapper5)) {
                    return new ValidationResult(false, "WorkTag(" + "androidx.work.impl.model.WorkTag).\n"
                            + " Expected:\n" + _infoMapper5 + "\n"
                            + " Found:\n" + _currentMapper5);
                }
                // SystemIdInfo has its foreign key but no index. The Index set is therefore empty
                // here, matching the absence of a CREATE INDEX for this table in createAllTables.
                final HashMap<String, Column> _columnMapper6 = new HashMap<>(2);
                _columnMapper6.put("work_spec_id", new Column("work_spec_id", "TEXT", true, 1, null, 1));
                _columnMapper6.put("system_id", new Column("system_id", "INTEGER", true, 0, null, 1));
                final HashSet<ForeignKey> _foreignKeyMapper6 = new HashSet<>(1);
                _foreignKeyMapper6.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                final HashSet<Index> _indexMapper6 = new HashSet<>(0);
                final TableInfo _infoMapper6 = new TableInfo("SystemIdInfo", _columnMapper6, _foreignKeyMapper6, _indexMapper6);
                final TableInfo _currentMapper6 = TableInfo.read(db, "SystemIdInfo");
                if (!_infoMapper6.equals(_currentMapper6)) {
                    return new ValidationResult(false, "SystemIdInfo(" + "androidx.work.impl.model.SystemIdInfo).\n"
                            + " Expected:\n" + _infoMapper6 + "\n"
                            + " Found:\n" + _currentMapper6);
                }
                final HashMap<String, Column> _columnMapper7 = new HashMap<>(2);
                _columnMapper7.put("name", new Column("name", "TEXT", true, 1, null, 1));
                _columnMapper7.put("work_spec_id", new Column("work_spec_id", "TEXT", true, 2, null, 1));
                final HashSet<ForeignKey> _foreignKeyMapper7 = new HashSet<>(1);
                _foreignKeyMapper7.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                final HashSet<Index> _indexMapper7 = new HashSet<>(1);
                _indexMapper7.add(new Index("index_WorkName_work_spec_id", false, Arrays.asList("work_spec_id")));
                final TableInfo _infoMapper7 = new TableInfo("WorkName", _columnMapper7, _foreignKeyMapper7, _indexMapper7);
                final TableInfo _currentMapper7 = TableInfo.read(db, "WorkName");
                if (!_infoMapper7.equals(_currentMapper7)) {
                    return new ValidationResult(false, "WorkName(" + "androidx.work.impl.model.WorkName).\n"
                            + " Expected:\n" + _infoMapper7 + "\n"
                            + " Found:\n" + _currentMapper7);
                }
                // WorkProgress has the same layout as SystemIdInfo: work_spec_id as the single
                // key, one foreign key and no index. Its progress column is a NOT NULL BLOB.
                final HashMap<String, Column> _columnMapper8 = new HashMap<>(2);
                _columnMapper8.put("work_spec_id", new Column("work_spec_id", "TEXT", true, 1, null, 1));
                _columnMapper8.put("progress", new Column("progress", "BLOB", true, 0, null, 1));
                final HashSet<ForeignKey> _foreignKeyMapper8 = new HashSet<>(1);
                _foreignKeyMapper8.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                final HashSet<Index> _indexMapper8 = new HashSet<>(0);
                final TableInfo _infoMapper8 = new TableInfo("WorkProgress", _columnMapper8, _foreignKeyMapper8, _indexMapper8);
                final TableInfo _currentMapper8 = TableInfo.read(db, "WorkProgress");
                if (!_infoMapper8.equals(_currentMapper8)) {
                    return new ValidationResult(false, "WorkProgress(" + "androidx.work.impl.model.WorkProgress).\n"
                            + " Expected:\n" + _infoMapper8 + "\n"
                            + " Found:\n" + _currentMapper8);
                }
                // Preference has a single TEXT primary key, key, and no foreign keys or indices.
                final HashMap<String, Column> _columnMapper9 = new HashMap<>(2);
                _columnMapper9.put("key", new Column("key", "TEXT", true, 1, null, 1));
                _columnMapper9.put("long_value", new Column("long_value", "INTEGER", false, 0, null, 1));
                final HashSet<ForeignKey> _foreignKeyMapper9 = new HashSet<>(0);
                final HashSet<Index> _indexMapper9 = new HashSet<>(0);
                final TableInfo _infoMapper9 = new TableInfo("Preference", _columnMapper9, _foreignKeyMapper9, _indexMapper9);
                final TableInfo _currentMapper9 = TableInfo.read(db, "Preference");
                if (!_infoMapper9.equals(_currentMapper9)) {
                    return new ValidationResult(false, "Preference(" + "androidx.work.impl.model.Preference).\n"
                            + " Expected:\n" + _infoMapper9 + "\n"
                            + " Found:\n" + _currentMapper9);
                }
                // Reached only after all seven work tables have matched.
                return new ValidationResult(true, null);

            }
            // This branch checks a single table, so a difference in any of its five columns fails
            // validation for the whole database. keyword, at position 1, is the only column
            // flagged NOT NULL.
            default:{
                final HashMap<String, Column> _columnMapper = new HashMap<>(5);
                _columnMapper.put("keyword", new Column("keyword", "TEXT", true, 1, null, 1));
                _columnMapper.put("url", new Column("url", "TEXT", false, 0, null, 1));
                _columnMapper.put("source", new Column("source", "TEXT", false, 0, null, 1));
                _columnMapper.put("last_searched", new Column("last_searched", "INTEGER", false, 0, null, 1));
                _columnMapper.put("times_searched", new Column("times_searched", "INTEGER", false, 0, null, 1));
                final HashSet<ForeignKey> _foreignKeyMapper = new HashSet<>(0);
                final HashSet<Index> _indexMapper = new HashSet<>(0);
                final TableInfo _infoMapper = new TableInfo("history_table", _columnMapper, _foreignKeyMapper, _indexMapper);
                final TableInfo _currentMapper = TableInfo.read(db, "history_table");
                if (!_infoMapper.equals(_currentMapper)) {
                    return new ValidationResult(false, "history_table(" + "com.dravirio.home.localsearch.model.HistorySuggestionItem).\n"
                            + " Expected:\n" + _infoMapper + "\n"
                            + " Found:\n" + _currentMapper);
                }
                // Success for this group needs only history_table to match.
                return new ValidationResult(true, null);

            }

        }
    }
}
