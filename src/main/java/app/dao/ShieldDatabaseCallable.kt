/*
 * Runs one database read or one ad keyword request when invoked as a Callable, with kind choosing
 * which. Kinds 0 to 2 query the Room database reached through an AppsDao, turn each cursor row
 * into a model object, and close the cursor in a finally block. JSON columns are parsed with the
 * shared Gson instance. The work spec kind reads inside a transaction and makes two passes over
 * the same cursor. Each database branch wraps its work in a Sentry child span when a parent span
 * is active, and finalize releases the RoomSQLiteQuery held by the database kinds.
 */
package app.dao

import android.database.Cursor
import androidx.collection.ArrayMap
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.work.Data
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkTypeConverters
import app.json.GsonHolder
import app.ads.SearchBuzzResponseHandler
import app.ads.TrendingKeywordsManager
import app.results.TrendingKeywordsResult
import app.security.AppInfoLite
import app.security.PermissionAppInfo
import app.security.VulnerabilityType
import com.dravirio.home.shield.data.database.ShieldDatabase_Impl
import com.dravirio.home.shield.data.models.`PermissionAppInfoTypeConverter$jsonToApps$listType$1`
import com.dravirio.home.shield.data.models.PermissionWithApps
import com.dravirio.home.shield.data.models.ShieldVulnerability
import com.dravirio.home.shield.data.models.Vulnerability
import com.dravirio.home.util.AnalyticsUtils
import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Callable

