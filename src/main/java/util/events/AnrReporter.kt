/*
 * Scans ActivityManager's error-state list for a NOT_RESPONDING entry whose uid matches this
 * process's. For each match it serializes the main thread's current stack into a JSON array string
 * and compares it with the last one reported. New stacks that also pass b_2.A are passed to n_2.b
 * with the process's short message, and b() is called on the result. Any Throwable is routed to
 * CrashShieldHandler.
 */
package util.events

import android.app.ActivityManager
import android.os.Looper
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import app.layout.CheckTask
import com.facebook.appevents.n_2
import org.json.JSONArray
import java.util.concurrent.Executors

/**
 * Reports ANR (Application Not Responding) conditions of this app's own process.
 */
object AnrReporter {
    /**
     * Read once at class load; it filters out error entries that belong to other apps.
     */
    val appUid = android.os.Process.myUid()
    val scheduler = Executors.newSingleThreadScheduledExecutor()
    /**
     * Updated only when a report is sent, so a rejected stack is compared again on the next call.
     */
    var lastAnrStack = ""
    val lock = CheckTask(1)

    /**
     * Check for ANR conditions using ActivityManager's error state.
     */
    fun reportAnr(activityManager: ActivityManager) {
        // Once the shield flags this object as crashing, every call returns at once.
        if (CrashShieldHandler.isObjectCrashing(AnrReporter::class.java)) return
        try {
            // A null list means no process is in an error state, so nothing is checked.
            val processes = activityManager.processesInErrorState ?: return
            for (process in processes) {
                if (process.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING &&
                    process.uid == appUid
                ) {
                    // The stack is taken at call time, not from the error entry, so it shows where
                    // the main thread is now.
                    val mainThread = Looper.getMainLooper().thread
                    val stackTrace = mainThread.stackTrace
                    val stackStr = JSONArray().apply {
                        stackTrace.forEach { put(it.toString()) }
                    }.toString()

                    // Don't spam identical ANRs
                    if (stackStr != lastAnrStack && com.google.android.play.core.appupdate.b_2.A(mainThread)) {
                        lastAnrStack = stackStr
                        n_2.b(process.shortMsg, stackStr).b()
                    }
                }
            }
        } catch (t: Throwable) {
            // Exceptions are passed to the shield instead of being rethrown.
            CrashShieldHandler.handleThrowable(t, AnrReporter::class.java)
        }
    }
}
