package com.veldaren.rocketl.customcontent.utilities

import android.content.Context
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.MRAIDPolicy
import com.applock.launcher.R
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.veldaren.rocketl.LauncherApp
import com.veldaren.rocketl.util.BaseLibraryHelper
import timber.log.Timber

class LibraryHelper(private val context: Context) : BaseLibraryHelper() {

    /**
     * Amazon is set up before AppLovin; both run on every initLibraries call.
     */
    override fun initLibraries() {
        initAmazon()
        initAppLovin()
    }

    private fun initAppLovin() {
        val sdk = AppLovinSdk.getInstance(context)
        // Consent state is read from the configuration before initializeSdk is called below.
        val state = sdk.configuration.consentDialogState

        // Set the user's consent based on the consent dialog state
        when (state) {
            AppLovinSdkConfiguration.ConsentDialogState.APPLIES -> {
                // Consent dialog applies to this user, no consent given yet
                AppLovinPrivacySettings.setHasUserConsent(false, context)
            }
            AppLovinSdkConfiguration.ConsentDialogState.DOES_NOT_APPLY -> {
                AppLovinPrivacySettings.setHasUserConsent(true, context)
            }
            else -> {
                // Consent dialog state is unknown, withhold consent
                AppLovinPrivacySettings.setHasUserConsent(false, context)
            }
        }


        // Mark the user as not age restricted
        AppLovinPrivacySettings.setIsAgeRestrictedUser(false, context)

        // Set the applovin "do not sell" flag
        AppLovinPrivacySettings.setDoNotSell(true, context)

        // Names MAX as mediation provider, matching the DTBAdNetwork.MAX network handed to APS in
        // initAmazon.
        sdk.mediationProvider = "max"
        // set the user id for the applovin sdk
        sdk.userIdentifier = LauncherApp.getCoreConfig(context).app.uuid

        // Applovin mute audio by default
        sdk.settings.isMuted = true

        // Init applovin sdk
        AppLovinSdk.initializeSdk(context) {
            // Runs once initialization completes and only logs; consent, user id and mute are all
            // assigned before the call.
            Timber.d("Successfully initialized App Lovin")
        }
    }

    // Init Amazon Publisher services (APS)
    private fun initAmazon() {

        // Registers the app id from resources; the returned instance is not kept, so the call is
        // made only for its side effect.
        AdRegistration.getInstance(context.getString(R.string.aps_shield_app_id), context)
        AdRegistration.setAdNetworkInfo(DTBAdNetworkInfo(DTBAdNetwork.MAX))
        // Declares MRAID 1.0 to 3.0 support, paired with the CUSTOM policy set next.
        AdRegistration.setMRAIDSupportedVersions(arrayOf("1.0", "2.0", "3.0"))
        AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM)

        // Logs only; nothing branches on this value.
        Timber.d(":::: attempt to init amazon - is initialized: ${AdRegistration.isInitialized()}")
    }
}
