/*
 * Runs a prepared app_table query and turns each result row into an App, returning a list in
 * cursor order. The constructor only stores the DAO, the query and an id. call() opens a Sentry
 * child span when a parent span is active, queries through the DAO's database and maps nine
 * columns, then closes the cursor and finishes the span in a finally block. Every id, including
 * ones outside 0 to 8, runs the same mapping, so the rows returned depend only on the query passed
 * in. finalize() releases that query, so call() must not run after it.
 */
package app.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.dravirio.home.shield.data.database.ShieldDatabase_Impl;
import com.dravirio.home.shield.data.models.App;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs an app_table query and maps each row to an {@link App}, traced as a Sentry span.
 */
public final class AppsQueryCallable implements Callable<Object> {
  /**
   * Picks a branch in call() and finalize(). Every branch of both methods does the same work, so
   * this value does not change the result.
   */
  public final int queryId;

  /**
   * Used only through its database field, which call() casts to ShieldDatabase_Impl. A DAO holding
   * any other database type makes call() throw ClassCastException.
   */
  public final AppsDao database;

  /**
   * The SQL with its arguments already bound. call() runs it as it stands and finalize() releases
   * it.
   */
  public final RoomSQLiteQuery statement;

  /**
   * Stores references only. Nothing runs against the database until call().
   */
  public AppsQueryCallable(AppsDao database, RoomSQLiteQuery statement, final int queryId) {
    this.queryId = queryId;
    this.database = database;
    this.statement = statement;
  }

