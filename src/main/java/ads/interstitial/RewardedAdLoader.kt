/*
 * Prepares one rewarded ad for a placement and shows it later through show(). When AdFlags reports
 * AdMob as enabled, it builds an AdRequest and defers it through
 * AdsSdkInitializer.whenInitialized. Otherwise it sets up an AppLovin MAX rewarded ad with revenue
 * and event listeners, and starts an Amazon video bid request that receives this loader. show()
 * presents a ready MAX ad, else fallbackAd, else asks listener to load again. listener is assigned
 * after construction, so code that runs during init must not read it synchronously.
 */
package ads.interstitial

import android.app.Activity
import android.content.ContextWrapper
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.ads.AdPlacement2
import app.analytics.AdEvents
import app.analytics.AdPlacementIds
import app.analytics.AdsSdkInitializer
import app.launcher.setup.LauncherDefaults
import app.shield2.WrappedHolder
import ads.settings.AdFlags
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import com.applovin.mediation.ads.MaxRewardedAd
import com.dravirio.home.LauncherApp
import com.dravirio.home.StringResourceIds
import com.dravirio.home.shield.ui.fragments.rewarded.RewardedAdRequestFragment
import com.dravirio.home.util.AnalyticsUtils
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd
import timber.log.Timber
import java.lang.ref.WeakReference
import java.util.UUID

class RewardedAdLoader(
    fragment: FragmentActivity,
    val placement: AdPlacement2,
) {
    /**
     * Unwrapped as a RewardedAdRequestFragment when no AdMob unit id exists, and asked to reload
     * when show() cannot present anything.
     */
    var listener: WrappedHolder? = null
    var fallbackAd: RewardedAd? = null
    /**
     * Held weakly so a pending load does not keep the Activity alive; each use re-reads it and may
     * find null.
     */
    val hostActivity = WeakReference<FragmentActivity>(fragment)

    /**
     * True for the first load of this instance, which goes through the Amazon request instead of a
     * direct MAX loadAd().
     */
    var firstLoad: Boolean = true

    var adSlotId: String? = null
    /**
     * Shared analytics parameters; each entry here is filled only on the AdMob path.
     */
    val eventParams: MutableMap<String, Any> = mutableMapOf()

    var maxAd: MaxRewardedAd? = null

    init {
        val config = AdFlags.lazyConfig
        eventParams["adType"] = "Rewarded"
        if (AdFlags.isAdmobEnabled()) {
            adSlotId = UUID.randomUUID().toString()
            // adSlotId was assigned on the line above, so the "null" fallback is not reached here.
            eventParams["adSlotId"] = adSlotId ?: "null"
            eventParams["placement"] = placement.location
            eventParams["isDefault"] =
                (LauncherApp.instance?.let { LauncherDefaults.refreshShieldDefaultState(it) } ?: false).toString()
            val rewardedAdUnitId = AdPlacementIds.getRewardedId(placement)
            // A blank unit id means no request is built; the unavailable callback is posted to the
            // main looper instead.
            if (rewardedAdUnitId.isBlank()) {
                // The caller sets listener only after construction, so the report waits for the main
                // thread's next turn.
                Handler(Looper.getMainLooper()).post { listener?.let { (it.wrapped as RewardedAdRequestFragment).rewardListener.onAdUnavailable() } }
            } else {
                val adRequest =
                    AdRequest(
                        rewardedAdUnitId,
                        LinkedHashSet(),
                        null,
                        LinkedHashMap(),
                        Bundle(),
                        HashSet(),
                        HashSet(),
                        LinkedHashMap(),
                        null,
                    )
                // The key joins placement and unit id, for example "rewarded:<location>:<unitId>",
                // so each placement/unit pair gets its own entry.
                AdsSdkInitializer.whenInitialized(
                    "rewarded:${placement.location}:$rewardedAdUnitId",
                ) {
                    AppShieldAction(0, this, adRequest).invoke()
                }
            }
        } else {
            // The MAX SDK needs a live Activity; without one nothing is created and maxAd stays
            // null.
            val activity = hostActivity.get() as? Activity
            if (activity == null) {
                timber.log.Timber.i("RMM:::: createApplovinRewardedAd — hosting Activity gone, skipping")
            } else {
                // REWARDED_CACHE shares the antivirus unit; any other placement gets an empty unit
                // id.
                val unitId =
                    when (placement) {
                        AdPlacement2.SHIELD_ANTIVIRUS_VIEW -> getContext().getString(StringResourceIds.applovin_av_rewarded)
                        AdPlacement2.SHIELD_THEME_VIEW -> getContext().getString(StringResourceIds.applovin_theme_rewarded)
                        AdPlacement2.REWARDED_CACHE -> getContext().getString(StringResourceIds.applovin_av_rewarded)
                        else -> ""
                    }
                val instance = MaxRewardedAd.getInstance(unitId, activity)
                maxAd = instance
                // getInstance is null-checked, so with no instance no listener is attached and no
                // load starts.
                if (instance != null) {
                    instance.setRevenueListener(NativeRevenueListener(this))
                    instance.setListener(AppLovinRewardedListener(this))
                    if (firstLoad) {
                        firstLoad = false
                        val uuid =
                            when (placement) {
                                AdPlacement2.SHIELD_THEME_VIEW -> getContext().getString(StringResourceIds.theme_rewarded_uuid)
                                AdPlacement2.SHIELD_ANTIVIRUS_VIEW -> getContext().getString(StringResourceIds.theme_rewarded_uuid)
                                else -> ""
                            }
                        val loader: DTBAdRequest = DTBAdRequest()
                        // The bid asks for a 320x480 video slot; placements other than the two
                        // Shield views send an empty uuid.
                        loader.setSizes(DTBAdSize.DTBVideo(320, 480, uuid))
                        loader.loadAd(AmazonRewardedCallback(this))
                    } else {
                        maxAd?.loadAd()
                    }
                }
            }
        }
    }

    /**
     * Prefers the live Activity and falls back to the application; throws NullPointerException
     * when both are null.
     */
    fun getContext(): ContextWrapper = hostActivity.get() as? Activity ?: LauncherApp.instance!!

    /**
     * Logs an opportunity event before choosing a source, so every call is counted even when
     * nothing is shown.
     */
    fun show() {
        AnalyticsUtils.trackEventWithOptions(
            "rewarded_ad_slot_opportunity",
            placement.location,
            8,
            mapOf("adSlotId" to adSlotId, "placement" to placement.location, "adType" to "Rewarded"),
        )
        Timber.f("Admob rewarded attempted to show for id: $adSlotId @ $placement")
        // The hosting Activity may already be gone when show() is called.
        val activity = hostActivity.get() as? Activity
        if (activity == null) {
            listener?.loadRewardedAd()
            return
        }
        // The takeIf turns false into null, so this passes only when maxAd exists and isReady is
        // true.
        if (maxAd?.isReady?.takeIf { it } != null) {
            maxAd?.showAd(
                placement.location,
                AdEvents.toQueryString(AdEvents.getCommonParams(getContext())),
                activity,
            )
        } else if (fallbackAd != null) {
            // The fallback ad shares NativeRevenueListener with the MAX path.
            fallbackAd!!.show(activity, NativeRevenueListener(this))
        } else {
            listener?.loadRewardedAd()
        }
    }
}
