/*
 * Builds a NativeAdRequest from the manager's current context, placement and format, then runs
 * setupNativeAd on the main thread. On any exception it clears loadRequested so scheduleLoad can
 * run again, and logs the error.
 */
package ads.interstitial

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun NativeAdManager.loadNativeAd() {
    try {
        val request = NativeAdRequest(
            context = getContext(),
            placement = placement,
            format = format,
        )
        withContext(Dispatchers.Main) {
            setupNativeAd(request)
        }
    } catch (throwable: Exception) {
        loadRequested = false
        Timber.j(throwable, "NativeMediationManager failed to create AdMob native ad")
    }
}
