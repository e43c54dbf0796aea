/*
 * Requests interstitial ads for an ad unit and reports the outcome through an
 * AdpAdManager.AdManagerCallback. loadAds adds optional CPM and count parameters to the map, then
 * gives the URL, parameters, callback and the two parser functions to InterstitialAdRequester.
 * successParser decodes the body leniently and reports either the response or EMPTY_RESPONSE.
 */
package com.quarevel.adp.interstitial

import com.quarevel.AdErrorCode
import com.quarevel.adp.AdpAdManager
import kotlinx.serialization.json.Json
import org.json.JSONObject

class AdpInterstitialManager(private val adpDomain: String) {
    private val interstitialAdRequester = InterstitialAdRequester()
    private fun errorParser(body: String, callback: AdpAdManager.AdManagerCallback) {
        // The body is ignored, so every error reports NETWORK_ERROR.
        callback.onAdsFailedToLoad(AdErrorCode.NETWORK_ERROR)
    }

    private fun parseAdpResponse(json: String): AdpInterstitialResponse? {
        return try {
            // Malformed JSON throws here and ends in the catch below.
            val jsonResponse = JSONObject(json)
            // Unknown server fields are skipped rather than failing decoding.
            val parser = Json { ignoreUnknownKeys = true }
            parser.decodeFromString(AdpInterstitialResponse.serializer(), jsonResponse.toString())
        } catch (e: Throwable) {
            e.printStackTrace()
            // A null result makes successParser report EMPTY_RESPONSE.
            null
        }
    }

    private fun successParser(json: String, callback: AdpAdManager.AdManagerCallback) {
        val resp = parseAdpResponse(json)
        if (resp == null) {
            callback.onAdsFailedToLoad(AdErrorCode.EMPTY_RESPONSE)
        } else {
            callback.onAdsLoaded(resp)
        }
    }

    suspend fun loadAds(
        adUnitId: String,
        count: Int? = 4,
        cpmThreshold: String? = null,
        map: HashMap<String, String> = HashMap(),
        callback: AdpAdManager.AdManagerCallback
    ) {
        // The caller's map is changed in place, so its keys stay set after the call.
        cpmThreshold?.let {
            map["CpmThreshold"] = cpmThreshold
        }
        // With the default count of 4, AdCount is "4"; passing null leaves AdCount out.
        count?.let {
            map["AdCount"] = count.toString()
        }

        // With the property unset, the URL is adpDomain followed by "/ad/appviewinterstitial".
        interstitialAdRequester.loadAds(
            TAG,
            // The setting stub.server.url, when set, points the ad domain at the local stand-in server.
            System.getProperty("stub.server.url", adpDomain) + ADP_INTERSTITIAL_ENDPOINT, adUnitId,
            map, callback, this::successParser, this::errorParser
        )
    }

    fun show(ad: AdpInterstitialUnit) {
    }

    companion object {
        const val ADP_INTERSTITIAL_ENDPOINT = "/ad/appviewinterstitial"
        const val TAG = "AdpInterstitialManager"
    }
}
