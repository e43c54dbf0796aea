/*
 * The two-argument constructor fills the untyped fields with an AtomicInteger count and an
 * AtomicLong window start for isCleanupNeeded, while the four-argument one fills them with a
 * cleanup task and a ConcurrentLinkedQueue of pooled connections for findConnection. Each of those
 * methods casts the fields to its own constructor's types, so calling it on the other kind of
 * instance throws ClassCastException.
 */
package com.dravirio.home

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.SystemClock
import connection.Call
import connection.CallReference
import connection.PooledConnection
import httputil.HttpUtil
import org.xmlpull.v1.XmlPullParserException
import route.Address
import tasks.CleanupTask
import tasks.TaskRunner
import timber.log.Timber
import java.io.IOException
import java.lang.ref.Reference
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

// Shared holder: event rate limiter or HTTP connection pool, depending on the constructor used
// (the default-app loader is ParserContext's).
class ConnectionPool : RowWriter {

    @JvmField
    public final val keepAliveDurationNs: Long

    @JvmField
    public final val maxIdleConnections: Int

    @JvmField
    public final val taskRunner: Any?

    @JvmField
    public final var cleanupTask: Any? = null

    @JvmField
    public final var connections: Any? = null

    // Rate limiter over a time window; a non-positive limit becomes 1.
    public constructor(keepAliveDurationNs: Long, maxIdleConnections: Int) {
        this.taskRunner = io.sentry.android.core.internal.util.c_2.a
        this.keepAliveDurationNs = keepAliveDurationNs
        this.maxIdleConnections = if (maxIdleConnections > 0) maxIdleConnections else 1
        this.cleanupTask = AtomicInteger(0)
        this.connections = AtomicLong(0L)
    }

    public constructor(taskRunner: TaskRunner, maxIdleConnections: Int, keepAliveDuration: Long, timeUnit: TimeUnit) {
        this.maxIdleConnections = maxIdleConnections
        this.keepAliveDurationNs = timeUnit.toNanos(keepAliveDuration)
        this.taskRunner = taskRunner.newQueue()
        val s = "${HttpUtil.clientName} ConnectionPool"
        this.cleanupTask = CleanupTask(this, s)
        this.connections = ConcurrentLinkedQueue<PooledConnection>()
        // A zero or negative keepAliveDuration throws IllegalArgumentException; toNanos above runs
        // first and does not reject it.
        require(keepAliveDuration > 0L) { "keepAliveDuration <= 0: $keepAliveDuration" }
    }

    companion object {
        // Upper nibble of the low byte.
        @JvmStatic
        fun getState(value: Int): Int = (value and 0xF0) shr 4
    }

    override fun clearIconValues(
        database: SQLiteDatabase,
        values: ContentValues
    ): Long {
        cleanupTask = values
        // An explicit null keeps each key in values, so a later insert or update writes NULL to
        // these columns.
        values.put("iconPackage", null as String?)
        values.put("iconResource", null as String?)
        values.put("icon", null as ByteArray?)
        return 1L
    }

    public fun findConnection(
        address: Address?,
        call: Call,
        list: ArrayList<*>?,
        requireMultiplexed: Boolean
    ): Boolean {
        for (connection in this.connections as ConcurrentLinkedQueue<PooledConnection>) {
            // The connection's lock covers the eligibility check and the acquire.
            // return@synchronized leaves only the block and acts as continue, while return true
            // leaves the method because synchronized is inline.
            synchronized(connection) {
                if (requireMultiplexed && connection.multiplexedConnection == null) return@synchronized
                if (!connection.isEligible(address, list)) return@synchronized
                call.acquireConnection(connection)
                return true
            }
        }
        return false
    }

    // True once the limit of events has been reached inside the current window.
    public fun isCleanupNeeded(): Boolean {
        val now = SystemClock.uptimeMillis()
        val e = connections as AtomicLong
        val windowStart = e.get()
        val d = cleanupTask as AtomicInteger
        // Here keepAliveDurationNs is added to an uptimeMillis value, so it acts as a window
        // length in milliseconds. Example with limit 3 and window 1000: the call at 100 opens the
        // window, calls at 200 and 300 return false, and the call at 400 returns true and resets
        // the count but keeps the window.
        if (windowStart != 0L && e.get() + keepAliveDurationNs > now) {
            if (d.incrementAndGet() < maxIdleConnections) return false
            d.set(0)
            return true
        }
        // A first or expired window restarts at now, and this opening call is not counted.
        d.set(0)
        e.set(now)
        return false
    }

    override fun getKeepAliveDuration(): Long = keepAliveDurationNs

    public fun pruneLeakedReferences(connection: PooledConnection, now: Long): Int {
        val references = connection.calls
        var i = 0
        while (i < references.size) {
            val reference = references[i] as Reference<*>
            if (reference.get() != null) {
                i++
                continue
            }
            val leak = reference as CallReference
            val s = "A connection to ${connection.route.address.url} was leaked. " +
                    "Did you forget to close a response body?"
            platform.Platform.instance.logLeak(s, leak.callStackTrace)
            // i is not advanced, because removeAt shifts the next reference into slot i.
            references.removeAt(i)
            connection.noNewExchanges = true
            if (references.isEmpty()) {
                // With no calls left, idleAtNs is backdated by the keep-alive duration, so the
                // connection reads as idle for that whole period.
                connection.idleAtNs = now - keepAliveDurationNs
                return 0
            }
        }
        // Example: three references with one cleared log one leak and return 2.
        return references.size
    }
}
