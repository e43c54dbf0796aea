/*
 * Starts a native ad load for the app lock screen. It derives a count from the launcher's activity
 * list and builds an extras map tagged with the app lock placement and the EMAIL_AD type value. It
 * then runs LoadNativeAdsTask on Dispatchers.IO, suspending until load() returns.
 */
package app.home.flows

import app.ads.AdPlacement2 as AdPlacement
import app.shield.apps.LoadNativeAdsTask
import com.dravirio.home.LauncherApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.shield.apps.AdType

internal class AppCountTracker(
    private val owner: AppLockViewModel,
) {

    suspend fun invokeSuspend(scope: CoroutineScope) {
        val launcherApp = LauncherApp.instance as LauncherApp
        // Number of pages of five apps, rounded up by one
        val apps = launcherApp.activityList.size / 5 + 1
        val appsSource = owner.appsSource
        val extras = HashMap<String, String>()
        extras["EventSource"] = AdPlacement.APP_LOCK_VIEW.location
        extras["SearchSrc"] = AdType.EMAIL_AD.value
        withContext(Dispatchers.IO) {
            // The extras are copied into a new HashMap<Any?, Any?> to match the task's parameter
            // type.
            LoadNativeAdsTask(appsSource, HashMap<Any?, Any?>(extras), owner.viewLocationText, apps).load()
        }
    }
}
