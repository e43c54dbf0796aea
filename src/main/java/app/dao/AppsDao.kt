package app.dao

import D5.A_2
import Sa.E_2
import Sa.N_2
import Sa.z_2
import Z5.r_2
import a.a_2
import ads.Product
import analytics.RetentionTracker
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Base64
import androidx.appcompat.R
import androidx.appcompat.widget.R0_2
import androidx.appcompat.widget.v_2
import androidx.appcompat.widget.w0_2
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import callbacks.ConsentResultHandler
import com.dravirio.home.shield.data.database.ShieldDatabase_Impl
import com.dravirio.home.shield.data.models.App
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.DebugGeography
import com.google.android.gms.cloudmessaging.Rpc
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.Dependency
import com.google.firebase.components.Qualified
import com.google.firebase.events.Publisher
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController
import com.google.firebase.heartbeatinfo.HeartBeatInfo
import com.google.firebase.heartbeatinfo.HeartBeatInfoStorage
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.FirebaseInstallationsApi
import com.google.firebase.installations.InstallationTokenResult
import com.google.firebase.messaging.Metadata
import app.home.shared.UserAgentPublisher
import consent.ConsentManager
import continuations.ResponseContinuation
import converters.Converters
import events.SendEventJob
import events.SendParamsJob
import events.TrackingEvent
import executors.ModeExecutor
import app.home.flows.LoggingExceptionHandler
import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus
import io.sentry.android.core.SentryLogcatAdapter
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import mb.t_2
import timber.log.Timber
import app.tracking.UserTracker

/**
 * The six fields hold different things depending on which constructor built the instance: database
 * adapters, Firebase messaging parts, dependency sets or drawable id arrays. Each method casts
 * them to the type its constructor stored, so calling a method on an instance built by another
 * constructor fails with ClassCastException.
 */
class AppsDao : ComponentContainer {

    @JvmField
    val database: Any?

    @JvmField
    var consent: Any? = null

    @JvmField
    var network: Any? = null

    @JvmField
    var scope: Any? = null

    @JvmField
    var product: Any? = null

    @JvmField
    var taskRunner2: Any? = null

