/*
 * Loads native ads through AdpNativeManager and publishes each loaded list through LiveData.
 * loadAdpNativeAd first suspends until default event params arrive from AdpUtils and merges the
 * caller's params into them. It then starts the load on the IO dispatcher, and the callback posts
 * results to the private _adpNativeAds, which observers read through adpNativeAds.
 */
package com.veldaren.rocketl.customcontent.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.veldaren.rocketl.customcontent.utilities.AdpUtils
import com.rm.adsconfig.AdErrorCode
import com.rm.adsconfig.adp.AdpAdManager
import com.rm.adsconfig.adp.nativead.AdpNativeManager
import com.rm.adsconfig.adp.nativead.AdpNativeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import timber.log.Timber

class ShieldNativeAdRepository {

    enum class SearchSource(val value: String) {
        NATIVE_AD("native_ad_newsfeed"),
        EMAIL_AD("email_ad"),
    }

    private val _adpNativeAds = MutableLiveData<List<AdpNativeUnit>>()
    val adpNativeAds: LiveData<List<AdpNativeUnit>> get() = _adpNativeAds

    private var adpNativeManager = AdpNativeManager()

    suspend fun loadAdpNativeAd(placementId: String?, adCount: Int?, cpm: String?, params: HashMap<String, String>?): Unit = withContext(Dispatchers.IO){
        val combinedParams = combineTrackingParams(params)
        adpNativeManager.loadAds(
            placementId,
            adCount,
            cpm,
            combinedParams,
            object : AdpAdManager.AdManagerCallback {
                override fun <T : Any?> onAdsLoaded(adsLoaded: T) {
                    val adsList = (adsLoaded as List<AdpNativeUnit>)
                    Timber.d("onAdsLoaded size: ${adsList.size}")
                    // postValue is used because the callback may arrive off the main thread;
                    // several quick posts can be merged, so observers may see only the last list.
                    _adpNativeAds.postValue(adsList)
                }

                override fun onAdsFailedToLoad(error: AdErrorCode) {
                    // Failures are only logged, so adpNativeAds keeps whatever list it held
                    // before.
                    Timber.d("onAdsFailedToLoad")
                }
            }
        )
    }

    /**
     * The caller's entries are added after the defaults, so on a duplicate key the caller's value
     * wins; a null map returns the defaults unchanged.
     */
    private suspend fun combineTrackingParams(map: HashMap<String, String>?) = suspendCoroutine<HashMap<String,String>> { cont ->
        AdpUtils.getEventParams { defaultParams ->
            map?.let {
                defaultParams.putAll(map)
            }
            cont.resume(defaultParams)
        }
    }


}
