package app.callbacks

import analytics.ConnectorListener
import analytics.EventConnector
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Rect
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.core.widget.k
import androidx.lifecycle.lifecycleScope
import app.databinding.HomeViews
import bodyparse.BodyParser
import buffer.DataBuffer
import campaigns.CampaignMessage
import com.applovin.impl.j2
import com.applovin.impl.l8
import com.applovin.impl.r2_2
import com.applovin.impl.s2_2
import com.applovin.impl.s4_2
import com.applovin.sdk.AppLovinPostbackListener
import com.dravirio.home.MainLauncher
import com.dravirio.home.ParsedRequestBody
import com.dravirio.home.shield.ui.fragments.HomeFragment
import com.dravirio.home.shield.ui.fragments.BraroNoRefreshCoroutine
import com.dravirio.home.util.AnalyticsUtils
import com.dravirio.home.util.ConsentFormDismissListener
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.messaging.FirebaseMessaging
import configerrors.ActivateResultContinuation
import configerrors.ConfigActivator
import configerrors.ConfigException
import configerrors.ConfigUpdateException
import configfetch.ConfigContainer
import configfetch.RealtimeConnection
import configtasks.SubscriberNotifyTask
import core.DateTimes
import deferred.ChainEvent
import deferred.ProviderReadyHandler
import encoding.Encoding
import eventstore.EventStore
import eventstore.EventStoreConfig
import eventstore.PersistedEventEntry
import eventstore.StoreFunction
import http.ByteRequestPayload
import http.HttpRequest
import http.HttpRequestBuilder
import httputil.Bounds
import installations.InstallationToken
import io.sentry.A2_2
import io.sentry.ILogger
import io.sentry.J2_2
import io.sentry.K2_2
import io.sentry.L2_2
import io.sentry.M2_2
import io.sentry.O2_2
import io.sentry.T1_2
import io.sentry.a2_2
import io.sentry.android.core.ActivityLifecycleIntegration
import io.sentry.i0_2
import io.sentry.q1_2
import io.sentry.r1_2
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import launcher.CoroutineLauncher
import logging.Logging
import logmetrics.ClientMetrics
import logmetrics.DropReason
import logmetrics.DroppedLogCount
import logmetrics.GlobalMetrics
import logmetrics.SourceDroppedLogs
import logmetrics.StorageStats
import logmetrics.TimeWindow
import messaging.RolloutsListenerState
import messaging.StoredToken
import messaging.TokenBroadcaster
import metrics.DismissKind
import app.feature.DismissType
import metrics.EngagementEvent
import metrics.RenderErrorReason
import metrics.RenderErrorType
import metricsbuilder.ClientMetricsBuilder
import priority.PriorityMapping
import rolloutsconvert.RolloutsConverter
import scheduling.DefaultScheduler
import service.ServiceMethod
import subscriber.RolloutsSubscriber
import synchronization.GuardedSection
import text.TextCharsets
import timber.log.Timber
import transport.EncodedPayload
import transport.TransportContext
import transport.TransportEvent
import transport.TransportEventBuilder

/**
 * Shared callback implementation; [kind] selects which behaviour runs where an
 * interface is used for more than one purpose.
 */
