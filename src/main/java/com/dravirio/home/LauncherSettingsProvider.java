package com.dravirio.home;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Stores the home screen: the favorites table (items) and the workspaceScreens table (screen
 * order), under the authority of SettingsProviderHelper and WorkspaceScreensContract. call() on
 * the settings path reads and writes launcher settings.
 */
public class LauncherSettingsProvider extends ContentProvider {
    public static final String METHOD_GET_BOOLEAN = "get_boolean_setting";
    public static final String METHOD_SET_BOOLEAN = "set_boolean_setting";
    public static final String EXTRA_VALUE = "value";
    public static final String SCREENS_TABLE = "workspaceScreens";
    public static final String SCREEN_RANK = "screenRank";
    public static final String PREFS_NAME = "com.applock.launcher.prefs";

    public DatabaseOpenHelper openHelper;

    @Override
    public boolean onCreate() {
        openHelper = new DatabaseOpenHelper(getContext());
        return true;
    }

    /** Table named by the first path segment; a second segment selects one row by id. */
    private static String table(Uri uri) {
        String table = uri.getPathSegments().get(0);
        if (!FavoritesTable.TABLE_NAME.equals(table) && !SCREENS_TABLE.equals(table)) {
            throw new IllegalArgumentException("Unknown table " + uri);
        }
        return table;
    }

    private static String where(Uri uri, String selection) {
        if (uri.getPathSegments().size() < 2) {
            return selection;
        }
        String byId = FavoritesTable._ID + "=" + ContentUris.parseId(uri);
        return TextUtils.isEmpty(selection) ? byId : byId + " AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return openHelper.getReadableDatabase()
                .query(table(uri), projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/" + table(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = openHelper.getWritableDatabase().insert(table(uri), null, values);
        notifyChange(uri);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = openHelper.getWritableDatabase().delete(table(uri), where(uri, selection), selectionArgs);
        notifyChange(uri);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = openHelper.getWritableDatabase().update(table(uri), values, where(uri, selection), selectionArgs);
        notifyChange(uri);
        return count;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Context context = getContext();
        Bundle result = new Bundle();
        if (METHOD_GET_BOOLEAN.equals(method)) {
            boolean def = extras != null && extras.getBoolean(EXTRA_VALUE);
            result.putBoolean(EXTRA_VALUE, context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(arg, def));
        } else if (METHOD_SET_BOOLEAN.equals(method)) {
            boolean value = extras != null && extras.getBoolean(EXTRA_VALUE);
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(arg, value).apply();
            result.putBoolean(EXTRA_VALUE, value);
        } else {
            return null;
        }
        return result;
    }

    private void notifyChange(Uri uri) {
        Context context = getContext();
        if (context != null) {
            context.getContentResolver().notifyChange(uri, null);
        }
    }

    public static final class DatabaseOpenHelper extends SQLiteOpenHelper {
        public DatabaseOpenHelper(Context context) {
            super(context, "launcher.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + FavoritesTable.TABLE_NAME + " ("
                    + FavoritesTable._ID + " INTEGER PRIMARY KEY,"
                    + FavoritesTable.TITLE + " TEXT,"
                    + FavoritesTable.INTENT + " TEXT,"
                    + FavoritesTable.CONTAINER + " INTEGER,"
                    + FavoritesTable.SCREEN + " INTEGER,"
                    + FavoritesTable.CELLX + " INTEGER,"
                    + FavoritesTable.CELLY + " INTEGER,"
                    + FavoritesTable.SPANX + " INTEGER,"
                    + FavoritesTable.SPANY + " INTEGER,"
                    + FavoritesTable.ITEM_TYPE + " INTEGER,"
                    + FavoritesTable.RANK + " INTEGER NOT NULL DEFAULT 0)");
            db.execSQL("CREATE TABLE " + SCREENS_TABLE + " ("
                    + FavoritesTable._ID + " INTEGER PRIMARY KEY,"
                    + SCREEN_RANK + " INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
