package app.ads4

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import androidx.annotation.RequiresApi

/**
 * Reads the system's records of why this app's processes ended.
 */
object ProcessExitHelper {

    /** The most recent exit record of packageName's processes (an empty list when there is none). */
    @JvmStatic
    @RequiresApi(30)
    fun getHistoricalProcessExitReasons(activityManager: ActivityManager, packageName: String): List<ApplicationExitInfo> =
        activityManager.getHistoricalProcessExitReasons(packageName, 0, 1)
}
