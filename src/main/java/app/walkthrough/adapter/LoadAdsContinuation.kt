/*
 * Returns without doing anything when the activity has no placementId or no adManager. Otherwise
 * it hands the load to adManager with an InterstitialLoadCallback bound to the activity.
 */
package app.walkthrough.adapter

import com.quarevel.adp.interstitial.AdpInterstitialManager
import com.dravirio.home.ads.yahoo.appview.AppViewInterstitialActivity

suspend fun loadAdsFor(activity: AppViewInterstitialActivity, customParams: HashMap<String, String>) {
    val adUnitId = activity.placementId ?: return
    val adManager: AdpInterstitialManager = activity.adManager ?: return

    adManager.loadAds(adUnitId, 5, null, customParams, InterstitialLoadCallback(activity))
}
