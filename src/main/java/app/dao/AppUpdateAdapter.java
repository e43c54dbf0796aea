package app.dao;

import L0.e_2;
import L0.p_2;

import com.dravirio.home.localsearch.model.HistorySuggestionItem;
import com.dravirio.home.shield.data.models.App;

/**
 * Update adapter for app_table rows (variant 0) and history_table rows (any other variant).
 */
public final class AppUpdateAdapter extends e_2 {
  /**
   * 0 selects app_table; every other value, negatives included, selects history_table. d() must be
   * given the entity type that matches.
   */
  public final int variant;

  public AppUpdateAdapter(p_2 __db, int variant) {
    super(__db);
    this.variant = variant;
  }

  @Override
  public final String b() {
    switch (variant) {
      case 0: {
        // OR ABORT makes a constraint conflict fail the statement and undo its changes. Parameter
        // 10 is the WHERE key.
        return "UPDATE OR ABORT `app_table` SET `packagename` = ?,`name` = ?,`category` = ?,`isLocked` = ?,`isHidden` = ?,`usageCount` = ?,`lastTimeUnlocked` = ?,`isLockRecommended` = ?,`isHideRecommended` = ? WHERE `packagename` = ?";
      }
      default: {
        return "UPDATE OR ABORT `history_table` SET `keyword` = ?,`url` = ?,`source` = ?,`last_searched` = ?,`times_searched` = ? WHERE `keyword` = ?";
      }
    }
  }

  @Override
  public final void d(P0.f_2 statement, Object value) {
    switch (variant) {
      case 0: {
        // A value that is not an App throws ClassCastException here.
        App entity = (App) value;
        if (entity.getPackageName() == null) {
          statement.M(1);
        } else {
          statement.o(1, entity.getPackageName());
        }
        if (entity.getName() == null) {
          statement.M(2);
        } else {
          statement.o(2, entity.getName());
        }
        if (entity.getCategory() == null) {
          statement.M(3);
        } else {
          statement.o(3, entity.getCategory());
        }
        final int _tmp;
        // Booleans are written as 1 or 0, which matches the nonzero test used when rows are read
        // back.
        _tmp = entity.isLocked() ? 1 : 0;
        statement.t(4, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isHidden() ? 1 : 0;
        statement.t(5, _tmp_1);
        statement.t(6, entity.getUsageCount());
        statement.t(7, entity.getLastTimeUnlocked());
        final int _tmp_2;
        _tmp_2 = entity.isLockRecommended() ? 1 : 0;
        statement.t(8, _tmp_2);
        final int _tmp_3;
        _tmp_3 = entity.isHideRecommended() ? 1 : 0;
        statement.t(9, _tmp_3);
        // The package name is bound twice: as the new value at 1 and as the match at 10. An App
        // whose package name differs from the stored row's will therefore match no row.
        if (entity.getPackageName() == null) {
          statement.M(10);
        } else {
          statement.o(10, entity.getPackageName());
        }
        break;
      }
      default: {
        HistorySuggestionItem entity = (HistorySuggestionItem) value;
        if (entity.historyKeyword == null) {
          statement.M(1);
        } else {
          statement.o(1, entity.historyKeyword);
        }
        if (entity.historyUrl == null) {
          statement.M(2);
        } else {
          statement.o(2, entity.historyUrl);
        }
        if (entity.historySource == null) {
          statement.M(3);
        } else {
          statement.o(3, entity.historySource);
        }
        if (entity.lastSearched == null) {
          statement.M(4);
        } else {
          statement.t(4, entity.lastSearched);
        }
        // The null check comes first because calling intValue() on null would throw
        // NullPointerException.
        if (entity.timesSearched == null) {
          statement.M(5);
        } else {
          statement.t(5, entity.timesSearched.intValue());
        }
        // As with app_table, the keyword is both the value written and the WHERE key.
        if (entity.historyKeyword == null) {
          statement.M(6);
        } else {
          statement.o(6, entity.historyKeyword);
        }
        break;
      }
    }
  }
}
