package observers

import com.dravirio.home.settings.SettingsLauncherFragment
import com.google.ads.consent.ConsentStatus

/**
 * Hears each consent answer; kind 1 rebuilds the launcher settings list of [target].
 */
class ConsentStatusListener(private val target: Any, private val kind: Int) {
    fun isFor(owner: Any) = target === owner

    fun onConsentStatus(required: Boolean, status: ConsentStatus?) {
        if (kind == 1) {
            val fragment = target as SettingsLauncherFragment
            if (fragment.isAdded) {
                SettingsLauncherFragment.populateSettings(fragment, required, status == ConsentStatus.PERSONALIZED)
            }
        }
    }
}
