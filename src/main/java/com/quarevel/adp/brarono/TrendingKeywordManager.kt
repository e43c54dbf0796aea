package com.quarevel.adp.brarono

import com.quarevel.AdErrorCode
import com.quarevel.adp.AdpAdManager
import kotlinx.serialization.json.Json
import org.json.JSONObject

class TrendingKeywordManager(private val adpDomain: String) {
    private val trendingKeywordRequester = TrendingKeywordAdRequester()

    /**
     * The body is ignored, so every error reports NETWORK_ERROR.
     */
    private fun errorParser(body: String, callback: AdpAdManager.AdManagerCallback) {
        callback.onAdsFailedToLoad(AdErrorCode.NETWORK_ERROR)
    }

    private fun parseAdpResponse(body: String): BraroNoResponse? {
        return try {
            // The body must be a JSON object. An array or malformed text throws, and any failure
            // gives null, reported as EMPTY_RESPONSE. Unknown keys are ignored.
            Json { ignoreUnknownKeys = true }.decodeFromString(
                BraroNoResponse.serializer(),
                JSONObject(body).toString()
            )
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    private fun successParser(body: String, callback: AdpAdManager.AdManagerCallback) {
        parseAdpResponse(body)?.let {
            callback.onAdsLoaded(it)
        } ?: callback.onAdsFailedToLoad(AdErrorCode.EMPTY_RESPONSE)
    }

    suspend fun loadAds(
        keywords: String,
        adCount: Int? = 10,
        cpmThreshold: String? = null,
        headers: HashMap<String, String>? = null,
        callback: AdpAdManager.AdManagerCallback
    ) {
        val headers = headers ?: if (cpmThreshold != null || adCount != null) HashMap() else null
        if (cpmThreshold != null) {
            // When headers is null, a new map carries these; otherwise the caller's map is
            // changed in place.
            headers?.put("CpmThreshold", cpmThreshold)
        }
        if (adCount != null) {
            headers?.put("AdCount", adCount.toString())
        }
        // adpDomain should have no trailing slash, or the path gets a double slash.
        // The setting stub.server.url, when set, points the ad domain at the local stand-in server.
        val endpoint = "${System.getProperty("stub.server.url", adpDomain)}$KEYWORD_BLOCK_ENDPOINT"
        trendingKeywordRequester.loadAds(
            TAG,
            endpoint,
            keywords,
            headers,
            callback,
            ::successParser,
            ::errorParser
        )
    }

    companion object {
        const val TAG = "TrendingKeywordManager"
        const val KEYWORD_BLOCK_ENDPOINT = "/ad/brarono"
    }
}
