/*
 * Shows an interstitial for one placement, preferring a loaded AppLovin MAX interstitial and
 * falling back to NativeInterstitialManager when none is ready. The MAX ad is created and loaded
 * in init for every placement except WALKTHROUGH, so that placement always takes the fallback
 * path. showInterstitial stores the caller's callback: on the MAX path it is answered later from
 * onAdDisplayed or onAdDisplayFailed, while the fallback path answers at once. Failed loads retry
 * with exponential backoff. destroyInterstitial detaches the listeners and clears every reference,
 * after which showInterstitial only reports onAdFailedToShow.
 */
package com.veldaren.rocketl.customcontent.data.managers

import android.app.Activity
import android.os.Handler
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdWaterfallInfo
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.veldaren.rocketl.ads.Placement
import com.veldaren.rocketl.ads.yahoo.appview.NativeInterstitialManager
import com.veldaren.rocketl.customcontent.utilities.AppLovinUtils
import com.veldaren.rocketl.util.Utils
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow
import timber.log.Timber

class InterstitialMediationManager(
    val activity: Activity,
    val placement: Placement
) {
    private var adpInterstitial: NativeInterstitialManager? = null
    /**
     * Counts consecutive load failures; it goes back to 0 on a successful load and serves as the
     * backoff exponent.
     */
    private var retryAttempt: Int = 0
    /**
     * Holds the callback from the latest showInterstitial call, which the MAX listener events
     * report to, so a second call replaces the first.
     */
    private var interstitialCallback: InterstitialAdCallback? = null
    private var interstitialAd: MaxInterstitialAd? = null

    init {
        adpInterstitial = NativeInterstitialManager(activity, placement)
        if (placement != Placement.WALKTHROUGH) {
            createALInterstitial()
        }
    }

    interface InterstitialAdCallback {
        fun onAdShowed()

        fun onAdFailedToShow()
    }

    fun showInterstitial(callback: InterstitialAdCallback) {
        interstitialCallback = callback
        // The native manager decides whether an interstitial may be shown now. If it says no, or
        // has been cleared by destroyInterstitial, the caller gets onAdFailedToShow at once.
        if (adpInterstitial?.shouldShowInterstitial() == true) {
            if (interstitialAd?.isReady == true) {
                // Uses the placement location as the ad's placement name and passes the custom
                // data from AppLovinUtils in URL format.
                interstitialAd?.showAd(placement.location, AppLovinUtils.mapToUrlFormat(AppLovinUtils.getCustomData(activity)))
            } else {
                adpInterstitial?.show()
                // The fallback reports success right after show() without waiting for any display
                // event.
                callback.onAdShowed()
            }
        } else {
            callback.onAdFailedToShow()
        }
    }

    fun destroyInterstitial() {
        adpInterstitial = null
        // Listeners are removed before destroy so that no later load, display or revenue event
        // reaches this object.
        interstitialAd?.setListener(null)
        interstitialAd?.setRevenueListener(null)
        interstitialAd?.destroy()
        interstitialAd = null
        interstitialCallback = null
    }

    private fun createALInterstitial() {
        interstitialAd =
            MaxInterstitialAd(AppLovinUtils.getInterstitialAppLovinAdId(activity, placement), activity)
        //Ad revenue for every ad
        interstitialAd?.setRevenueListener { ad ->
            val data =
                AppLovinUtils.onRevenuePaidEventData(activity.applicationContext, ad)
            Timber.d("::::! $ad | ${placement.location} | $data |")
            // Each paid-revenue event is tracked under the fixed name applovin_revenue_paid
            // together with the placement location.
            Utils.trackEvent("applovin_revenue_paid", placement.location, data)
        }
        interstitialAd?.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                Timber.d("APPLOVIN :: ad loaded in $placement")
                val data =
                    AppLovinUtils.interstitialNonErrorEventData(activity, ad)
                Utils.trackEvent(
                    AppLovinUtils.interstitialAppLovinLoadedEventByNetworkName(ad.networkName),
                    placement.location, data
                )
                // A successful load ends the failure streak, so the next failure waits 2 seconds
                // again.
                retryAttempt = 0
            }

            override fun onAdDisplayed(ad: MaxAd) {
                Timber.d("APPLOVIN :: ad displayed in $placement")
                // Tells the native manager that a MAX ad appeared at this location.
                adpInterstitial?.appLovinAdShown(placement.location)
                val data =
                    AppLovinUtils.interstitialNonErrorEventData(activity, ad)
                Utils.trackEvent(
                    AppLovinUtils.interstitialAdDisplayedByNetworkName(ad.networkName),
                    placement.location, data
                )
                interstitialCallback?.onAdShowed()
            }

            override fun onAdHidden(ad: MaxAd) {
                val data =
                    AppLovinUtils.interstitialNonErrorEventData(activity, ad)
                Utils.trackEvent(
                    AppLovinUtils.interstitialAppLovinAdHiddenEventByNetworkName(ad.networkName),
                    placement.location, data
                )
            }

            override fun onAdClicked(ad: MaxAd) {
                val data =
                    AppLovinUtils.interstitialNonErrorEventData(activity, ad)
                Utils.trackEvent(
                    AppLovinUtils.interstitialAppLovinClickedEventByNetworkName(ad.networkName, activity),
                    placement.location, data
                )
            }

            override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
                // Tracking needs both the unit id and the error, but the retry below runs either
                // way.
                if (adUnitId != null && error != null) {
                    val data =
                        AppLovinUtils.interstitialErrorEventData(
                            activity,
                            adUnitId,
                            error,
                            placement
                        )
                    val waterfall: MaxAdWaterfallInfo? = error.waterfall
                    // The network name comes from the waterfall's loaded ad and is passed as null
                    // when the waterfall or that ad is absent.
                    Utils.trackEvent(
                        AppLovinUtils.interstitialAppLovinFailedToLoadEventByNetworkName(
                            waterfall?.loadedAd?.networkName
                        ), placement.location, data
                    )
                }
                // The delay is 2^min(6, retryAttempt) seconds: the first, second and third
                // failures wait 2, 4 and 8 seconds, and from the sixth failure on each retry waits
                // 64 seconds.
                retryAttempt++
                // Exponential backoff, capped at 2^6 seconds
                val delayMillis =
                    TimeUnit.SECONDS.toMillis(2.0.pow(min(6, retryAttempt)).toLong())
                // A Handler built with no argument uses the calling thread's Looper.
                // interstitialAd is read only when the retry runs, so after destroyInterstitial
                // the posted load does nothing.
                Handler().postDelayed({ interstitialAd?.loadAd() }, delayMillis)
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError?) {
                if (error != null) {
                    val data =
                        AppLovinUtils.interstitialErrorEventData(
                            activity,
                            ad.adUnitId,
                            error,
                            placement
                        )
                    Utils.trackEvent(
                        AppLovinUtils.interstitialAppLovinFailedToDisplayEventByNetworkName(ad.networkName),
                        placement.location, data
                    )
                }
                // Every display failure, with or without error details, is passed to the stored
                // callback.
                interstitialCallback?.onAdFailedToShow()
            }
        })
        // Loading starts at construction, so showInterstitial can only show an ad that has already
        // loaded.
        interstitialAd?.loadAd()
    }

}
