/*
 * Handles ad-load results for the host. Failures are only logged, while loaded ads are reduced to
 * native units and posted to the host's secondary LiveData.
 */
package app.shield.apps

import com.quarevel.AdErrorCode
import com.quarevel.adp.AdpAdManager
import com.quarevel.adp.nativead.AdpNativeUnit
import com.dravirio.home.AppContainer
import timber.log.Timber

class NativeAdsCallback(
    private val adHost: AppContainer
) : AdpAdManager.AdManagerCallback {

    override fun onAdsFailedToLoad(error: AdErrorCode) {
        Timber.d("onAdsFailedToLoad")
    }

    override fun onAdsLoaded(ads: Any?) {
        // A null or non-list payload becomes an empty list. Setting value on LiveData is only
        // allowed on the main thread.
        val nativeAds = (ads as? List<*>)?.filterIsInstance<AdpNativeUnit>().orEmpty()
        Timber.d("onAdsLoaded size: %d", nativeAds.size)
        (adHost.secondary as androidx.lifecycle.MutableLiveData<Any?>).value = nativeAds
    }
}
