package gdpr

import android.content.Context
import com.google.ads.consent.ConsentForm
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import consentform.ConsentFormCallback
import observers.ConsentStatusListener

/**
 * Consent state of the settings screen: the form in use and the listeners told of each answer.
 * A listener hears the current answer as soon as it is added.
 */
class ConsentManager(context: Context) {
    private val consentInformation = ConsentInformation.getInstance(context)
    private val listeners = ArrayList<ConsentStatusListener>()
    var formCallback: ConsentFormCallback? = null
    var formResult: ConsentStatus? = null
    var consentForm: ConsentForm? = null

    fun addConsentListener(listener: ConsentStatusListener) {
        listeners.add(listener)
        listener.onConsentStatus(consentInformation.isRequestLocationInEeaOrUnknown, consentInformation.consentStatus)
    }

    fun removeConsentListeners(target: Any) {
        listeners.removeAll { it.isFor(target) }
    }

    fun notifyListeners(status: ConsentStatus?) {
        formResult = status
        for (listener in ArrayList(listeners)) {
            listener.onConsentStatus(consentInformation.isRequestLocationInEeaOrUnknown, status)
        }
    }
}
