/*
 * Requests native ads by passing every argument unchanged to the default loadAds of AdRequester,
 * so native loading follows the shared request path, with the caller's callback and both handler
 * functions passed through as given.
 */
package com.quarevel.adp.nativead

import com.quarevel.adp.AdRequester
import com.quarevel.adp.AdpAdManager

internal class NativeAdRequester : AdRequester {
    override suspend fun loadAds(
        tag: String,
        domain: String,
        adUnitId: String,
        aflist: Map<String, String>?,
        callback: AdpAdManager.AdManagerCallback,
        successParser: (String, AdpAdManager.AdManagerCallback) -> Unit,
        errorRenderer: (String, AdpAdManager.AdManagerCallback) -> Unit
    ) {
        super.loadAds(
            tag,
            domain,
            adUnitId,
            aflist,
            callback,
            successParser,
            errorRenderer
        )
    }

}
