/*
 * Receives events from an automatic antivirus scan and turns its outcome into the WorkManager
 * Result of AntivirusAutoScanningWorker through the given continuation. onFinished stores the scan
 * time and result count in ShieldPreferences, posts a threat or an all-clear notification, and
 * resumes with success. onCancelled and onError resume with failure. Every terminal path checks
 * continuation.isActive first, so only the first terminal event resumes it; a second resume would
 * throw.
 */
package notifications

import androidx.work.ListenableWorker.Result
import app.analytics.AppHelper
import app.ads.AdPlacement2
import app.security.AntivirusResult
import ads.interstitial.ShieldPreferences
import com.dravirio.home.CommonUtils
import com.dravirio.home.shield.data.workers.AntivirusAutoScanningWorker
import com.dravirio.home.util.AnalyticsUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorlebex.sdk.data.b_2
import kotlinx.coroutines.CancellableContinuation
import scan.ScanListener
import timber.log.Timber
import java.util.Date
import kotlin.coroutines.resume

class AutoScanCallback(val worker: AntivirusAutoScanningWorker, val continuation: CancellableContinuation<Result>) : ScanListener() {

    /**
     * Progress is only logged; it never touches the continuation.
     */
    override fun onProgress(current: Int, total: Int, result: b_2) {
        Timber.a("AutoScan progress %d/%d: %s", current, total, result.k)
    }

    override fun onStarted() {
        Timber.a("AutoScan started")
        AnalyticsUtils.trackEventWithOptions("auto_antivirus_scan_started", worker.viewLocation, 12, null)
        FirebaseAnalytics.getInstance(worker.context).b(null, "auto_antivirus_scan_started")
    }

    override fun onFinished(results: List<b_2>) {
        Timber.a("AutoScan finished: %d items", results.size)
        AnalyticsUtils.trackEventWithOptions("auto_antivirus_scan_finished", worker.viewLocation, 12, null)
        val context = worker.context
        if (ShieldPreferences.instance == null) {
            synchronized(ShieldPreferences::class.java) {
                if (ShieldPreferences.instance == null) {
                    ShieldPreferences.instance = ShieldPreferences(context)
                }
            }
        }
        val preferences = ShieldPreferences.instance!!
        // Milliseconds since the epoch, stored so the app can tell when the last scan ran.
        val time = Date().time
        // Each apply writes in the background, so both keys reach the same prefs file without
        // blocking this callback.
        val editor = preferences.prefs.edit()
        editor.putLong("pref_shield_last_time_antivirus_scanned", time)
        editor.apply()
        val size = results.size
        val sizeEditor = preferences.prefs.edit()
        sizeEditor.putInt("last_av_scan_size", size)
        sizeEditor.apply()
        // keep the first result for each key
        val uniqueResults = results.distinctBy { it.c }
        // When the scan returns no results, no notification is sent, but the worker still resumes
        // with success below.
        if (uniqueResults.isNotEmpty()) {
            var next: b_2?
            val iterator = uniqueResults.iterator()
            // Stops at the first unique result whose e is at least 6 and leaves next null when
            // none qualify. For example, e values of 2, 7 and 9 select the result with 7.
            while (true) {
                if (!iterator.hasNext()) {
                    next = null
                    break
                }
                next = iterator.next()
                if (next.e >= 6) {
                    break
                }
            }
            val threat = next
            if (threat != null) {
                // Only the single flagged result is passed to the threat notification.
                val threatResult = AntivirusResult(listOf(threat))
                AppHelper.showAutoScanNotification(worker.context, "\ud83d\udea8 Threat Detected! \ud83d\udea8", "Your phone may be at risk. Tap here to resolve the threat.", threatResult, AdPlacement2.SHIELD_AUTO_SCANNER_VIEW.location)
            } else {
                // The all-clear path passes every original result, including the duplicates
                // dropped by distinctBy.
                val allResults = AntivirusResult(results)
                AppHelper.showAutoScanNotification(worker.context, "Security Check Complete!", "All apps are safe. No threats detected.", allResults, AdPlacement2.SHIELD_AUTO_SCANNER_VIEW.location)
            }
            AnalyticsUtils.trackEventWithOptions("push_notification_sent", "av_auto_scan", 12, null)
        }
        if (continuation.isActive) {
            continuation.resume(Result.success())
        }
    }

    override fun onCancelled() {
        Timber.a("AutoScan canceled")
        AnalyticsUtils.trackEventWithOptions("auto_antivirus_scan_cancelled", worker.viewLocation, 12, null)
        if (continuation.isActive) {
            continuation.resume(Result.failure())
        }
    }

    override fun onError(i: Int, errMessage: String) {
        val errorType: String
        // Maps error codes 1 to 9 to names; any other code, for example 12, becomes "Unknown(12)".
        when (i) {
            1 -> {
                errorType = "HOST_NOT_DEFINED"
            }
            2 -> {
                errorType = "INVALID_INPUT"
            }
            3 -> {
                errorType = "SERVER_NOT_AVAILABLE"
            }
            4 -> {
                errorType = "JSON_EXCEPTION"
            }
            5 -> {
                errorType = "IO_EXCEPTION"
            }
            6 -> {
                errorType = "NO_NETWORK"
            }
            7 -> {
                errorType = "SOCKET_TIMEOUT"
            }
            8 -> {
                errorType = "INVALID_KEY"
            }
            9 -> {
                errorType = "UNSTABLE_NETWORK"
            }
            else -> {
                errorType = "Unknown($i)"
            }
        }
        val errorMessage = errorType
        Timber.a("AutoScan error: %s", errorMessage)
        // Only the mapped name is reported; the error message passed in is not sent.
        CommonUtils.sendEvent(8, "scan_error", errorMessage, "auto_antivirus_scan_error", worker.viewLocation)
        if (continuation.isActive) {
            continuation.resume(Result.failure())
        }
    }
}
