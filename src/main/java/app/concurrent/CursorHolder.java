/*
 * Mutable holder for one Cursor, so a cursor can be passed and replaced by reference.
 */
package app.concurrent;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;
}
