/*
 * Gates and sends suggested search ad requests, reading remote config afresh on every call.
 * getSuggestions checks the switch and the character and word thresholds, then
 * makeSuggestionsRequest adds the keyword and count to the caller's params and launches loadAds on
 * an IO scope. loadAds is handed successParser and errorParser, which turn a response string into
 * onAdsLoaded or onAdsFailedToLoad.
 */
package com.rm.adsconfig.adp.suggestedsearch

import com.rm.adsconfig.AdErrorCode
import com.rm.adsconfig.adp.AdpAdManager.AdManagerCallback
import com.rm.coreconfig.BuildConfig
import com.rm.remoteconfig.Config
import com.rm.remoteconfig.Remote

import java.util.concurrent.RejectedExecutionException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

import org.json.JSONObject

class SuggestedSearchManager {

    private val suggestedSearchRequester = SuggestedSearchAdRequester()
    /**
     * Passing the CoroutineExceptionHandler companion key makes this element the scope's exception
     * handler, so failures in launched requests reach handleException.
     */
    private val exceptionHandler = SuggestedSearchExceptionHandler(CoroutineExceptionHandler)
    private val coroutineScope = CoroutineScope(exceptionHandler + Dispatchers.IO)

    fun getSuggestions(
        placementId: String,
        query: String,
        count: Int,
        params: HashMap<String, String>,
        adManagerCallback: AdManagerCallback
    ) {
        // The switch must equal exactly 1; a missing config or any other value disables
        // suggestions.
        if (areSuggestionsEnabled()) {

            try {
                // With the default thresholds of 3 and 1, a query needs at least 3 characters and
                // at least 1 word.
                if (query.length >= charThreshold &&
                    query.trim().split(Regex("\\s+")).count { it.isNotEmpty() } >= wordThreshold
                ) {
                    // Length counts spaces before trimming, so "a b" (3 chars, 2 words) passes the
                    // defaults while "ab" (2 chars) does not.
                    makeSuggestionsRequest(placementId, query, count, params, adManagerCallback)
                }
            } catch (e: RejectedExecutionException) {
                // Either exception is printed and swallowed, and the callback is not invoked for
                // this call.
                e.printStackTrace()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

    private fun getRemoteConfig(): Config? {
        return Remote.getConfigInternal(BuildConfig::class.java)
    }

    /**
     * A null anywhere in the config chain falls back to the default on the right.
     */
    private val requestUrl: String
        get() = getRemoteConfig()?.suggestedSearch?.configData?.suggestedSearchEndpoint
            ?: "https://adp.suggest.example/ads/SuggestedSearch"

    private val charThreshold: Long
        get() = getRemoteConfig()?.suggestedSearch?.configData?.suggestedSearchCharsThreshold
            ?: 3L

    private val wordThreshold: Long
        get() = getRemoteConfig()?.suggestedSearch?.configData?.suggestedSearchWordsThreshold
            ?: 1L

    private fun areSuggestionsEnabled(): Boolean {
        return getRemoteConfig()?.suggestedSearch?.configData?.suggestedSearchSwitch == 1L
    }

    private fun makeSuggestionsRequest(
        placementId: String,
        query: String,
        count: Int,
        params: HashMap<String, String>,
        callback: AdManagerCallback
    ) {
        // This writes into the caller's map, so that same HashMap afterwards also holds Keyword
        // and Count.
        params.put("Keyword", query)
        params.put("Count", "$count")

        coroutineScope.launch {
            withContext(Dispatchers.IO) {
                suggestedSearchRequester.loadAds(
                    "SuggestedSearchManager",
                    requestUrl,
                    placementId,
                    params,
                    callback,
                    ::successParser,
                    ::errorParser
                )
            }
        }
    }

    private fun successParser(s: String, callback: AdManagerCallback) {
        val response = parseSuggestedSearchAdpResponse(s)
        // A failed parse and a response whose Ads is null both report EMPTY_RESPONSE; an empty
        // list still counts as loaded.
        if (response?.ads == null) {
            callback.onAdsFailedToLoad(AdErrorCode.EMPTY_RESPONSE)
        } else {
            callback.onAdsLoaded(response)
        }
    }

    private fun errorParser(s: String, callback: AdManagerCallback) {
        // The error string is not inspected; every error maps to NETWORK_ERROR.
        callback.onAdsFailedToLoad(AdErrorCode.NETWORK_ERROR)
    }

    private fun parseSuggestedSearchAdpResponse(s: String): SuggestedSearchResponse? {
        return try {
            val jsonObject = JSONObject(s)

            // Json Serializer
            val json = Json {
                // Response keys that SuggestedSearchResponse does not declare are skipped instead
                // of failing the decode.
                ignoreUnknownKeys = true
            }

            json.decodeFromString<SuggestedSearchResponse>(jsonObject.toString())
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

}
