/*
 * Requests marketplace tiles from an ad domain and turns the reply into loaded or failed
 * callbacks. loadAds hands the URL, headers and two parser functions to the requester. The
 * requester calls successParser with the body, or errorParser on failure. successParser decodes
 * the JSON and fails with EMPTY_RESPONSE when the body or the tile list is empty.
 */
package com.quarevel.adp.marketplacetiles

import com.quarevel.AdErrorCode
import com.quarevel.adp.AdpAdManager
import kotlinx.serialization.json.Json
import org.json.JSONObject

class MarketplaceTilesManager(private val adpDomain: String) {
    companion object {
        const val MARKETPLACE_TILES_ENDPOINT = "/marketplacetiles"
        const val TAG = "MarketplaceTilesManager"
    }

    private val tilesAdRequester = MarketplaceTilesAdRequester()

    private fun parseTilesResponse(body: String?): MarketplaceTilesResponse {
        var result: MarketplaceTilesResponse
        try {
            // A malformed body, or valid JSON that is not an object, throws here and yields a
            // default response instead of an exception.
            val jsonObject = JSONObject(body)
            val json = Json { ignoreUnknownKeys = true }
            result = json.decodeFromString<MarketplaceTilesResponse>(jsonObject.toString())
        } catch (e: Throwable) {
            result = MarketplaceTilesResponse()
        }
        return result
    }

    private fun successParser(
        body: String?,
        callback: AdpAdManager.AdManagerCallback
    ) {
        if (body == "" || body == null) {
            callback.onAdsFailedToLoad(AdErrorCode.EMPTY_RESPONSE)
            return
        }
        val response = parseTilesResponse(body)
        if (response.tiles.isNullOrEmpty()) {
            callback.onAdsFailedToLoad(AdErrorCode.EMPTY_RESPONSE)
        } else {
            callback.onAdsLoaded(response)
        }
    }

    private fun errorParser(
        error: String?,
        callback: AdpAdManager.AdManagerCallback
    ) {
        // The error text is ignored; every failure maps to NETWORK_ERROR.
        callback.onAdsFailedToLoad(AdErrorCode.NETWORK_ERROR)
    }

    suspend fun loadAds(
        appId: String?,
        count: Int?,
        headers: HashMap<String, String>? = null,
        callback: AdpAdManager.AdManagerCallback
    ) {
        // With null headers the count is dropped because there is no map to carry it; a count of 5
        // becomes the header AdCount: 5.
        if (count != null && headers != null) {
            headers["AdCount"] = count.toString()
        }
        tilesAdRequester.loadAds(
            TAG,
            // The setting stub.server.url, when set, points the ad domain at the local stand-in server.
            "${System.getProperty("stub.server.url", adpDomain)}$MARKETPLACE_TILES_ENDPOINT",
            appId.orEmpty(),
            headers,
            callback,
            ::successParser,
            ::errorParser
        )
    }
}
