/*
 * Concrete Room database that builds the SQLite open helper and tracks changes on app_table,
 * vulnerabilities_table, app_permission_table and shield_vulnerability_table. It lazily creates
 * one AppsDao per accessor, each with a different int: 0, 1, 3 and 2. clearAllTables empties the
 * four tables in one transaction and then compacts the file.
 */
package com.dravirio.home.shield.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.AppsDao;
import app.dao.SchemaDelegate;

import android.content.Context;

import java.util.HashMap;
import java.util.Set;

public final class ShieldDatabase_Impl extends ShieldDatabase {
  public volatile AppsDao appDao;

  public volatile AppsDao vulnerabilityDao;

  public volatile AppsDao appPermissionDao;

  public volatile AppsDao shieldVulnerabilityDao;

  // Builds the open helper that checks the schema against the stored identity hashes.
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The delegate keeps the opened database and starts the invalidation tracker, which only a
    // subclass of RoomDatabase may do.
    final SchemaDelegate delegate = new SchemaDelegate(this) {
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }
    };
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, delegate, "4d5bba2e1817280bb2386ca693df1978", "e4b826f45370fd2c496d020805a9f6ee");
    final Context context = config.context;
    // A configuration without a context fails here with IllegalArgumentException, before any
    // helper is built.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(context)
        .name(config.name).callback(_openCallback).build();
    // The factory held in the configuration builds the helper, with the Room callback attached so
    // that open events reach the delegate above.
    return config.sqliteOpenHelperFactory.create(configuration);
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so both maps are empty. Writes to the four named
    // tables notify observers.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "app_table","vulnerabilities_table","app_permission_table","shield_vulnerability_table");
  }

  @Override
  public final void clearAllTables() {
    // Room throws if this runs on the main thread, since the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes commit together. If one throws, setTransactionSuccessful is skipped and
      // endTransaction rolls them all back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `app_table`");
      _db.execSQL("DELETE FROM `vulnerabilities_table`");
      _db.execSQL("DELETE FROM `app_permission_table`");
      _db.execSQL("DELETE FROM `shield_vulnerability_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, after the transaction has ended, so the checkpoint also happens when
      // a delete failed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final AppsDao appDao() {
    // Double-checked lazy creation: the volatile field is read without the lock, then again under
    // the lock on this database, so each accessor creates at most one AppsDao.
    if (appDao != null) {
      return appDao;
    } else {
      synchronized(this) {
        if(appDao == null) {
          appDao = new AppsDao(this, 0);
        }
        return appDao;
      }
    }
  }

  @Override
  public final AppsDao vulnerabilityDao() {
    if (vulnerabilityDao != null) {
      return vulnerabilityDao;
    } else {
      synchronized(this) {
        if(vulnerabilityDao == null) {
          vulnerabilityDao = new AppsDao(this, 1);
        }
        return vulnerabilityDao;
      }
    }
  }

  @Override
  public final AppsDao appPermissionDao() {
    if (appPermissionDao != null) {
      return appPermissionDao;
    } else {
      synchronized(this) {
        if(appPermissionDao == null) {
          // The int passed is 3 here and 2 for shieldVulnerabilityDao, so the numbers do not
          // follow the order of the accessors.
          appPermissionDao = new AppsDao(this, 3);
        }
        return appPermissionDao;
      }
    }
  }

  @Override
  public final AppsDao shieldVulnerabilityDao() {
    if (shieldVulnerabilityDao != null) {
      return shieldVulnerabilityDao;
    } else {
      synchronized(this) {
        if(shieldVulnerabilityDao == null) {
          shieldVulnerabilityDao = new AppsDao(this, 2);
        }
        return shieldVulnerabilityDao;
      }
    }
  }
}
