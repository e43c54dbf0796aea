package app.brarono

import com.quarevel.adp.brarono.TrendingKeywordManager
import com.dravirio.home.LauncherApp
import kotlinx.coroutines.CompletableDeferred

suspend fun loadBraroNoAd(
    source: String,
    owner: BraroNoLoader,
    placementId: String,
    cb: KeywordsCallback
){
    // The custom ad params arrive through a callback and are awaited here
    val paramsDeferred = CompletableDeferred<HashMap<String, String>>()
    (LauncherApp.instance as LauncherApp).container().adParamsRepository().provider.fetch { params ->
        paramsDeferred.complete(params)
    }
    // Suspends until the params provider calls back; if it never does, no ad is loaded.
    val customParams: HashMap<String, String> = paramsDeferred.await()
    // Overwrites any EventSource value the provider already supplied.
    customParams["EventSource"] = source
    val keywordAdCallback = BraroNoAdCallback(cb)
    // The cast throws unless the owner's ad manager is a TrendingKeywordManager.
    val keywordManager = owner.adManager as TrendingKeywordManager
    keywordManager.loadAds(
        placementId, headers = customParams,
        callback = keywordAdCallback
    )
}
