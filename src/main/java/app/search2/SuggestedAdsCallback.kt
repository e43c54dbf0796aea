/*
 * Bridges ad manager callbacks to a suspended caller: each outcome first posts a list to
 * suggestionsLiveData, then resumes the continuation, so the caller continues only after the new
 * value has been posted. A failed load posts an empty list, which clears earlier ads.
 */
package app.search2

import app.ads.AdImpression
import app.json.GsonHolder
import com.quarevel.AdErrorCode
import com.quarevel.adp.AdpAdManager
import com.quarevel.adp.suggestedsearch.SuggestedSearchResponse
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject
import timber.log.Timber
import kotlin.coroutines.resume

/**
 * Suggested ads callback: publishes the loaded ads to the repository and resumes the waiting continuation.
 *
 * @param repository repository holding the suggestions
 * @param continuation continuation resumed once ads have loaded or failed
 */
class SuggestedAdsCallback(
    private val repository: SuggestedSearchRepository,
    private val continuation: CancellableContinuation<Unit>,
) : AdpAdManager.AdManagerCallback {

    override fun onAdsFailedToLoad(error: AdErrorCode) {
        Timber.a("Suggested Search failed to load %s", error)
        repository.suggestionsLiveData.postValue(emptyList<AdImpression>())
        // Resuming a continuation that is cancelled or already resumed would throw, so it is
        // resumed only while still active.
        if (continuation.isActive) continuation.resume(Unit)
    }

    override fun onAdsLoaded(adResponse: Any?) {
        // Any response of another type throws ClassCastException here.
        val response = adResponse as SuggestedSearchResponse
        val units = response.ads
        Timber.a("Loaded %s suggested ads successfully", units?.size)

        // A null ad list becomes an empty list, so the posted value is never null.
        val ads = units?.map {
            AdImpression().apply {
                adId = it.adId
                keyword = it.keyword
                clickUrl = it.clickUrl
                impressionUrl = it.impressionUrl
                val postTracking = it.postTrackingMeta?.postBody
                // The Gson object is turned into a JSON string and parsed back into an org.json
                // JSONObject.
                if (postTracking != null) postBody = org.json.JSONObject(GsonHolder.gson.toJson(postTracking))
                it.postTrackingMeta?.postClickUrl
                postImpressionUrl = it.postTrackingMeta?.postImpressionUrl
            }
        } ?: emptyList()

        repository.suggestionsLiveData.postValue(ads)

        if (continuation.isActive) continuation.resume(Unit)
    }
}
