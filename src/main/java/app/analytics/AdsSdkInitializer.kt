package app.analytics

import Sa.E_2
import O4.A_2
import O4.B_2
import O4.x_2
import O4.y_2
import O4.z_2
import P4.c_2
import ads_mobile_sdk.ba0
import ads_mobile_sdk.cc1
import ads_mobile_sdk.jc1
import ads_mobile_sdk.mt0
import ads_mobile_sdk.ot0
import ads_mobile_sdk.ri1
import ads_mobile_sdk.xp2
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
import com.dravirio.home.util.ConsentUtils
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

    @JvmField
    val sdkInitialized = AtomicBoolean(false)

    @JvmField
    val amazonInitialized = AtomicBoolean(false)

    @JvmField
    val mintegralStarted = AtomicBoolean(false)

    @JvmField
    val amazonStarted = AtomicBoolean(false)

    @JvmField
    val callbackLock = Any()

    @JvmField
    val pendingCallbacks = LinkedHashMap<String, () -> Unit>()

    @JvmStatic
    fun initNetworks(shouldInitMintegral: Boolean) {
        val ctx = LauncherApp.application

        // Early consent check
        if (!ConsentUtils.isConsentGranted(ctx)) {
            Timber.a("LibraryHelper: skipping init — consent not yet granted")
            return
        }

        // compareAndSet lets only one caller ever enter this branch, even under concurrent calls.
        // The Amazon branch runs only when shouldInitMintegral is false.
        if (shouldInitMintegral && !sdkInitialized.get()
            && mintegralStarted.compareAndSet(false, true)
        ) {
            // Mintegral
            val sdk = MBridgeSDKFactory.getMBridgeSDK()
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
                val app = LauncherApp.application
                Bundle()
                val requestConfiguration = B_2(
                    z_2.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED,
                    A_2.TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED,
                    x_2.MAX_AD_CONTENT_RATING_UNSPECIFIED,
                    arrayListOf("B3EEABB8EE11C2BE770B684D95219ECB"),
                    y_2.DEFAULT
                )
                val initializationConfig = c_2()
                val listener = AdsInitializationListener()
                val applicationContext = app.applicationContext
                // This throws inside the IO coroutine, not to the caller of initNetworks.
                if (applicationContext !is Application) {
                    throw IllegalArgumentException("The provided application context is not an instance of Application. The Google Mobile Ads SDK should not be used from contexts like BroadcastReceivers, only Services and Activities.")
                }
                // The SDK component is created once and shared
                val componentHolder: ri1 = ot0.b
                val componentFactory = mt0(app, applicationContext, initializationConfig)
                // Locking on the holder makes the factory run at most once, even when several
                // coroutines reach this point together.
                val backing = synchronized(componentHolder) {
                    if (componentHolder.a == null) {
                        componentHolder.a = componentFactory.invoke()
                    }
                    componentHolder.a
                        ?: throw UninitializedPropertyAccessException("lateinit property backingField has not been initialized")
                }
                val component = backing as ba0
                (component.E0.get() as xp2).a(requestConfiguration)
                val initializer = component.j2.get() as jc1
                E_2.F(cc1(listener, initializer, null))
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
            // shutdown lets the submitted task finish and then ends the thread without blocking
            // this call.
            val executor = Executors.newSingleThreadExecutor()
            executor.execute(AdsRunnable(2))
            executor.shutdown()
        }
    }

    @JvmStatic
    fun whenInitialized(key: String, action: () -> Unit) {
        // The unlocked check lets an already-initialized caller skip the lock.
        if (sdkInitialized.get()) {
            action.invoke()
            return
        }
        synchronized(callbackLock) {
            // This re-check under callbackLock covers initialization finishing between the first
            // check and taking the lock.
            if (sdkInitialized.get()) {
                action.invoke()
                return
            }
            // Callbacks are keyed, so a second action with the same key replaces the first while
            // still pending.
            pendingCallbacks[key] = action
        }
        // After the first call, mintegralStarted stays true, so repeat calls only queue their
        // callback.
        initNetworks(true)
    }
}
