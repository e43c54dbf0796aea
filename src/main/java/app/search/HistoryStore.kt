package app.search

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Pages and searches the user opened: table "history" (url, title, time). One instance per
 * process.
 */
class HistoryStore private constructor(context: Context) :
    SQLiteOpenHelper(context, "historyManager", null, 1) {

    @JvmField
    val database: SQLiteDatabase = writableDatabase

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE history (id INTEGER PRIMARY KEY, url TEXT, title TEXT, time INTEGER)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS history")
        onCreate(db)
    }

    /**
     * Records a visit of [url]: an entry already stored for it gets the new title and time,
     * otherwise a new entry is added.
     */
    @Synchronized
    fun visitItem(url: String?, title: String?) {
        val values = ContentValues()
        values.put("title", title ?: "")
        values.put("time", System.currentTimeMillis())
        if (database.update("history", values, "url = ?", arrayOf(url ?: "")) == 0) {
            values.put("url", url ?: "")
            database.insert("history", null, values)
        }
    }

    companion object {
        @Volatile
        private var instance: HistoryStore? = null

        @JvmStatic
        fun getInstance(context: Context): HistoryStore =
            instance ?: synchronized(this) {
                instance ?: HistoryStore(context.applicationContext).also { instance = it }
            }
    }
}
