package app.callbacks

import android.content.Context
import com.dravirio.home.MainLauncher
import com.dravirio.home.util.AnalyticsUtils
import com.dravirio.home.util.ConsentFormDismissListener
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import timber.log.Timber

/**
 * Shared callback implementation; [kind] selects which behaviour runs where an
 * interface is used for more than one purpose.
 */
class CallbackDispatcher(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
    @JvmField val third: Any?,
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {

    override fun onConsentInfoUpdateSuccess() {
        when (this.kind) {
            else -> {
                val consentInfo = this.first as ConsentInformation
                Timber.f("UMP: consent info updated. status=%d canRequestAds=%s isFormAvailable=%s privacyOptions=%s", consentInfo.consentStatus, consentInfo.canRequestAds(), consentInfo.isConsentFormAvailable, consentInfo.privacyOptionsRequirementStatus)
                if (consentInfo.isConsentFormAvailable && consentInfo.consentStatus == 2) {
                    AnalyticsUtils.logEvent("ump_consent_dialog_shown", null, 14, null)
                }

                val listener = ConsentFormDismissListener(consentInfo, this.third as Context?)

                // The form is loaded and shown through the listener only when the platform
                // requires it. The listener gets the consent info and context for when it is
                // dismissed.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(this.second as MainLauncher, listener)
            }
        }
    }
}
