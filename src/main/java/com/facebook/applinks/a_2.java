package com.facebook.applinks;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorlebex.sdk.data.b_2;
import com.lorlebex.sdk.data.c_2;

import java.util.List;

/**
 * A pair of values handed between launcher jobs: for the installed-packages tracker, c is the
 * context and d the user. Kind 4 is the scan SDK's verdict store (scandb.ScanCacheDbHelper
 * opens it): b its database, c its helper, d the columns of table_appinfo.
 */
public final class a_2 {
    public final int kind;
    public final boolean flag;
    public Object b;
    public Object c;
    public Object d;

    public a_2(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    /** Drops every stored verdict. */
    public void clearVerdicts() {
        ((SQLiteDatabase) b).delete("table_appinfo", null, null);
    }

    /** The stored verdict for the package's MD5, or null when there is none. */
    public b_2 findVerdict(c_2 pkgInfo) {
        try (Cursor row = ((SQLiteDatabase) b).query("table_appinfo", (String[]) d, "md5 = ?", new String[]{pkgInfo.c}, null, null, null)) {
            if (!row.moveToFirst()) {
                return null;
            }
            b_2 result = new b_2(pkgInfo.a, pkgInfo.c);
            result.b = pkgInfo.b;
            result.d = row.getLong(row.getColumnIndexOrThrow("apk_size"));
            result.e = row.getInt(row.getColumnIndexOrThrow("risk_score"));
            result.h = row.getString(row.getColumnIndexOrThrow("virus_name"));
            result.i = row.getInt(row.getColumnIndexOrThrow("upload"));
            result.j = row.getInt(row.getColumnIndexOrThrow("deep_scan"));
            result.f = new String[]{row.getString(row.getColumnIndexOrThrow("summary_zh")), row.getString(row.getColumnIndexOrThrow("summary_en"))};
            result.g = new String[]{row.getString(row.getColumnIndexOrThrow("category_zh")), row.getString(row.getColumnIndexOrThrow("category_en"))};
            result.k = pkgInfo.i;
            return result;
        }
    }

    /** Stores the verdicts, one row per MD5, replacing older rows of the same MD5. */
    public void saveVerdicts(List results) {
        SQLiteDatabase db = (SQLiteDatabase) b;
        db.beginTransaction();
        try {
            for (Object item : results) {
                b_2 result = (b_2) item;
                ContentValues values = new ContentValues();
                values.put("md5", result.a);
                values.put("package_name", result.c);
                values.put("apk_path", result.b);
                values.put("apk_size", result.d);
                values.put("risk_score", result.e);
                values.put("virus_name", result.h);
                values.put("upload", result.i);
                values.put("deep_scan", result.j);
                values.put("summary_zh", result.f[0]);
                values.put("summary_en", result.f[1]);
                values.put("category_zh", result.g[0]);
                values.put("category_en", result.g[1]);
                db.insertWithOnConflict("table_appinfo", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
