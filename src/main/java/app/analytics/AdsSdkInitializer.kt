/*
 * Starts third-party ad SDKs once consent allows, taking one of two branches chosen by the boolean
 * argument. The first branch sets consent and privacy flags on several mediation networks, then
 * sets up the Google Mobile Ads SDK on an IO coroutine. The second registers the Amazon ad SDK and
 * hands further work to a single-thread executor. Each branch is claimed by its own AtomicBoolean
 * compare-and-set, so repeated calls start it at most once per process. whenInitialized runs an
 * action at once when sdkInitialized is set; otherwise it parks the action in pendingCallbacks
 * under callbackLock and asks for the first branch.
 */
package app.analytics

import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.google.android.libraries.ads.mobile.sdk.common.RequestConfiguration
import com.google.android.libraries.ads.mobile.sdk.common.RequestConfiguration.MaxAdContentRating
import com.google.android.libraries.ads.mobile.sdk.common.RequestConfiguration.PublisherPrivacyPersonalizationState
import com.google.android.libraries.ads.mobile.sdk.common.RequestConfiguration.TagForChildDirectedTreatment
import com.google.android.libraries.ads.mobile.sdk.common.RequestConfiguration.TagForUnderAgeOfConsent
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig
import android.app.Application
import android.os.Bundle
import app.layout.AdsRunnable
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.MRAIDPolicy
import com.applovin.sdk.AppLovinPrivacySettings
import com.dravirio.home.LauncherApp
import com.dravirio.home.StringResourceIds
import com.dravirio.home.util.BaseSdkInitializer
import com.dravirio.home.util.ConsentManager
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.unity3d.ads.metadata.MetaData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.LinkedHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

object AdsSdkInitializer : BaseSdkInitializer() {

    /**
     * Read as the done flag by both methods; while it is false, whenInitialized parks actions and
     * initNetworks may still start the first branch.
     */
    @JvmField
    val sdkInitialized = AtomicBoolean(false)

    @JvmField
    val amazonInitialized = AtomicBoolean(false)

    /**
     * Claimed by compareAndSet, so only the first qualifying call runs the mediation branch, even
     * while sdkInitialized is still false on later calls.
     */
    @JvmField
    val mintegralStarted = AtomicBoolean(false)

    /**
     * Claimed the same way for the Amazon branch, independent of the mediation flags.
     */
    @JvmField
    val amazonStarted = AtomicBoolean(false)

    /**
     * Guards pendingCallbacks together with the second read of sdkInitialized in whenInitialized.
     */
    @JvmField
    val callbackLock = Any()

    /**
     * Keyed by a caller-chosen string: a second action under the same key replaces the first but
     * keeps that key's original position in iteration order.
     */
    @JvmField
    val pendingCallbacks = LinkedHashMap<String, () -> Unit>()

    @JvmStatic
    fun initNetworks(shouldInitMintegral: Boolean) {
        val ctx = LauncherApp.application

        // Early consent check
        if (!ConsentManager.canRequestAds(ctx)) {
            Timber.a("LibraryHelper: skipping init — consent not yet granted")
            // Returning here sets no started flag, so a call made after consent is granted can
            // still run either branch.
            return
        }

        // The branch is picked by the argument, not by fallthrough: a true call whose branch
        // already started does nothing and never reaches the Amazon branch.
        if (shouldInitMintegral && !sdkInitialized.get()
            && mintegralStarted.compareAndSet(false, true)
        ) {
            // Mintegral
            val sdk = MBridgeSDKFactory.getMBridgeSDK()
            // These network-level consent calls run on the calling thread, before the coroutine
            // below is launched.
            sdk.setConsentStatus(LauncherApp.application, 1)
            sdk.setDoNotTrackStatus(false)

            // UnityAds
            val metaData = MetaData(LauncherApp.application).apply {
                set("gdpr.consent", true)
                set("privacy.consent", true)
            }
            metaData.commit()

            // AppLovin
            AppLovinPrivacySettings.setHasUserConsent(true, LauncherApp.application)
            AppLovinPrivacySettings.setDoNotSell(true, LauncherApp.application)

            // Admob
            CoroutineScope(Dispatchers.IO).launch {
                // Work inside this coroutine runs on an IO thread, so initNetworks returns before
                // Google Mobile Ads setup begins, and an exception thrown here does not reach
                // initNetworks' caller.
                val app = LauncherApp.application
                Bundle()
                val requestConfiguration = RequestConfiguration(
                    TagForChildDirectedTreatment.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED,
                    TagForUnderAgeOfConsent.TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED,
                    MaxAdContentRating.MAX_AD_CONTENT_RATING_UNSPECIFIED,
                    arrayListOf("B3EEABB8EE11C2BE770B684D95219ECB"),
                    PublisherPrivacyPersonalizationState.DEFAULT
                )
                val initializationConfig = InitializationConfig()
                val listener = AdsInitializationListener()
                val applicationContext = app.applicationContext
                // A non-Application context is rejected by throwing inside the coroutine, before
                // any MobileAds call is made.
                if (applicationContext !is Application) {
                    throw IllegalArgumentException("The provided application context is not an instance of Application. The Google Mobile Ads SDK should not be used from contexts like BroadcastReceivers, only Services and Activities.")
                }
                // The request configuration is set before initialize, so the SDK starts with it in
                // place.
                MobileAds.setRequestConfiguration(requestConfiguration)
                MobileAds.initialize(applicationContext, initializationConfig, listener)
            }
        } else if (!shouldInitMintegral && !amazonInitialized.get()
            && amazonStarted.compareAndSet(false, true)
        ) {
            // Amazon Ads
            AdRegistration.getInstance(
                LauncherApp.application.getString(StringResourceIds.aps_shield_app_id),
                LauncherApp.application
            )
            AdRegistration.setAdNetworkInfo(DTBAdNetworkInfo(DTBAdNetwork.MAX))
            AdRegistration.setMRAIDSupportedVersions(arrayOf("1.0", "2.0", "3.0"))
            AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM)
            Timber.a(":::: attempt to init amazon - is initialized: ${AdRegistration.isInitialized()}")
            // A fresh single-thread executor runs one AdsRunnable; shutdown lets that queued task
            // finish and then ends the thread, so no executor outlives this call.
            val executor = Executors.newSingleThreadExecutor()
            executor.execute(AdsRunnable(2))
            executor.shutdown()
        }
    }

    @JvmStatic
    fun whenInitialized(key: String, action: () -> Unit) {
        // Fast path without the lock; the flag is read again inside the lock in case it was set
        // between the two checks.
        if (sdkInitialized.get()) {
            action.invoke()
            return
        }
        synchronized(callbackLock) {
            if (sdkInitialized.get()) {
                action.invoke()
                return
            }
            pendingCallbacks[key] = action
        }
        // Called outside the lock. mintegralStarted keeps repeated calls from starting the
        // mediation branch twice, and the call returns without effect while consent is missing.
        initNetworks(true)
    }
}
