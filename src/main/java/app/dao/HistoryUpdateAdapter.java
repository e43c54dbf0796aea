package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravirio.home.localsearch.model.HistorySuggestionItem;

/**
 * Update adapter for history_table rows; it was the non-zero variant of AppUpdateAdapter.
 */
public final class HistoryUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
  public HistoryUpdateAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "UPDATE OR ABORT `history_table` SET `keyword` = ?,`url` = ?,`source` = ?,`last_searched` = ?,`times_searched` = ? WHERE `keyword` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object value) {
    HistorySuggestionItem entity = (HistorySuggestionItem) value;
    if (entity.historyKeyword == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.historyKeyword);
    }
    if (entity.historyUrl == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.historyUrl);
    }
    if (entity.historySource == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.historySource);
    }
    if (entity.lastSearched == null) {
      statement.bindNull(4);
    } else {
      statement.bindLong(4, entity.lastSearched);
    }
    // The null check comes first because calling intValue() on null would throw
    // NullPointerException.
    if (entity.timesSearched == null) {
      statement.bindNull(5);
    } else {
      statement.bindLong(5, entity.timesSearched.intValue());
    }
    // As with app_table, the keyword is both the value written and the WHERE key.
    if (entity.historyKeyword == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.historyKeyword);
    }
  }
}
