package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravirio.home.shield.data.models.App;

/**
 * Delete adapter for app_table rows, matched on the primary key.
 */
public final class AppDeletionAdapter extends EntityDeletionOrUpdateAdapter<Object> {
  public final int variant;

  public AppDeletionAdapter(RoomDatabase __db, int variant) {
    super(__db);
    this.variant = variant;
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `app_table` WHERE `packagename` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object value) {
    statement.bindString(1, ((App) value).getPackageName());
  }
}
