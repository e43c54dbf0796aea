/*
 * Loads marketplace tile ads by giving MarketplaceTilesAdRequester a placement, query params and
 * two handlers. The success handler decodes the body into MarketplaceTilesResponse and reports ads
 * only when at least one tile is present. The error handler always reports NETWORK_ERROR.
 */
package com.rm.adsconfig.adp.marketplacetiles

import com.rm.adsconfig.AdErrorCode
import com.rm.adsconfig.adp.AdpAdManager
import kotlinx.serialization.json.Json
import org.json.JSONObject

class MarketplaceTilesManager {

    private val tilesAdRequester = MarketplaceTilesAdRequester()

    /**
     * Three cases all end in EMPTY_RESPONSE: an empty body, a body with no tiles, and malformed
     * JSON, since parseTilesResponse returns a response with an empty tile list.
     */
    private fun successParser(s: String, callback: AdpAdManager.AdManagerCallback) {
        if (s != "" && s != null) {
            val response = parseTilesResponse(s)
            if (!response.tiles.isNullOrEmpty())
                callback.onAdsLoaded(response)
            else callback.onAdsFailedToLoad(AdErrorCode.EMPTY_RESPONSE)

        } else {
            callback.onAdsFailedToLoad(AdErrorCode.EMPTY_RESPONSE)
        }
    }

    private fun errorParser(s: String, callback: AdpAdManager.AdManagerCallback) {
        callback.onAdsFailedToLoad(AdErrorCode.NETWORK_ERROR)
    }

    suspend fun loadAds(
        placement: String,
        adCount: Int?,
        params: HashMap<String, String>?,
        callback: AdpAdManager.AdManagerCallback
    ) {
        // AdCount is sent only when both adCount and params are non-null. A null params map drops
        // it.
        if (adCount != null) params?.put("AdCount", adCount.toString())
        tilesAdRequester.loadAds(
            "MarketplaceTilesManager",
            "https://adserver.example/marketplacetiles",
            placement,
            params,
            callback,
            this::successParser,
            this::errorParser
        )
    }

    /**
     * Any parse failure is swallowed and yields the default response.
     */
    private fun parseTilesResponse(response: String): MarketplaceTilesResponse {
        return try {
            val jsonResponse = JSONObject(response)
            val json = Json { ignoreUnknownKeys = true }
            json.decodeFromString(MarketplaceTilesResponse.serializer(), jsonResponse.toString())
        } catch (e: Throwable) {
            MarketplaceTilesResponse()
        }
    }
}
