/*
 * Decides whether to request suggested-search ads and sends the request. getSuggestions checks a
 * remote-config enabled flag plus character and word thresholds. makeSuggestionsRequest then adds
 * the keyword and count to params and launches a coroutine on the IO dispatcher that calls
 * SuggestedSearchAdRequester.loadAds. It passes along the request URL, the callback, and
 * successParser and errorParser, which turn a response into an AdManagerCallback call. Remote
 * config is read only when BuildConfig exposes an INTERNAL_LIB field that reads true.
 */
package com.quarevel.adp.suggestedsearch

import app.remoteconfig.Config
import remoteconfig.ConfigProvider

import com.quarevel.AdErrorCode
import com.quarevel.BuildConfig
import com.quarevel.adp.AdpAdManager

import java.util.HashMap
import java.util.concurrent.RejectedExecutionException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

import io.sentry.android.core.SentryLogcatAdapter

import org.json.JSONObject

class SuggestedSearchManager(private val adpDomain: String) {
    private val suggestedSearchRequester = SuggestedSearchAdRequester()

    /**
     * Uncaught failures from launched requests are only logged, so the callback gets no result in
     * that case.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            SentryLogcatAdapter.e(TAG, "ADP Request ExceptionHandler -> ${exception.message}")
        }
    }
    private val coroutineScope =
        CoroutineScope(
            exceptionHandler + Dispatchers.IO
        )

    /**
     * This runs the reflection lookup again on every call, so each getter below pays for it. It
     * returns null when the field is missing or false, and each getter then falls back to its
     * constant.
     */
    private fun getRemoteConfig(): Config? {
        var config: Config? = null

        try {
            val internalLibField = BuildConfig::class.java.getField("INTERNAL_LIB")
            val isInternal = internalLibField.getBoolean(internalLibField)

            if (isInternal) {
                config = ConfigProvider.config
            }
        } catch (e: NoSuchFieldException) {
            // BuildConfig has no INTERNAL_LIB flag: no remote config
        }

        return config
    }

    /**
     * The remote requestUrl wins. Otherwise the endpoint is appended to the stub.server.url system
     * property, or to adpDomain when that property is unset, so a domain D yields
     * D/ads/SuggestedSearch.
     */
    private fun getRequestUrl(): String {
        return getRemoteConfig()?.suggestedSearch?.config?.requestUrl
            ?: "${System.getProperty("stub.server.url", adpDomain)}$SUGGESTED_SEARCH_ENDPOINT"
    }

    private fun getCharThreshold(): Long {
        return getRemoteConfig()?.suggestedSearch?.config?.charThreshold
            ?: CHAR_THRESHOLD
    }

    private fun getWordThreshold(): Long {
        return getRemoteConfig()?.suggestedSearch?.config?.wordThreshold
            ?: WORD_THRESHOLD
    }

    /**
     * With no config, null is compared to 1L and gives false, so getSuggestions sends nothing
     * unless remote config is present and enabled is exactly 1.
     */
    private fun areSuggestionsEnabled(): Boolean {
        return getRemoteConfig()
            ?.suggestedSearch
            ?.config
            ?.enabled == 1L
    }

    /**
     * Any failure, including malformed JSON, yields null, and keys the model does not declare are
     * ignored.
     */
    private fun parseSuggestedSearchAdpResponse(response: String): SuggestedSearchResponse? {
        return try {
            val json = JSONObject(response)
            val format = Json {
                ignoreUnknownKeys = true
            }
            val serializer = SuggestedSearchResponse.serializer()
            format.decodeFromString(
                deserializer = serializer,
                string = json.toString()
            )
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    private fun successParser(response: String, callback: AdpAdManager.AdManagerCallback) {
        val responseParsed = parseSuggestedSearchAdpResponse(response)

        // A failed parse and a null Ads field both report EMPTY_RESPONSE, while an empty Ads list
        // still counts as loaded.
        if (responseParsed?.ads == null) {
            callback.onAdsFailedToLoad(AdErrorCode.EMPTY_RESPONSE)
        } else {
            callback.onAdsLoaded(responseParsed)
        }
    }

    private fun errorParser(response: String, callback: AdpAdManager.AdManagerCallback) {
        callback.onAdsFailedToLoad(AdErrorCode.NETWORK_ERROR)
    }

    private fun makeSuggestionsRequest(
        placementId: String,
        keyword: String,
        count: Int,
        params: HashMap<String, String> = hashMapOf(),
        adManagerCallback: AdpAdManager.AdManagerCallback
    ) {
        // These entries are written into the caller's map, so a map reused across calls keeps the
        // latest keyword and count.
        params["Keyword"] = keyword
        params["Count"] = count.toString()

        coroutineScope.launch {
            withContext(Dispatchers.IO) {
                suggestedSearchRequester
                    .loadAds(
                        TAG,
                        getRequestUrl(),
                        placementId,
                        params,
                        adManagerCallback,
                        ::successParser,
                        ::errorParser
                    )
            }
        }
    }

    /**
     * This returns without calling the callback when suggestions are disabled, the query misses a
     * threshold, or scheduling throws.
     */
    fun getSuggestions(
        placementId: String,
        query: String,
        count: Int = RESULT_COUNT,
        params: HashMap<String, String>,
        adManagerCallback: AdpAdManager.AdManagerCallback
    ) {
        if (areSuggestionsEnabled()) {
            try {
                // With the defaults 3 and 1, a query needs at least 3 characters and 1 word.
                if (query.length >= getCharThreshold() &&
                    query.trim().split(Regex("\\s+")).count { it.isNotEmpty() } >= getWordThreshold()
                ) {
                    makeSuggestionsRequest(
                        placementId,
                        query,
                        count,
                        params,
                        adManagerCallback
                    )
                }
            } catch (e: RejectedExecutionException) {
                // A failure to schedule the request is only printed, and the callback is not
                // called.
                e.printStackTrace()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * These are fallbacks for values absent from remote config, and RESULT_COUNT is the default
     * sent as the Count parameter.
     */
    companion object {
        const val TAG = "SuggestedSearchManager"
        const val SUGGESTED_SEARCH_ENDPOINT = "/ads/SuggestedSearch"
        const val RESULT_COUNT = 4
        const val CHAR_THRESHOLD = 3L
        const val WORD_THRESHOLD = 1L
    }
}
