/*
 * Loads native ads in two stages. It first suspends until an analytics listener hands over event
 * parameters, merged with this task's own. It then asks the host's primary ad manager for up to
 * maxAdViews ads at placementId. NativeAdsCallback publishes the results back to the host.
 */
package app.shield.apps

import app.analytics.AnalyticsEventListener
import com.quarevel.adp.nativead.AdpNativeManager
import com.dravirio.home.AppContainer
import com.dravirio.home.LauncherApp
import kotlin.coroutines.suspendCoroutine

class LoadNativeAdsTask(
    private val adHost: AppContainer,
    private val eventParams: HashMap<Any?, Any?>,
    private val placementId: String,
    private val maxAdViews: Int?
) {
    suspend fun load() {
        // The coroutine stays suspended until launchUpdate invokes the listener, so load returns
        // only after that callback fires.
        val params = suspendCoroutine<HashMap<Any?, Any?>> { continuation ->
            val listener = AnalyticsEventListener(
                EventParamsContinuation(eventParams, continuation)
            )
            (LauncherApp.instance as LauncherApp).componentGraph
                .appComponent()
                .dao.launchUpdate(listener)
        }
        val manager = adHost.primary as AdpNativeManager
        manager.loadAds(placementId, maxAdViews, null, params as HashMap<String, String>, NativeAdsCallback(adHost))
    }
}
