package com.rm.adsconfig.adp.brarono

import com.rm.adsconfig.AdErrorCode
import com.rm.adsconfig.adp.AdpAdManager
import kotlinx.serialization.json.Json
import org.json.JSONObject

/**
 * Manager class responsible for loading keyword-based blocks.
 */
class TrendingKeywordManager {
    private val trendingKeywordRequester = TrendingKeywordAdRequester()

    /**
     * Loads a block based on the provided keyword.
     *
     * @param keyword The keyword for which the block should be loaded.
     * @param adCount The number of ads to fetch.
     * @param cpmThreshold The minimum CPM threshold.
     * @param params Additional request parameters; the optional values are added to it.
     * @param callback A callback to handle ad loading results.
     */
    suspend fun loadAds(
        keyword: String,
        adCount : Int? = 10,
        cpmThreshold: String? = null,
        params: HashMap<String, String>? = null,
        callback: AdpAdManager.AdManagerCallback
    ) {
        // Add optional parameters (CpmThreshold, AdCount) if provided
        val requestParams: HashMap<String, String>? =
            params ?: if (cpmThreshold != null || adCount != null) HashMap() else null
        if (cpmThreshold != null) {
            // When params is null, a new map carries CpmThreshold and AdCount. Otherwise
            // the caller's map is changed in place, and an existing key is overwritten.
            requestParams?.put("CpmThreshold", cpmThreshold)
        }
        if (adCount != null) {
            // AdCount defaults to 10 and is sent as "10". Passing null explicitly leaves the key
            // out.
            requestParams?.put("AdCount", adCount.toString())
        }
        trendingKeywordRequester.loadAds(
            "TrendingKeywordManager",
            "https://adp.example/ad/brarono",
            keyword, // Placement ID in the URL
            requestParams,
            callback,
            ::successParser,
            ::errorParser
        )
    }

    /**
     * Handles successful ad responses and passes the result to the callback.
     *
     * @param responseJson The JSON response from the server.
     * @param callback The callback to handle ad loading results.
     */
    private fun successParser(responseJson: String, callback: AdpAdManager.AdManagerCallback) {
        // A null result means the body could not be parsed, so it is reported as EMPTY_RESPONSE.
        val blockResponse = parseAdpResponse(responseJson)
        if (blockResponse == null)
            callback.onAdsFailedToLoad(AdErrorCode.EMPTY_RESPONSE)
        else
            callback.onAdsLoaded(blockResponse)
    }

    /**
     * Handles ad response errors and notifies the callback of the failure.
     *
     * @param responseJson The error response from the server.
     * @param callback The callback to handle ad loading results.
     */
    private fun errorParser(responseJson: String, callback: AdpAdManager.AdManagerCallback) {
        // The error body is not read, so every failure maps to NETWORK_ERROR.
        callback.onAdsFailedToLoad(AdErrorCode.NETWORK_ERROR)
    }

    /**
     * Parses a JSON string into an BraroNoResponse object.
     *
     * @param responseJson The raw JSON response as a string.
     * @return An BraroNoResponse object or null if parsing fails.
     */
    private fun parseAdpResponse(responseJson: String): BraroNoResponse? {
        return try {
            // JSONObject fails on anything that is not a JSON object, such as a bare array. Its
            // toString output is what gets decoded.
            val jsonObject = JSONObject(responseJson)
            Json {
                // Fields that BraroNoResponse does not declare are skipped, so extra server
                // keys do not fail decoding.
                ignoreUnknownKeys = true
            }.decodeFromString(BraroNoResponse.serializer(), jsonObject.toString())
        } catch (e: Throwable) {
            // Any Throwable from parsing or decoding turns into null here.
            e.printStackTrace()
            null
        }
    }
}
