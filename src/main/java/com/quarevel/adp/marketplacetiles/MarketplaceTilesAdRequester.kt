package com.quarevel.adp.marketplacetiles

import com.quarevel.adp.AdRequester
import com.quarevel.adp.AdpAdManager

/**
 * A class responsible for making ad requests for marketplace ads.
 * It implements the `AdRequester` interface and delegates the `loadAds` method
 * to the interface's default implementation.
 */
internal class MarketplaceTilesAdRequester : AdRequester {

    /**
     * Loads ads based on the provided parameters and returns the result via the callback.
     * This method delegates to the default implementation of the `AdRequester` interface.
     *
     * @param tag The tag to identify the ad request.
     * @param baseUrl The base URL of the ad server.
     * @param placementId The unique ID for the placement in the marketplace.
     * @param params Additional parameters to be passed to the ad request.
     * @param callback The callback to be triggered when ads are successfully loaded or an error occurs.
     * @param successParser A function used to parse a successful response.
     * @param errorParser A function used to parse an error response.
     */
    override suspend fun loadAds(
        tag: String,
        baseUrl: String,
        placementId: String,
        params: Map<String, String>?,
        callback: AdpAdManager.AdManagerCallback,
        successParser: (String, AdpAdManager.AdManagerCallback) -> Unit,
        errorParser: (String, AdpAdManager.AdManagerCallback) -> Unit
    ) {
        // The override adds nothing: every argument, including the tag and both parsers, goes unchanged to the
        // AdRequester default.
        super.loadAds(
            tag,
            baseUrl,
            placementId,
            params,
            callback,
            successParser,
            errorParser
        )
    }
}
