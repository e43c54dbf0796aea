/*
 * Shows a native ad row in a RecyclerView, trying an AppLovin MAX native ad first and falling back
 * to the AdpNativeUnit given to bind. bind sets up a loader and starts a load, and
 * MainNativeAdListener then reacts to the result. On success, the rendered MAX view replaces the
 * loading spinner inside the applovin container. On failure, the fallback unit's headline, body
 * and call-to-action text fill the card, and the unit receives the impression and clicks. Revenue,
 * load, failure and click callbacks each send tracking events tagged with the APP_LOCK_VIEW
 * placement.
 */
package com.veldaren.rocketl.customcontent.ui.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.applock.launcher.R
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.veldaren.rocketl.LauncherApp
import com.veldaren.rocketl.ads.AdType
import com.veldaren.rocketl.ads.Placement
import com.veldaren.rocketl.customcontent.utilities.AppLovinUtils
import com.veldaren.rocketl.databinding.ItemAppLockAdpAdBinding
import com.veldaren.rocketl.util.Utils
import com.rm.adsconfig.AdListener
import com.rm.adsconfig.adp.nativead.AdpNativeUnit
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

class NativeAdViewHolder(val binding: ItemAppLockAdpAdBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Created at most once per holder and reused, so every later bind reconfigures and reloads the
     * same loader.
     */
    private var mainNativeAdLoader: MaxNativeAdLoader? = null
    private var adpNativeAd: AdpNativeUnit? = null
    /**
     * The ad currently shown, kept so it can be destroyed when a newer ad arrives.
     */
    private var mainLoadedNativeAd: MaxAd? = null
    /**
     * The SupervisorJob keeps one failed child coroutine from cancelling the others in this scope.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private var mainNativeAdContainerView: ViewGroup? = binding.applovinMainNativeAdView
    /**
     * Assigned in init with the application context, held weakly; when it is cleared, no loader is
     * built and no events are tracked.
     */
    private var mContext: WeakReference<Context>


    /**
     * The fallback unit is stored after the load starts, so the failure callback reads whichever
     * unit is current when it fires.
     */
    fun bind(nativeAd: AdpNativeUnit) {
        if(adpNativeAd != null) {
            adpNativeAd = null
        }

        createMainNativeAdLoader()
        mainLoadNativeAd()
        adpNativeAd = nativeAd
    }

    /**
     * The binder maps view ids in main_native_banner_ad to ad parts, so the SDK fills title, body,
     * advertiser, icon, media, options and button itself.
     */
    private fun createMainNativeAdView(): MaxNativeAdView {
        val binder = MaxNativeAdViewBinder.Builder(R.layout.main_native_banner_ad)
            .setTitleTextViewId(R.id.title_text_view)
            .setBodyTextViewId(R.id.body_text_view)
            .setAdvertiserTextViewId(R.id.advertiser_textView)
            .setIconImageViewId(R.id.icon_image_view)
            .setMediaContentViewGroupId(R.id.media_view_container)
            .setOptionsContentViewGroupId(R.id.options_view)
            .setCallToActionButtonId(R.id.cta_button)
            .build()
        return MaxNativeAdView(binder, mContext.get())
    }
    /**
     * Placement, custom data and both listeners are set again on every call, not only when the
     * loader is first created.
     */
    private fun createMainNativeAdLoader() {
        mContext.get()?.let { context ->
            if (mainNativeAdLoader == null) {
                val keyword =
                    AppLovinUtils.getAppLovinAdId(
                        context,
                        Placement.APP_LOCK_VIEW
                    )
                // With no ad unit id the loader stays null, and mainLoadNativeAd then does
                // nothing.
                keyword?.let {
                    mainNativeAdLoader = MaxNativeAdLoader(it, context)
                }
            }
            mainNativeAdLoader?.setPlacement(Placement.APP_LOCK_VIEW.location)
            mainNativeAdLoader?.setCustomData(AppLovinUtils.mapToUrlFormat(AppLovinUtils.getCustomData(context)));
            // Each paid impression becomes revenue event data sent as applovin_revenue_paid.
            mainNativeAdLoader?.setRevenueListener { ad: MaxAd? ->
                ad?.let {
                    mContext.get()?.let {
                        val revenueData =
                            AppLovinUtils.onRevenuePaidEventData(
                                it,
                                ad
                            )
                        Utils.trackEvent(
                            "applovin_revenue_paid",
                            Placement.APP_LOCK_VIEW.location,
                            revenueData,
                            false
                        )
                    }
                }
            }
        }
        // A new listener instance replaces any earlier one on each bind.
        mainNativeAdLoader?.setNativeAdListener(MainNativeAdListener())
    }
    private fun mainLoadNativeAd() {
        mainNativeAdLoader?.loadAd(createMainNativeAdView())
    }

    private inner class MainNativeAdListener : MaxNativeAdListener() {
        override fun onNativeAdLoaded(
            view: MaxNativeAdView?,
            nativeAd: MaxAd
        ) {
            binding.loadingCircle.visibility = View.GONE
            binding.loadingCircle.cancelAnimation()
            binding.applovinMainNativeAdView.visibility = View.VISIBLE
            binding.rootCard.visibility = View.GONE

            // The previous ad is destroyed and the loader's revenue and ad listeners are cleared;
            // the next bind sets both again before it loads.
            if (mainLoadedNativeAd != null) {
                mainNativeAdLoader?.let {
                    it.destroy(mainLoadedNativeAd)
                    it.setRevenueListener(null)
                    it.setNativeAdListener(null)

                }
            }
            mainLoadedNativeAd = nativeAd
            // Clearing first keeps only the newest ad view in the container.
            mainNativeAdContainerView?.removeAllViews()
            mainNativeAdContainerView?.addView(view)

            mContext.get()?.let { context ->
                val params =
                    AppLovinUtils.nativeNonErrorEventData(
                        context,
                        nativeAd,
                        Placement.APP_LOCK_VIEW, null
                    )

                // The event name is chosen from the network that served the ad.
                val event = AppLovinUtils.nativeAppLovinLoadedEventByNetwork(nativeAd.networkName)
                Utils.trackEvent(event, Placement.APP_LOCK_VIEW.location, params)
            }

        }

        /**
         * Reports the failure, then turns the row into the fallback card that the AdpNativeUnit
         * drives.
         */
        override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
            mContext.get()?.let { context ->
                val params = AppLovinUtils.nativeErrorEventData(
                    context,
                    error,
                    Placement.APP_LOCK_VIEW
                )
                // The network name comes from the waterfall's loaded ad and may be null.
                Utils.trackEvent(
                    AppLovinUtils.nativeAppLovinFailedToLoadEventByNetwork(error.waterfall?.loadedAd?.networkName),
                    Placement.APP_LOCK_VIEW.location,
                    params
                )
            }
            binding.nativeAdHeadline.text = adpNativeAd?.emailContent?.headline
            binding.nativeAdBody.text = adpNativeAd?.emailContent?.body
            binding.nativeAdCta.text = adpNativeAd?.emailContent?.callToAction

            // Runs on the IO dispatcher so recording the impression stays off the main thread.
            coroutineScope.launch { adpNativeAd?.recordImpression() }

            // Both the card and the CTA button send clicks to the fallback unit with the row's
            // context.
            binding.rootCard.setOnClickListener {
                adpNativeAd?.performClick(binding.root.context)
            }

            binding.nativeAdCta.setOnClickListener {
                adpNativeAd?.performClick(binding.root.context)
            }

            adpNativeAd?.setAdListener(object : AdListener() {
                override fun onAdClicked() {
                    Timber.d("Native Ad clicked ${adpNativeAd?.keyword}")
                }

                override fun onAdImpression() {
                    Timber.d("Native Ad impression sent ${adpNativeAd?.keyword}")
                }
            })

            // Final state: the MAX container is hidden, the spinner is stopped, and the fallback
            // card is shown.
            binding.applovinMainNativeAdView.visibility = View.GONE
            binding.loadingCircle.visibility = View.GONE
            binding.loadingCircle.cancelAnimation()
            binding.root.visibility = View.VISIBLE
            binding.rootCard.visibility = View.VISIBLE
            binding.executePendingBindings()
        }

        /**
         * Sends two events, a network-specific click event and a generic ad_clicked carrying the
         * native ad type.
         */
        override fun onNativeAdClicked(nativeAd: MaxAd) {
            mContext.get()?.let { context ->
                val params =
                    AppLovinUtils.nativeNonErrorEventData(
                        context,
                        nativeAd,
                        Placement.APP_LOCK_VIEW, null
                    )

                val event = AppLovinUtils.nativeAppLovinClickedEventByNetwork(nativeAd.networkName)
                Utils.trackEvent(event, Placement.APP_LOCK_VIEW.location, params)
            }
            Utils.trackEvent(
                "ad_clicked", Placement.APP_LOCK_VIEW.location, mapOf(
                    Pair("Ad_Type", AdType.NATIVE_AD.value)
                ), false
            )
        }

    }

    /**
     * mContext has no initializer, so this block gives it its only value before any bind.
     */
    init {
        mContext = WeakReference(LauncherApp.application.applicationContext)
    }

    companion object {
        /**
         * Inflates with attachToRoot false because the RecyclerView attaches the row itself.
         */
        fun from(parent: ViewGroup): NativeAdViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding: ItemAppLockAdpAdBinding =
                DataBindingUtil.inflate(layoutInflater, R.layout.item_app_lock_adp_ad, parent, false)
            return NativeAdViewHolder(binding)
        }
    }
}