class CallbackDispatcher(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
    @JvmField val third: Any?,
) : GuardedSection,
    StoreFunction,
    s4_2.b_2,
    s2_2.a_2,
    ConsentInformation.OnConsentInfoUpdateSuccessListener,
    UserMessagingPlatform.OnConsentFormLoadFailureListener,
    OnSuccessListener<Any?>,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    ProviderReadyHandler,
    k,
    q1_2,
    O2_2,
    r1_2,
    io.sentry.util.network.d_2 {

    override fun a(p0: j2?, p1: r2_2?) {
        // Kind 5 forwards to p_2 with an n_2 as the third value. Every other kind forwards to q_2
        // with a list as the second value.
        when (this.kind) {
            5 -> {
                val user1 = this.third as com.applovin.impl.n_2?
                com.applovin.impl.p_2.d(this.first as com.applovin.impl.p_2, this.second as com.applovin.impl.sdk.k?, user1, p0, p1)
            }
            else -> {
                val user1 = this.third as com.applovin.impl.sdk.k?
                @Suppress("UNCHECKED_CAST")
                com.applovin.impl.q_2.c(this.first as com.applovin.impl.q_2, this.second as List<Any?>?, user1, p0, p1)
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        when (this.kind) {
            11 -> {
                val successful = task.isSuccessful
                @Suppress("UNCHECKED_CAST")
                val source = this.first as TaskCompletionSource<Any?>
                if (successful) {
                    source.trySetResult(task.result)
                } else if (task.exception != null) {
                    source.trySetException(task.exception!!)
                } else if ((this.second as AtomicBoolean).getAndSet(true)) {
                    (this.third as CancellationTokenSource).cancel()
                }
                // This is kind 11. It mirrors the task outcome onto the shared
                // TaskCompletionSource, and trySet* ignores the call if another task already
                // completed it.
                return Tasks.forResult(null)
            }
            21 -> {
                val activator = this.first as ConfigActivator
                val fetchedTask = this.second as Task<*>
                if (fetchedTask.isSuccessful && fetchedTask.result != null) {
                    val fetched = fetchedTask.result as ConfigContainer
                    val activeTask = this.third as Task<*>
                    if (activeTask.isSuccessful) {
                        val active = activeTask.result as ConfigContainer?
                        if (active != null && fetched.fetchTime == active.fetchTime) {
                            return Tasks.forResult(false)
                        }
                    }
                    // The fetched config is first written to the activated cache, and the
                    // activation result is then produced on the activator's executor.
                    return activator.activatedCache.put(fetched)
                        .continueWith(activator.executor, ActivateResultContinuation(activator))
                }
                return Tasks.forResult(false)
            }
            else -> {
                val connection = this.first as RealtimeConnection
                val tokenTask = this.second as Task<*>
                // The auth token is checked before the installation ID, so a failed token is
                // reported even when both failed.
                if (!tokenTask.isSuccessful) {
                    return Tasks.forException<Any?>(
                        ConfigUpdateException(
                            "Firebase Installations failed to get installation auth token for config update listener connection.",
                            tokenTask.exception,
                        )
                    )
                }
                val idTask = this.third as Task<*>
                if (!idTask.isSuccessful) {
                    return Tasks.forException<Any?>(
                        ConfigUpdateException(
                            "Firebase Installations failed to get installation ID for config update listener connection.",
                            idTask.exception,
                        )
                    )
                }
                val httpURLConnection = try {
                    val destUrl: URL? = try {
                        URL(connection.buildUrl(connection.namespace))
                    } catch (e: MalformedURLException) {
                        io.sentry.android.core.K_2.e("FirebaseRemoteConfig", "URL is malformed")
                        null
                    }
                    val opened = destUrl!!.openConnection() as HttpURLConnection
                    val token = (tokenTask.result as InstallationToken).token
                    connection.setRequestParams(opened, idTask.result as String?, token)
                    opened
                } catch (exception: IOException) {
                    return Tasks.forException<Any?>(ConfigUpdateException("Failed to open HTTP stream connection", exception))
                }
                return Tasks.forResult(httpURLConnection)
            }
        }
    }

    override fun a(success: Boolean, p1: Any?, p2: Any?) {
        val name = p1 as String?
        l8.d(this.first as l8, this.second as AppLovinPostbackListener?, this.third as String?, success, name, p2 as String?)
    }

    override fun a(session: L2_2?) {
        var crashed = false
        val scope = this.first as ServiceMethod
        if (session != null) {
            val event = this.second as T1_2
            // The session is marked Crashed when the event has d() set, or counted as crashed when
            // e() is true. A typed hint of io.sentry.hints.a_2 overrides the state with Abnormal
            // and supplies the error type.
            var state: K2_2? = if (event.d() != null) K2_2.Crashed else null
            if (K2_2.Crashed == state || event.e()) {
                crashed = true
            }
            val request = event.d
            val headers = request?.f
            val userAgent = if (headers != null && headers.containsKey("user-agent")) {
                event.d.f.get("user-agent") as String?
            } else {
                null
            }
            var errorType: String? = null
            val hint = (this.third as io.sentry.F_2).b("sentry:typeCheckHint")
            if (hint is io.sentry.hints.a_2) {
                errorType = hint.e()
                state = K2_2.Abnormal
            }
            // The session is ended at the current time only when the update reports a change and
            // the session status is no longer Ok.
            if (session.d(state, userAgent, crashed, errorType) && session.g != K2_2.Ok) {
                session.b(DateTimes.now())
            }
        } else {
            (scope.options as A2_2).logger.m(a2_2.INFO, "Session is null on scope.withSession")
        }
    }

    override fun then(result: Any?): Task<Any?> {
        val messaging = this.first as FirebaseMessaging
        val scope = this.second as String?
        val previous = this.third as StoredToken?
        val token = result as String
        val store = FirebaseMessaging.c(messaging.b)
        val app = messaging.a
        app.verifyState()
        // Only the default app uses an empty key prefix. Other apps prefix the key so their tokens
        // do not collide.
        val keyPrefix = if ("[DEFAULT]" == app.name) "" else app.keyPrefix()
        val appVersion = messaging.h.appVersionCode()
        // Writes to the token store are serialized on the store object. commit() writes
        // synchronously before the lock is released. A null encoding leaves the stored token
        // unchanged.
        synchronized(store) {
            val encoded = StoredToken.encode(System.currentTimeMillis(), token, appVersion)
            if (encoded != null) {
                val editor: SharedPreferences.Editor = store.prefs.edit()
                editor.putString(keyPrefix + "|T|" + scope + "|*", encoded)
                editor.commit()
            }
        }
        // The NEW_TOKEN broadcast is sent only for the default app, and only when no token was
        // stored before or the token changed.
        if (previous == null || token != previous.token) {
            val defaultApp = messaging.a
            defaultApp.verifyState()
            if ("[DEFAULT]" == defaultApp.name) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    defaultApp.verifyState()
                }
                val intent = Intent("com.google.firebase.messaging.NEW_TOKEN")
                intent.putExtra("token", token)
                TokenBroadcaster(messaging.b).send(intent)
            }
        }
        return Tasks.forResult<Any?>(token)
    }

    override fun apply(input: Any?): Any? {
        when (this.kind) {
            // Kind 18 inserts one event and returns its row id. It runs inside
            // EventStore.inTransaction, so a partial insert is not kept when a later insert
            // throws.
            18 -> {
                val db = input as SQLiteDatabase
                val store = this.first as EventStore
                // Used space is page_count times page_size. For example, 1000 pages of 4096 bytes
                // is 4,096,000 bytes. At or above the configured limit the event is not stored:
                // one CACHE_FULL drop is recorded for its transport and -1 is returned in place of
                // a row id.
                val count = store.database().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val usedBytes = store.database().compileStatement("PRAGMA page_size").simpleQueryForLong() * count
                val config = store.config
                val maxStorageBytes = config.maxStorageSizeBytes
                val event = this.second as TransportEvent
                val transportName = event.transportName
                if (usedBytes >= maxStorageBytes) {
                    store.recordDroppedEvent(1L, DropReason.CACHE_FULL, transportName)
                    return -1L
                }
                val context = this.third as TransportContext
                // The transport context row is reused when it already exists. Otherwise it is
                // inserted with next_request_ms 0, and its extras are stored as Base64 text only
                // when present.
                val existingContextId = EventStore.findContextId(db, context)
                val contextId = existingContextId ?: run {
                    val values = ContentValues()
                    values.put("backend_name", context.backendName)
                    values.put("priority", PriorityMapping.toValue(context.priority))
                    values.put("next_request_ms", 0)
                    val extras = context.extras
                    if (extras != null) {
                        values.put("extras", Base64.encodeToString(extras, 0))
                    }
                    db.insert("transport_contexts", null, values)
                }
                val eventPayload = event.encodedPayload
                val payload = eventPayload.bytes
                val chunkSize = config.maxBlobByteSizePerRow
                // A payload is stored inline only when it fits in one row (size <=
                // maxBlobByteSizePerRow). Otherwise the events row holds an empty blob, and the
                // bytes go to event_payloads keyed by the new row id.
                val inline = payload.size <= chunkSize
                val cv = ContentValues()
                cv.put("context_id", contextId)
                cv.put("transport_name", transportName)
                cv.put("timestamp_ms", event.eventMillis)
                cv.put("uptime_ms", event.uptimeMillis)
                cv.put("payload_encoding", eventPayload.encoding.name)
                cv.put("code", event.code)
                cv.put("num_attempts", 0)
                cv.put("inline", inline)
                val storedPayload = run {
                    if (inline) payload else ByteArray(0)
                }
                cv.put("payload", storedPayload)
                cv.put("product_id", event.productId)
                cv.put("pseudonymous_id", event.pseudonymousId)
                cv.put("experiment_ids_clear_blob", event.experimentIdsClear)
                cv.put("experiment_ids_encrypted_blob", event.experimentIdsEncrypted)
                val eventRowId = db.insert("events", null, cv)
                if (!inline) {
                    // A payload above the per-row limit is split into chunks of chunkSize bytes,
                    // numbered from 1. For example, 2500 bytes with a limit of 1000 gives 3
                    // chunks: [0,1000), [1000,2000) and [2000,2500), with sequence_num 1, 2 and 3.
                    val numChunks = Math.ceil(payload.size.toDouble() / chunkSize).toInt()
                    for (chunkIdx1 in 1..numChunks) {
                        val start = (chunkIdx1 - 1) * chunkSize
                        val end = kotlin.math.min(chunkIdx1 * chunkSize, payload.size)
                        val chunk = payload.copyOfRange(start, end)
                        val values1 = ContentValues()
                        values1.put("event_id", eventRowId)
                        values1.put("sequence_num", chunkIdx1)
                        values1.put("bytes", chunk)
                        db.insert("event_payloads", null, values1)
                    }
                }
                // Each metadata pair becomes its own event_metadata row linked to the new event
                // id.
                for (entry in Collections.unmodifiableMap(event.metadata as Map<*, *>).entries) {
                    val values = ContentValues()
                    values.put("event_id", eventRowId)
                    values.put("name", entry.key as String?)
                    values.put("value", entry.value as String?)
                    db.insert("event_metadata", null, values)
                }
                return eventRowId
            }
            19 -> {
                // Kind 19 appends every event row in the cursor to the list held in second, each
                // tagged with the same transport context.
                val cursor = input as Cursor
                val store = this.first as EventStore
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    // The column order read here is: 0 id, 1 transport_name, 2 timestamp_ms, 3
                    // uptime_ms, 4 payload_encoding, 5 payload, 6 code, 7 inline, 8 product_id, 9
                    // pseudonymous_id, 10 and 11 the experiment id blobs. The query that feeds
                    // this cursor must keep this order.
                    val inline = cursor.getInt(7) != 0
                    val builder = TransportEventBuilder()
                    builder.metadata = HashMap()
                    // A row without a transport name stops the whole read with
                    // NullPointerException, and later rows are not added.
                    val transportName = cursor.getString(1) ?: throw NullPointerException("Null transportName")
                    builder.transportName = transportName
                    builder.eventMillis = cursor.getLong(2)
                    builder.uptimeMillis = cursor.getLong(3)
                    if (inline) {
                        val encodingName = cursor.getString(4)
                        // A null encoding column falls back to EventStore.DEFAULT_ENCODING.
                        val encoding = if (encodingName == null) EventStore.DEFAULT_ENCODING else Encoding(encodingName)
                        val blob = cursor.getBlob(5)
                        builder.encodedPayload = EncodedPayload(encoding, blob)
                    } else {
                        val encodingName = cursor.getString(4)
                        val encoding = if (encodingName == null) EventStore.DEFAULT_ENCODING else Encoding(encodingName)
                        // Chunks are read in sequence_num order so they join back in the order
                        // they were written. Their lengths are summed first so the joined array is
                        // allocated once.
                        val payloadCursor = store.database().query(
                            "event_payloads", arrayOf("bytes"), "event_id = ?",
                            arrayOf(id.toString()), null, null, "sequence_num"
                        )
                        val payload: ByteArray
                        try {
                            val blobs = ArrayList<ByteArray>()
                            var totalSize = 0
                            while (payloadCursor.moveToNext()) {
                                val b = payloadCursor.getBlob(0)
                                blobs.add(b)
                                totalSize += b.size
                            }
                            payload = ByteArray(totalSize)
                            var position = 0
                            var i = 0
                            while (i < blobs.size) {
                                val sourceBlob = blobs[i]
                                System.arraycopy(sourceBlob, 0, payload, position, sourceBlob.size)
                                position += sourceBlob.size
                                i++
                            }
                        } finally {
                            payloadCursor.close()
                        }
                        builder.encodedPayload = EncodedPayload(encoding, payload)
                    }
                    // Optional columns are copied only when not NULL, so the builder keeps its own
                    // defaults for missing values.
                    if (!cursor.isNull(6)) {
                        builder.code = cursor.getInt(6)
                    }
                    if (!cursor.isNull(8)) {
                        builder.productId = cursor.getInt(8)
                    }
                    if (!cursor.isNull(9)) {
                        builder.pseudonymousId = cursor.getString(9)
                    }
                    if (!cursor.isNull(10)) {
                        builder.experimentIdsClear = cursor.getBlob(10)
                    }
                    if (!cursor.isNull(11)) {
                        builder.experimentIdsEncrypted = cursor.getBlob(11)
                    }
                    val event = builder.build()
                    val persistedEvent = PersistedEventEntry(id, this.third as TransportContext, event)
                    @Suppress("UNCHECKED_CAST")
                    (this.second as ArrayList<Any?>).add(persistedEvent)
                }
                return null
            }
            else -> {
                // Any other kind builds ClientMetrics from the drop counts in the cursor, plus the
                // upload window and storage use.
                val cursor = input as Cursor
                val store = this.first as EventStore
                @Suppress("UNCHECKED_CAST")
                val droppedBySource = this.second as HashMap<String?, MutableList<DroppedLogCount>>
                while (cursor.moveToNext()) {
                    val logSource = cursor.getString(0)
                    val reason = cursor.getInt(1)
                    var drop: DropReason
                    // Stored reason numbers are mapped back to DropReason. Any number with no
                    // match is counted as REASON_UNKNOWN and logged, not rejected.
                    when (reason) {
                        DropReason.REASON_UNKNOWN.number -> {
                            drop = DropReason.REASON_UNKNOWN
                        }
                        DropReason.MESSAGE_TOO_OLD.number -> {
                            drop = DropReason.MESSAGE_TOO_OLD
                        }
                        DropReason.CACHE_FULL.number -> {
                            drop = DropReason.CACHE_FULL
                        }
                        DropReason.PAYLOAD_TOO_BIG.number -> {
                            drop = DropReason.PAYLOAD_TOO_BIG
                        }
                        DropReason.MAX_RETRIES_REACHED.number -> {
                            drop = DropReason.MAX_RETRIES_REACHED
                        }
                        DropReason.INVALID_PAYLOD.number -> {
                            drop = DropReason.INVALID_PAYLOD
                        }
                        DropReason.SERVER_ERROR.number -> {
                            drop = DropReason.SERVER_ERROR
                        }
                        else -> {
                            drop = DropReason.REASON_UNKNOWN
                            Logging.warn("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", reason)
                        }
                    }
                    val estimatedDropped = cursor.getLong(2)
                    // Drop counts are grouped per log source, and each source gets one list in the
                    // order its rows are read.
                    if (!droppedBySource.containsKey(logSource)) {
                        droppedBySource.put(logSource, ArrayList())
                    }
                    droppedBySource.get(logSource)?.add(DroppedLogCount(estimatedDropped, drop))
                }
                val builder = this.third as ClientMetricsBuilder
                for (entry in droppedBySource.entries) {
                    SourceDroppedLogs.initialCount
                    ArrayList<Any?>()
                    val logs = SourceDroppedLogs(entry.key, Collections.unmodifiableList(entry.value))
                    @Suppress("UNCHECKED_CAST")
                    (builder.logSourceMetrics as ArrayList<Any?>).add(logs)
                }
                val now = store.clock.time()
                val db = store.database()
                // The last upload time is read inside a transaction, and the window runs from it
                // to the clock reading taken just before.
                db.beginTransaction()
                val timeWindow = try {
                    val stateCursor = db.rawQuery(
                        "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                        arrayOf<String>()
                    )
                    val window = try {
                        stateCursor.moveToNext()
                        val lastUpload = stateCursor.getLong(0)
                        TimeWindow(lastUpload, now)
                    } finally {
                        stateCursor.close()
                    }
                    db.setTransactionSuccessful()
                    window
                } finally {
                    db.endTransaction()
                }
                builder.timeWindow = timeWindow
                // Storage use is measured the same way as when storing. The limit reported here
                // comes from EventStoreConfig.DEFAULT, not from store.config.
                val pageCount = store.database().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val usedBytes = store.database().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                val maxStorageBytes = EventStoreConfig.DEFAULT.maxStorageSizeBytes
                val storage = StorageStats(usedBytes, maxStorageBytes)
                builder.globalMetrics = GlobalMetrics(storage)
                builder.appNamespace = store.packageNameProvider.get() as String?
                @Suppress("UNCHECKED_CAST")
                return ClientMetrics(
                    builder.timeWindow as TimeWindow,
                    Collections.unmodifiableList(builder.logSourceMetrics as ArrayList<SourceDroppedLogs>),
                    builder.globalMetrics as GlobalMetrics,
                    builder.appNamespace as String?,
                )
            }
        }
    }

    override fun b(scrollView: NestedScrollView) {
        val views = this.first as HomeViews
        val section: View = views.keywordSection
        val visibleRect = this.second as Rect
        // A refresh starts only when the keyword section is fully on screen, meaning its visible
        // height reaches its full height. Clearing the flag stops further scrolls from starting it
        // again until the flag is set elsewhere.
        if (section.getLocalVisibleRect(visibleRect) && visibleRect.height() >= views.keywordSection.height) {
            val fragment = this.third as HomeFragment
            if (fragment.needsKeywordRefresh) {
                CoroutineLauncher.launch(fragment.viewLifecycleOwner.lifecycleScope, null, null, BraroNoRefreshCoroutine(views, null), 3)
                fragment.needsKeywordRefresh = false
            }
        }
    }

    override fun onProviderReady(provider: ChainEvent<*>?) {
        val holder = this.first as AnalyticsHandleHolder
        val origin = this.second as String?
        val listener = this.third as ConnectorListener?
        if (holder.handle !== AnalyticsHandleHolder.UNAVAILABLE) {
            val handle = (provider!!.get() as EventConnector).register(origin, listener)
            holder.handle = handle
            // Event names queued before the handle existed are sent once under the holder lock,
            // then replaced with an empty set so they are not sent twice.
            synchronized(holder) {
                if (!holder.pendingEventNames.isEmpty()) {
                    handle.registerEventNames(holder.pendingEventNames)
                    holder.pendingEventNames = HashSet()
                }
            }
        }
    }

    override fun d(current: i0_2?) {
        val tracker = this.first as io.sentry.android.core.internal.gestures.g_2
        val transaction = this.third as i0_2
        // The transaction is bound only when the scope has none, and an existing one is never
        // replaced.
        if (current == null) {
            (this.second as io.sentry.X_2).s(transaction)
        } else {
            tracker.c.logger.m(
                a2_2.DEBUG,
                "Transaction '%s' won't be bound to the Scope since there's one already in there.",
                transaction.name
            )
        }
    }

    override fun e(transaction: M2_2?) {
        val tracer = this.first as J2_2
        val callback = this.second as O2_2?
        if (callback != null) {
            callback.e(transaction)
        }
        val activityTracker = tracer.r.k
        if (activityTracker != null) {
            val integration: ActivityLifecycleIntegration = activityTracker.a
            val activity = (activityTracker.b as WeakReference<*>).get() as Activity?
            if (activity != null) {
                val transactionId = tracer.a
                val framesTracker = integration.q
                (framesTracker.lock as io.sentry.util.a_2).d().use {
                    if (!framesTracker.isAvailable()) {
                        return@use
                    }
                    val task = io.sentry.android.core.b_2(framesTracker, activity, 1)
                    var diff: io.sentry.android.core.c_2? = null
                    framesTracker.runSafely(null, task)
                    @Suppress("UNCHECKED_CAST")
                    val atStart = (framesTracker.frameCountsAtStart as WeakHashMap<Any?, Any?>)
                        .remove(activity) as io.sentry.android.core.c_2?
                    if (atStart != null) {
                        val current = framesTracker.currentFrameCounts()
                        if (current != null) {
                            val total = current.a - atStart.a
                            val slow = current.b - atStart.b
                            val frozen = current.c - atStart.c
                            diff = io.sentry.android.core.c_2(total, slow, frozen)
                        }
                    }
                    if (diff == null) {
                        return@use
                    }
                    val totalFrames = diff.a
                    val frozenFrames = diff.c
                    val slowFrames = diff.b
                    // When all three differences are zero, nothing is recorded for this
                    // transaction.
                    if (totalFrames == 0 && slowFrames == 0 && frozenFrames == 0) {
                        return@use
                    }
                    val totalValue = io.sentry.protocol.l_2(totalFrames, "none")
                    val slowValue = io.sentry.protocol.l_2(slowFrames, "none")
                    val frozenValue = io.sentry.protocol.l_2(frozenFrames, "none")
                    val measurements = HashMap<String, io.sentry.protocol.l_2>()
                    measurements["frames_total"] = totalValue
                    measurements["frames_slow"] = slowValue
                    measurements["frames_frozen"] = frozenValue
                    @Suppress("UNCHECKED_CAST")
                    (framesTracker.activityMeasurements as ConcurrentHashMap<Any?, Any?>).put(transactionId, measurements)
                }
            } else {
                val options = integration.d
                if (options != null) {
                    options.logger.m(
                        a2_2.WARNING,
                        "Unable to track activity frames as the Activity %s has been destroyed.",
                        activityTracker.c as String?
                    )
                }
            }
        }
        val listeners = tracer.q
        if (listeners != null) {
            val list = listeners.e(tracer)
            @Suppress("UNCHECKED_CAST")
            (this.third as AtomicReference<Any?>).set(list)
        }
    }

    override fun execute(): Any? {
        val scheduler = this.first as DefaultScheduler
        val store = scheduler.eventStore as EventStore
        val context = this.second as TransportContext
        val event = this.third as TransportEvent
        if (Log.isLoggable("TRuntime." + "SQLiteEventStore", 3)) {
            StringBuilder("Storing event with priority=").append(context.priority)
        }
        // The event is stored in a transaction by the kind 18 branch of this class, and delivery
        // for its context is scheduled only after that returns.
        store.inTransaction(CallbackDispatcher(store, event, 18, context)) as Long
        scheduler.workScheduler.schedule(context, 1, false)
        return null
    }

    override fun f(request: Any?): ParsedRequestBody? {
        val httpRequest = request as HttpRequest
        var parsed: ParsedRequestBody? = null
        val body = httpRequest.body
        if (body != null) {
            val buffer = DataBuffer()
            // The body is written out once into memory. The request is rebuilt with a byte payload
            // holding those same bytes and content type, so the request still has a body after
            // this read.
            body.writeTo(buffer)
            val bytes = buffer.readByteArray(buffer.size)
            val originalPayload = body as ByteRequestPayload
            val length = bytes.size
            Bounds.check(bytes.size, 0, length)
            val contentType = originalPayload.contentType
            val bufferedPayload = ByteRequestPayload(length, 0, contentType, bytes)
            val method = ((this.second as Ref.ObjectRef<*>).element as HttpRequest).method
            (this.first as HttpRequestBuilder).method(method, bufferedPayload)
            val logger: ILogger = (this.third as io.sentry.okhttp.h_2).a.options.logger
            try {
                val mediaType = contentType?.mediaType
                // The charset comes from the content type, falling back to UTF-8. A parse failure
                // is logged and the method returns null, not an exception.
                val charsetName = contentType?.charset(TextCharsets.utf8)?.name()
                parsed = BodyParser.parse(bytes, mediaType, charsetName ?: "UTF-8", logger)
            } catch (e: Exception) {
                logger.m(a2_2.ERROR, "Failed to parse buffered request body: " + e.message)
            }
        }
        return parsed
    }

    override fun onConsentFormLoadFailure(formError: FormError?) {
        com.applovin.impl.privacy.cmp.a_2.c(
            this.first as com.applovin.impl.privacy.cmp.a_2,
            this.second as com.applovin.impl.privacy.cmp.a_2.a_3?,
            this.third as FormError?,
            formError,
        )
    }

    override fun onConsentInfoUpdateSuccess() {
        when (this.kind) {
            6 -> com.applovin.impl.privacy.cmp.a_2.b(
                this.first as com.applovin.impl.privacy.cmp.a_2,
                this.second as Activity?,
                this.third as com.applovin.impl.privacy.cmp.a_2.a_3?,
            )
            else -> {
                val consentInfo = this.first as ConsentInformation
                Timber.f("UMP: consent info updated. status=%d canRequestAds=%s isFormAvailable=%s privacyOptions=%s", consentInfo.consentStatus, consentInfo.canRequestAds(), consentInfo.isConsentFormAvailable, consentInfo.privacyOptionsRequirementStatus)
                if (consentInfo.isConsentFormAvailable && consentInfo.consentStatus == 2) {
                    AnalyticsUtils.logEvent("ump_consent_dialog_shown", null, 14, null)
                }

                val listener = ConsentFormDismissListener(consentInfo, this.third as Context?)

                // The form is loaded and shown through the listener only when the platform
                // requires it. The listener gets the consent info and context for when it is
                // dismissed.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(this.second as MainLauncher, listener)
            }
        }
    }

    /**
     * Kinds 0 and 1 log an engagement event tagged with the installation ID this task delivered.
     * Any other kind publishes rollouts from a finished config fetch.
     */
    override fun onSuccess(value: Any?) {
        when (this.kind) {
            0 -> {
                val installationId = value as String?
                val metrics = this.first as EngagementMetrics
                // A render error type that has no mapped reason gives a null reason on the event.
                val reason = EngagementMetrics.renderErrorReasons.get(this.third as RenderErrorType?) as RenderErrorReason?
                val builder = metrics.newEventBuilder(this.second as CampaignMessage?, installationId)
                builder.setRenderErrorReason(reason)
                val bytes = (builder.build() as EngagementEvent).toByteArray()
                metrics.eventLogger.log(bytes)
            }
            1 -> {
                val installationId = value as String?
                val metrics = this.first as EngagementMetrics
                val dismissKind = EngagementMetrics.dismissReasons.get(this.third as DismissType?) as DismissKind?
                val builder = metrics.newEventBuilder(this.second as CampaignMessage?, installationId)
                builder.setDismissKind(dismissKind)
                val bytes = (builder.build() as EngagementEvent).toByteArray()
                metrics.eventLogger.log(bytes)
            }
            else -> {
                val fetchTask = this.second as Task<*>
                val subscriber = this.third as RolloutsSubscriber?
                value as ConfigContainer?
                val state = this.first as RolloutsListenerState
                try {
                    // The config is taken from fetchTask, not from the success value. A null
                    // container notifies no one.
                    val container = fetchTask.result as ConfigContainer?
                    if (container != null) {
                        val rollouts = (state.converter as RolloutsConverter).convert(container)
                        (state.executor as Executor).execute(SubscriberNotifyTask(subscriber, rollouts, 1))
                    }
                } catch (e: ConfigException) {
                    io.sentry.android.core.K_2.r(
                        "FirebaseRemoteConfig",
                        "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.",
                        e
                    )
                }
            }
        }
    }
}