    fun insertApps(list: List<App>) {
        // A child span is created only when a Sentry span is already active. OK is set only after
        // the body completes. The span is finished in finally either way, so a failed write
        // finishes without OK.
        val parentSpan = Sentry.getSpan()
        var span: ISpan? = null
        if (parentSpan != null) {
            span = parentSpan.startChild("db.sql.room", "com.dravirio.home.shield.data.database.AppsDao")
        }
        val db: RoomDatabase = database as ShieldDatabase_Impl
        db.c()
        try {
            // Each app goes through insertOrReplaceApp, which opens its own c()/f() pair and child
            // span nested inside this one.
            list.forEach { app ->
                insertOrReplaceApp(app)
            }
            db.i()
            if (span != null) {
                span.a(SpanStatus.OK)
            }
        } finally {
            db.f()
            span?.finish()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(type: Class<T>): T {
        val qualified = Qualified.unqualified(type)
        if (!(database as Set<Any?>).contains(qualified)) {
            throw A_2("Attempting to request an undeclared dependency $type.", 0)
        }
        val instance = (taskRunner2 as ComponentContainer).get(type)
        if (type != Publisher::class.java) {
            return instance
        }
        instance as Publisher?
        // Publisher requests get a separate instance instead of the delegate's
        return r_2() as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> getProvider(qualified: Qualified<T>): Provider<T> {
        if (!(consent as Set<Any?>).contains(qualified)) {
            throw A_2("Attempting to request an undeclared dependency Provider<$qualified>.", 0)
        }
        return (taskRunner2 as ComponentContainer).getProvider(qualified)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(qualified: Qualified<T>): T {
        if (!(database as Set<Any?>).contains(qualified)) {
            throw A_2("Attempting to request an undeclared dependency $qualified.", 0)
        }
        return (taskRunner2 as ComponentContainer).get(qualified)
    }

    /**
     * Routed through the Qualified overload so the same declared-provider check applies.
     */
    override fun <T> getProvider(type: Class<T>): Provider<T> {
        return getProvider(Qualified.unqualified(type))
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> getDeferred(qualified: Qualified<T>): Deferred<T> {
        if (!(network as Set<Any?>).contains(qualified)) {
            throw A_2("Attempting to request an undeclared dependency Deferred<$qualified>.", 0)
        }
        return (taskRunner2 as ComponentContainer).getDeferred(qualified)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> setOf(qualified: Qualified<T>): Set<T> {
        if (!(scope as Set<Any?>).contains(qualified)) {
            throw A_2("Attempting to request an undeclared dependency Set<$qualified>.", 0)
        }
        return (taskRunner2 as ComponentContainer).setOf(qualified)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> setOfProvider(qualified: Qualified<T>): Provider<Set<T>> {
        if (!(product as Set<Any?>).contains(qualified)) {
            throw A_2("Attempting to request an undeclared dependency Provider<Set<$qualified>>.", 0)
        }
        return (taskRunner2 as ComponentContainer).setOfProvider(qualified)
    }

    /**
     * Routed through the Qualified overload so the same declared-deferred check applies.
     */
    override fun <T> getDeferred(type: Class<T>): Deferred<T> {
        return getDeferred(Qualified.unqualified(type))
    }

    fun deleteByPackageName(packageName: String) {
        val parentSpan = Sentry.getSpan()
        var span: ISpan? = null
        if (parentSpan != null) {
            span = parentSpan.startChild("db.sql.room", "com.dravirio.home.shield.data.database.AppsDao")
        }
        val db: RoomDatabase = database as ShieldDatabase_Impl
        db.b()
        val statement: SharedSQLiteStatement = taskRunner2 as DaoStatement
        // The statement is acquired outside try but released in the finally, so it is returned for
        // reuse even when execution throws.
        val boundStatement = statement.acquire()
        // SQLite parameters are 1-based.
        boundStatement.bindString(1, packageName)
        db.c()
        try {
            boundStatement.y()
            db.i()
            if (span != null) {
                span.a(SpanStatus.OK)
            }
        } finally {
            db.f()
            span?.finish()
            statement.release(boundStatement)
        }
    }

    fun chainTask(task: Task<Bundle>): Task<*> {
        return task.continueWith(ModeExecutor(0), ResponseContinuation(this, 22))
    }

    fun findByPackageName(packageName: String?): App? {
        val parentSpan = Sentry.getSpan()
        var app: App? = null
        var span: ISpan? = null
        if (parentSpan != null) {
            span = parentSpan.startChild("db.sql.room", "com.dravirio.home.shield.data.database.AppsDao")
        }
        val query = RoomSQLiteQuery.a(1, "SELECT * FROM app_table WHERE packagename=?")
        if (packageName == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, packageName)
        }
        val db: RoomDatabase = database as ShieldDatabase_Impl
        db.b()
        val cursor = db.query(query)
        try {
            val packageNameIndex = a_2.n(cursor, "packagename")
            val nameIndex = a_2.n(cursor, "name")
            val categoryIndex = a_2.n(cursor, "category")
            val isLockedIndex = a_2.n(cursor, "isLocked")
            val isHiddenIndex = a_2.n(cursor, "isHidden")
            val usageCountIndex = a_2.n(cursor, "usageCount")
            val lastTimeUnlockedIndex = a_2.n(cursor, "lastTimeUnlocked")
            val isLockRecommendedIndex = a_2.n(cursor, "isLockRecommended")
            val isHideRecommendedIndex = a_2.n(cursor, "isHideRecommended")

            // Only the first matching row is read; with no rows the method returns null.
            if (cursor.moveToFirst()) {
                app = App(
                    cursor.getString(packageNameIndex),
                    cursor.getString(nameIndex),
                    cursor.getString(categoryIndex),
                    cursor.getInt(isLockedIndex) != 0,
                    cursor.getInt(isHiddenIndex) != 0,
                    cursor.getInt(usageCountIndex),
                    cursor.getLong(lastTimeUnlockedIndex),
                    cursor.getInt(isLockRecommendedIndex) != 0,
                    cursor.getInt(isHideRecommendedIndex) != 0
                )
            }
        } finally {
            // The cursor is closed and the query released even when reading a column throws.
            cursor.close()
            span?.finish()
            query.release()
        }
        return app
    }

    fun launchUpdate(event: TrackingEvent) {
        val job = SendEventJob(this, event, null)
        E_2.z(scope as Xa.c_2, null, null, job, 3)
    }

    fun resolveTint(resId: Int, context: Context): ColorStateList? {
        // The specific drawable checks run before the array lookups. The arrays come from the
        // no-argument constructor, so this method works only on such an instance.
        if (resId == R.drawable.abc_edit_text_material) {
            return K.h_2.getColorStateList(context, R.color.abc_tint_edittext)
        }
        if (resId == R.drawable.abc_switch_track_mtrl_alpha) {
            return K.h_2.getColorStateList(context, R.color.abc_tint_switch_track)
        }
        if (resId == R.drawable.abc_switch_thumb_material) {
            val states = arrayOfNulls<IntArray>(3)
            val colors = IntArray(3)
            val thumbColors = R0_2.d(R.attr.colorSwitchThumbNormal, context)
            // A stateful thumb list supplies its own colours for the first and last entries;
            // otherwise all three colours are read as plain attributes.
            if (thumbColors != null && thumbColors.isStateful) {
                states[0] = R0_2.b
                colors[0] = thumbColors.getColorForState(states[0], 0)
                states[1] = R0_2.e
                colors[1] = R0_2.c(R.attr.colorControlActivated, context)
                states[2] = R0_2.f
                colors[2] = thumbColors.defaultColor
            } else {
                states[0] = R0_2.b
                colors[0] = R0_2.b(R.attr.colorSwitchThumbNormal, context)
                states[1] = R0_2.e
                colors[1] = R0_2.c(R.attr.colorControlActivated, context)
                states[2] = R0_2.f
                colors[2] = R0_2.c(R.attr.colorSwitchThumbNormal, context)
            }
            // ColorStateList uses the first entry whose states match, so the entries must keep
            // this order.
            return ColorStateList(states, colors)
        }
        if (resId == R.drawable.abc_btn_default_mtrl_shape) {
            return createButtonTint(R0_2.c(R.attr.colorButtonNormal, context), context)
        }
        if (resId == R.drawable.abc_btn_borderless_material) {
            return createButtonTint(0, context)
        }
        if (resId == R.drawable.abc_btn_colored_material) {
            return createButtonTint(R0_2.c(R.attr.colorAccent, context), context)
        }
        // The two spinner drawables skip the array lookups and reach the abc_tint_spinner return
        // at the end.
        if (resId != R.drawable.abc_spinner_mtrl_am_alpha && resId != R.drawable.abc_spinner_textfield_background_material) {
            if (containsInt(resId, consent as IntArray)) {
                return R0_2.d(R.attr.colorControlNormal, context)
            }
            if (containsInt(resId, product as IntArray)) {
                return K.h_2.getColorStateList(context, R.color.abc_tint_default)
            }
            if (containsInt(resId, taskRunner2 as IntArray)) {
                return K.h_2.getColorStateList(context, R.color.abc_tint_btn_checkable)
            }
            if (resId == R.drawable.abc_seekbar_thumb_material) {
                return K.h_2.getColorStateList(context, R.color.abc_tint_seek_thumb)
            }
            // Drawables not listed here get no tint.
            return null
        }
        return K.h_2.getColorStateList(context, R.color.abc_tint_spinner)
    }

    fun insertAppReturningId(app: App): Long {
        val parentSpan = Sentry.getSpan()
        var span: ISpan? = null
        if (parentSpan != null) {
            span = parentSpan.startChild("db.sql.room", "com.dravirio.home.shield.data.database.AppsDao")
        }
        val db: RoomDatabase = database as ShieldDatabase_Impl
        db.b()
        db.c()
        var generatedKey = 0L
        try {
            val adapter = consent as AppInsertionAdapter
            val statement = adapter.acquire()
            // The inner finally releases the statement before the outer block runs i(), so it is
            // returned even when binding or F() throws.
            try {
                adapter.bind(statement, app)
                generatedKey = statement.F()
            } finally {
                adapter.release(statement)
            }
            db.i()
            if (span != null) {
                span.a(SpanStatus.OK)
            }
        } finally {
            db.f()
            span?.finish()
        }
        // The key is returned only after a successful run; on failure the exception propagates
        // instead of returning 0.
        return generatedKey
    }

    fun insertAppIds(list: List<App>) {
        val parentSpan = Sentry.getSpan()
        var span: ISpan? = null
        if (parentSpan != null) {
            span = parentSpan.startChild("db.sql.room", "com.dravirio.home.shield.data.database.AppsDao")
        }
        val db: RoomDatabase = database as ShieldDatabase_Impl
        db.b()
        db.c()
        try {
            val adapter = consent as AppInsertionAdapter
            // One statement is acquired once and rebound for every app in the list.
            val statement = adapter.acquire()
            try {
                val ids = ArrayList<Long>(list.size)
                list.forEachIndexed { index, app ->
                    adapter.bind(statement, app)
                    ids.add(index, statement.F())
                }
            } finally {
                adapter.release(statement)
            }
            db.i()
            if (span != null) {
                span.a(SpanStatus.OK)
            }
        } finally {
            db.f()
            span?.finish()
        }
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    fun addRequestHeaders(sender: String, requestScope: String, bundle: Bundle) {
        bundle.putString("scope", requestScope)
        bundle.putString("sender", sender)
        bundle.putString("subtype", sender)
        val firebaseApp = database as FirebaseApp
        firebaseApp.a()
        bundle.putString("gmp_app_id", firebaseApp.options.b)
        val metadata = consent as Metadata
        val gmsVersion: Int
        // metadata.a caches the GMS version code, with 0 meaning not yet loaded. If package info
        // is missing it stays 0 and the lookup is retried on the next call. The lock keeps
        // concurrent requests from loading it twice.
        synchronized(metadata) {
            if (metadata.a == 0) {
                val info = metadata.getPackageInfo("com.google.android.gms")
                if (info != null) {
                    metadata.a = info.versionCode
                }
            }
            gmsVersion = metadata.a
        }
        bundle.putString("gmsv", gmsVersion.toString())
        bundle.putString("osv", Build.VERSION.SDK_INT.toString())
        bundle.putString("app_ver", (consent as Metadata).b())
        val versionMetadata = consent as Metadata
        val versionName: String?
        synchronized(versionMetadata) {
            if (versionMetadata.e as String? == null) {
                versionMetadata.h()
            }
            versionName = versionMetadata.e as String?
        }
        bundle.putString("app_ver_name", versionName)
        val namedApp = database as FirebaseApp
        namedApp.a()
        val appName = namedApp.name
        var nameHash = "[HASH-ERROR]"
        try {
            // Flags 11 are URL_SAFE | NO_WRAP | NO_PADDING (8 + 2 + 1), giving a single-line hash
            // with no '=' padding.
            nameHash = Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(appName.toByteArray()), 11)
        } catch (e: NoSuchAlgorithmException) {
            // the placeholder value is sent instead
        }
        bundle.putString("firebase-app-name-hash", nameHash)
        // A missing or failed auth token is only logged; the request continues without that
        // header.
        try {
            val authToken = (Tasks.await((taskRunner2 as FirebaseInstallations).d()) as InstallationTokenResult).token
            if (!TextUtils.isEmpty(authToken)) {
                bundle.putString("Goog-Firebase-Installations-Auth", authToken)
            } else {
                SentryLogcatAdapter.q("FirebaseMessaging", "FIS auth token is empty")
            }
        } catch (e: ExecutionException) {
            SentryLogcatAdapter.f("FirebaseMessaging", "Failed to get FIS auth token", e)
        } catch (e: InterruptedException) {
            SentryLogcatAdapter.f("FirebaseMessaging", "Failed to get FIS auth token", e)
        }
        // Unlike the token, a failure here is not caught. It leaves this method and sendMessage
        // turns it into a failed Task. Tasks.await blocks, so this method must not run on the main
        // thread.
        bundle.putString("appid", Tasks.await((taskRunner2 as FirebaseInstallations).c()) as String?)
        bundle.putString("cliv", "fcm-24.1.1")
        val heartBeatInfo = (product as Provider<*>).get() as HeartBeatInfo?
        val userAgentPublisher = (scope as Provider<*>).get() as UserAgentPublisher?
        if (heartBeatInfo != null && userAgentPublisher != null) {
            val controller = heartBeatInfo as DefaultHeartBeatController
            val heartBeat: HeartBeatInfo.HeartBeat
            // The controller lock spans both the check and the write of "last-used-date", so two
            // concurrent requests cannot both pass the check before the write lands.
            synchronized(controller) {
                val currentTimeMillis = System.currentTimeMillis()
                val storage = controller.a.get() as HeartBeatInfoStorage
                val shouldSend: Boolean
                synchronized(storage) {
                    shouldSend = storage.g(currentTimeMillis)
                }
                if (shouldSend) {
                    synchronized(storage) {
                        val date = storage.d(System.currentTimeMillis())
                        storage.a.edit().putString("last-used-date", date).commit()
                        storage.f(date)
                    }
                    heartBeat = HeartBeatInfo.HeartBeat.GLOBAL
                } else {
                    heartBeat = HeartBeatInfo.HeartBeat.NONE
                }
            }
            // Heartbeat headers are added only when both providers returned a value and the check
            // allowed a send.
            if (heartBeat != HeartBeatInfo.HeartBeat.NONE) {
                bundle.putString("Firebase-Client-Log-Type", heartBeat.code.toString())
                bundle.putString("Firebase-Client", userAgentPublisher.getUserAgent())
            }
        }
    }

    /**
     * Header-building failures become a failed Task instead of being thrown to the caller.
     */
    fun sendMessage(sender: String, requestScope: String, bundle: Bundle): Task<Bundle> {
        try {
            addRequestHeaders(sender, requestScope, bundle)
        } catch (e: InterruptedException) {
            return Tasks.forException(e)
        } catch (e: ExecutionException) {
            return Tasks.forException(e)
        }
        return (network as Rpc).send(bundle)
    }

    fun deleteApp(app: App) {
        val parentSpan = Sentry.getSpan()
        var span: ISpan? = null
        if (parentSpan != null) {
            span = parentSpan.startChild("db.sql.room", "com.dravirio.home.shield.data.database.AppsDao")
        }
        val db: RoomDatabase = database as ShieldDatabase_Impl
        db.b()
        db.c()
        try {
            (network as AppDeletionAdapter).handle(app)
            db.i()
            if (span != null) {
                span.a(SpanStatus.OK)
            }
        } finally {
            db.f()
            span?.finish()
        }
    }

    fun insertOrReplaceApp(app: App) {
        val parentSpan = Sentry.getSpan()
        var span: ISpan? = null
        if (parentSpan != null) {
            span = parentSpan.startChild("db.sql.room", "com.dravirio.home.shield.data.database.AppsDao")
        }
        val db: RoomDatabase = database as ShieldDatabase_Impl
        db.c()
        try {
            android.support.v4.media.session.b_2.m0(this, app)
            db.i()
            if (span != null) {
                span.a(SpanStatus.OK)
            }
        } finally {
            db.f()
            span?.finish()
        }
    }

    companion object {

        @JvmStatic
        fun addProductParams(
            appsDao: AppsDao,
            linkedHashMap: LinkedHashMap<String, String>
        ) {
            val product = appsDao.product as Product
            linkedHashMap["pubid"] = product.publisherId
            linkedHashMap["subid"] = product.subId
            // These keys overwrite any values already in the map.
            linkedHashMap["placement"] = ""
            val productId = 10440
            linkedHashMap["productid"] = productId.toString()
            linkedHashMap["appname"] = "ShieldLauncher"
            linkedHashMap["src"] = "ShieldLauncher"
        }

        @JvmStatic
        fun launchParamsJob(appsDao: AppsDao, linkedHashMap: LinkedHashMap<String, String>) {
            val coroutineScope = appsDao.scope as Xa.c_2
            val job = SendParamsJob(appsDao, linkedHashMap, null)
            E_2.z(coroutineScope, null, null, job, 3)
        }

        @JvmStatic
        fun trackRetention(appsDao: AppsDao, linkedHashMap: LinkedHashMap<String, String>) {
            val tracker = appsDao.database as RetentionTracker
            Timber.a("Checking for pending retention events...")

            val currentTimeMillis = System.currentTimeMillis()
            val context = tracker.context as Context

            // If the install timestamp was never stored, the Long.MAX_VALUE default makes timeSpan
            // negative, so no milestone fires. Days are whole and truncated: 71 hours since
            // install gives 2, which passes the day 1 check but not day 3.
            val timeSpan = currentTimeMillis - PreferenceManager.getDefaultSharedPreferences(context)
                .getLong("pref_install_timestamp", Long.MAX_VALUE)

            if (timeSpan < 0L) {
                Timber.a("Install Time wasn't tracked")
            } else {
                val convert = TimeUnit.DAYS.convert(timeSpan, TimeUnit.MILLISECONDS)

                // Each flag is committed before its event is sent, so a milestone fires at most
                // once per install even if tracking then throws. Milestones are checked
                // independently: a first check eight days after install sends day 1, 3 and 7 in
                // one call.
                if (convert >= 1L && !PreferenceManager.getDefaultSharedPreferences(context)
                        .getBoolean("pref_day_1_ret_tracked", false)
                ) {
                    PreferenceManager.getDefaultSharedPreferences(context)
                        .edit()
                        .putBoolean("pref_day_1_ret_tracked", true)
                        .commit()
                    tracker.trackEvent(1, appsDao, "day_1_retention")
                }
                if (convert >= 3L && !PreferenceManager.getDefaultSharedPreferences(context)
                        .getBoolean("pref_day_3_ret_tracked", false)
                ) {
                    PreferenceManager.getDefaultSharedPreferences(context)
                        .edit()
                        .putBoolean("pref_day_3_ret_tracked", true)
                        .commit()
                    tracker.trackEvent(3, appsDao, "day_3_retention")
                }
                if (convert >= 7L && !PreferenceManager.getDefaultSharedPreferences(context)
                        .getBoolean("pref_day_7_ret_tracked", false)
                ) {
                    PreferenceManager.getDefaultSharedPreferences(context)
                        .edit()
                        .putBoolean("pref_day_7_ret_tracked", true)
                        .commit()
                    tracker.trackEvent(7, appsDao, "day_7_retention")
                }
                if (convert >= 30L && !PreferenceManager.getDefaultSharedPreferences(context)
                        .getBoolean("pref_day_30_ret_tracked", false)
                ) {
                    PreferenceManager.getDefaultSharedPreferences(context)
                        .edit()
                        .putBoolean("pref_day_30_ret_tracked", true)
                        .commit()
                    tracker.trackEvent(30, appsDao, "day_30_retention")
                }
            }
            val handler = ConsentResultHandler(appsDao, linkedHashMap)
            (appsDao.consent as ConsentManager).requestConsent(handler)
        }

        @JvmStatic
        fun containsInt(value: Int, values: IntArray): Boolean {
            return value in values
        }

        @JvmStatic
        fun createButtonTint(baseColor: Int, context: Context): ColorStateList {
            val colors = IntArray(4)
            val highlightColor = R0_2.c(R.attr.colorControlHighlight, context)
            colors[0] = R0_2.b(R.attr.colorButtonNormal, context)
            val states = arrayOfNulls<IntArray>(4)
            states[0] = R0_2.b
            states[1] = R0_2.d
            val pressedColor = N.a_2.f(highlightColor, baseColor)
            states[2] = R0_2.c
            val focusedColor = N.a_2.f(highlightColor, baseColor)
            states[3] = R0_2.f
            colors[1] = pressedColor
            colors[2] = focusedColor
            colors[3] = baseColor
            return ColorStateList(states, colors)
        }

        @JvmStatic
        fun createRatingStars(resourceManager: w0_2, context: Context, dimenRes: Int): LayerDrawable {
            val dimensionPixelSize = context.resources.getDimensionPixelSize(dimenRes)
            val star = resourceManager.d(context, R.drawable.abc_star_black_48dp)
            val halfStar = resourceManager.d(context, R.drawable.abc_star_half_black_48dp)
            val starDrawable: BitmapDrawable
            val tiledStarDrawable: BitmapDrawable
            // A bitmap star that already has the target size is reused. Otherwise the star is
            // drawn into a new size-by-size ARGB_8888 bitmap.
            if (star is BitmapDrawable && star.intrinsicWidth == dimensionPixelSize
                && star.intrinsicHeight == dimensionPixelSize
            ) {
                starDrawable = star
                // The tiled copy is a separate drawable over the same bitmap, so the REPEAT mode
                // set below does not affect the first layer.
                tiledStarDrawable = BitmapDrawable(star.bitmap)
            } else {
                val createBitmap = Bitmap.createBitmap(
                    dimensionPixelSize,
                    dimensionPixelSize,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(createBitmap)
                star.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize)
                star.draw(canvas)
                starDrawable = BitmapDrawable(createBitmap)
                tiledStarDrawable = BitmapDrawable(createBitmap)
            }
            // Repeating on X lets the progress layer show consecutive stars across the bar's
            // width.
            tiledStarDrawable.setTileModeX(Shader.TileMode.REPEAT)
            val halfStarDrawable: BitmapDrawable
            if (halfStar is BitmapDrawable && halfStar.intrinsicWidth == dimensionPixelSize
                && halfStar.intrinsicHeight == dimensionPixelSize
            ) {
                halfStarDrawable = halfStar
            } else {
                val createBitmap2 = Bitmap.createBitmap(
                    dimensionPixelSize,
                    dimensionPixelSize,
                    Bitmap.Config.ARGB_8888
                )
                val canvas2 = Canvas(createBitmap2)
                halfStar.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize)
                halfStar.draw(canvas2)
                halfStarDrawable = BitmapDrawable(createBitmap2)
            }

            val layerDrawable = LayerDrawable(
                arrayOf<Drawable>(
                    starDrawable,
                    halfStarDrawable,
                    tiledStarDrawable
                )
            )
            // The layer ids let a progress-based view find its background, secondary and primary
            // progress layers. They follow the order of the array above.
            layerDrawable.setId(0, android.R.id.background)
            layerDrawable.setId(1, android.R.id.secondaryProgress)
            layerDrawable.setId(2, android.R.id.progress)
            return layerDrawable
        }

        @JvmStatic
        fun applyTint(
            drawable: Drawable,
            color: Int,
            mode: PorterDuff.Mode?
        ) {
            // mutate() gives this drawable its own state, so the filter does not tint other
            // drawables loaded from the same resource. A null mode falls back to v_2.b.
            drawable.mutate().colorFilter = v_2.c(color, mode ?: v_2.b)
        }
    }

    constructor(
        context: Context,
        product: Product,
        client: t_2?
    ) {
        this.product = product
        taskRunner2 = client
        val tracker = RetentionTracker(9)
        tracker.context = context
        val preferences =
            PreferenceManager.getDefaultSharedPreferences(context)
        // The timestamp is written only when absent, so constructing this again never restarts the
        // retention clock. commit() writes synchronously, so a following trackRetention reads it.
        if (!preferences.contains("pref_install_timestamp")) {
            preferences.edit().putLong("pref_install_timestamp", System.currentTimeMillis())
                .commit()
        }
        database = tracker
        val consentManager = ConsentManager()
        val information = ConsentInformation.getInstance(context)
        consentManager.consentInformation = information
        // With debug geography disabled, consent status follows the device's actual location
        // rather than a forced test region.
        information.setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_DISABLED)
        consent = consentManager
        network = UserTracker(context, consentManager)
        val exceptionHandler = LoggingExceptionHandler(z_2.a, 1)
        N_2.a
        scope = E_2.b(Za.e_2.c.plus(exceptionHandler).plus(E_2.e()))
    }

    @Suppress("UNCHECKED_CAST")
    constructor(component: Component<*>, delegate: ComponentContainer) {
        // Dependencies are sorted into the five sets the accessors check. Injection 0 goes to the
        // direct sets, 2 to the deferred set and any other value to the provider sets. Type 2
        // picks the set-valued variant within direct or provider.
        val directInterfaces = HashSet<Qualified<*>>()
        val providerInterfaces = HashSet<Qualified<*>>()
        val deferredInterfaces = HashSet<Qualified<*>>()
        val directSetInterfaces = HashSet<Qualified<*>>()
        val providerSetInterfaces = HashSet<Qualified<*>>()
        (component.dependencies as Set<Dependency>).forEach { dependency: Dependency ->
            val injection = dependency.injection
            val isDirectInjection = injection == 0
            val type = dependency.type
            val anInterface = dependency.anInterface
            if (isDirectInjection) {
                if (type == 2) {
                    directSetInterfaces.add(anInterface)
                } else {
                    directInterfaces.add(anInterface)
                }
            } else if (injection == 2) {
                deferredInterfaces.add(anInterface)
            } else if (type == 2) {
                providerSetInterfaces.add(anInterface)
            } else {
                providerInterfaces.add(anInterface)
            }
        }
        // A component that publishes events may always request Publisher directly, even without
        // declaring it.
        if (!component.publishedEvents.isEmpty()) {
            directInterfaces.add(Qualified.unqualified(Publisher::class.java))
        }
        // The sets are wrapped unmodifiable, so the declared dependencies cannot change after
        // construction.
        database = Collections.unmodifiableSet(directInterfaces)
        consent = Collections.unmodifiableSet(providerInterfaces)
        network = Collections.unmodifiableSet(deferredInterfaces)
        scope = Collections.unmodifiableSet(directSetInterfaces)
        product = Collections.unmodifiableSet(providerSetInterfaces)
        taskRunner2 = delegate
    }

    constructor(db: ShieldDatabase_Impl, kind: Int) {
        // The DAO methods cast consent to AppInsertionAdapter and network to AppDeletionAdapter,
        // which only kind 1 stores. Any other kind sets up converting adapters instead.
        when (kind) {
            1 -> {
                database = db
                consent = AppInsertionAdapter(db, 0)
                AtomicBoolean(false)
                network = AppDeletionAdapter(db, 0)
                scope = DaoStatement(db, 2)
                product = DaoStatement(db, 3)
                taskRunner2 = DaoStatement(db, 4)
            }
            else -> {
                network = Converters()
                database = db
                consent = ConvertingInsertionAdapter(this, db, 0)
                AtomicBoolean(false)
                scope = ConvertingUpdateAdapter(this, db)
                product = DaoStatement(db, 0)
                taskRunner2 = DaoStatement(db, 1)
            }
        }
    }

    constructor(
        app: FirebaseApp,
        metadata: Metadata,
        userAgentProvider: Provider<*>,
        heartBeatProvider: Provider<*>,
        installations: FirebaseInstallationsApi
    ) {
        Rpc.h
        app.a()
        val rpc = Rpc(app.applicationContext)
        database = app
        consent = metadata
        network = rpc
        scope = userAgentProvider
        product = heartBeatProvider
        taskRunner2 = installations
    }

    constructor(taskRunner: pb.e_2) {
        database = taskRunner
        taskRunner2 = tb.i_2.a_4
    }

    constructor() {
        database = intArrayOf(
            R.drawable.abc_textfield_search_default_mtrl_alpha,
            R.drawable.abc_textfield_default_mtrl_alpha,
            R.drawable.abc_ab_share_pack_mtrl_alpha
        )

        consent = intArrayOf(
            R.drawable.abc_ic_commit_search_api_mtrl_alpha,
            R.drawable.abc_seekbar_tick_mark_material,
            R.drawable.abc_ic_menu_share_mtrl_alpha,
            R.drawable.abc_ic_menu_copy_mtrl_am_alpha,
            R.drawable.abc_ic_menu_cut_mtrl_alpha,
            R.drawable.abc_ic_menu_selectall_mtrl_alpha,
            R.drawable.abc_ic_menu_paste_mtrl_am_alpha
        )

        network = intArrayOf(
            R.drawable.abc_textfield_activated_mtrl_alpha,
            R.drawable.abc_textfield_search_activated_mtrl_alpha,
            R.drawable.abc_cab_background_top_mtrl_alpha,
            R.drawable.abc_text_cursor_material,
            R.drawable.abc_text_select_handle_left_mtrl,
            R.drawable.abc_text_select_handle_middle_mtrl,
            R.drawable.abc_text_select_handle_right_mtrl
        )

        scope = intArrayOf(
            R.drawable.abc_popup_background_mtrl_mult,
            R.drawable.abc_cab_background_internal_bg,
            R.drawable.abc_menu_hardkey_panel_mtrl_mult
        )

        product = intArrayOf(
            R.drawable.abc_tab_indicator_material,
            R.drawable.abc_textfield_search_material
        )

        taskRunner2 = intArrayOf(
            R.drawable.abc_btn_check_material,
            R.drawable.abc_btn_radio_material,
            R.drawable.abc_btn_check_material_anim,
            R.drawable.abc_btn_radio_material_anim
        )
    }

}
