/*
 * Loads and shows a full-screen interstitial for one placement. Construction starts loading at
 * once. With AdMob enabled, it builds an AdRequest and an analytics map and hands them to
 * AdsSdkInitializer.whenInitialized. Otherwise it creates an Applovin ad and first requests an
 * Amazon APS video bid, whose AmazonLoadCallback loads the Applovin ad whether the bid succeeds or
 * fails. show() later uses a ready Applovin ad, then the AdMob ad in fullScreenAd, then the
 * AdManager fallback. After release() or reset(), show() can only report failure.
 */
package ads.interstitial

import app.ads.manager.AdManager
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import android.app.Activity
import android.content.ContextWrapper
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import ads.settings.AdFlags
import app.ads.AdPlacement2
import app.adapter2.TaggedHandler
import app.analytics.AdPlacementIds
import app.analytics.AdsSdkInitializer
import app.analytics.AdEvents
import app.launcher.setup.LauncherDefaults
import app.security.AdSlotOwner
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import com.applovin.mediation.ads.MaxInterstitialAd
import com.dravirio.home.LauncherApp
import com.dravirio.home.StringResourceIds
import com.dravirio.home.util.AnalyticsUtils
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd
import listeners.ListenerDispatcher
import timber.log.Timber
import java.lang.ref.WeakReference
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.UUID

/**
 * Loads and shows an interstitial for one placement: through AdMob when it is enabled,
 * otherwise through Applovin with an Amazon APS request on the first load.
 */
class InterstitialAdController(host: FragmentActivity, placement: AdPlacement2) : AdSlotOwner {

    /**
     * Held weakly so the controller does not keep a finished Activity alive. Each use checks for
     * null and either falls back or gives up.
     */
    val hostRef: WeakReference<FragmentActivity>

    var listener: InterstitialCallback? = null
    val placement: AdPlacement2

    /**
     * Holds the loaded AdMob ad. InterstitialEventListener clears it after the ad is dismissed or
     * fails to show, so a used ad is not shown again.
     */
    var fullScreenAd: InterstitialAd? = null
    /**
     * Decides whether the Applovin path first asks Amazon for a bid, and it is cleared before that
     * request goes out.
     */
    var firstLoad = true
    var adManager: AdManager? = null
    /**
     * Random id for this controller's AdMob slot, sent with the load parameters and the
     * slot-opportunity event. It stays null on the Applovin path.
     */
    var slotId: String? = null

    var applovinAd: MaxInterstitialAd? = null
    var attempts = 0

