package app.home.flows

import analytics.AdPlacement
import com.dravirio.home.LauncherApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.shield.apps.AdType

internal class AppCountTracker(
    private val owner: AppListViewModel,
) {

    suspend fun invokeSuspend(scope: CoroutineScope) {
        val launcherApp = LauncherApp.instance as LauncherApp
        // Number of pages of five apps, rounded up by one
        val apps = launcherApp.activityList.size / 5 + 1
        val adsManager = owner.adsManager
        val appsSource = owner.appsSource
        val extras = HashMap<String, String>()
        extras["EventSource"] = AdPlacement.APP_LOCK_VIEW.location
        extras["SearchSrc"] = AdType.EMAIL_AD.value
        // Ad loading runs on Dispatchers.IO. The scope argument is unused.
        withContext(Dispatchers.IO) {
            adsManager.loadNativeAds(extras, appsSource, apps)
        }
    }
}
