/*
 * Loads native ads for an ad unit by adding filter values to an optional map, building the request
 * URL and handing everything to NativeAdRequester with two response handlers. The success handler
 * decodes the response's "Ads" array into AdpNativeUnit objects. If none can be decoded, it reads
 * a mediation response code from the same body to choose the failure code. The error handler
 * always reports an internal error.
 */
package com.quarevel.adp.nativead

import com.quarevel.AdErrorCode
import com.quarevel.adp.AdpAdManager

import kotlinx.serialization.json.Json

import org.json.JSONObject

import java.util.Objects

class AdpNativeManager(private val adpDomain: String) {

    private val nativeAdRequester = NativeAdRequester()

    suspend fun loadAds(
        adUnitId: String,
        adCount: Int? = 1,
        cpmThreshold: String?,
        aflist: HashMap<String, String>? = null,
        callback: AdpAdManager.AdManagerCallback
    ) {
        // CpmThreshold and AdCount are written into the caller's own map only when that map is
        // non-null; with a null map both values are dropped. With the default adCount, "AdCount"
        // is set to "1".
        aflist?.let {
            cpmThreshold?.let { cpmThreshold ->
                aflist["CpmThreshold"] = cpmThreshold
            }

            adCount?.let { adCount ->
                aflist["AdCount"] = adCount.toString()
            }
        }

        adpDomain?.let {
            // The setting stub.server.url, when set, points the ad domain at the local stand-in server.
            val url = "${System.getProperty("stub.server.url", adpDomain)}${ADP_NATIVE_ENDPOINT}"

            // Both parsers are passed as function references; the requester decides which one
            // receives the response.
            nativeAdRequester.loadAds(
                tag = TAG,
                domain = url,
                adUnitId = adUnitId,
                aflist = aflist,
                callback = callback,
                successParser = ::successParser,
                errorRenderer = ::errorParser
            )
        }
    }

    private fun parseAdmobMediationResponseCode(response: String): AdErrorCode {
        return try {
            val jsonObject = JSONObject(response)
            val admobMediationMeta = jsonObject.getJSONObject("AdmobMediationMeta")
            val responseCode = admobMediationMeta.getInt("AdmobResponseCode")
            // The integer is used as an ordinal index into AdErrorCode, so 0 maps to the first
            // constant. An out-of-range code, missing keys or invalid JSON all fall through to
            // INTERNAL_ERROR.
            AdErrorCode.values()[responseCode]
        } catch (e: Exception) {
            AdErrorCode.INTERNAL_ERROR
        }
    }

    private fun parseAdpResponse(response: String): List<AdpNativeUnit> {
        return kotlin.runCatching {
            val jsonObject = JSONObject(response)
            // optJSONArray gives null when "Ads" is absent or not an array, which leaves the list
            // empty.
            val adsArray = jsonObject.optJSONArray("Ads")

            val nativeAdsList = mutableListOf<AdpNativeUnit>()

            adsArray?.let {
                for (i in 0 until it.length()) {
                    val nativeAdJsonString = adsArray.get(i).toString()
                    // Each element is decoded separately with unknown keys ignored. If any one
                    // element fails to decode, runCatching discards every ad and an empty list is
                    // returned.
                    nativeAdsList.add(Json {
                        ignoreUnknownKeys = true
                    }.decodeFromString(nativeAdJsonString))
                }
            }
            // runCatching is inline, so this return exits parseAdpResponse directly.
            return nativeAdsList
        }.getOrElse {
            it.printStackTrace()
            return listOf()
        }
    }

    private fun successParser(response: String, callback: AdpAdManager.AdManagerCallback) {
        val validAds = parseAdpResponse(response)

        // An empty list covers both a missing "Ads" array and a parse failure, so in either case
        // the body is read as a mediation result.
        if (validAds.isEmpty()) {
            val errorCode = parseAdmobMediationResponseCode(response)
            Objects.toString(errorCode)
            callback.onAdsFailedToLoad(errorCode)
        } else {
            callback.onAdsLoaded(validAds)
        }
    }

    private fun errorParser(response: String, callback: AdpAdManager.AdManagerCallback) {
        // The error response is not parsed; every failure is reported as an internal error
        callback.onAdsFailedToLoad(AdErrorCode.INTERNAL_ERROR)
    }

    companion object {
        const val TAG = "AdpNativeManager"
        const val ADP_NATIVE_ENDPOINT = "/ad/native"
    }
}