// kind 0: app permissions, 1: shield vulnerabilities, 2: vulnerabilities,
// 3: trending keywords request, else: work specs
class ShieldDatabaseCallable(val kind:Int, val source:Any, val query:Any) : Callable<Any> {
    /**
     * This runs the query picked by kind. source and query must be the types cast in that branch,
     * or a ClassCastException is thrown. Kind 3 returns a TrendingKeywordsResult, and every other
     * kind returns a list.
     */
    override fun call():Any {

        when (kind) {
            0 -> {
                // A child span opens only when a span is already active; with none, child stays
                // null and the finally skips finish.
                val parent= Sentry.getSpan()
                var child = if (parent != null) {
                    parent.startChild(
                        "db.sql.room",
                        "com.dravirio.home.shield.data.database.AppPermissionDao"
                    )
                } else
                    null
                // The cursor is opened before try, so a failing query leaves nothing to close.
                // Once the cursor exists, the finally closes it and ends the span even when a
                // column lookup or Gson parse throws.
                val _cursor = ((source as AppsDao).database as ShieldDatabase_Impl).query(query as RoomSQLiteQuery)
                try {

                    // Column indices are looked up by name once, before the loop.
                    // getColumnIndexOrThrow throws if the result set lacks the column, so the
                    // SELECT must return all three.
                    val _cursorIndexOfPermission: Int =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "permission")

                    val _cursorIndexOfApps: Int =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "apps")

                    val _cursorIndexOfPermissionIgnoredTimeStamp: Int =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "permissionIgnoredTimeStamp")

                    // The list is pre-sized to the row count. An empty result gives an empty list,
                    // never null.
                    val _result: MutableList<PermissionWithApps> = ArrayList(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: PermissionWithApps

                        val _tmpPermission: String?
                        _tmpPermission = _cursor.getString(_cursorIndexOfPermission)

                        val _tmpApps: List<PermissionAppInfo>
                        val _tmp: String
                        _tmp = _cursor.getString(_cursorIndexOfApps)
                        // The apps column holds the JSON written by the insertion and update
                        // adapters. The type object lets Gson build a list of PermissionAppInfo;
                        // malformed JSON makes fromJson throw, and the finally still runs.
                        _tmpApps =
                            GsonHolder.gson.fromJson(_tmp, `PermissionAppInfoTypeConverter$jsonToApps$listType$1`().type)

                        val _tmpPermissionIgnoredTimeStamp: Long

                        _tmpPermissionIgnoredTimeStamp = _cursor.getLong(
                            _cursorIndexOfPermissionIgnoredTimeStamp
                        )

                        _item = PermissionWithApps(
                            _tmpPermission,
                            _tmpApps,
                            _tmpPermissionIgnoredTimeStamp
                        )

                        _result.add(_item)
                    }
                    return _result

                } finally {
                    _cursor.close()
                    // No span status is set in this branch, unlike the work spec branch, which
                    // marks OK on success.
                    child?.finish()
                }

            }
            1 -> {
                val parent= Sentry.getSpan()
                var child = if (parent != null)
                    parent.startChild(
                        "db.sql.room",
                        "com.dravirio.home.shield.data.database.ShieldVulnerabilitiesDao"
                    )
                else
                    null

                val _cursor =
                    ((source as AppsDao).database as ShieldDatabase_Impl).query(query as RoomSQLiteQuery)
                try {
                    // Six columns are looked up here; the SELECT must return title, description,
                    // type, icon, ignored and ignoredAt.
                    val _cursorIndexOfTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "title")
                    val _cursorIndexOfDescription: Int =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "description")
                    val _cursorIndexOfVulType: Int =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "type")
                    val _cursorIndexOfIcon: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "icon")
                    val _cursorIndexOfIgnored: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ignored")
                    val _cursorIndexOfIgnoredAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ignoredAt")
                    val _result: MutableList<ShieldVulnerability> =
                        ArrayList(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: ShieldVulnerability

                        val _tmpTitle: String? = _cursor.getString(_cursorIndexOfTitle)

                        val _tmpDescription: String? =
                            _cursor.getString(_cursorIndexOfDescription)

                        // The stored text must be a VulnerabilityType constant name, as
                        // ShieldEntityInsertionAdapter writes it from type.name. Any other text
                        // makes valueOf throw and aborts the whole read.
                        val _tmpVulType: VulnerabilityType? = VulnerabilityType.valueOf(
                            _cursor.getString(_cursorIndexOfVulType)
                        )

                        val _tmpIcon: Int
                        _tmpIcon = _cursor.getInt(_cursorIndexOfIcon)

                        val _tmpIgnored: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_cursorIndexOfIgnored)
                        // SQLite has no boolean type, so ignored is kept as an integer. A value of
                        // 0 gives false, and any other value, such as the 1 the insertion adapter
                        // writes, gives true.
                        _tmpIgnored = _tmp != 0

                        val _tmpIgnoredAt: Long

                        _tmpIgnoredAt = _cursor.getLong(_cursorIndexOfIgnoredAt)

                        _item = ShieldVulnerability(
                            _tmpTitle,
                            _tmpDescription,
                            _tmpVulType,
                            _tmpIcon,
                            _tmpIgnored,
                            _tmpIgnoredAt
                        )

                        _result.add(_item)
                    }


                    return _result
                } finally {
                    _cursor.close()
                    child?.finish()
                }
            }
            2 -> {
                val parent= Sentry.getSpan()
                var child = if (parent != null) {
                    parent.startChild(
                        "db.sql.room",
                        "com.dravirio.home.shield.data.database.VulnerabilitiesDao"
                    )
                } else {
                    null
                }
                                val _cursor =
                    ((source as AppsDao).database as ShieldDatabase_Impl).query(query as RoomSQLiteQuery)
                try {
                    // This branch needs packageName, appInfoLite, type and timeFound in the result
                    // set.
                    val _cursorIndexOfPackageName: Int =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "packageName")
                    val _cursorIndexOfAppInfoLite: Int =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "appInfoLite")
                    val _cursorIndexOfVulnerabilityType: Int =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "type")
                    val _cursorIndexOfTimeFound: Int =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "timeFound")
                    val _result: MutableList<Vulnerability> = ArrayList(_cursor.count)

                    while (_cursor.moveToNext()) {
                        val _item: Vulnerability
                        val _tmpPackageName: String = _cursor.getString(_cursorIndexOfPackageName)

                        // appInfoLite is a JSON object column, and Gson rebuilds one AppInfoLite
                        // from it per row.
                        val _tmpAppInfoLite: AppInfoLite =
                            GsonHolder.gson.fromJson(
                                _cursor.getString(_cursorIndexOfAppInfoLite), AppInfoLite::class.java
                            )
                        // type stays a plain string here, unlike kind 1, which maps the same
                        // column name to the enum.
                        val _tmpVulnerabilityType: String =
                            _cursor.getString(_cursorIndexOfVulnerabilityType)

                        val _tmpTimeFound: Long

                        _tmpTimeFound = _cursor.getLong(_cursorIndexOfTimeFound)

                        _item = Vulnerability(
                            _tmpPackageName,
                            _tmpAppInfoLite,
                            _tmpVulnerabilityType,
                            _tmpTimeFound
                        )
                        _result.add(_item)
                    }

                    return _result
                } finally {
                    _cursor.close()
                    child?.finish()
                }

            }

            3 ->
            {
                // For this kind, source must be a TrendingKeywordsManager and query a String, or
                // the casts throw.
                val manager = source as TrendingKeywordsManager
                // The same list object goes to the response handler and into the returned result.
                var keywords = ArrayList<Any>()

                // The pattern keeps six fractional-second digits. The zone is forced to UTC, so
                // the handler's formatter does not depend on the device zone.
                val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SSSSSS", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
                try {
                    val urlForAdProvider = x8.g_2()
                    val params = x8.e_2()
                    val handler = SearchBuzzResponseHandler(this, simpleDateFormat, keywords).apply { m(true) }
                    val placement = "&PlacementId=" + manager.label
                    // The URL is built by plain concatenation: base, then eventSink.url, then the
                    // query, then the placement. For example, query "?q=news" and label "home" end
                    // the URL with "?q=news&PlacementId=home". Nothing here encodes the parts.
                    val requestUrl = "https://ads.example" +
                            manager.eventSink.url +
                            query as String +
                            placement
                    Timber.a("BraroNo :: AdRequest for " + manager.label + " --> " + requestUrl)
                    urlForAdProvider.p(requestUrl, params, handler)

                } catch (e: Exception) {
                    Timber.j(e, "error")
                    // Any exception while building or sending the request is reported as an
                    // adp_buzz_failure event whose error entry is the exception message, which may
                    // be null. The exception is not rethrown.
                    AnalyticsUtils.trackEventInternal(
                        "adp_buzz_failure", null, HashMap<String,String?>().apply {
                            this["error"] = e.message
                        }, false
                    )
                }
                // A result is returned on both success and failure. It wraps whatever keywords
                // holds at this point, which may be empty.
                return TrendingKeywordsResult(keywords)
            }
            else -> {
                // Every kind other than 0 to 3 lands here, so source must be the work DAO holder
                // type and query a RoomSQLiteQuery.
                val parent= Sentry.getSpan()
                val spec: ISpan? = if (parent != null) parent.startChild(
                    "db.sql.room",
                    "androidx.work.impl.model.WorkSpecDao"
                ) else null
                val workDaoHolder = source as d4.s_2
                val _db = workDaoHolder.a_4 as WorkDatabase_Impl
                // beginTransaction runs before the query, and setTransactionSuccessful only after every row is read. endTransaction always
                // runs in the outer finally, after the cursor is closed.
                _db.beginTransaction()
                try {
                    // With maybeCopy false, the cursor is used as returned rather than copied
                    // first, and null passes no cancellation signal.
                    val _cursor: Cursor =
                        DBUtil.query(
                            _db,
                            query as RoomSQLiteQuery, false, null
                        )
                    try {
                        val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfState: Int =
                            CursorUtil.getColumnIndexOrThrow(
                                _cursor,
                                "state"
                            )
                        val _cursorIndexOfOutput: Int =
                            CursorUtil.getColumnIndexOrThrow(
                                _cursor,
                                "output"
                            )
                        val _cursorIndexOfRunAttemptCount: Int =
                            CursorUtil.getColumnIndexOrThrow(
                                _cursor,
                                "run_attempt_count"
                            )
                        // The first pass puts each distinct non-null id into both maps as a key
                        // with an empty list. For example, two rows with id "a" and one with id
                        // "b" give two keys in each map.
                        val _collectionTags = ArrayMap<String, ArrayList<Any?>>(0)
                        val _collectionProgress = ArrayMap<String, ArrayList<Any?>>(0)
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                val _tmpKey: String = _cursor.getString(_cursorIndexOfId)
                                // The lookup comes first, so a repeated id keeps the list stored
                                // for its first row instead of getting a new one.
                                var _tmpTagsCollection: ArrayList<Any?>? = _collectionTags.get(_tmpKey) as ArrayList<Any?>?
                                if (_tmpTagsCollection === null) {
                                    _tmpTagsCollection = ArrayList<Any?>()
                                    _collectionTags.put(_tmpKey, _tmpTagsCollection)
                                }
                            }
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                val _tmpKey_1: String = _cursor.getString(_cursorIndexOfId)
                                var _tmpProgressCollection: ArrayList<Any?>? =
                                    _collectionProgress.get(_tmpKey_1) as ArrayList<Any?>?
                                if (_tmpProgressCollection === null) {
                                    _tmpProgressCollection = ArrayList<Any?>()
                                    _collectionProgress.put(_tmpKey_1, _tmpProgressCollection)
                                }
                            }
                        }
                        // This rewinds to before the first row so the second loop's moveToNext
                        // starts at row 0 again. Without it the second pass would read no rows.
                        _cursor.moveToPosition(-1)
                        // Both maps are passed to workDaoHolder here, before the second pass reads
                        // the lists back out of them.
                        workDaoHolder.b(_collectionTags)
                        workDaoHolder.a(_collectionProgress)
                        val _result: MutableList<WorkSpec.WorkInfoPojo> = ArrayList(_cursor.count)
                        while (_cursor.moveToNext()) {
                            val _item: WorkSpec.WorkInfoPojo
                            var _tmpTags: ArrayList<Any?>?
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                val _tmpKey_2: String = _cursor.getString(_cursorIndexOfId)
                                _tmpTags = _collectionTags.get(_tmpKey_2) as ArrayList<Any?>?
                            } else {
                                _tmpTags = null
                            }
                            if (_tmpTags == null) {
                                _tmpTags = ArrayList<Any?>()
                            }
                            var _tmpProgress: ArrayList<Any?>?
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                val _tmpKey_3: String = _cursor.getString(_cursorIndexOfId)
                                _tmpProgress = _collectionProgress.get(_tmpKey_3) as ArrayList<Any?>?
                            } else {
                                _tmpProgress = null
                            }
                            if (_tmpProgress == null) {
                                _tmpProgress = ArrayList<Any?>()
                            }
                            // id is read as nullable, so a row with a null id still yields a
                            // WorkInfoPojo, with a null id and empty tags and progress.
                            val _tmpId: String?
                            _tmpId = _cursor.getString(_cursorIndexOfId)
                            // state is stored as an int and mapped back with WorkTypeConverters.
                            // output is a serialized Data blob rebuilt with fromByteArray.
                            val _tmpState = WorkTypeConverters.intToState(_cursor.getInt(_cursorIndexOfState))
                            val _tmpOutput = Data.fromByteArray(_cursor.getBlob(_cursorIndexOfOutput))
                            val _tmpRunAttemptCount: Int
                            _tmpRunAttemptCount = _cursor.getInt(_cursorIndexOfRunAttemptCount)
                            _item = WorkSpec.WorkInfoPojo()
                            _item.id = _tmpId
                            _item.state = _tmpState
                            _item.output = _tmpOutput
                            _item.runAttemptCount = _tmpRunAttemptCount
                            // Both casts are unchecked; the element types of the lists are not
                            // verified here.
                            _item.tags = _tmpTags as List<String>
                            _item.progress = _tmpProgress as List<Data>
                            _result.add(_item)
                        }
                        // Success is marked only after both passes finish, so an exception
                        // anywhere earlier leaves the transaction unmarked when endTransaction
                        // runs. The span also gets OK status only on this path.
                        _db.setTransactionSuccessful()
                        if (spec != null) {
                            spec.setStatus(SpanStatus.OK)
                        }
                        return _result
                    } finally {
                        _cursor.close()
                    }
                } finally {
                    _db.endTransaction()
                    spec?.finish()
                }
            }
        }

    }

    fun finalize()
    {
        // Kinds 0, 1, 2 and 4 hold a RoomSQLiteQuery and release it here. Kind 3 holds a String
        // and is skipped.
        when(kind)
        {
            0->(query as RoomSQLiteQuery).release()
            1->(query as RoomSQLiteQuery).release()
            2->(query as RoomSQLiteQuery).release()
            4->(query as RoomSQLiteQuery).release()
        }
    }
}
