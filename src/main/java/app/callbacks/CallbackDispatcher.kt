/*
 * Serves as both a nested-scroll listener and a consent-info success listener, and each callback
 * casts the three untyped fields differently. For scrolling, first is the home binding, second a
 * reusable Rect and third the HomeFragment. For consent, first is the ConsentInformation, second
 * the MainLauncher and third an optional Context. Construct each instance with the types its
 * registered callback expects, or the casts throw ClassCastException.
 */
package app.callbacks

import android.graphics.Rect
import android.view.View
import android.content.Context
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import app.databinding.FragmentHomeUpdatedBinding
import com.dravirio.home.MainLauncher
import com.dravirio.home.util.AnalyticsUtils
import com.dravirio.home.shield.ui.fragments.BraroNoRefreshCoroutine
import com.dravirio.home.shield.ui.fragments.HomeFragment
import com.dravirio.home.util.ConsentFormDismissListener
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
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
) : ConsentInformation.OnConsentInfoUpdateSuccessListener, NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(scrollView: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val views = this.first as FragmentHomeUpdatedBinding
        val section: View = views.keywordSection
        val visibleRect = this.second as Rect
        // The Rect is filled with the section's visible part, and the call returns false when none
        // of it shows; the height check demands the whole section, so 300 of 400 px visible does
        // nothing.
        if (section.getLocalVisibleRect(visibleRect) && visibleRect.height() >= views.keywordSection.height) {
            val fragment = this.third as HomeFragment
            if (fragment.needsKeywordRefresh) {
                fragment.viewLifecycleOwner.lifecycleScope.launch(block = BraroNoRefreshCoroutine(views, null) as suspend CoroutineScope.() -> Unit)
                // Clearing the flag stops later scroll events from launching more refreshes until
                // the flag is set again.
                fragment.needsKeywordRefresh = false
            }
        }
    }

    override fun onConsentInfoUpdateSuccess() {
        when (this.kind) {
            else -> {
                val consentInfo = this.first as ConsentInformation
                Timber.f("UMP: consent info updated. status=%d canRequestAds=%s isFormAvailable=%s privacyOptions=%s", consentInfo.consentStatus, consentInfo.canRequestAds(), consentInfo.isConsentFormAvailable, consentInfo.privacyOptionsRequirementStatus)
                // Only this analytics event depends on the check; the form request below runs
                // regardless.
                if (consentInfo.isConsentFormAvailable && consentInfo.consentStatus == 2) {
                    AnalyticsUtils.logEvent("ump_consent_dialog_shown", null, 14, null)
                }

                val listener = ConsentFormDismissListener(consentInfo, this.third as Context?)

                // The library decides whether a form is shown, and the listener handles its
                // dismissal.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(this.second as MainLauncher, listener)
            }
        }
    }
}
