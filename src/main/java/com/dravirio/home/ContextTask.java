package com.dravirio.home;

import android.content.Context;
import android.database.Cursor;

/**
 * Launcher start-up warm-ups run on a background thread: kind 0 loads the installed apps, kind 1
 * opens the launcher's item database.
 */
public final class ContextTask implements Runnable {
    public final Context context;
    public final int kind;

    public ContextTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            LauncherModel.getInstance(context).loadAllApps();
        } else {
            try (Cursor cursor = context.getContentResolver().query(FavoritesTable.CONTENT_URI,
                    new String[]{FavoritesTable._ID}, null, null, null)) {
                if (cursor != null) {
                    cursor.getCount();
                }
            }
        }
    }
}
