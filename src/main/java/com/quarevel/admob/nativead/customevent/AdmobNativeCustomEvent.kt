/*
 * Serves AdMob native custom-event requests by decoding the server parameter as JSON and asking
 * AdpNativeManager for one ad, with results routed through AdmobNativeCustomEventForwarder. Loads
 * run in coroutines on the main dispatcher tied to mJob, which the pause and destroy callbacks
 * cancel and onResume replaces.
 */
package com.quarevel.admob.nativead.customevent

import android.content.Context
import android.os.Bundle
import com.quarevel.adp.nativead.AdpNativeManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.mediation.NativeMediationAdRequest
import com.google.android.gms.ads.mediation.customevent.CustomEventNative
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlin.coroutines.CoroutineContext

internal class AdmobNativeCustomEvent : CustomEventNative, CoroutineScope {

    private var mJob = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + mJob

    override fun requestNativeAd(
            context: Context,
            listener: CustomEventNativeListener,
            rawServerParameter: String?,
            nativeMediationAdRequest: NativeMediationAdRequest,
            bundle: Bundle?
    ) {

        // A null parameter is turned into the text "null" before decoding.
        var serverParameter = rawServerParameter.toString()

        var customEventParams: CustomEventParams? = null

        try {

            customEventParams = Json.decodeFromString(CustomEventParams.serializer(), serverParameter)

            // On success the JSON's placementId replaces the raw text as the id passed to loadAds.
            serverParameter = customEventParams.placementId
        } catch (e: Exception) {
            // After a failure customEventParams stays null, so the launched block below requests
            // nothing.
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST)
        }

        val admobNativeCustomEventForwarder = AdmobNativeCustomEventForwarder(context, listener)

        launch {
            // Loading happens only when decoding succeeded and clientAdpDomain is non-null.
            customEventParams?.apply {
                clientAdpDomain?.let {
                    AdpNativeManager(it).loadAds(
                            placementId = serverParameter,
                            numberOfAds = Integer(1),
                            cpmValue = cpmValue,
                            adManagerCallback = admobNativeCustomEventForwarder
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        // Cancels any load still running in a launched coroutine, and launches on the cancelled
        // job start nothing until onResume swaps it.
        mJob.cancel()
    }

    override fun onPause() {
        mJob.cancel()
    }

    override fun onResume() {
        // A cancelled Job can't start new coroutines, so a fresh one is made once the old one has
        // been cancelled.
        if (mJob.isCancelled) {
            mJob = Job()
        }
    }
}