  /**
   * Returns a List<App> typed as Object, so the caller must cast it back. A new list is built on
   * each call, and it is empty, not null, when no row matches.
   */
  @Override
  public final Object call() {
    switch (queryId) {
      case 0: {
        // Sentry.getSpan() gives the span active in the current scope, or null when there is none.
        final io.sentry.ISpan _sentry_tracing_span = io.sentry.Sentry.getSpan();
        // A child span with operation db.sql.room is started only under an existing span. With no
        // parent the child stays null and the query runs untraced.
        final io.sentry.ISpan _sentry_tracing_child = _sentry_tracing_span != null ? _sentry_tracing_span.startChild("db.sql.room", "com.dravirio.home.shield.data.database.AppsDao") : null;
        // The query runs before the try block, so the finally below covers the column lookup and
        // mapping. An exception from query() itself leaves the method without reaching it.
        final Cursor _cursor = ((ShieldDatabase_Impl) this.database.database).query(statement);
        try {
          // Each column index is looked up by name once, before the loop. getColumnIndexOrThrow
          // throws if the result set lacks a column, so a SELECT that omits one of the nine fails
          // here, before any row is read.
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packagename");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfUsageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "usageCount");
          final int _cursorIndexOfLastTimeUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeUnlocked");
          final int _cursorIndexOfIsLockRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "isLockRecommended");
          final int _cursorIndexOfIsHideRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideRecommended");
          // getCount() presizes the list to the row count. For example, 12 rows give capacity 12
          // with no regrowth while filling, and 0 rows give an empty list that is still returned.
          final List<App> _result = new ArrayList<App>(_cursor.getCount());
          // The cursor starts before the first row and moveToNext() returns false after the last.
          // Each row is therefore visited exactly once, in the order the query produced.
          while (_cursor.moveToNext()) {
            final App _item;
            final String _tmpPackageName;
            // The reads use the indexes found above rather than positions, so the SELECT's column
            // order does not matter.
            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final boolean _tmpIsLocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
            // Any nonzero stored value counts as true. For example, 1 or 2 give true, and only 0
            // gives false.
            _tmpIsLocked = _tmp != 0;
            final boolean _tmpIsHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_1 != 0;
            final int _tmpUsageCount;
            // usageCount is read as an int and lastTimeUnlocked as a long, the types passed to the
            // App constructor below.
            _tmpUsageCount = _cursor.getInt(_cursorIndexOfUsageCount);
            final long _tmpLastTimeUnlocked;
            _tmpLastTimeUnlocked = _cursor.getLong(_cursorIndexOfLastTimeUnlocked);
            final boolean _tmpIsLockRecommended;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLockRecommended);
            _tmpIsLockRecommended = _tmp_2 != 0;
            final boolean _tmpIsHideRecommended;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsHideRecommended);
            _tmpIsHideRecommended = _tmp_3 != 0;
            // Arguments are positional. Swapping two values of the same type, such as two of the
            // four booleans, would compile but put data in the wrong field.
            _item = new App(_tmpPackageName,_tmpName,_tmpCategory,_tmpIsLocked,_tmpIsHidden,_tmpUsageCount,_tmpLastTimeUnlocked,_tmpIsLockRecommended,_tmpIsHideRecommended);
            _result.add(_item);
          }
          // Returning inside try still runs the finally block first, so the cursor is closed
          // before the caller gets the list.
          return _result;
        } finally {
          // Closing here frees the cursor whether mapping finishes or throws partway through a
          // row.
          _cursor.close();
          // The null check covers the case where no parent span existed and no child was started.
          if (_sentry_tracing_child != null) {
            _sentry_tracing_child.finish();
          }
        }
      }
      // Id 1 takes this branch. Its steps, from the span through the nine-column mapping to the
      // close in finally, match case 0, so what it returns depends only on the SQL of the stored
      // statement.
      case 1: {
        final io.sentry.ISpan _sentry_tracing_span = io.sentry.Sentry.getSpan();
        final io.sentry.ISpan _sentry_tracing_child = _sentry_tracing_span != null ? _sentry_tracing_span.startChild("db.sql.room", "com.dravirio.home.shield.data.database.AppsDao") : null;
        // Same cast as in case 0. The DAO's database must be a ShieldDatabase_Impl or this line
        // throws before any cursor exists.
        final Cursor _cursor = ((ShieldDatabase_Impl) this.database.database).query(statement);
        try {
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packagename");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfUsageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "usageCount");
          final int _cursorIndexOfLastTimeUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeUnlocked");
          final int _cursorIndexOfIsLockRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "isLockRecommended");
          final int _cursorIndexOfIsHideRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideRecommended");
          // An empty result still yields a fresh empty list, never null.
          final List<App> _result = new ArrayList<App>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final App _item;
            final String _tmpPackageName;
            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final boolean _tmpIsLocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
            // As in every branch, only a stored 0 maps to false.
            _tmpIsLocked = _tmp != 0;
            final boolean _tmpIsHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_1 != 0;
            final int _tmpUsageCount;
            _tmpUsageCount = _cursor.getInt(_cursorIndexOfUsageCount);
            final long _tmpLastTimeUnlocked;
            _tmpLastTimeUnlocked = _cursor.getLong(_cursorIndexOfLastTimeUnlocked);
            final boolean _tmpIsLockRecommended;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLockRecommended);
            _tmpIsLockRecommended = _tmp_2 != 0;
            final boolean _tmpIsHideRecommended;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsHideRecommended);
            _tmpIsHideRecommended = _tmp_3 != 0;
            // Each row produces a new App. Rows with the same package name are not merged, so
            // duplicates in the result stay duplicates in the list.
            _item = new App(_tmpPackageName,_tmpName,_tmpCategory,_tmpIsLocked,_tmpIsHidden,_tmpUsageCount,_tmpLastTimeUnlocked,_tmpIsLockRecommended,_tmpIsHideRecommended);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentry_tracing_child != null) {
            _sentry_tracing_child.finish();
          }
        }
      }
      // Id 2 runs the same span, query, mapping and cleanup as case 0. The list keeps the cursor's
      // row order, so any ordering must come from the statement's SQL.
      case 2: {
        final io.sentry.ISpan _sentry_tracing_span = io.sentry.Sentry.getSpan();
        final io.sentry.ISpan _sentry_tracing_child = _sentry_tracing_span != null ? _sentry_tracing_span.startChild("db.sql.room", "com.dravirio.home.shield.data.database.AppsDao") : null;
        final Cursor _cursor = ((ShieldDatabase_Impl) this.database.database).query(statement);
        try {
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packagename");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfUsageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "usageCount");
          final int _cursorIndexOfLastTimeUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeUnlocked");
          final int _cursorIndexOfIsLockRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "isLockRecommended");
          final int _cursorIndexOfIsHideRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideRecommended");
          // The capacity comes from getCount() before the loop. If the count is 0 the loop body
          // never runs and the empty list is returned.
          final List<App> _result = new ArrayList<App>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final App _item;
            final String _tmpPackageName;
            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final boolean _tmpIsLocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
            _tmpIsLocked = _tmp != 0;
            final boolean _tmpIsHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_1 != 0;
            final int _tmpUsageCount;
            _tmpUsageCount = _cursor.getInt(_cursorIndexOfUsageCount);
            final long _tmpLastTimeUnlocked;
            _tmpLastTimeUnlocked = _cursor.getLong(_cursorIndexOfLastTimeUnlocked);
            final boolean _tmpIsLockRecommended;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLockRecommended);
            _tmpIsLockRecommended = _tmp_2 != 0;
            final boolean _tmpIsHideRecommended;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsHideRecommended);
            _tmpIsHideRecommended = _tmp_3 != 0;
            _item = new App(_tmpPackageName,_tmpName,_tmpCategory,_tmpIsLocked,_tmpIsHidden,_tmpUsageCount,_tmpLastTimeUnlocked,_tmpIsLockRecommended,_tmpIsHideRecommended);
            _result.add(_item);
          }
          // The return happens inside try, so the finally below runs before the caller sees the
          // list.
          return _result;
        } finally {
          _cursor.close();
          if (_sentry_tracing_child != null) {
            _sentry_tracing_child.finish();
          }
        }
      }
      // Id 3 also repeats case 0 step for step. A missing column makes the index lookups below
      // throw before the first row, and the finally still closes the cursor.
      case 3: {
        final io.sentry.ISpan _sentry_tracing_span = io.sentry.Sentry.getSpan();
        final io.sentry.ISpan _sentry_tracing_child = _sentry_tracing_span != null ? _sentry_tracing_span.startChild("db.sql.room", "com.dravirio.home.shield.data.database.AppsDao") : null;
        final Cursor _cursor = ((ShieldDatabase_Impl) this.database.database).query(statement);
        try {
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packagename");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfUsageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "usageCount");
          final int _cursorIndexOfLastTimeUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeUnlocked");
          final int _cursorIndexOfIsLockRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "isLockRecommended");
          final int _cursorIndexOfIsHideRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideRecommended");
          final List<App> _result = new ArrayList<App>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final App _item;
            final String _tmpPackageName;
            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final boolean _tmpIsLocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
            // A stored 1 becomes true here and a stored 0 false.
            _tmpIsLocked = _tmp != 0;
            final boolean _tmpIsHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_1 != 0;
            final int _tmpUsageCount;
            _tmpUsageCount = _cursor.getInt(_cursorIndexOfUsageCount);
            final long _tmpLastTimeUnlocked;
            _tmpLastTimeUnlocked = _cursor.getLong(_cursorIndexOfLastTimeUnlocked);
            final boolean _tmpIsLockRecommended;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLockRecommended);
            _tmpIsLockRecommended = _tmp_2 != 0;
            final boolean _tmpIsHideRecommended;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsHideRecommended);
            _tmpIsHideRecommended = _tmp_3 != 0;
            _item = new App(_tmpPackageName,_tmpName,_tmpCategory,_tmpIsLocked,_tmpIsHidden,_tmpUsageCount,_tmpLastTimeUnlocked,_tmpIsLockRecommended,_tmpIsHideRecommended);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentry_tracing_child != null) {
            _sentry_tracing_child.finish();
          }
        }
      }
      // Id 4 repeats case 0. Because the cursor close and the span finish sit in finally, an
      // exception thrown while building an App still closes the cursor and ends the span.
      case 4: {
        final io.sentry.ISpan _sentry_tracing_span = io.sentry.Sentry.getSpan();
        final io.sentry.ISpan _sentry_tracing_child = _sentry_tracing_span != null ? _sentry_tracing_span.startChild("db.sql.room", "com.dravirio.home.shield.data.database.AppsDao") : null;
        final Cursor _cursor = ((ShieldDatabase_Impl) this.database.database).query(statement);
        try {
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packagename");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfUsageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "usageCount");
          final int _cursorIndexOfLastTimeUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeUnlocked");
          final int _cursorIndexOfIsLockRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "isLockRecommended");
          final int _cursorIndexOfIsHideRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideRecommended");
          final List<App> _result = new ArrayList<App>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final App _item;
            final String _tmpPackageName;
            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final boolean _tmpIsLocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
            _tmpIsLocked = _tmp != 0;
            final boolean _tmpIsHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_1 != 0;
            final int _tmpUsageCount;
            _tmpUsageCount = _cursor.getInt(_cursorIndexOfUsageCount);
            final long _tmpLastTimeUnlocked;
            _tmpLastTimeUnlocked = _cursor.getLong(_cursorIndexOfLastTimeUnlocked);
            final boolean _tmpIsLockRecommended;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLockRecommended);
            _tmpIsLockRecommended = _tmp_2 != 0;
            final boolean _tmpIsHideRecommended;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsHideRecommended);
            _tmpIsHideRecommended = _tmp_3 != 0;
            // The nine values are read in the same order as the constructor's parameters, and that
            // order must match for the fields to land correctly.
            _item = new App(_tmpPackageName,_tmpName,_tmpCategory,_tmpIsLocked,_tmpIsHidden,_tmpUsageCount,_tmpLastTimeUnlocked,_tmpIsLockRecommended,_tmpIsHideRecommended);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentry_tracing_child != null) {
            _sentry_tracing_child.finish();
          }
        }
      }
      // Id 5 behaves like case 0. The four flags are read as integers and turned into booleans by
      // comparing against 0.
      case 5: {
        final io.sentry.ISpan _sentry_tracing_span = io.sentry.Sentry.getSpan();
        final io.sentry.ISpan _sentry_tracing_child = _sentry_tracing_span != null ? _sentry_tracing_span.startChild("db.sql.room", "com.dravirio.home.shield.data.database.AppsDao") : null;
        final Cursor _cursor = ((ShieldDatabase_Impl) this.database.database).query(statement);
        try {
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packagename");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfUsageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "usageCount");
          final int _cursorIndexOfLastTimeUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeUnlocked");
          final int _cursorIndexOfIsLockRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "isLockRecommended");
          final int _cursorIndexOfIsHideRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideRecommended");
          final List<App> _result = new ArrayList<App>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final App _item;
            final String _tmpPackageName;
            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final boolean _tmpIsLocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
            // For example, a stored isLocked of 1 gives true.
            _tmpIsLocked = _tmp != 0;
            final boolean _tmpIsHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_1 != 0;
            final int _tmpUsageCount;
            _tmpUsageCount = _cursor.getInt(_cursorIndexOfUsageCount);
            final long _tmpLastTimeUnlocked;
            _tmpLastTimeUnlocked = _cursor.getLong(_cursorIndexOfLastTimeUnlocked);
            final boolean _tmpIsLockRecommended;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLockRecommended);
            _tmpIsLockRecommended = _tmp_2 != 0;
            final boolean _tmpIsHideRecommended;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsHideRecommended);
            _tmpIsHideRecommended = _tmp_3 != 0;
            _item = new App(_tmpPackageName,_tmpName,_tmpCategory,_tmpIsLocked,_tmpIsHidden,_tmpUsageCount,_tmpLastTimeUnlocked,_tmpIsLockRecommended,_tmpIsHideRecommended);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentry_tracing_child != null) {
            _sentry_tracing_child.finish();
          }
        }
      }
      // Id 6 behaves like case 0. The span is started before the query, so when tracing is on it
      // measures the query together with the row mapping.
      case 6: {
        final io.sentry.ISpan _sentry_tracing_span = io.sentry.Sentry.getSpan();
        final io.sentry.ISpan _sentry_tracing_child = _sentry_tracing_span != null ? _sentry_tracing_span.startChild("db.sql.room", "com.dravirio.home.shield.data.database.AppsDao") : null;
        final Cursor _cursor = ((ShieldDatabase_Impl) this.database.database).query(statement);
        try {
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packagename");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfUsageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "usageCount");
          final int _cursorIndexOfLastTimeUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeUnlocked");
          final int _cursorIndexOfIsLockRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "isLockRecommended");
          final int _cursorIndexOfIsHideRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideRecommended");
          final List<App> _result = new ArrayList<App>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final App _item;
            final String _tmpPackageName;
            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final boolean _tmpIsLocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
            _tmpIsLocked = _tmp != 0;
            final boolean _tmpIsHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_1 != 0;
            final int _tmpUsageCount;
            _tmpUsageCount = _cursor.getInt(_cursorIndexOfUsageCount);
            final long _tmpLastTimeUnlocked;
            _tmpLastTimeUnlocked = _cursor.getLong(_cursorIndexOfLastTimeUnlocked);
            final boolean _tmpIsLockRecommended;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLockRecommended);
            _tmpIsLockRecommended = _tmp_2 != 0;
            final boolean _tmpIsHideRecommended;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsHideRecommended);
            _tmpIsHideRecommended = _tmp_3 != 0;
            _item = new App(_tmpPackageName,_tmpName,_tmpCategory,_tmpIsLocked,_tmpIsHidden,_tmpUsageCount,_tmpLastTimeUnlocked,_tmpIsLockRecommended,_tmpIsHideRecommended);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the span is finished, so the span also covers the close.
          _cursor.close();
          if (_sentry_tracing_child != null) {
            _sentry_tracing_child.finish();
          }
        }
      }
      // Id 7 behaves like case 0. Each call builds and returns its own new list, so callers can
      // change the result without affecting later calls.
      case 7: {
        final io.sentry.ISpan _sentry_tracing_span = io.sentry.Sentry.getSpan();
        final io.sentry.ISpan _sentry_tracing_child = _sentry_tracing_span != null ? _sentry_tracing_span.startChild("db.sql.room", "com.dravirio.home.shield.data.database.AppsDao") : null;
        final Cursor _cursor = ((ShieldDatabase_Impl) this.database.database).query(statement);
        try {
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packagename");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfUsageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "usageCount");
          final int _cursorIndexOfLastTimeUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeUnlocked");
          final int _cursorIndexOfIsLockRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "isLockRecommended");
          final int _cursorIndexOfIsHideRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideRecommended");
          final List<App> _result = new ArrayList<App>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final App _item;
            final String _tmpPackageName;
            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final boolean _tmpIsLocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
            _tmpIsLocked = _tmp != 0;
            final boolean _tmpIsHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_1 != 0;
            final int _tmpUsageCount;
            _tmpUsageCount = _cursor.getInt(_cursorIndexOfUsageCount);
            final long _tmpLastTimeUnlocked;
            _tmpLastTimeUnlocked = _cursor.getLong(_cursorIndexOfLastTimeUnlocked);
            final boolean _tmpIsLockRecommended;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLockRecommended);
            _tmpIsLockRecommended = _tmp_2 != 0;
            final boolean _tmpIsHideRecommended;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsHideRecommended);
            _tmpIsHideRecommended = _tmp_3 != 0;
            _item = new App(_tmpPackageName,_tmpName,_tmpCategory,_tmpIsLocked,_tmpIsHidden,_tmpUsageCount,_tmpLastTimeUnlocked,_tmpIsLockRecommended,_tmpIsHideRecommended);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentry_tracing_child != null) {
            _sentry_tracing_child.finish();
          }
        }
      }
      // Id 8 behaves like case 0. Its result depends only on the stored statement.
      case 8: {
        final io.sentry.ISpan _sentry_tracing_span = io.sentry.Sentry.getSpan();
        final io.sentry.ISpan _sentry_tracing_child = _sentry_tracing_span != null ? _sentry_tracing_span.startChild("db.sql.room", "com.dravirio.home.shield.data.database.AppsDao") : null;
        final Cursor _cursor = ((ShieldDatabase_Impl) this.database.database).query(statement);
        try {
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packagename");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfUsageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "usageCount");
          final int _cursorIndexOfLastTimeUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeUnlocked");
          final int _cursorIndexOfIsLockRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "isLockRecommended");
          final int _cursorIndexOfIsHideRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideRecommended");
          final List<App> _result = new ArrayList<App>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final App _item;
            final String _tmpPackageName;
            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final boolean _tmpIsLocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
            _tmpIsLocked = _tmp != 0;
            final boolean _tmpIsHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_1 != 0;
            final int _tmpUsageCount;
            _tmpUsageCount = _cursor.getInt(_cursorIndexOfUsageCount);
            final long _tmpLastTimeUnlocked;
            _tmpLastTimeUnlocked = _cursor.getLong(_cursorIndexOfLastTimeUnlocked);
            final boolean _tmpIsLockRecommended;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLockRecommended);
            _tmpIsLockRecommended = _tmp_2 != 0;
            final boolean _tmpIsHideRecommended;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsHideRecommended);
            _tmpIsHideRecommended = _tmp_3 != 0;
            _item = new App(_tmpPackageName,_tmpName,_tmpCategory,_tmpIsLocked,_tmpIsHidden,_tmpUsageCount,_tmpLastTimeUnlocked,_tmpIsLockRecommended,_tmpIsHideRecommended);
            // Rows are appended in cursor order, so index 0 of the list is the first row the query
            // returned.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentry_tracing_child != null) {
            _sentry_tracing_child.finish();
          }
        }
      }
      // Any id other than 0 to 8, negative values included, lands here and runs the same mapping.
      // An unexpected id therefore still returns rows rather than failing.
      default: {
        final io.sentry.ISpan _sentry_tracing_span = io.sentry.Sentry.getSpan();
        final io.sentry.ISpan _sentry_tracing_child = _sentry_tracing_span != null ? _sentry_tracing_span.startChild("db.sql.room", "com.dravirio.home.shield.data.database.AppsDao") : null;
        final Cursor _cursor = ((ShieldDatabase_Impl) this.database.database).query(statement);
        try {
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packagename");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfUsageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "usageCount");
          final int _cursorIndexOfLastTimeUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeUnlocked");
          final int _cursorIndexOfIsLockRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "isLockRecommended");
          final int _cursorIndexOfIsHideRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideRecommended");
          // As in the numbered cases, the list is presized from getCount() and stays empty when no
          // row matches.
          final List<App> _result = new ArrayList<App>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final App _item;
            final String _tmpPackageName;
            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final boolean _tmpIsLocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
            _tmpIsLocked = _tmp != 0;
            final boolean _tmpIsHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_1 != 0;
            final int _tmpUsageCount;
            _tmpUsageCount = _cursor.getInt(_cursorIndexOfUsageCount);
            final long _tmpLastTimeUnlocked;
            _tmpLastTimeUnlocked = _cursor.getLong(_cursorIndexOfLastTimeUnlocked);
            final boolean _tmpIsLockRecommended;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLockRecommended);
            _tmpIsLockRecommended = _tmp_2 != 0;
            final boolean _tmpIsHideRecommended;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsHideRecommended);
            _tmpIsHideRecommended = _tmp_3 != 0;
            _item = new App(_tmpPackageName,_tmpName,_tmpCategory,_tmpIsLocked,_tmpIsHidden,_tmpUsageCount,_tmpLastTimeUnlocked,_tmpIsLockRecommended,_tmpIsHideRecommended);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed here on every path that entered the try, including one where a
          // column lookup threw.
          _cursor.close();
          if (_sentry_tracing_child != null) {
            _sentry_tracing_child.finish();
          }
        }
      }
    }
  }

  /**
   * Runs when the garbage collector finalizes this object, or when code calls it directly. Every
   * branch releases the same statement, so the id again makes no difference.
   */
  @Override
  public final void finalize() {
    switch (queryId) {
      case 0: {
        // release() hands the query back to Room, after which it may be reused for other SQL and
        // bindings. This object's call() must not run after that point.
        statement.release();
        break;
      }
      case 1: {
        statement.release();
        break;
      }
      case 2: {
        statement.release();
        break;
      }
      case 3: {
        statement.release();
        break;
      }
      case 4: {
        statement.release();
        break;
      }
      case 5: {
        statement.release();
        break;
      }
      case 6: {
        statement.release();
        break;
      }
      case 7: {
        statement.release();
        break;
      }
      case 8: {
        statement.release();
        break;
      }
      // Ids outside 0 to 8 release the statement exactly as the numbered cases do.
      default: {
        statement.release();
        break;
      }
    }
  }
}
