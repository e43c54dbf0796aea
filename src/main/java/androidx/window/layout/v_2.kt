/*
 * Keeps a registry of per-activity listener records, guarded by the shared lock d. Registering
 * adds a record and either replays the value already cached for that activity or asks a to start
 * tracking it. Unregistering drops records and releases the activity from a once no record refers
 * to it.
 */
package androidx.window.layout

import android.app.Activity
import callback.ValueConsumer
import executors.ModeExecutor
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class v_2(@JvmField val a: s_2?) : w_2 {
    @JvmField
    val b = CopyOnWriteArrayList<u_2>()

    init {
        a?.h(t_2(this))
    }

    /**
     * Removes every record whose consumer is this exact instance, by identity rather than equals;
     * when a is null nothing is removed.
     */
    override fun a(callback: ValueConsumer) {
        d.withLock {
            if (a == null) {
                return
            }
            val listenersToRemove = b.filter { it.b === callback }
            b.removeAll(listenersToRemove)
            listenersToRemove.forEach { listenerRecord ->
                val activity = listenerRecord.a
                // The activity is only released once no remaining listener refers to it.
                if (b.none { it.a == activity }) {
                    a?.f(activity)
                }
            }
        }
    }

    override fun b(activity: Activity, executor: ModeExecutor, consumer: z_2) {
        d.lock()
        try {
            val extensionImpl = a
            // With no a, the consumer at once gets a B_2 holding an empty list, and no record is
            // stored.
            if (extensionImpl == null) {
                consumer.accept(B_2(emptyList()))
                return
            }
            val hasListeners = b.any { it.a == activity }
            val listenerToAdd = u_2(activity, executor, consumer)
            b.add(listenerToAdd)
            // hasListeners was computed before the add, so the new record is not counted; the
            // first record's cached c is copied and sent, so a late subscriber gets the current
            // value without a new request.
            if (hasListeners) {
                val storedLayoutInfo = b.firstOrNull { activity == it.a }?.c
                if (storedLayoutInfo != null) {
                    listenerToAdd.c = storedLayoutInfo
                    listenerToAdd.b.accept(storedLayoutInfo)
                }
            } else {
                val windowToken = activity.window?.attributes?.token
                if (windowToken != null) {
                    extensionImpl.g(windowToken, activity)
                } else {
                    val attachStateListener = q_2(extensionImpl, activity)
                    activity.window.decorView.addOnAttachStateChangeListener(attachStateListener)
                }
            }
        } finally {
            d.unlock()
        }
    }

    companion object {
        @Volatile
        @JvmField
        var c: v_2? = null

        @JvmField
        val d = ReentrantLock()
    }
}
