/*
 * Handles the outcome of an ad load for AppViewInterstitialActivity. On success it puts the
 * returned ads into the activity and its adapter and colours the background for two themes. On
 * failure it launches background setup work and closes the activity.
 */
package app.walkthrough.adapter

import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import com.quarevel.AdErrorCode
import com.quarevel.adp.AdpAdManager
import com.quarevel.adp.interstitial.AdpInterstitialResponse
import com.dravirio.home.ads.yahoo.appview.AppViewInterstitialActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class InterstitialLoadCallback(
    private val activity: AppViewInterstitialActivity,
) : AdpAdManager.AdManagerCallback {
    override fun onAdsLoaded(response: Any?) {
        Timber.a("AppViewInterstitial :: onAdsLoaded")

        // Runs on Dispatchers.Default in the activity's lifecycle scope, so it is cancelled with
        // the activity and may still be running after the list is submitted.
        activity.lifecycleScope.launch(Dispatchers.Default) { activity.setupAppInfoCreator() }

        // The cast throws for any other response type. A null ad list reaches the adapter as an
        // empty list, while items keeps the raw value.
        val ads = response as AdpInterstitialResponse

        activity.items = ads.ads
        activity.adapter.submitList(ads.ads.orEmpty())

        // Set background only if the theme requires it
        val theme = activity.designType
        if (theme == InterstitialTheme.SEGMENTED) {
            activity.colorOverflowView?.setBackgroundColor(-16745143)
        } else if (theme == InterstitialTheme.TINTED_CARD) {
            activity.rootView?.setBackgroundColor(Color.BLACK)
        }
    }

    override fun onAdsFailedToLoad(error: AdErrorCode) {
        Timber.a("Failed to load adp native banner $error")
        activity.lifecycleScope.launch(Dispatchers.Default) { activity.setupNamedThreadFactory() }
        activity.lifecycleScope.launch(Dispatchers.Default) { activity.setupInterstitialCallback() }
        // finish() follows right after the two launches; lifecycleScope is cancelled when the
        // activity is destroyed, so those coroutines may not complete.
        activity.finish()
    }
}
