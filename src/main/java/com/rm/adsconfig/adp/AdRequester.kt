/*
 * Builds an ad request URL from a base URL, caller parameters, app identity fields from the core
 * config and the placement id. It fetches that URL once and passes either the response text or the
 * error message to the matching lambda, together with the untouched callback object.
 */
package com.rm.adsconfig.adp

import android.net.Uri
import com.rm.adsconfig.BuildConfig
import com.rm.adsconfig.NetworkUtility
import com.rm.adsconfig.Result
import com.rm.coreconfig.Core

internal interface AdRequester {
    suspend fun loadAds(
        tag: String,
        url: String,
        placementId: String,
        params: Map<String, String>?,
        callback: AdManagerCallback,
        onSuccess: (String, AdManagerCallback) -> Unit,
        onError: (String, AdManagerCallback) -> Unit
    ) {

        val builder = Uri.parse(url).buildUpon()
        val app = Core.getConfigInternal(BuildConfig::class.java)?.app
        val parameters = hashMapOf<String, String>()
        // Caller parameters go in first, so app fields with the same key overwrite them.
        params?.let { parameters.putAll(it) }
        // If the config or its app is null, only the caller parameters and PlacementId are sent.
        app?.let {
            parameters["ProductId"] = it.productId
            parameters["Uuid"] = it.uuid.toString()
            parameters["UserClass"] = it.userClass.toString()
            parameters["PubId"] = it.pubId.toString()
            parameters["ApplicationId"] = it.applicationId
            parameters["VersionCode"] = it.versionCode.toString()
            parameters["AppVersion"] = it.versionName.toString()
            parameters["Device"] = it.device.toString()
            parameters["ApiLevel"] = it.apiLevel.toString()
        }
        // Set last, so it always replaces any caller-supplied PlacementId.
        parameters["PlacementId"] = placementId

        // HashMap iteration order is unspecified, so the order of query parameters is not fixed.
        parameters.entries.forEach {
            builder.appendQueryParameter(it.key, it.value)
        }
        val networkUtility = NetworkUtility()
        when (val ad = networkUtility.get(
            builder.build().toString(),
            tag,
            "Successfully fetched ad",
            "Failed fetching ad"
        )) {
            is Result.Success -> {
                // The success payload is cast to String, and the callback is forwarded as-is.
                onSuccess(ad.data as String, callback)
            }
            is Result.Error -> {
                onError(ad.exception, callback)
            }
        }
    }
}
