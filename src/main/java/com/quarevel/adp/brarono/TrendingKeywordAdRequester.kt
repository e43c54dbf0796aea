/*
 * Supplies an AdRequester whose loadAds adds no behaviour of its own and passes every argument
 * unchanged to the default loadAds that the AdRequester interface provides.
 */
package com.quarevel.adp.brarono

import com.quarevel.adp.AdRequester
import com.quarevel.adp.AdpAdManager

internal class TrendingKeywordAdRequester : AdRequester {
    override suspend fun loadAds(
        requestUrl: String,
        userId: String,
        platformId: String,
        queryParams: Map<String, String>?,
        callback: AdpAdManager.AdManagerCallback,
        onAdSuccess: (String, AdpAdManager.AdManagerCallback) -> Unit,
        onAdFail: (String, AdpAdManager.AdManagerCallback) -> Unit
    ) {
        super.loadAds(
            requestUrl,
            userId,
            platformId,
            queryParams,
            callback,
            onAdSuccess,
            onAdFail
        )
    }
}
