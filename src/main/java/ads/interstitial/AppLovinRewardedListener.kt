/*
 * Passes AppLovin MAX rewarded ad callbacks to analytics, and for two of them to the screen that
 * is waiting on the ad through the shared RewardedAdLoader's listener. A load failure notifies the
 * requesting fragment and a granted reward applies the lockscreen theme. Every other callback only
 * records an event. Events after a successful load are keyed by the MaxAd's own placement and
 * built with AdEvents.getRewardedParams, while both failure callbacks build their params with
 * AdEvents.getLoadErrorParams.
 */
package ads.interstitial

import app.analytics.AdEvents
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.dravirio.home.LauncherApp
import com.dravirio.home.shield.ui.fragments.rewarded.RewardedAdRequestFragment
import com.dravirio.home.util.AnalyticsUtils

class AppLovinRewardedListener(
    val state: RewardedAdLoader,
) : MaxRewardedAdListener {
    override fun onAdLoadFailed(message: String, maxError: MaxError) {
        // The listener's wrapped object must be a RewardedAdRequestFragment, or the cast throws.
        // With a null listener the fragment is not told, but the failure is still tracked below.
        state.listener?.let {
            (it.wrapped as RewardedAdRequestFragment).rewardListener.onAdLoadFailed()
        }
        // No MaxAd exists when loading fails, so the placement comes from the loader, and an empty
        // string is passed where the display-failure path passes the ad's unit id.
        AnalyticsUtils.trackEventWithOptions(
            "applovin_rewarded_ad_failed_to_load",
            state.placement.location,
            8,
            params =
                AdEvents.getLoadErrorParams(
                    LauncherApp.application,
                    "",
                    maxError,
                    state.placement
                        .location,
                ),
        )
    }

    override fun onAdLoaded(maxAd: MaxAd) {
        state.listener
        AnalyticsUtils.trackEventWithOptions(
            "applovin_rewarded_ad_loaded",
            maxAd.placement,
            8,
            params =
                AdEvents.getRewardedParams(
                    LauncherApp.application,
                    maxAd,
                ),
        )
    }

    override fun onAdDisplayed(maxAd: MaxAd) {
        state.listener
        AnalyticsUtils.trackEventWithOptions(
            "applovin_rewarded_ad_displayed",
            maxAd.placement,
            8,
            params =
                AdEvents.getRewardedParams(
                    LauncherApp.application,
                    maxAd,
                ),
        )
    }

    override fun onAdDisplayFailed(maxAd: MaxAd, maxError: MaxError) {
        state.listener
        // Display failures reuse the load-error params builder, but unlike a load failure they can
        // pass the real ad unit id and placement taken from maxAd.
        AnalyticsUtils.trackEventWithOptions(
            "applovin_rewarded_ad_failed_to_display",
            maxAd.placement,
            8,
            params =
                AdEvents.getLoadErrorParams(
                    LauncherApp.application,
                    maxAd.adUnitId,
                    maxError,
                    maxAd.placement,
                ),
        )
    }

    override fun onAdHidden(maxAd: MaxAd) {
        state.listener
        AnalyticsUtils.trackEventWithOptions(
            "applovin_rewarded_ad_hidden",
            maxAd.placement,
            8,
            params =
                AdEvents.getRewardedParams(
                    LauncherApp.application,
                    maxAd,
                ),
        )
    }

    override fun onAdClicked(maxAd: MaxAd) {
        state.listener
        AnalyticsUtils.trackEventWithOptions(
            "applovin_rewarded_ad_clicked",
            maxAd.placement,
            8,
            params =
                AdEvents.getRewardedParams(
                    LauncherApp.application,
                    maxAd,
                ),
        )
    }

    override fun onUserRewarded(maxAd: MaxAd, maxReward: MaxReward) {
        // The reward is what applies the lockscreen theme. With no listener attached, the reward
        // is only tracked and no theme is applied.
        state.listener?.applyLockscreenTheme()
        AnalyticsUtils.trackEventWithOptions(
            "applovin_rewarded_ad_user_rewarded",
            maxAd.placement,
            8,
            params =
                AdEvents.getRewardedParams(
                    LauncherApp.application,
                    maxAd,
                ),
        )
    }
}
