/*
 * Gathers search suggestions from four sources: ad keywords, Google, saved history and installed
 * apps, and publishes each result to its own MutableLiveData. getKeywords uses a callback: the ad
 * manager answers on its own thread, parseBuzzWordList converts the units and postValue hands the
 * list over. The three suspend functions do their lookup on Dispatchers.IO, then switch to Main to
 * set the value, so they must be called from a coroutine. One shared instance comes from
 * getInstance.
 */
package com.veldaren.rocketl.localsearch.data.repositories

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.veldaren.rocketl.ads.BuzzWordAd
import com.veldaren.rocketl.customcontent.utilities.AdpUtils
import com.veldaren.rocketl.localsearch.data.dao.SuggestedHistoryDao
import com.veldaren.rocketl.localsearch.data.db.SuggestedHistoryDatabase
import com.veldaren.rocketl.localsearch.managers.AppsSearchManager
import com.veldaren.rocketl.localsearch.managers.GoogleSuggestionsManager
import com.veldaren.rocketl.localsearch.model.AppItem
import com.veldaren.rocketl.localsearch.model.HistorySuggestionItem
import com.veldaren.rocketl.localsearch.model.SuggestionItem
import com.rm.adsconfig.AdErrorCode
import com.rm.adsconfig.adp.AdpAdManager
import com.rm.adsconfig.adp.suggestedsearch.SuggestedSearchManager
import com.rm.adsconfig.adp.suggestedsearch.SuggestedSearchResponse
import com.rm.adsconfig.adp.suggestedsearch.SuggestedSearchUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber

/* Supplies search suggestions from ads, Google, the local search history
 * and installed apps through LiveData
 */
class SearchRepository(private val application: Application) {

    /**
     * The database and its DAO come from the application passed to the first getInstance call and
     * are kept for the repository's lifetime.
     */
    private var database = SuggestedHistoryDatabase.getInstance(application)
    private val suggestedHistoryDao: SuggestedHistoryDao = database.emojisDao()
    private val ssm: SuggestedSearchManager = SuggestedSearchManager()

    /**
     * Backing fields can be written anywhere in the module. The LiveData getters below give
     * callers a read-only view of them.
     */
    internal val _adpSuggestions = MutableLiveData<List<BuzzWordAd>>()
    internal val _googleSuggestions = MutableLiveData<List<SuggestionItem>>()
    internal val _historySuggestions = MutableLiveData<List<HistorySuggestionItem>>()
    internal val _appSuggestions = MutableLiveData<List<AppItem>>()

    val adpSuggestions: LiveData<List<BuzzWordAd>>
        get() = _adpSuggestions

    val googleSuggestions: LiveData<List<SuggestionItem>>
        get() = _googleSuggestions

    val historySuggestions: LiveData<List<HistorySuggestionItem>>
        get() = _historySuggestions


    fun getKeywords(query: String, placementId: String) {
        AdpUtils.getEventParams {
            it["SearchSrc"] = AdpUtils.SearchSource.SUGGESTED_SEARCH.value
            // Asks for at most 4 suggestions. The event parameter map from AdpUtils carries the
            // added SearchSrc entry.
            ssm.getSuggestions(placementId, query, 4, it, object: AdpAdManager.AdManagerCallback {
                override fun <T> onAdsLoaded(response: T) {
                    // The response must be a SuggestedSearchResponse; any other type throws
                    // ClassCastException inside the callback.
                    val suggestedSearchResponse = response as SuggestedSearchResponse
                    val searchSuggestions = suggestedSearchResponse.ads
                    Timber.d("Loaded ${searchSuggestions?.size} suggested ads successfully: ")

                    // If ads is null or empty, nothing is posted and observers keep the previous
                    // list.
                    searchSuggestions?.let { ads ->
                        for (item in ads) {
                            Timber.d("suggested term: ${item.keyword}")
                            val buzzWords = parseBuzzWordList(ads)
                            _adpSuggestions.postValue(buzzWords)
                        }
                    }
                }

                // A failure is only logged, and _adpSuggestions keeps its last value.
                override fun onAdsFailedToLoad(adErrorCode: AdErrorCode) {
                    Timber.d("Suggested Search failed to load $adErrorCode")
                }
            })
        }
    }

    suspend fun getGoogleSuggestions(text: String) {
        withContext(Dispatchers.IO) {
            val result = GoogleSuggestionsManager().fetchSuggestions(text)

            for (item in result)
                Timber.d("getGoogleSuggestions(): ${item.text}")

            // LiveData.value may only be set on the main thread, hence the switch back from IO
            // before assigning.
            withContext(Dispatchers.Main) {
                _googleSuggestions.value = result
            }
        }
    }

    suspend fun getHistory(text: String) {
        withContext(Dispatchers.IO) {
            // The text is wrapped in percent signs before querying; for example "cat" is passed as
            // "%cat%".
            val result = suggestedHistoryDao.getHistoryListByKeyword("%$text%")

            for (item in result)
                Timber.d("getHistorySuggestions(): ${item.historyKeyword}")

            withContext(Dispatchers.Main) {
                _historySuggestions.value = result
            }
        }
    }

    suspend fun getApps(text: String) {
        withContext(Dispatchers.IO) {
            // A new AppsSearchManager is created on every call, so no search state carries over
            // between queries.
            val result = AppsSearchManager().searchApps(text)

            for (item in result)
                Timber.d("getApps(): ${item.app.componentName.packageName}")

            withContext(Dispatchers.Main) {
                _appSuggestions.value = result
            }
        }
    }

    /**
     * Builds one BuzzWordAd per unit, in input order; an empty input gives an empty list.
     */
    fun parseBuzzWordList(searchSuggestions: List<SuggestedSearchUnit>): List<BuzzWordAd> {
        val buzzWordList = mutableListOf<BuzzWordAd>()

        for (suggestedSearchUnit in searchSuggestions) {
            buzzWordList.add(BuzzWordAd().apply {
                var mPostTrackingImpressionUrl: String? = null

                suggestedSearchUnit.adId
                keyword = suggestedSearchUnit.keyword
                clickUrl = suggestedSearchUnit.clickUrl
                impressionUrl = suggestedSearchUnit.impressionUrl
                // postBody is turned into a JSON string by Gson and reparsed as a JSONObject. It
                // is set only when both postTrackingMeta and postBody are non-null.
                suggestedSearchUnit.postTrackingMeta?.postBody?.let {
                    postTrackingBody = JSONObject(Gson().toJson(it))
                }

                suggestedSearchUnit.postTrackingMeta?.postClickUrl
                suggestedSearchUnit.postTrackingMeta?.postImpressionUrl?.let {
                    mPostTrackingImpressionUrl = it
                }

                // Assigned every time, so it is null whenever postTrackingMeta or its impression
                // URL is missing.
                postTrackingImpressionUrl = mPostTrackingImpressionUrl
            })
        }

        return buzzWordList
    }

    companion object {

        // For Singleton instantiation
        @Volatile private var instance: SearchRepository? = null

        /**
         * Double-checked locking: the volatile read skips the lock once an instance exists, and
         * the second check inside synchronized stops two threads from both constructing one.
         */
        fun getInstance(application: Application) =
                instance ?: synchronized(this) {
                    instance ?: SearchRepository(application).also { instance = it }
                }
    }
}
