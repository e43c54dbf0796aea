package app.ads3

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Html
import android.util.SparseArray
import android.widget.TextView
import androidx.core.view.J_2
import androidx.work.impl.WorkDatabase_Impl
import app.ads.AdItem
import app.ads.AdNetwork
import app.ads.AdPlacement2
import app.ads.AdStateFunction
import app.ads.AdTaskCallable
import app.checks.ArgumentChecks
import app.dao.ShieldCleanupStatement
import app.dao.WorkProgressInserter
import app.emoji.EmojiMetadata
import app.emoji.EmojiNode
import util.CallbackDispatcher
import app.fontmeta.FontMetadataTable
import app.functions.ConsumerAdapter
import app.identity.Ids
import app.json.JsonHelper
import app.measurement.CreativeType
import app.measurement.ImpressionType
import app.measurement.Owner
import app.observers.CallbackObserver
import app.rxsources.CallableSource
import app.rxsupport.FunctionConstants
import app.schedulers.MainSchedulers
import app.search.StringCallback
import app.validation.NullChecks
import app.work.WorkProgress
import com.dravirio.home.allapps.AllAppsState
import com.dravirio.home.allapps.SearchController
import com.dravirio.home.browser.BrowserActivity
import com.dravirio.home.util.AnalyticsUtils
import com.google.android.material.snackbar.d_2
import com.google.android.material.snackbar.h_2
import com.google.android.material.snackbar.j_2
import com.google.android.material.snackbar.k
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.sentry.D1_2
import io.sentry.Q2_2
import io.sentry.android.core.A_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.TimeZone

/**
 * The four untyped slots mean different things depending on the constructor. Each method casts
 * them, and calling one on an instance built for another use throws ClassCastException.
 */
class AdHelper : StringCallback {

    companion object {
        @JvmField
        var instance: AdHelper? = null

        @JvmField
        var mainInstance: AdHelper? = null

        /**
         * Mode 0 falls to the else branch, so only fourth is set, to an empty ArrayDeque.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): AdHelper {
            if (instance == null) {
                instance = AdHelper(0)
            }
            return instance!!
        }

        /**
         * Mode 9 puts a lock object in first and a main-looper Handler in second. The timeout
         * methods lock on first and post to second.
         */
        @JvmStatic
        fun getMainInstance(): AdHelper {
            if (mainInstance == null) {
                mainInstance = AdHelper(9)
            }
            return mainInstance!!
        }

        @JvmStatic
        fun createAdSession(
            creativeType: CreativeType?,
            impressionType: ImpressionType?,
            impressionOwner: Owner?,
            mediaEventsOwner: Owner?
        ): AdHelper {
            NullChecks.checkNotNull(creativeType, "CreativeType is null")
            NullChecks.checkNotNull(impressionType, "ImpressionType is null")
            NullChecks.checkNotNull(impressionOwner, "Impression owner is null")
            if (impressionOwner == Owner.NONE) {
                throw IllegalArgumentException("Impression owner is none")
            }
            // DEFINED_BY_JAVASCRIPT for either type is rejected only when the impression owner is
            // NATIVE.
            if (creativeType == CreativeType.DEFINED_BY_JAVASCRIPT && impressionOwner == Owner.NATIVE) {
                throw IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript")
            }
            if (impressionType == ImpressionType.DEFINED_BY_JAVASCRIPT && impressionOwner == Owner.NATIVE) {
                throw IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript")
            }
            val session = AdHelper()
            session.third = creativeType
            session.fourth = impressionType
            session.first = impressionOwner
            // A null media events owner is stored as Owner.NONE, so second is never null on a
            // session.
            session.second = if (mediaEventsOwner == null) Owner.NONE else mediaEventsOwner
            return session
        }
    }

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    constructor(context: Context, placement: AdPlacement2) : this(1) {
        second = ArrayList<Any>()
        third = HashSet<Any>()
        val application = context.applicationContext as Application
        LinkedHashMap<Any, Any>()
        SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SSSSSS").timeZone = TimeZone.getTimeZone("UTC")
        val next = AdTaskCallable(this, 0)
        val provider: Observable<*> = CallableSource(next).f(Schedulers.io()).c(MainSchedulers.mainThread())
        val fillListener = CallbackDispatcher(this, 1)
        val onFill = ConsumerAdapter(fillListener, 8)
        val failListener = AdStateFunction(0)
        val onFailed = ConsumerAdapter(failListener, 9)
        val completeAction = FunctionConstants.EMPTY_ACTION
        val adSubscriber = CallbackObserver(onFill, onFailed, completeAction)
        provider.d(adSubscriber)
        // fourth keeps the subscriber created here.
        fourth = adSubscriber
    }