    init {
        this.placement = placement
        this.hostRef = WeakReference<FragmentActivity>(host)
        this.adManager = AdManager(host, placement, this)
        run {

        // WALKTHROUGH leaves both ad fields unset here, so only the AdManager created above is
        // available to show().
        if (placement == AdPlacement2.WALKTHROUGH) return@run

        if (AdFlags.isAdmobEnabled()) {
            val thing = LinkedHashMap<String, String>()
            slotId = UUID.randomUUID().toString()
            thing["adType"] = "Interstitial"
            thing["adSlotId"] = slotId ?: "null"
            thing["placement"] = placement.location
            // isDefault becomes "false" when there is no LauncherApp instance, and otherwise the
            // text of what refreshShieldDefaultState returns.
            thing["isDefault"] = (LauncherApp.instance?.let {
                LauncherDefaults.refreshShieldDefaultState(it)
            } ?: false).toString()

            val interstitialId = AdPlacementIds.getInterstitialId(placement)
            // A blank unit id ends loading here, with no request queued.
            if (interstitialId.isBlank()) {
                listener?.onAdLoadFailed2()
                return@run
            }

            val keywords = LinkedHashSet<String>()
            val extraParams = LinkedHashMap<String, String>()
            val customTargeting = Bundle()
            val prefilledAdIds = HashSet<String>()
            val prefilledTags = HashSet<String>()
            val headers = LinkedHashMap<String, String>()

            // The load is deferred until the ads SDK is ready. The key combines placement location
            // and unit id, and the task receives this controller, the request and the analytics
            // map.
            AdsSdkInitializer.whenInitialized(
                "imm_interstitial:" + placement.location + ":" + interstitialId,
                InterstitialShowTask(this,
                    AdRequest(
                        interstitialId,
                        keywords,
                        null,
                        extraParams,
                        customTargeting,
                        prefilledAdIds,
                        prefilledTags,
                        headers,
                        null
                    ), thing)
            )
            return@run
        }

        Timber.a("IMM:::: ad attempt to create in $placement")

        val activity = hostRef.get() as? Activity
        if (activity == null) {
            Timber.i("IMM:::: createApplovinInterstitial — hosting Activity gone, skipping")
            return@run
        }

        // Placements not listed here get an empty Applovin unit id.
        val id = when (placement) {
            AdPlacement2.SEARCH -> activity.getString(StringResourceIds.applovin_search_view_interstitial)
            AdPlacement2.NEWS_TAB -> activity.getString(StringResourceIds.applovin_newstab_interstitial)
            AdPlacement2.NOTIFICATION_PANEL -> activity.getString(StringResourceIds.applovin_notification_panel_interstitial)
            AdPlacement2.SHIELD_ANTIVIRUS_VIEW -> activity.getString(StringResourceIds.applovin_av_interstitial)
            AdPlacement2.SHIELD_WIFI_SCAN_VIEW -> activity.getString(StringResourceIds.applovin_wifi_interstitial)
            AdPlacement2.LOCKED_APP -> activity.getString(StringResourceIds.applovin_locked_app_interstitial)
            AdPlacement2.WALKTHROUGH -> activity.getString(StringResourceIds.applovin_walkthrough_interstitial)
            else -> ""
        }

        applovinAd = MaxInterstitialAd(id, activity)
        // Revenue and ad events go to handlers holding this controller, and release() detaches
        // both before destroying the ad.
        applovinAd?.setRevenueListener(ListenerDispatcher(this, 6))
        applovinAd?.setListener(TaggedHandler(this, 2))

        if (firstLoad) {
            firstLoad = false
            Timber.a("IMM:::: attempt amazon load")

            // context falls back to the application when the Activity is gone. It is a getter with
            // no backing field, so reading it during construction works.
            val ctx = this.context
            val dtbSlotUuid = when (placement) {
                AdPlacement2.SEARCH -> ctx.getString(StringResourceIds.search_view_video_interstitial_uuid)
                AdPlacement2.NOTIFICATION_PANEL -> ctx.getString(StringResourceIds.notification_panel_video_interstitial_uuid)
                AdPlacement2.SHIELD_ANTIVIRUS_VIEW -> ctx.getString(StringResourceIds.av_video_interstitial_uuid)
                AdPlacement2.LOCKED_APP -> ctx.getString(StringResourceIds.lockscreen_video_interstitial_uuid)
                AdPlacement2.WALKTHROUGH -> ctx.getString(StringResourceIds.walkthrough_video_interstitial_uuid)
                AdPlacement2.SHIELD_WIFI_SCAN_VIEW -> ctx.getString(StringResourceIds.wifi_video_interstitial_uuid)
                else -> ""
            }
            val adRequest = DTBAdRequest()
            // The bid asks for a 320 by 480 video slot, and NEWS_TAB and unlisted placements pass
            // an empty slot id.
            adRequest.setSizes(DTBAdSize.DTBVideo(320, 480, dtbSlotUuid))
            // Applovin's loadAd is not called here; AmazonLoadCallback calls it after attaching
            // the bid response or error.
            adRequest.loadAd(AmazonLoadCallback(this))
        } else {
            applovinAd?.loadAd()
        }
        }
    }

    /**
     * Listeners are removed before destroy(), so no handler of this controller is still attached
     * when the ad is destroyed. adManager is nulled too, so later show() calls report failure.
     */
    fun release() {
        adManager = null
        fullScreenAd = null
        applovinAd?.setListener(null)
        applovinAd?.setRevenueListener(null)
        applovinAd?.destroy()
        applovinAd = null
        listener = null
    }

    val context: ContextWrapper
        get() = hostRef.get() as? Activity ?: LauncherApp.instance

    fun reset() {
        release()
        hostRef.clear()
    }

    fun show(interstitialCallback: InterstitialCallback) {
        // The listener is stored first so that each failure path below can report to the caller.
        listener = interstitialCallback

        val mgr = adManager
        if (mgr == null || !mgr.canShowAd()) {
            listener?.onAdLoadFailed2()
            return
        }

        val screen = placement.location

        AnalyticsUtils.trackEventWithOptions(
            "interstitial_ad_slot_opportunity",
            screen,
            8,
            mapOf(
                "adSlotId" to slotId,
                "placement" to screen,
                "adType" to "Interstitial"
            )
        )

        Timber.f("Admob interstitial attempted to show for id: $slotId @ $placement")

        val hostActivity = hostRef.get() as? Activity
        if (hostActivity == null) {
            listener?.onAdLoadFailed2()
            return
        }

        // A ready Applovin ad wins. Otherwise the AdMob ad is shown if loaded, then the AdManager
        // fallback, and failure is reported only when no manager is left.
        if (applovinAd == null || !applovinAd!!.isReady()) {
            val ad = fullScreenAd
            if (ad != null) {
                ad.show(hostActivity)
            } else {
                val am = adManager
                if (am != null) {
                    am.showFallbackAd()
                } else {
                    listener?.onAdLoadFailed2()
                }
            }
            return
        }

        applovinAd?.showAd(
            screen,
            AdEvents.toQueryString(AdEvents.getCommonParams(hostActivity)),
            hostActivity
        )
    }

}
