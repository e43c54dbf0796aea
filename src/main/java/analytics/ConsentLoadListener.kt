package analytics

import com.google.ads.consent.ConsentFormListener
import com.google.ads.consent.ConsentStatus
import consentform.ConsentFormCallback
import gdpr.ConsentManager
import timber.log.Timber

/**
 * Listener of the settings screen's consent form: an answer goes to the form callback and to the
 * manager's listeners.
 */
class ConsentLoadListener(private val manager: ConsentManager, private val callback: ConsentFormCallback) :
    ConsentFormListener() {

    override fun onConsentFormLoaded() {
        manager.formCallback = callback
    }

    override fun onConsentFormClosed(consentStatus: ConsentStatus?, userPrefersAdFree: Boolean?) {
        manager.notifyListeners(consentStatus)
        callback.onFormClosed(consentStatus)
    }

    override fun onConsentFormError(reason: String?) {
        Timber.a("Consent form error: %s", reason)
    }
}