    // Builds the codepoint table and lookup tree from the emoji font metadata.
    constructor(typeface: Typeface, metadata: FontMetadataTable) {
        fourth = typeface
        first = metadata
        third = EmojiNode(1024)
        // A zero field offset means the vector is absent, and the count is taken as 0.
        val metadataFieldOffset = metadata.offset(6)
        val numRawFonts = if (metadataFieldOffset != 0) {
            val vectorStart = metadataFieldOffset + metadata.position
            // The int at vectorStart is relative to vectorStart. The int at the resulting position
            // is the element count.
            val offset = (metadata.buffer as ByteBuffer).getInt(vectorStart) + vectorStart
            (metadata.buffer as ByteBuffer).getInt(offset)
        } else {
            0
        }
        second = CharArray(numRawFonts * 2)
        val metadataFieldOffset2 = metadata.offset(6)
        val numRawFonts2 = if (metadataFieldOffset2 != 0) {
            val vectorStart = metadataFieldOffset2 + metadata.position
            val offset = (metadata.buffer as ByteBuffer).getInt(vectorStart) + vectorStart
            (metadata.buffer as ByteBuffer).getInt(offset)
        } else {
            0
        }
        var i = 0
        while (i < numRawFonts2) {
            val fontFile = EmojiMetadata(this, i)
            val listItemIndirect: J_2 = fontFile.item()
            val intArrayFieldOffset = listItemIndirect.a(4)
            val fontId = if (intArrayFieldOffset != 0) {
                (listItemIndirect.d as ByteBuffer).getInt(intArrayFieldOffset + listItemIndirect.a)
            } else {
                0
            }
            // Entry i occupies chars i*2 and i*2+1, so entry 3 is written at index 6.
            Character.toChars(fontId, second as CharArray, i * 2)
            ArgumentChecks.require(fontFile.codepointCount() > 0, "invalid metadata codepoint length")
            // The check above keeps this index at 0 or more, so the lookup tree never gets -1.
            val uniqueIndex = fontFile.codepointCount() - 1
            (third as EmojiNode).put(fontFile, 0, uniqueIndex)
            i++
        }
    }

    /**
     * Unlisted modes, including 0, leave first to third null.
     */
    constructor(mode: Int) {
        when (mode) {
            1 -> {
                first = LinkedHashMap<Any, Any>()
                return
            }
            6 -> {
                first = androidx.collection.b_2<Any?, Any?>(0)
                second = SparseArray<Any>()
                third = androidx.collection.e_2<Any?>()
                fourth = androidx.collection.b_2<Any?, Any?>(0)
                return
            }
            9 -> {
                first = Any()
                second = Handler(Looper.getMainLooper(), j_2(this))
                return
            }
            else -> {
                first = null
                second = null
                third = null
                fourth = ArrayDeque<Any?>()
                return
            }
        }
    }

    constructor(source: A_2) {
        first = source
        second = null
        third = null
        fourth = null
    }

    constructor()

    /**
     * Pending messages whose token is record are removed first, so a timeout queued by
     * scheduleTimeout cannot fire after this. Returns false and sends nothing when the referent
     * has been cleared.
     */
    fun dismissRecord(record: k, event: Int): Boolean {
        val callback = record.a.get() as d_2?
        if (callback != null) {
            (second as Handler).removeCallbacksAndMessages(record)
            val gaduhHandler = h_2.m
            gaduhHandler.sendMessage(gaduhHandler.obtainMessage(1, event, 0, callback.a))
            return true
        }
        return false
    }

