/*
 * Fetches raw ad data from the ad server with one GET request built from a base URL and query
 * parameters. Implementers get loadAds as a default method. It merges caller parameters, optional
 * device details and the placement id into the query, then passes the outcome to onSuccess or
 * onError along with the same callback. Device details are only added when the build declares an
 * INTERNAL_LIB flag that is set to true.
 */
package com.quarevel.adp

import android.net.Uri
import com.quarevel.BuildConfig
import com.quarevel.NetworkUtility
import com.quarevel.Result
import config.ClientInfoHolder

/**
 * Handles the common functionality of fetching ad data from the ad server.
 */
interface AdRequester {

    suspend fun loadAds(
        tag: String,
        baseUrl: String,
        placementId: String,
        extraParams: Map<String, String>? = null,
        callback: AdpAdManager.AdManagerCallback,
        onSuccess: (String, AdpAdManager.AdManagerCallback) -> Unit,
        onError: (String, AdpAdManager.AdManagerCallback) -> Unit
    ) {

        val urlBuilder = Uri.parse(baseUrl).buildUpon()

        // The client info is only available when the INTERNAL_LIB build flag exists and is set
        val clientInfoHolder: ClientInfoHolder? = try {
            // A missing INTERNAL_LIB field throws NoSuchFieldException, which yields null instead
            // of failing the request.
            val field = BuildConfig::class.java.getField("INTERNAL_LIB")
            if (field.getBoolean(field)) {
                ClientInfoHolder.sharedRepository
            } else {
                null
            }
        } catch (e: NoSuchFieldException) {
            null
        }

        val deviceInfo = clientInfoHolder?.deviceInfo

        val params = HashMap<String, String>()

        if (extraParams != null) {
            params.putAll(extraParams)

        }

        // Device keys are written after extraParams, so they replace any caller value under the
        // same key.
        if (null != deviceInfo) {
            params["ProductId"] = deviceInfo.productId
            params["Uuid"] = deviceInfo.uuid.toString()
            params["UserClass"] = deviceInfo.userClass.toString()
            params["PubId"] = deviceInfo.pubId.toString()
            params["ApplicationId"] = deviceInfo.applicationId
            params["VersionCode"] = deviceInfo.versionCode.toString()
            params["AppVersion"] = deviceInfo.appVersion.toString()
            params["Device"] = deviceInfo.device.toString()
            params["ApiLevel"] = deviceInfo.apiLevel.toString()
        }

        // Set last, so the placementId argument always wins over a PlacementId in extraParams.
        params["PlacementId"] = placementId

        // HashMap order is unspecified, so the order of the query parameters is not fixed.
        for (entry in params) {
            urlBuilder.appendQueryParameter(entry.key, entry.value)
        }

        val networkUtility = NetworkUtility()

        when (val result = networkUtility.get(
            endpointWithParamsIfAny = urlBuilder.build().toString(),
            tag = tag,
            successMessage = "Successfully fetched ad",
            failureMessage = "Failed fetching ad"
        )) {
            is Result.Success -> {
                onSuccess(result.data as String, callback)
            }

            is Result.Error -> {
                onError(result.exception, callback)
            }
        }
    }
}
