package consentform

import com.dravirio.home.settings.SettingsLauncherFragment
import com.google.ads.consent.ConsentStatus

/**
 * Told when the consent form closes: the settings list is built again with the answer.
 */
class ConsentFormCallback(private val fragment: SettingsLauncherFragment) {
    fun onFormClosed(status: ConsentStatus?) {
        if (fragment.isAdded) {
            SettingsLauncherFragment.populateSettings(fragment, true, status == ConsentStatus.PERSONALIZED)
        }
    }
}
