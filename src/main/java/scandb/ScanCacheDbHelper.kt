package scandb

import android.content.Context
import android.database.SQLException
import android.database.sqlite.SQLiteClosable
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.logging.ScanLog

/**
 * The cloud verdicts database: table_appinfo keeps one row per APK MD5 with its score, virus name,
 * summaries and categories; a trigger set by the scanner keeps it at its row limit.
 */
class ScanCacheDbHelper(context: Context, version: Int) : SQLiteOpenHelper(context, "ralvorio_appinfo.db", null, version) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS table_appinfo (_id INTEGER PRIMARY KEY AUTOINCREMENT, md5 TEXT UNIQUE, package_name TEXT, " +
                "apk_path TEXT, cert_sha1 TEXT, apk_size INTEGER, risk_score INTEGER, risk_category TEXT, virus_name TEXT, " +
                "upload INTEGER, deep_scan INTEGER, version_code INTEGER, version_name TEXT, summary_zh TEXT, summary_en TEXT, " +
                "category_zh TEXT, category_en TEXT, deep_scan_finished INTEGER, source TEXT, vect TEXT)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS table_appinfo")
        onCreate(db)
    }

    companion object {
        @JvmField
        var cachedInstance: com.facebook.applinks.a_2? = null

        /**
         * Creates the shared store once, backed by the scan cache database.
         */
        @JvmStatic
        @Synchronized
        fun openDatabase(context: Context): com.facebook.applinks.a_2 {
            // Only the first call builds the instance. Later calls return it whatever context they
            // pass, and they never retry a failed open.
            if (cachedInstance == null) {
                val store = com.facebook.applinks.a_2(4, false)
                store.b = null
                store.d = arrayOf(
                    "_id", "md5", "package_name", "apk_path", "cert_sha1", "apk_size", "risk_score",
                    "risk_category", "virus_name", "upload", "deep_scan", "version_code", "version_name",
                    "summary_zh", "summary_en", "category_zh", "category_en", "deep_scan_finished", "source",
                    "vect"
                )
                store.c = ScanCacheDbHelper(context, 1)
                // The method's lock keeps concurrent callers from both opening the database.
                synchronized(store) {
                    if (store.b as SQLiteDatabase? == null) {
                        // On SQLException, b stays null and the store is still cached without an
                        // open database.
                        try {
                            store.b = (store.c as ScanCacheDbHelper).writableDatabase
                        } catch (e: SQLException) {
                            ScanLog.message("open SQLException: ").append(e.message)
                            val database: SQLiteClosable? = store.b as SQLiteDatabase?
                            if (database != null) {
                                database.close()
                                (store.c as ScanCacheDbHelper).close()
                                store.b = null
                            }
                        }
                    }
                }
                cachedInstance = store
            }
            return cachedInstance!!
        }
    }
}
