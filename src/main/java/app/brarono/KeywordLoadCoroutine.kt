/*
 * Builds request headers from the config params plus an EventSource entry, then asks the owner's
 * ad manager to load keyword ads for the placement, with results routed to cb through
 * BraroNoAdCallback.
 */
package app.brarono

import com.quarevel.adp.brarono.TrendingKeywordManager
import com.dravirio.home.AppBootstrap
import kotlinx.coroutines.CompletableDeferred

suspend fun loadBraroNoAd(
    source: String,
    owner: BraroNoLoader,
    placementId: String,
    cb: KeywordsCallback
){
    // The custom ad params come from the remote config's params provider
    val paramsDeferred = CompletableDeferred<HashMap<String, String>>()
    AppBootstrap.container().paramsProvider.getConfigParams().let { params ->
        paramsDeferred.complete(params)
    }
    // The deferred is already complete, so this returns without suspending.
    val customParams: HashMap<String, String> = paramsDeferred.await()
    customParams["EventSource"] = source
    val keywordAdCallback = BraroNoAdCallback(cb)
    // This throws ClassCastException if the owner's manager is not a TrendingKeywordManager.
    val keywordManager = owner.adManager as TrendingKeywordManager
    keywordManager.loadAds(
        placementId, headers = customParams,
        callback = keywordAdCallback
    )
}
