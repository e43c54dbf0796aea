/*
 * Writes one App back to app_table through an UPDATE OR ABORT that rewrites all nine columns of
 * the row whose packagename matches. Room gets the SQL from createQuery() and calls bind() once
 * per entity. The question marks in the SQL and the indexes in bind() must therefore stay in the
 * same order.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravirio.home.shield.data.models.App;

/**
 * Update adapter for app_table rows. The history_table variant is HistoryUpdateAdapter.
 */
public final class AppUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
  /**
   * Callers pass 0, the app_table variant.
   */
  public final int variant;

  public AppUpdateAdapter(RoomDatabase __db, int variant) {
    super(__db);
    this.variant = variant;
  }

  @Override
  public final String createQuery() {
    // The switch has only a default branch, so every variant value gets this same statement.
    switch (variant) {
      default: {
        return "UPDATE OR ABORT `app_table` SET `packagename` = ?,`name` = ?,`category` = ?,`isLocked` = ?,`isHidden` = ?,`usageCount` = ?,`lastTimeUnlocked` = ?,`isLockRecommended` = ?,`isHideRecommended` = ? WHERE `packagename` = ?";
      }
    }
  }
  @Override
  public final void bind(SupportSQLiteStatement statement, Object value) {
    switch (variant) {
      default: {
        App entity = (App) value;
        // Nullable strings bind SQL NULL instead of passing null to bindString.
        if (entity.getPackageName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPackageName());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCategory());
        }
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false.
        _tmp = entity.isLocked() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isHidden() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        statement.bindLong(6, entity.getUsageCount());
        statement.bindLong(7, entity.getLastTimeUnlocked());
        final int _tmp_2;
        _tmp_2 = entity.isLockRecommended() ? 1 : 0;
        statement.bindLong(8, _tmp_2);
        final int _tmp_3;
        _tmp_3 = entity.isHideRecommended() ? 1 : 0;
        statement.bindLong(9, _tmp_3);
        // Index 10 fills the WHERE key with the same package name as index 1, so the key column is
        // rewritten to its own value. A null name binds NULL, and since packagename = NULL is
        // never true, no row is updated.
        if (entity.getPackageName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getPackageName());
        }
        break;
      }
    }
  }
}