    /**
     * When second holds a TextView, URLs not containing "google.com" are dropped. If third is set,
     * the intent is only stored as pending and not started. If both are null, nothing launches.
     */
    override fun onUrlReady(string: String) {
        Timber.a("AllAppsSearchBarController: onSearchUrlReady: URL: %s", string)
        val query = second as TextView?
        if (query != null && !string.contains("google.com")) {
            Timber.a("AllAppsSearchBarController: No Google implementation.")
            return
        }
        if (query != null) {
            AnalyticsUtils.tracker
        }

        val uri = Uri.parse(string)
        var intent = Intent("android.intent.action.VIEW").apply {
            data = uri
        }
        val resolvedPackage = intent.`package`
        val controller = fourth as SearchController
        if (resolvedPackage == null) {
            intent = Intent(controller.activity.applicationContext, BrowserActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("source", "all_apps_search_query_open_source")
                putExtra("location", "all_apps_search_query_location")
                putExtra("adType", "Typed")
                putExtra("revenueSource", "YHS")
                data = uri
            }
        }
        val searchController = third as AllAppsState?
        if (searchController != null) {
            searchController.pendingIntent = intent
        } else if (query != null) {
            controller.activity.startActivityFromView(query, intent, null)
        }
    }

    fun deleteWorkProgress(id: String?) {
        val activeSpan = D1_2.c()

        val daoSpan = if (activeSpan != null) {
            activeSpan.v("db.sql.room", "androidx.work.impl.model.WorkProgressDao")
        } else null

        (first as WorkDatabase_Impl).b()
        val stmt = (third as ShieldCleanupStatement).acquire()
        // A null id binds SQL NULL rather than throwing.
        if (id == null) {
            stmt.bindNull(1)
        } else {
            stmt.bindString(1, id)
        }
        (first as WorkDatabase_Impl).c()
        // The OK status is set only after the update returns. The span is finished and the
        // statement released back to third in finally, even when the update throws.
        try {
            stmt.executeUpdateDelete()
            (first as WorkDatabase_Impl).i()
            daoSpan?.a(Q2_2.OK)
        } finally {
            (first as WorkDatabase_Impl).f()
            daoSpan?.finish()
            (third as ShieldCleanupStatement).release(stmt)
        }
    }

    fun clearWorkProgress() {
        val activeSpan = D1_2.c()

        val daoSpan = if (activeSpan != null) {
            activeSpan.v("db.sql.room", "androidx.work.impl.model.WorkProgressDao")
        } else null

        (first as WorkDatabase_Impl).b()
        val stmt = (fourth as ShieldCleanupStatement).acquire()
        (first as WorkDatabase_Impl).c()
        // The same ordering as deleteWorkProgress applies, with the statement taken from fourth.
        try {
            stmt.executeUpdateDelete()
            (first as WorkDatabase_Impl).i()
            daoSpan?.a(Q2_2.OK)
        } finally {
            (first as WorkDatabase_Impl).f()
            daoSpan?.finish()
            (fourth as ShieldCleanupStatement).release(stmt)
        }
    }

    /**
     * The result is cached in third after the first check, so a later change in the permission is
     * not seen by this instance. 0 is PackageManager.PERMISSION_GRANTED.
     */
    fun hasNetworkStatePermission(context: Context): Boolean {
        if ((third as Boolean?) == null) {
            third = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0
        }
        second as Boolean
        return third as Boolean
    }

    /**
     * The result is cached in second after the first check.
     */
    fun hasWakeLockPermission(context: Context): Boolean {
        if ((second as Boolean?) == null) {
            second = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0
        }
        second as Boolean
        return second as Boolean
    }

    fun insertWorkProgress(progress: WorkProgress?) {
        val activeSpan = D1_2.c()

        val daoSpan = if (activeSpan != null) {
            activeSpan.v("db.sql.room", "androidx.work.impl.model.WorkProgressDao")
        } else null

        (first as WorkDatabase_Impl).b()
        (first as WorkDatabase_Impl).c()
        try {
            (second as WorkProgressInserter).insert(progress)
            (first as WorkDatabase_Impl).i()
            daoSpan?.a(Q2_2.OK)
        } finally {
            (first as WorkDatabase_Impl).f()
            daoSpan?.finish()
        }
    }

