/*
 * Dispatches on id to one of five jobs whose inputs arrive as five untyped constructor arguments.
 * Each branch casts them to the types it needs, so a caller must pass that branch's order and
 * types or a ClassCastException follows. Branch 0 fetches a JSON document and hands one value to a
 * thread waiting on a lock condition. Branches 1 to 3 forward to SDK methods, and the last builds
 * a view hierarchy and releases a latch.
 */
package app.tasks2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.lifecycle.y_2

import com.applovin.impl.J_2
import com.applovin.impl.c3_2
import com.applovin.impl.e1_2
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.mediation.h_2
import com.applovin.impl.n2_2
import com.applovin.sdk.AppLovinAd
import com.google.firebase.perf.network.FirebasePerfUrlConnection

import io.sentry.ILogger
import io.sentry.a2_2
import io.sentry.android.core.ViewHierarchyEventProcessor
import io.sentry.protocol.K_2

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

import kotlin.jvm.internal.Ref

import org.json.JSONObject

/**
 * Any id other than 0 to 3 falls into the view hierarchy branch.
 */
class TaskRunnable(private val first: Any?, private val second: Any?, private val third: Any?, private val fourth: Any?, private val fifth: Any?, private val id: Int) : Runnable {
     override fun run() {
        when (id) {
            0 -> {
                val urlConnection = first as URL
                val condition = fifth as Condition
                @Suppress("UNCHECKED_CAST")
                val result = second as Ref.ObjectRef<String?>
                val kid = third as String
                val lock = fourth as ReentrantLock
                // The connection is wrapped by Firebase Performance instrumentation before the
                // cast; no request is made until the input stream is read.
                val connection = FirebasePerfUrlConnection.instrument(urlConnection.openConnection()) as HttpURLConnection
                try {
                    val bufferedReader = BufferedReader(InputStreamReader(connection.inputStream, Charsets.UTF_8), 8192)
                    val string = bufferedReader.readText()
                    connection.inputStream.close()
                    val jsonObject = JSONObject(string)
                    // optString returns an empty string for an absent key, so a successful parse
                    // always sets result; network or parse errors leave it as the caller set it.
                    result.element = jsonObject.optString(kid)
                }catch (ex: Exception){

                    ex.message
                } finally {
                    connection.disconnect()
                    // Signalling sits in finally so the waiting thread wakes on failure too, and
                    // it happens while holding the lock, as a ReentrantLock condition requires.
                    lock.lock()
                    try {
                        condition.signal()
                    } finally {
                        lock.unlock()
                    }
                }
            }

            // Branches 1 to 3 only cast their arguments and call the named static method, so the
            // argument order must match these casts.
            1 -> e1_2.i(
                first as e1_2,
                second as View,
                third as FrameLayout,
                fourth as ViewTreeObserver,
                fifth as J_2
            )

            2 -> MediationServiceImpl.e(
                first as MediationServiceImpl,
                second as c3_2,
                third as h_2,
                fourth as Activity,
                fifth as com.applovin.impl.mediation.ads.a_2.a_3
            )

            3 -> n2_2.a(
                first as n2_2,
                second as y_2,
                third as AppLovinAd,
                fourth as ViewGroup,
                fifth as Activity
            )

            else -> {
                @Suppress("UNCHECKED_CAST")
                val hierarchyRef = first as AtomicReference<io.sentry.protocol.J_2>
                val pendingViewHierarchy: View = second as View
                @Suppress("UNCHECKED_CAST")
                val eventProcessors = third as List<Nothing>
                val latch: CountDownLatch = fourth as CountDownLatch
                try {
                    // Capacity 1 fits the single window, obtained from the given root view, that
                    // the hierarchy holds.
                    val windows = ArrayList<K_2>(1)
                    val viewHierarchy = io.sentry.protocol.J_2("android_view_system", windows)
                    val window = ViewHierarchyEventProcessor.f(pendingViewHierarchy)
                    windows.add(window)
                    ViewHierarchyEventProcessor.b(pendingViewHierarchy, window, eventProcessors)
                    // Stored before the count-down so a thread released by the latch reads the
                    // finished hierarchy; if anything throws, the latch is left untouched and the
                    // error goes to the ILogger passed as fifth.
                    hierarchyRef.set(viewHierarchy)
                    latch.countDown()
                } catch (t: Throwable) {
                  (fifth as ILogger).f(a2_2.ERROR, "Failed to process view hierarchy.", t)
                }

            }
        }
    }
}
