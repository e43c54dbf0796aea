/*
 * Supplies fixed SQL for one-shot updates and deletes on the app, permission, vulnerability and
 * work tables. Each instance holds one text, chosen by the id given at construction. The base
 * class obtains that text from createQuery(), and callers bind any ? placeholders left to right
 * before executing. Statements without placeholders, such as ids 1, 2 and 13, run as they stand.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared update and delete statements, selected by {@code statementId}.
 */
public final class ShieldCleanupStatement extends SharedSQLiteStatement {
  /**
   * Picks the statement that createQuery() returns. Ids 0 to 19 each have their own case; any other value,
   * negative ones included, gets the default statement, so an id outside that range runs the reset
   * rather than failing.
   */
  public final int statementId;

  public ShieldCleanupStatement(final RoomDatabase database, final int statementId) {
    super(database);
    this.statementId = statementId;
  }

  @Override
  public final String createQuery() {
    // Placeholder order matters when binding. For id 3, index 1 takes the new lastTimeUnlocked
    // value and index 2 the package name.
    switch (statementId) {
      case 0: {
        // With no WHERE clause, this stamps the one bound value onto every row of the table.
        final String _query = "UPDATE app_permission_table SET permissionIgnoredTimeStamp = ?";
        return _query;
      }
      case 1: {
        final String _query = "DELETE FROM app_permission_table";
        return _query;
      }
      case 2: {
        // Clears the lock flag on every app row at once. A flag stored as 0 reads back as false.
        final String _query = "UPDATE app_table SET isLocked = 0";
        return _query;
      }
      case 3: {
        final String _query = "UPDATE app_table SET lastTimeUnlocked=? WHERE packagename = ?";
        return _query;
      }
      case 4: {
        final String _query = "DELETE FROM app_table WHERE packagename = ?";
        return _query;
      }
      case 5: {
        final String _query = "DELETE FROM shield_vulnerability_table WHERE type=?";
        return _query;
      }
      case 6: {
        final String _query = "DELETE FROM shield_vulnerability_table";
        return _query;
      }
      case 7: {
        // Only rows whose type matches the second parameter get the timestamp bound first.
        final String _query = "UPDATE shield_vulnerability_table SET ignoredAt = ?  WHERE type = ?";
        return _query;
      }
      case 8: {
        final String _query = "UPDATE shield_vulnerability_table SET ignoredAt = ?";
        return _query;
      }
      case 9: {
        final String _query = "DELETE FROM vulnerabilities_table WHERE packageName = ?";
        return _query;
      }
      case 10: {
        final String _query = "DELETE FROM vulnerabilities_table";
        return _query;
      }
      case 11: {
        final String _query = "DELETE FROM SystemIdInfo where work_spec_id=?";
        return _query;
      }
      case 12: {
        final String _query = "DELETE from WorkProgress where work_spec_id=?";
        return _query;
      }
      case 13: {
        final String _query = "DELETE FROM WorkProgress";
        return _query;
      }
      case 14: {
        final String _query = "DELETE FROM workspec WHERE id=?";
        return _query;
      }
      case 15: {
        final String _query = "UPDATE workspec SET output=? WHERE id=?";
        return _query;
      }
      case 16: {
        final String _query = "UPDATE workspec SET period_start_time=? WHERE id=?";
        return _query;
      }
      case 17: {
        // The increment happens in SQL, so no earlier read is needed. For example, a count of 2
        // becomes 3 for the matching id.
        final String _query = "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";
        return _query;
      }
      case 18: {
        // Sets the count back to 0 for the matching id only.
        final String _query = "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
        return _query;
      }
      case 19: {
        final String _query = "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
        return _query;
      }
      default: {
        // Takes no parameters. It sets schedule_requested_at to -1 on every workspec row whose
        // state is not one of the three listed codes.
        final String _query = "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)";
        return _query;
      }
    }
  }
}
