package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravirio.home.shield.data.models.App;

/**
 * Insert adapter for app_table rows. A package already stored is left as it is (executeInsert
 * returns -1), so the user's lock and hide choices survive a refresh of the app list.
 */
public final class AppInsertionAdapter extends EntityInsertionAdapter<Object> {
  public final int variant;

  public AppInsertionAdapter(RoomDatabase __db, int variant) {
    super(__db);
    this.variant = variant;
  }

  @Override
  public final String createQuery() {
    return "INSERT OR IGNORE INTO `app_table` (`packagename`,`name`,`category`,`isLocked`,`isHidden`,`usageCount`,`lastTimeUnlocked`,`isLockRecommended`,`isHideRecommended`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  // Public so that AppsDao can bind one statement for a whole list.
  @Override
  public final void bind(SupportSQLiteStatement statement, Object value) {
    App entity = (App) value;
    statement.bindString(1, entity.getPackageName());
    statement.bindString(2, entity.getName());
    statement.bindString(3, entity.getCategory());
    statement.bindLong(4, entity.isLocked() ? 1 : 0);
    statement.bindLong(5, entity.isHidden() ? 1 : 0);
    statement.bindLong(6, entity.getUsageCount());
    statement.bindLong(7, entity.getLastTimeUnlocked());
    statement.bindLong(8, entity.isLockRecommended() ? 1 : 0);
    statement.bindLong(9, entity.isHideRecommended() ? 1 : 0);
  }
}
