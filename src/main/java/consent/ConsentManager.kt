package consent

import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import launch.LaunchParamsCallback

/**
 * The Consent SDK's answer for the launch params: whole outside the EEA or with personalized
 * consent, otherwise without the address fields.
 */
class ConsentManager {
    lateinit var consentInformation: ConsentInformation

    fun requestConsent(callback: LaunchParamsCallback) {
        if (!consentInformation.isRequestLocationInEeaOrUnknown || consentInformation.consentStatus == ConsentStatus.PERSONALIZED) {
            callback.sendLaunchParams()
        } else {
            callback.submitLaunchParams()
        }
    }
}
