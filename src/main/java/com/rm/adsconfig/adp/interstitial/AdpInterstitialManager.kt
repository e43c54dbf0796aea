/*
 * Adds optional query values to a caller-supplied map and hands that map and an endpoint to
 * InterstitialAdRequester, along with two parser functions. successParser decodes the server reply
 * into AdpInterstitialResponse and reports it as loaded, or reports EMPTY_RESPONSE when decoding
 * fails; errorParser reports NETWORK_ERROR.
 */
package com.rm.adsconfig.adp.interstitial

import com.rm.adsconfig.AdErrorCode
import com.rm.adsconfig.adp.AdpAdManager
import kotlinx.serialization.json.Json
import org.json.JSONObject

class AdpInterstitialManager() {

    private val interstitialAdRequester = InterstitialAdRequester()

    suspend fun loadAds(
        adUnitId: String,
        adCount: Int?,
        cpmThreshold: String?,
        queriesHashMap: HashMap<String, String>,
        adManagerCallback: AdpAdManager.AdManagerCallback
    ) {
        // The caller's map is changed in place, and a key is added only when its value is
        // non-null.
        cpmThreshold?.let { queriesHashMap.put("CpmThreshold", it) }
        // An adCount of 3 is sent as the string "3".
        adCount?.let { queriesHashMap.put("AdCount", adCount.toString()) }
        interstitialAdRequester.loadAds(
            classTagIdentifier = "AdpInterstitialManager",
            adServerUrl =  "https://ads.example/ad/appviewinterstitial",
            adUnitId = adUnitId,
            queriesHashMap = queriesHashMap,
            adManagerCallback = adManagerCallback,
            successParser = ::successParser,
            errorParser = ::errorParser
        )
    }



    private fun successParser(response: String, adManagerCallback: AdpAdManager.AdManagerCallback) {
        val adpAdResponse = parseAdpResponse(response)
        // Null here covers malformed or mismatched JSON as well as an empty body.
        if (adpAdResponse == null) {
            adManagerCallback.onAdsFailedToLoad(AdErrorCode.EMPTY_RESPONSE)
        } else {
            adManagerCallback.onAdsLoaded(adpAdResponse)
        }
    }



    private fun errorParser(response: String, adManagerCallback: AdpAdManager.AdManagerCallback) {
        // The response text is ignored.
        adManagerCallback.onAdsFailedToLoad(AdErrorCode.NETWORK_ERROR)
    }


    private fun parseAdpResponse(string: String) : AdpInterstitialResponse? {
        return try {
            // Parsing with JSONObject first rejects text that is not a JSON object before it is
            // decoded.
            val jsonObject = JSONObject(string)
            val json =
                Json { ignoreUnknownKeys = true } // Make the JSON parser more tolerant of changes in the server response, such as adding new fields, by ignoring them
            json.decodeFromString(
                AdpInterstitialResponse.serializer(),
                jsonObject.toString()
            )
        } catch (e : Throwable) {
            e.printStackTrace()
            null
        }
    }
}