    /**
     * Compares by identity against the weak referent. It is false when nothing is current, the
     * callback is null, or the referent was collected.
     */
    fun isCurrent(callback: d_2?): Boolean {
        val current = third as k?
        return current != null && callback != null && current.a.get() === callback
    }

    /**
     * A missing "Ads" array gives an empty list. A malformed root or a non-object element throws
     * JSONException. Only localId and adId are stored, and a missing AdId becomes "".
     */
    @Throws(JSONException::class)
    fun parseAds(data: String): ArrayList<AdItem> {
        val adsList = ArrayList<AdItem>()
        val root = JSONObject(data)
        val ads = JSONArray::class.java.cast(root.optJSONArray("Ads"))
        if (ads != null) {
            val length = ads.length()
            for (i in 0 until length) {
                val ad = ads.getJSONObject(i)
                val adData = AdItem()
                adData.localId = Ids.newId()
                val network = AdNetwork.ADMOB
                adData.adId = ad.optString("AdId")
                JsonHelper.optStringOrNull("ImpressionUrl", ad)
                JsonHelper.optStringOrNull("ClickUrl", ad)
                JsonHelper.optStringOrNull("HtmlOverrride", ad)
                JsonHelper.optStringOrNull("ClientRequestTime", ad)
                val emailContent = ad.optJSONObject("EmailContent")
                if (emailContent != null) {
                    JsonHelper.optStringOrNull("From", emailContent)
                    JsonHelper.optStringOrNull("From", emailContent)
                    JsonHelper.optStringOrNull("Subject", emailContent)
                    JsonHelper.optStringOrNull("Body", emailContent)
                    val value = JsonHelper.optStringOrNull("Hotspot", emailContent)
                    if (value != null) {
                        Html.fromHtml(value).toString()
                    }
                    JsonHelper.optStringOrNull("CTA", emailContent)
                    JsonHelper.optStringOrNull("AdvertiserUrl", emailContent)
                }

                val postTrackingMetadata = ad.optJSONObject("PostTrackingMeta")
                if (postTrackingMetadata != null) {
                    postTrackingMetadata.optJSONObject("Body")
                    postTrackingMetadata.optString("ImpressionURL")
                }
                adsList.add(adData)
            }
        }
        return adsList
    }

    /**
     * first must be set (mode 9), or this throws NullPointerException. Repeated pauses are no-ops
     * once c is true.
     */
    fun pauseTimeout(callback: d_2?) {
        synchronized(first!!) {
            if (isCurrent(callback)) {
                val current = third as k
                if (!current.c) {
                    current.c = true
                    (second as Handler).removeCallbacksAndMessages(current)
                }
            }
        }
    }

    /**
     * Reschedules only a record that was paused, so an unpaused record is not given a second
     * timeout.
     */
    fun restoreTimeout(callback: d_2?) {
        synchronized(first!!) {
            if (isCurrent(callback)) {
                val current = third as k
                if (current.c) {
                    current.c = false
                    scheduleTimeout(current)
                }
            }
        }
    }

    /**
     * -2 schedules nothing. -1 becomes 1500 ms, 0 and other negatives become 2750 ms, and positive
     * values are used as milliseconds.
     */
    fun scheduleTimeout(record: k) {
        var delay = record.b
        if (delay == -2) {
            return
        }
        if (delay <= 0) {
            delay = when (delay) {
                -1 -> 1500
                else -> 2750
            }
        }
        val handler = second as Handler
        // Earlier messages for the record are removed, so at most one timeout per record is
        // pending.
        handler.removeCallbacksAndMessages(record)
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), delay.toLong())
    }

    /**
     * Moves the queued record into third. If its referent is already gone, third is cleared so no
     * stale record stays current. No timeout is scheduled here.
     */
    fun showNext() {
        val next = fourth as k?
        if (next != null) {
            third = next
            fourth = null
            val callback = next.a.get() as d_2?
            if (callback != null) {
                val gaduhHandler = h_2.m
                gaduhHandler.sendMessage(gaduhHandler.obtainMessage(0, callback.a))
            } else {
                third = null
            }
        }
    }
}
