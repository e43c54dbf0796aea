/*
 * Handles an upload response for a batch of ErrorReport entries. Only when c_4 is null and d
 * reports "success" as true does it call b_2.p once with each event's key. Any other outcome
 * leaves every key untouched.
 */
package util.events

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.B_2
import com.facebook.v_2
import org.json.JSONException
import reports.ErrorReport

/**
 * Mode 0 is guarded by CrashShieldHandler, while other modes let non-JSON exceptions propagate.
 */
class EventUploadCallback(
    val events: List<ErrorReport>,
    val mode: Int,
) : v_2 {
    /**
     * A JSONException from reading "success", such as a missing key, is swallowed, so no key is
     * passed on.
     */
    override fun a(response: B_2) {
        when (mode) {
            0 ->
                if (!CrashShieldHandler.isObjectCrashing(ReportUploader::class.java)) {
                    try {
                        if (response.c_4 == null && response.d?.getBoolean("success") == true) {
                            for (e in events) {
                                com.google.android.play.core.appupdate.b_2.p(e.key)
                            }
                        }
                    } catch (ignored: JSONException) {
                    } catch (t: Throwable) {
                        CrashShieldHandler.handleThrowable(t, ReportUploader::class.java)
                    }
                }
            else ->
                try {
                    if (response.c_4 == null && response.d?.getBoolean("success") == true) {
                        for (e in events) {
                            com.google.android.play.core.appupdate.b_2.p(e.key)
                        }
                    }
                } catch (ignored: JSONException) {
                }
        }
    }
}
