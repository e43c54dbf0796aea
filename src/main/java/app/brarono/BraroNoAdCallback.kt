/*
 * Turns the ad manager's load callbacks into calls on a KeywordsCallback: a failed load or a
 * response whose ads are null reports failure, and otherwise the ads list goes to onSuccess.
 */
package app.brarono

import com.quarevel.AdErrorCode
import com.quarevel.adp.AdpAdManager
import com.quarevel.adp.brarono.BraroNoResponse
import timber.log.Timber

class BraroNoAdCallback(private val cb: KeywordsCallback) :
    AdpAdManager.AdManagerCallback {

    override fun onAdsFailedToLoad(error: AdErrorCode) {
        Timber.a("BraroNo :: failed to load")
        cb.onFailure()
    }

    override fun onAdsLoaded(baseResponse: Any?) {
        // The cast throws ClassCastException if the loaded response is not a BraroNoResponse.
        val responseList = (baseResponse as BraroNoResponse).ads
        // A non-null but empty list still counts as success.
        if(responseList!=null)
            cb.onSuccess(responseList)
        else
            cb.onFailure()

    }

}
