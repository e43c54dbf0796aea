package com.dravirio.home;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.os.Handler;

import java.io.ByteArrayOutputStream;

import app.iconpack.IconPackManager;
import compat.ActivityInfoCompat;
import compat.UserManagerCompat;

/**
 * The stored titles and icons of the launcher's apps (table icons, one row per component and
 * user), written on the worker one app at a time by PackageBindTask.
 */
public class AppLoader extends SQLiteOpenHelper {
    /** Marks every queued PackageBindTask step, so they can be removed together. */
    public static final Object TOKEN = new Object();

    public final Context context;
    public final Handler handler = LauncherApp.workerHandler;
    public final UserManagerCompat userCache;

    public AppLoader(Context context) {
        super(context, "app_icons.db", null, 1);
        this.context = context;
        this.userCache = new UserManagerCompat(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE icons (componentName TEXT NOT NULL, profileId INTEGER NOT NULL, "
                + "lastUpdated INTEGER NOT NULL DEFAULT 0, version INTEGER NOT NULL DEFAULT 0, title TEXT, icon BLOB, "
                + "PRIMARY KEY (componentName, profileId))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS icons");
        onCreate(db);
    }

    /** The title of entry and, with withIcon, its icon as PNG (drawn through the icon pack when there is one). */
    public ContentValues buildValues(ActivityInfoCompat entry, boolean withIcon, IconPackManager iconPack) {
        ContentValues values = new ContentValues();
        values.put("title", String.valueOf(entry.loadLabel()));
        if (withIcon) {
            Bitmap icon = AppInfo.toBitmap(entry.loadIcon());
            if (iconPack != null) {
                icon = iconPack.composeIcon(icon);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            icon.compress(Bitmap.CompressFormat.PNG, 100, png);
            values.put("icon", png.toByteArray());
        }
        return values;
    }

    /** Stores values as the row of component for the user with the given serial number. */
    public void writeEntry(ContentValues values, ComponentName component, PackageInfo info, long userSerial) {
        values.put("componentName", component.flattenToString());
        values.put("profileId", userSerial);
        values.put("lastUpdated", info.lastUpdateTime);
        values.put("version", info.getLongVersionCode());
        getWritableDatabase().insertWithOnConflict("icons", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
