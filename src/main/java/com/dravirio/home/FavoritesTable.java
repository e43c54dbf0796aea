package com.dravirio.home;

import android.net.Uri;
import android.provider.BaseColumns;

import app.config.AppIdentity;

/**
 * The favorites table of the launcher provider: one row per home-screen item.
 */
public final class FavoritesTable implements BaseColumns {
    public static final String TABLE_NAME = "favorites";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AppIdentity.settingsPackage + "/" + TABLE_NAME);

    public static final String TITLE = "title";
    public static final String INTENT = "intent";
    public static final String CONTAINER = "container";
    public static final String SCREEN = "screen";
    public static final String CELLX = "cellX";
    public static final String CELLY = "cellY";
    public static final String SPANX = "spanX";
    public static final String SPANY = "spanY";
    public static final String ITEM_TYPE = "itemType";
    public static final String RANK = "rank";

    private FavoritesTable() {
    }

    public static Uri getContentUri(long id) {
        return Uri.parse("content://" + AppIdentity.settingsPackage + "/" + TABLE_NAME + "/" + id);
    }
}
