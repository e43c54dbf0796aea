package app.scancache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * The process's scan cache: primary is its database once opened, secondary its CacheOpenHelper.
 */
public final class ScanCache {
    public static ScanCache instance;

    public Object primary;
    public final Object secondary;

    private ScanCache(Context context) {
        secondary = new CacheOpenHelper(context);
    }

    public static synchronized ScanCache getDatabase(Context context) {
        if (instance == null) {
            instance = new ScanCache(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The package info stored for the APK at apkPath, or null when none is stored or the APK was
     * modified after it was stored.
     */
    public String getPackageInfoFromCache(String apkPath) {
        if (primary == null) {
            primary = ((CacheOpenHelper) secondary).getWritableDatabase();
        }
        try (Cursor cursor = ((SQLiteDatabase) primary).query("simplifiedapp", new String[]{"last_updated", "pkginfo"},
                "apk_path = ?", new String[]{apkPath}, null, null, null)) {
            if (cursor.moveToFirst() && Long.toString(new File(apkPath).lastModified()).equals(cursor.getString(0))) {
                return cursor.getString(1);
            }
        }
        return null;
    }
}
