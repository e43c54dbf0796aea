/*
 * Requests native ads through NativeAdRequester, adding CpmThreshold and AdCount to the caller's
 * params. Each element of the body's Ads array is decoded into an AdpNativeUnit. A non-empty list
 * goes to onAdsLoaded. An empty list makes the success handler read
 * AdmobMediationMeta.AdmobResponseCode to choose the failure code.
 */
package com.rm.adsconfig.adp.nativead

import com.rm.adsconfig.AdErrorCode
import com.rm.adsconfig.adp.AdpAdManager
import kotlinx.serialization.json.Json
import org.json.JSONObject

class AdpNativeManager {

    private val nativeAdRequester = NativeAdRequester()

    private fun successParser(s: String, callback: AdpAdManager.AdManagerCallback) {

        // A single undecodable Ads entry empties the whole list, as does a missing Ads key, so
        // either case falls through to the mediation code.
        val adList = parseAdpResponse(s)
        if (adList.isEmpty()) {
            val errorCode = parseAdmobMediationResponseCode(s)
            callback.onAdsFailedToLoad(errorCode)
        } else {
            callback.onAdsLoaded(adList)
        }
    }

    private fun errorParser(s: String, callback: AdpAdManager.AdManagerCallback) {
        callback.onAdsFailedToLoad(AdErrorCode.INTERNAL_ERROR)
    }

    suspend fun loadAds(
        placement: String,
        adCount: Int?,
        cpmThreshold: String?,
        params: HashMap<String, String>?,
        callback: AdpAdManager.AdManagerCallback
    ) {
        // The caller's map is changed in place. A null params drops both keys.
        if (cpmThreshold != null) params?.put("CpmThreshold", cpmThreshold)
        if (adCount != null) params?.put("AdCount", adCount.toString())

        nativeAdRequester.loadAds(
            "AdpNativeManager",
            "https://adserver.example/ad/native",
            placement,
            params,
            callback,
            this::successParser,
            this::errorParser
        )
    }

    private fun parseAdpResponse(response: String): List<AdpNativeUnit> {
        return try {
            val jsonResponse = JSONObject(response)
            val ads = jsonResponse.optJSONArray("Ads")
            ArrayList<AdpNativeUnit>().apply {
                ads?.let {
                    for (i in 0 until ads.length()) {
                        val json = Json { ignoreUnknownKeys = true }
                        val nativeAdJson = ads.get(i)
                        val nativeUnit =
                            json.decodeFromString(AdpNativeUnit.serializer(), nativeAdJson.toString())
                        add(nativeUnit)
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            emptyList()
        }
    }

    /**
     * AdmobResponseCode is used as an ordinal into AdErrorCode, so 0 picks the first constant. A
     * code out of range, a missing key or bad JSON gives INTERNAL_ERROR.
     */
    private fun parseAdmobMediationResponseCode(response: String): AdErrorCode {
        return try {
            val jsonResponse = JSONObject(response)
            val admobResponseCode =
                jsonResponse.getJSONObject("AdmobMediationMeta").getInt("AdmobResponseCode")
            AdErrorCode.values()[admobResponseCode]
        } catch (e: Exception) {
            AdErrorCode.INTERNAL_ERROR
        }
    }
}
