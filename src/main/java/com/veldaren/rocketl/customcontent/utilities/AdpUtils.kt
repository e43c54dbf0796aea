/*
 * Gathers tracking parameters from the launcher tracker and reports native ad clicks. Both
 * parameter functions ask the tracker's getDataMap for its map, add an isDefault entry saying
 * whether this app is the default launcher, and hand the map back. One returns it through a
 * callback, the other by suspending until a CompletableDeferred is completed.
 */
package com.veldaren.rocketl.customcontent.utilities

import com.veldaren.rocketl.LauncherApp
import com.veldaren.rocketl.ads.Placement
import com.veldaren.rocketl.defaultlauncher.DefaultLauncher
import com.veldaren.rocketl.util.Utils
import com.rm.adsconfig.adp.nativead.AdpNativeUnit
import kotlinx.coroutines.CompletableDeferred

object AdpUtils {

    /**
     * Each constant carries its own string value; for example, SUGGESTED_SEARCH holds
     * suggested_search.
     */
    enum class SearchSource(val value: String) {
        NATIVE_AD("native_ad_newsfeed"),
        EMAIL_AD("email_ad"),
        INTERSTITIAL_AD("appview_interstitial"),
        MARKETPLACE_TILES("marketplace_tiles"),
        SUGGESTED_SEARCH("suggested_search")
    }

    fun getEventParams(onParamsReady: (params: HashMap<String, String>) -> Unit) {
        (LauncherApp.application as LauncherApp).appComponent.launcherTracker.tracker.getDataMap(
            { dataMap ->
                dataMap.putIfAbsent(
                    "isDefault",
                    (DefaultLauncher.isDefaultLauncher(LauncherApp.application)).toString()
                )
                // putIfAbsent keeps any isDefault value already in the map, so the launcher check
                // only fills a missing entry.
                onParamsReady.invoke(dataMap as HashMap<String, String>)
            }, false
        )
    }

    /**
     * Suspends the calling coroutine until the tracker invokes its callback. If the callback never
     * runs, the coroutine stays suspended until it is cancelled.
     */
    suspend fun testGetDeferredEventParams(): HashMap<String, String> {
        val deferred = CompletableDeferred<HashMap<String, String>>()

        (LauncherApp.application as LauncherApp).appComponent.launcherTracker.tracker.getDataMap(
            { dataMap ->
                dataMap.putIfAbsent(
                    "isDefault",
                    (DefaultLauncher.isDefaultLauncher(LauncherApp.application)).toString()
                )
                deferred.complete(dataMap as HashMap<String, String>)
            }, false
        )

        return deferred.await()
    }

    fun trackAdpNativeAdClick(adUnit: AdpNativeUnit, placement: Placement) {
        // A missing email content gives an empty advertiser string rather than null, so every
        // value in the event map is a string.
        Utils.trackEvent(
            "native_clicked", placement.location,
            mapOf(
                "adp_native_ad_id" to adUnit.adId.toString(),
                "adp_native_ad_advertiser" to (adUnit.emailContent?.headline ?: ""),
                "adp_native_ad_click_url" to adUnit.clickUrl,
                "adp_native_ad_impression_url" to adUnit.impressionUrl,
            ),
            false
        )
    }
}
