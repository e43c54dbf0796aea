package com.dravirio.home;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;

import user.UserHandle2;

/**
 * One item of the home screen: where it sits (container, screen, cell, span) and what it opens.
 */
public class ItemInfo {
    public static final int ITEM_TYPE_APPLICATION = 0;
    public static final int ITEM_TYPE_SHORTCUT = 1;
    public static final int ITEM_TYPE_FOLDER = 2;
    public static final int ITEM_TYPE_APPWIDGET = 4;
    public static final int ITEM_TYPE_DEEP_SHORTCUT = 6;
    public static final long CONTAINER_DESKTOP = -100L;
    public static final long CONTAINER_HOTSEAT = -101L;
    public static final long NO_ID = -1L;

    public long id = NO_ID;
    public int itemType;
    public long container = NO_ID;
    public long screenId = -1L;
    public int cellX = -1;
    public int cellY = -1;
    public int spanX = 1;
    public int spanY = 1;
    public int minSpanX = 1;
    public int minSpanY = 1;
    public int rank;
    public CharSequence title;
    public Intent intent;
    public ComponentName componentName;
    public UserHandle2 user = UserHandle2.current();
    public int notificationState;
    public String tag;

    public ComponentName targetComponent() {
        if (intent != null && intent.getComponent() != null) {
            return intent.getComponent();
        }
        return componentName;
    }

    public void copyFrom(ItemInfo info) {
        id = info.id;
        itemType = info.itemType;
        container = info.container;
        screenId = info.screenId;
        cellX = info.cellX;
        cellY = info.cellY;
        spanX = info.spanX;
        spanY = info.spanY;
        rank = info.rank;
        title = info.title;
        intent = info.intent;
        componentName = info.componentName;
        user = info.user;
    }

    public void onAddToDatabase(ContentValues values) {
        values.put(FavoritesTable.ITEM_TYPE, itemType);
        values.put(FavoritesTable.CONTAINER, container);
        values.put(FavoritesTable.SCREEN, screenId);
        values.put(FavoritesTable.CELLX, cellX);
        values.put(FavoritesTable.CELLY, cellY);
        values.put(FavoritesTable.SPANX, spanX);
        values.put(FavoritesTable.SPANY, spanY);
        values.put(FavoritesTable.RANK, rank);
        values.put(FavoritesTable.TITLE, title == null ? null : title.toString());
        values.put(FavoritesTable.INTENT, intent == null ? null : intent.toUri(0));
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(id=" + id + " type=" + itemType + " container=" + container
                + " screen=" + screenId + " cell(" + cellX + "," + cellY + ") span(" + spanX + "," + spanY
                + ") title=" + title + ")";
    }
}
