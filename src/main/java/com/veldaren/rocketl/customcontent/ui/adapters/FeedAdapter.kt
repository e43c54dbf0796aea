/*
 * Binds a mixed list of feed items into a RecyclerView: featured articles, a horizontal apps row,
 * a keyword block and several kinds of native ad rows. getItemViewType maps each item class to a
 * numeric view type, onCreateViewHolder inflates the matching holder, and onBindViewHolder picks a
 * bind routine by item class or, for ad rows, by holder class. Featured content is bound for
 * everyone; the other rows are bound only when isPremiumUser is false, and any unmatched case is
 * reported as a feed_item_error event. The ad managers built in init and the AppLovin loaders held
 * by banner rows stay alive until the host calls onDestroy, though banner rows also release their
 * loader when recycled.
 */
package com.veldaren.rocketl.customcontent.ui.adapters

import android.app.Application
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionManager

import com.applock.launcher.R
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.veldaren.rocketl.LauncherApp
import com.veldaren.rocketl.LauncherAppState
import com.veldaren.rocketl.ads.AdManager
import com.veldaren.rocketl.ads.AdMediationManager
import com.veldaren.rocketl.ads.AdType
import com.veldaren.rocketl.ads.AdUnit
import com.veldaren.rocketl.ads.AdpAdManager
import com.veldaren.rocketl.ads.BannerAdManager
import com.veldaren.rocketl.ads.FeaturedContent
import com.veldaren.rocketl.ads.Placement
import com.veldaren.rocketl.ads.brarono.BraroNoView
import com.veldaren.rocketl.ads.placements.AdPlacementFormats
import com.veldaren.rocketl.ads.placements.AdsPlacements
import com.veldaren.rocketl.customcontent.utilities.AdpUtils
import com.veldaren.rocketl.customcontent.utilities.AppLovinUtils
import com.veldaren.rocketl.databinding.ItemBannerAdBinding
import com.veldaren.rocketl.databinding.LayoutFeaturedContentViewSmsBinding
import com.veldaren.rocketl.experiments.ExperimentManager
import com.veldaren.rocketl.settings.SettingsItemPresenter
import com.veldaren.rocketl.util.Utils
import com.veldaren.rocketl.views.RMTagTheme
import com.veldaren.rocketl.views.adfeed.adapters.FeedAppsAdapter
import com.veldaren.rocketl.views.adfeed.feeds.FeedAdMediated
import com.veldaren.rocketl.views.adfeed.feeds.FeedAdpBannerAd
import com.veldaren.rocketl.views.adfeed.feeds.FeedApps
import com.veldaren.rocketl.views.adfeed.feeds.FeedBuzz
import com.veldaren.rocketl.views.adfeed.feeds.FeedNativeAd
import com.veldaren.rocketl.views.adfeed.fragments.AdFeedFragment
import com.veldaren.rocketl.views.adfeed.interfaces.FeedItem
import com.rm.adsconfig.AdErrorCode
import com.rm.adsconfig.adp.AdpAdManager.AdManagerCallback
import com.rm.adsconfig.adp.nativead.AdpNativeManager
import com.rm.adsconfig.adp.nativead.AdpNativeUnit

import java.lang.ref.WeakReference
import java.net.URLDecoder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.Random
import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Keeps the list it is given as-is: getItemCount, getItemViewType and every bind read feedItems
 * directly, so changes to the backing list only show after a notify call on this adapter.
 */
open class FeedAdapter(
    context: Context,
    private val feedItems: List<FeedItem>,
    private val eventLocation: Placement,
    private val onFeaturedContentListener: OnFeaturedContentListener?,
    private val isPremiumUser: Boolean,

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * Parses timestamps with a literal T between date and time and no zone field, in the US
         * locale so digits and separators do not depend on the device language.
         */
        val DATE_PARSE_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        /**
         * Used by bindFeatured, which sets its zone to UTC before each parse, so the
         * slash-separated timestamps of featured content are read as UTC.
         */
        private val DATE_PARSE_FORMAT2 = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US)

        /**
         * Month/day/year formatter in the US locale, exposed on the companion.
         */
        val SIMPLE_DATE_FORMAT = SimpleDateFormat("MM/dd/yyyy", Locale.US)
    }

    /**
     * Held weakly so the adapter does not keep a screen alive; every use goes through get(), and
     * the callbacks and click handlers skip their context work once it has been cleared.
     */
    private var mContext: WeakReference<Context>
    /**
     * contentIds already reported through onFeaturedContentShown, so scrolling a featured row off
     * and back on reports it only once per adapter instance.
     */
    private var impressionSet: HashSet<String> = HashSet()

    /**
     * Inner adapter of the most recently bound apps row; notifyItemChangedSafe updates it in place
     * instead of rebinding that row.
     */
    private var feedAppsAdapter: FeedAppsAdapter? = null
    private var adMediationManager: AdMediationManager


    /**
     * Holder most recently made by onCreateViewHolder, which assigns it in the branch for the
     * requested view type and then returns it.
     */
    private lateinit var vh: RecyclerView.ViewHolder
    private val experimentManager: ExperimentManager

    private val adpAdManager: AdpAdManager

    /**
     * Only the seven-argument constructor changes this; when true, bindFeatured attaches a
     * slide-in animation to the article image on every bind.
     */
    private var enableFeatureContentAnimation: Boolean = true


    init {
        // Must be set first, because the next lines read the context back through mContext.get()!!
        // to reach the Application.
        mContext = WeakReference(context)

        // Built with the Application context for its lifetime and the original context as a
        // separate argument; onDestroy releases it.
        adMediationManager =
            AdMediationManager(mContext.get()!!.applicationContext as Application, eventLocation,
                mContext.get())
        mContext.get()?.let {
            BannerAdManager(it, eventLocation)
        }
        // Shared experiment values read later: the ADP page size in takeAdpAd and the CTA, image
        // and colours of SMSNativeADPAdHolder.
        experimentManager = LauncherAppState.getInstance().experimentManager

        SettingsItemPresenter.getInstance(context)
        adpAdManager =
            AdpAdManager(mContext.get()!!.applicationContext as Application, eventLocation)

        RMTagTheme.Companion.randomThemeSelector()

        getStyle()
    }

    /**
     * Accepts a fragment alongside the primary parameters but forwards only the primary ones, so
     * the featured animation stays enabled.
     */
    constructor(
        context: Context,
        feedFragment: AdFeedFragment,
        feedItems: List<FeedItem>,
        eventLocation: Placement,
        onFeaturedContentListener: OnFeaturedContentListener?,
        isPremiumUser: Boolean,
    ) : this(context, feedItems, eventLocation, onFeaturedContentListener, isPremiumUser)

    /**
     * The assignment runs after the primary constructor and the init block; init does not read the
     * flag, so the value set here applies to every later bind.
     */
    constructor(
        context: Context,
        feedFragment: AdFeedFragment,
        feedItems: List<FeedItem>,
        eventLocation: Placement,
        onFeaturedContentListener: OnFeaturedContentListener?,
        enableFeatureContentAnimation: Boolean,
        isPremiumUser: Boolean,
    ) : this(context, feedItems, eventLocation, onFeaturedContentListener, isPremiumUser) {
        this.enableFeatureContentAnimation = enableFeatureContentAnimation
    }

    /**
     * Call this when the hosting screen is torn down. It releases both ad managers and the
     * AppLovin loader and ad of each banner row.
     */
    fun onDestroy() {
        adMediationManager.destroy()
        adpAdManager.destroy()
        // unbindAppLovinAd does nothing to a loader that is already null, so rows whose loader
        // onViewRecycled released earlier pass through without effect.
        bannerAdHolders.forEach { it.unbindAppLovinAd() }
    }

    /**
     * View types must match getItemViewType: 1 mediated ad, 2 apps row, 3 keyword block, 6
     * featured content, 17 AppLovin banner, 18 ADP banner, plus 15 for the SMS-styled ADP card.
     * Each layout is inflated against the parent with attachToRoot false, so the RecyclerView does
     * the attaching.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(mContext.get())
        when (viewType) {
            1 -> {
                val v = inflater.inflate(R.layout.item_feed_ad, parent, false)
                vh = MediatedAdHolder(v)

            }
            3 -> {
                val v = inflater.inflate(R.layout.item_feed_buzz, parent, false)
                vh = BraroNoHolder(v, isPremiumUser)

            }
            2 -> {
                val v = inflater.inflate(R.layout.item_feed_apps_material, parent, false)
                vh = AppsHolder(v, isPremiumUser)

            }
            18 -> {
                val binding: ItemBannerAdBinding = ItemBannerAdBinding.inflate(inflater,
                    parent,
                    false)
                vh = BannerAdpAdHolder(binding)

            }

            15 -> {
                val binding: LayoutFeaturedContentViewSmsBinding = LayoutFeaturedContentViewSmsBinding.inflate(
                    inflater, parent, false
                )
                vh = SMSNativeADPAdHolder(binding)
            }
            17 -> {
                val binding: ItemBannerAdBinding = ItemBannerAdBinding.inflate(inflater,
                    parent,
                    false)
                vh = BannerAdHolder(binding)

            }
            6 -> {
                val v = inflater.inflate(R.layout.layout_featured_content_view, parent, false)
                vh = FeaturedHolder(v)

            }


        }
        return vh
    }


    /**
     * Checks run in order: the first four by item class, the last three by holder class because
     * those rows have no item-specific data. Example: a FeedNativeAd at position 4 gets view type
     * 17 and a BannerAdHolder; for a non-premium user it calls bindAppLovinAd(4), while for a
     * premium user it falls to else and tracks feed_item_error with position "4", isPremiumUser
     * "true" and info "FeedNativeAd".
     */
    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        Timber.d(":::: feed items -> $position | ${feedItems[position]} | isPremium $isPremiumUser")

        val feedItem = feedItems[position]
        when {
            // Featured content is bound whatever isPremiumUser says, unlike every other row.
            feedItem is FeaturedContent -> {
                bindFeatured(vh as FeaturedHolder, feedItem)

            }
            feedItem is FeedApps && !isPremiumUser -> {
                bindApps(vh as AppsHolder, feedItem)
            }
            feedItem is FeedAdMediated && !isPremiumUser -> {
                bindMediatedAd(vh as MediatedAdHolder, feedItem)
            }
            feedItem is FeedBuzz && !isPremiumUser -> {
                bindBraroNo(vh as BraroNoHolder, feedItem)
            }
            // The SMS card draws its ad from takeAdpAd's shared queue, so it needs nothing from
            // the feed item itself.
            vh is SMSNativeADPAdHolder && !isPremiumUser -> {
                vh.bindAd()
            }
            vh is BannerAdHolder && !isPremiumUser -> {
                // The position is passed so AppLovin load and click events can report which row
                // the ad was in.
                vh.bindAppLovinAd(position)
            }
            vh is BannerAdpAdHolder && !isPremiumUser -> {
                vh.bindNativeAd(position)
            }
            else -> Utils.trackEvent("feed_item_error",
                eventLocation.location,
                mapOf("position" to "$position",
                    "isPremiumUser" to "$isPremiumUser",
                    "info" to "${feedItem.javaClass.simpleName}"))
        }
    }

    override fun getItemViewType(position: Int): Int {

        // getOrNull keeps an out-of-range position from throwing: it yields null, which falls to
        // else and returns -1.
        return when (feedItems.getOrNull(position)) {
            is FeedBuzz -> 3
            is FeedApps -> 2
            is FeedAdMediated -> 1
            is FeedNativeAd -> 17
            is FeedAdpBannerAd -> 18
            is FeaturedContent -> 6
            else -> -1
        }

    }

    override fun getItemCount(): Int = feedItems.size

    /**
     * Releases the row's AppLovin loader when a banner row leaves the screen. The next
     * bindAppLovinAd then builds a fresh loader.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // The base implementation runs first; only AppLovin banner rows then release their loader,
        // while ADP rows keep their state.
        super.onViewRecycled(holder)
        if (holder is BannerAdHolder) {
            holder.unbindAppLovinAd()
        }
    }

    private fun bindBraroNo(holder: BraroNoHolder, buzz: FeedBuzz) {

        // Looks up the KEYWORD_BLOCK placement for this screen's location, using an empty id when
        // none is configured.
        val placement = AdsPlacements(LauncherApp.application!!)
            .getPlacementId(AdPlacementFormats.KEYWORD_BLOCK, eventLocation.location) ?: ""

        holder.kwb.addKeywordsToBlock(buzz.buzzWords, placement, true)

    }


    private fun bindApps(holder: AppsHolder, apps: FeedApps) {
        // Reuses the FeedAppsAdapter installed in the holder's init and records it, so
        // notifyItemChangedSafe later targets the most recently bound apps row.
        feedAppsAdapter = holder.mAppRecycler.adapter as FeedAppsAdapter
        feedAppsAdapter?.setFeedApps(apps.apps)
    }

    /**
     * For premium users both the keyword view and its card are GONE, matching onBindViewHolder,
     * which does not bind FeedBuzz rows for them.
     */
    private class BraroNoHolder(itemView: View, isPremiumUser: Boolean) :
        RecyclerView.ViewHolder(itemView) {
        val kwb: BraroNoView = itemView.findViewById(R.id.feed_brarono)

        init {
            val kwbContainer: CardView = itemView.findViewById(R.id.feed_buzz_card)
            if (isPremiumUser) {
                kwb.visibility = View.GONE
                kwbContainer.visibility = View.GONE
            } else {
                kwb.visibility = View.VISIBLE
                kwbContainer.visibility = View.VISIBLE
            }
        }
    }


    /**
     * fbShareBtn is the library share button whose content bindFeatured sets and whose click it
     * triggers when the visible shareBtn is tapped.
     */
    private class FeaturedHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.imageViewUrl)
        val titleTextView: TextView = itemView.findViewById(R.id.textViewHeadline)
        val descTextView: TextView = itemView.findViewById(R.id.textViewBody)
        val dateTextView: TextView = itemView.findViewById(R.id.textViewDate)
        val urlTextView: TextView = itemView.findViewById(R.id.textViewDisplayUrl)
        val adOverlay: TextView = itemView.findViewById(R.id.adOverlay)
        val shareBtn: ImageButton = itemView.findViewById(R.id.newsShareBtn)
        val fbShareBtn: ShareButton = itemView.findViewById(R.id.fbShareBtn)

        init {
            // Forced visible here because bindFeatured always writes the date text, leaving it
            // blank only when parsing fails.
            dateTextView.visibility = View.VISIBLE
        }
    }


    /**
     * Inner so it can read mContext; the inner adapter and horizontal layout manager are installed
     * once per holder, and bindApps only swaps the data.
     */
    private inner class AppsHolder(itemView: View, isPremiumUser: Boolean) :
        RecyclerView.ViewHolder(itemView) {
        val mAppRecycler: RecyclerView = itemView.findViewById(R.id.apps_rv)
        private val rootCardView: CardView
        private val titleTextView: TextView

        init {
            titleTextView = itemView.findViewById(R.id.item_feed_apps_title)
            rootCardView = itemView.findViewById(R.id.root_apps_cv)
            if (isPremiumUser) {
                rootCardView.visibility = View.GONE
            } else {
                rootCardView.visibility = View.VISIBLE
            }
            mAppRecycler.layoutManager = LinearLayoutManager(itemView.context,
                LinearLayoutManager.HORIZONTAL,
                false)
            mContext.get()?.let {
                mAppRecycler.adapter = FeedAppsAdapter(it)
            }
        }
    }


    /**
     * Each holder replaces its container's layout id with a random integer, so the containers of
     * different holders do not share the id from the layout.
     */
    private class MediatedAdHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val container: FrameLayout

        init {
            container = itemView.findViewById(R.id.frameLayout_ad_view_container)
            container.id = Random().nextInt()
        }
    }


    /**
     * ADP native banner row. The placement id is resolved once when the holder is created; network
     * work runs in coroutineScope on IO, whose SupervisorJob keeps one failed child from
     * cancelling the others, and view updates go through mainCoroutineScope.
     */
    inner class BannerAdpAdHolder(val binding: ItemBannerAdBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var nativePlacementId: String = ""
        val coroutineScope = CoroutineScope(context = Dispatchers.IO + SupervisorJob())
        val mainCoroutineScope = CoroutineScope(context = Dispatchers.Main)
        var adpNativeAd: AdpNativeUnit? = null
        var nativeAdManager: AdpNativeManager = AdpNativeManager()

        init {
            mContext.get()?.let { context ->
                nativePlacementId = AdsPlacements(context)
                    .getPlacementId(AdPlacementFormats.NATIVE, eventLocation.location) ?: ""
            }

            // Both containers start hidden; only a successful load in bindNativeAd shows
            // feedNativeAdContainer, and this holder never shows the mediated container.
            binding.feedNativeAdContainer.isVisible = false
            binding.feedMediatedNativeAdContainer.isVisible = false
        }

        /**
         * Each bind sends a fresh request for one ad. getEventParams hands over a parameter map,
         * this code adds EventSource and SearchSrc, then launches the request on IO; success
         * stores the ad, records its impression on IO and wires the views on Main, while failure
         * only logs.
         */
        fun bindNativeAd(position: Int) {
            AdpUtils.getEventParams {
                it.put("EventSource", eventLocation.location)
                it.put("SearchSrc", AdpUtils.SearchSource.NATIVE_AD.value)
                coroutineScope.launch {

                    nativeAdManager.loadAds(nativePlacementId,
                        1,
                        null,
                        it,
                        object : AdManagerCallback {
                            override fun <T> onAdsLoaded(response: T) {
                                // The callback is generic, so the response is cast to a list of
                                // ADP units; with an empty list adUnit is null, the impression
                                // call is skipped and setNativeAd receives null.
                                val nativeAdsResponse = response as List<AdpNativeUnit>
                                val adUnit = nativeAdsResponse.firstOrNull()
                                adpNativeAd = adUnit

                                Timber.d(":::: Recording adp impression at $position: ${adUnit?.emailContent?.headline} ${adUnit?.impressionUrl}")
                                coroutineScope.launch {
                                    adUnit?.recordImpression()
                                }

                                mainCoroutineScope.launch {
                                    binding.feedNativeAdContainer.isVisible = true
                                    binding.adpAd.setNativeAd(adUnit)
                                    // The click handlers read adpNativeAd when tapped rather than
                                    // the adUnit captured here, so after a later load on this
                                    // holder, taps go to the newer ad.
                                    binding.adpAd.rootCard.setOnClickListener {
                                        mContext.get()?.let { context ->
                                            adpNativeAd?.performClick(context)
                                        }
                                        adpNativeAd?.let { unit ->
                                            AdpUtils.trackAdpNativeAdClick(unit, eventLocation)
                                        }
                                    }
                                    binding.adpAd.seeItBtn.setOnClickListener {
                                        mContext.get()?.let { context ->
                                            adpNativeAd?.performClick(context)
                                        }
                                        adpNativeAd?.let { unit ->
                                            AdpUtils.trackAdpNativeAdClick(unit, eventLocation)
                                        }
                                    }
                                }

                            }

                            // Nothing is changed on the views, so the container keeps whatever
                            // visibility it had before this request.
                            override fun onAdsFailedToLoad(error: AdErrorCode) {
                                Timber.d("Failed to load adp native $error")
                            }

                        })
                }
            }
        }
    }


    /**
     * Each banner row holds its own AppLovin loader and ad, so a row that loads or is recycled
     * leaves the ads of the other rows alone.
     */
    inner class BannerAdHolder(val binding: ItemBannerAdBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Created lazily by bindAppLovinAd and set back to null by unbindAppLovinAd, so a recycled
         * row builds a new loader on its next bind.
         */
        var nativeAdLoader: MaxNativeAdLoader? = null
        /**
         * Ad currently placed in the container; onNativeAdLoaded destroys it through the loader
         * before storing a new one.
         */
        var nativeAd: MaxAd? = null

        fun unbindAppLovinAd() {

            // The shown ad is destroyed through the loader first, the listeners are then detached
            // so no late callback reaches this holder, and only then is the loader itself
            // destroyed. nativeAd is not cleared here.
            nativeAdLoader?.destroy(nativeAd)
            nativeAdLoader?.setRevenueListener(null)
            nativeAdLoader?.setNativeAdListener(null)
            nativeAdLoader?.destroy()

            nativeAdLoader = null
        }


        init {
            // Registered at creation, not at bind, so onDestroy reaches every row ever made,
            // attached or not.
            bannerAdHolders.add(this)

            binding.feedNativeAdContainer.isVisible = false
            binding.feedMediatedNativeAdContainer.isVisible = false
        }

        fun bindAppLovinAd(position: Int) {
            // When the context is gone or getAppLovinAdId returns null, no loader exists and every
            // later nativeAdLoader?. call is skipped, so nothing loads and the container stays
            // hidden.
            mContext.get()?.let { context ->
                if (nativeAdLoader == null) {
                    AppLovinUtils.getAppLovinAdId(context, eventLocation)?.let { adId ->
                        nativeAdLoader = MaxNativeAdLoader(adId, context)
                    }
                }

                nativeAdLoader?.let { loader ->
                    loader.setPlacement(eventLocation.location)
                    // Placement and custom data are set on every bind, so they reflect the current
                    // location and data even for a reused loader; the custom-data map is flattened
                    // into URL format first.
                    loader.setCustomData(AppLovinUtils.mapToUrlFormat(AppLovinUtils.getCustomData(
                        context)))
                }

                nativeAdLoader?.let { loader ->
                    loader.setRevenueListener { ad ->
                        if (ad != null) {
                            mContext.get()?.let {
                                val data = AppLovinUtils.onRevenuePaidEventData(it, ad)
                                Utils.trackEvent("applovin_revenue_paid",
                                    eventLocation.location,
                                    data)
                            }

                        }

                    }

                }
            }


            // Captured once; the listener below replaces its children on each successful load.
            val container = binding.feedMediatedNativeAdContainer
            nativeAdLoader?.setNativeAdListener(object : MaxNativeAdListener() {
                // Shows the container, tracks a loaded event named after the serving network, then
                // swaps ads. Example: on the second load for the same row, nativeAd still holds
                // the first ad, which is destroyed through the loader before the new ad and view
                // take its place.
                override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd?) {
                    Timber.d("Applovin native loaded")
                    binding.feedMediatedNativeAdContainer.visibility = View.VISIBLE


                    ad?.let {
                        mContext.get()?.let { context ->
                            val data = AppLovinUtils.nativeNonErrorEventData(context,
                                it,
                                eventLocation,
                                position)
                            Utils.trackEvent(AppLovinUtils.nativeAppLovinLoadedEventByNetwork(it.networkName),
                                eventLocation.location,
                                data)

                        }
                    }

                    if (nativeAd != null) {
                        nativeAdLoader?.destroy(nativeAd)
                    }

                    nativeAd = ad
                    container.removeAllViews()
                    container.addView(nativeAdView)
                }

                // Hides the row's container; the failure event is named after the network of the
                // waterfall's loaded ad, which may be null when nothing loaded.
                override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                    Timber.d("Applovin native failed to load")
                    binding.feedMediatedNativeAdContainer.visibility = View.GONE
                    mContext.get()?.let { context ->
                        val data = AppLovinUtils.nativeErrorEventData(context, error, eventLocation)
                        Utils.trackEvent(AppLovinUtils.nativeAppLovinFailedToLoadEventByNetwork(error.waterfall?.loadedAd?.networkName),
                            eventLocation.location,
                            data)
                    }
                }

                // Tracks two events: one named after the serving network with row details, and a
                // generic ad_clicked tagged as a native ad.
                override fun onNativeAdClicked(ad: MaxAd) {
                    mContext.get()?.let { context ->
                        val data = AppLovinUtils.nativeNonErrorEventData(context,
                            ad,
                            eventLocation,
                            position)
                        Utils.trackEvent(AppLovinUtils.nativeAppLovinClickedEventByNetwork(ad.networkName),
                            eventLocation.location,
                            data)

                    }
                    Utils.trackEvent("ad_clicked",
                        eventLocation.location,
                        mapOf("Ad_Type" to AdType.NATIVE_AD.value),
                        false)

                }
            })

            // Every bind starts a new load on this holder's loader, even when an ad is already on
            // screen.
            nativeAdLoader?.loadAd()

        }
    }

    /**
     * With null content only the image is hidden and the method returns, leaving the other views
     * as the previous bind left them.
     */
    private fun bindFeatured(holder: FeaturedHolder, content: FeaturedContent?) {
        if (content == null) {
            holder.imageView.visibility = View.GONE
            return
        }

        // Reports each contentId to the listener at most once for the life of this adapter.
        if (!impressionSet.contains(content.contentId)) {
            onFeaturedContentListener?.onFeaturedContentShown(content)
            impressionSet.add(content.contentId)
        }


        // TextUtils.isEmpty treats null and "" alike, and the else branches clear the field so a
        // recycled holder does not keep the previous article's text.
        if (!TextUtils.isEmpty(content.title)) {
            holder.titleTextView.text = content.title
        } else {
            holder.titleTextView.text = ""
        }

        if (!TextUtils.isEmpty(content.description)) {
            holder.descTextView.text = content.description
        } else {
            holder.descTextView.text = ""
        }

        if (!TextUtils.isEmpty(content.imageUrl)) {
            holder.imageView.visibility = View.VISIBLE
            try {
                holder.itemView.getContext()?.let {
                    // Loads with the row's own view context; RGB_565 decodes at 2 bytes per pixel
                    // instead of 4, and the placeholder colour fills the view until the image
                    // arrives.
                    Glide.with(it)
                        .load(content.imageUrl)
                        .centerInside()
                        .format(DecodeFormat.PREFER_RGB_565)
                        .placeholder(R.color.greyish)
                        .into(holder.imageView)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            holder.imageView.visibility = View.GONE
        }

        try {
            // The shared formatter's zone is set to UTC before each parse. The result is
            // abbreviated relative to now, with dots removed: in an English locale a time three
            // hours ago becomes "3 hr. ago", then "3 hr ago", and is shown as "| 3 hr ago".
            DATE_PARSE_FORMAT2.timeZone = TimeZone.getTimeZone("UTC")
            val date: Date = DATE_PARSE_FORMAT2.parse(content.date)
            val ago =
                DateUtils.getRelativeTimeSpanString(date.time,
                    Date().time,
                    0L,
                    DateUtils.FORMAT_ABBREV_RELATIVE).toString()
                    .replace(".", "")
            holder.dateTextView?.text = "| $ago"
            Timber.d("[timestamptest] time:$ago")
        } catch (e: ParseException) {
            // Only a ParseException is caught here; it blanks the date.
            holder.dateTextView?.text = ""
        }

        if (!TextUtils.isEmpty(content.displayUrl)) {
            holder.urlTextView.text = content.displayUrl
        } else {
            holder.urlTextView.text = ""
        }

        // The ad overlay label is always hidden on featured content.
        holder.adOverlay.visibility = View.GONE

        holder.itemView.setOnClickListener {

            mContext.get()?.let {
                // Opens the content with the current screen's location; the listener below is
                // notified even when the context has been cleared.
                content.performClick(it, eventLocation.location)
            }

            onFeaturedContentListener?.onFeaturedContentClick()
        }


        if (enableFeatureContentAnimation) {
            // Reloaded on every bind and assigned to the image view.
            val anim =
                AnimationUtils.loadAnimation(mContext.get(), R.anim.item_animation_from_right)
            holder.imageView.animation = anim
        }


        holder.shareBtn.setOnClickListener {
            // The share target comes from the clickurl query parameter of the content's click URL,
            // which Uri decodes. When present, utm_source=launcher and utm_medium set to the
            // location are appended after a "?"; when it is missing or parsing throws, the value
            // stays blank and nothing is appended.
            val clickUrl = content.clickUrl
            val clickUrlUri = Uri.parse(clickUrl);

            var decodedClickUrl = try {
                clickUrlUri.getQueryParameter("clickurl") ?: ""
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                ""
            }
            if (decodedClickUrl.isNotBlank()) {
                decodedClickUrl = "$decodedClickUrl?utm_source=launcher&utm_medium=${eventLocation.location}"

            }


            val contentBuilder =
                ShareLinkContent.Builder().setContentUrl(Uri.parse(decodedClickUrl))
            val fbContent = contentBuilder.build()
            // The share content is set on the library button and its click is triggered
            // programmatically, so the visible button drives the share flow.
            holder.fbShareBtn.shareContent = fbContent
            Timber.d("content clickUrl: $decodedClickUrl")
            holder.fbShareBtn.performClick()
            val params = HashMap<String, String>()
            params["clickUrl"] = decodedClickUrl
            params["articleId"] = content.contentId
            // Tracks the share with the final URL and the article's contentId.
            Utils.trackEvent("featured_content_share_clicked",
                eventLocation.toString(),
                params,
                false)

        }

    }

    private fun bindMediatedAd(holder: MediatedAdHolder, mediated: FeedAdMediated) {
        val view = LayoutInflater.from(mContext.get())
            .inflate(R.layout.item_mobile_ad_feed, null, false)


        adMediationManager.getAd(object : AdManager.AdCallback {


        })
    }


    /**
     * An apps row is refreshed through its inner adapter, avoiding a rebind of the outer row; any
     * other item goes through a normal notifyItemChanged. feedItems[position] throws for an
     * out-of-range position.
     */
    fun notifyItemChangedSafe(position: Int) {
        val feedItem = feedItems[position]
        if (feedItem is FeedApps) {
            feedAppsAdapter?.update(feedItem.apps)
        } else {
            notifyItemChanged(position)
        }
    }


    /**
     * FIFO queue of fetched ADP ads shared by every SMS card in this adapter; a fetch can return
     * more ads than one card needs, and the rest wait here.
     */
    private val adpAdCache = ArrayDeque<AdUnit>()
    /**
     * A queued ad is used first; otherwise pageSize ads are requested, where pageSize is the
     * experiment value when above zero and 2 otherwise. Example: with pageSize 2 the first card
     * gets ad one, ad two is queued, and the next card is served from the queue with no request.
     */
    private fun takeAdpAd(onAdReceived: (AdUnit) -> Unit, onError: () -> Unit) {
        if (adpAdCache.isNotEmpty()) {
            onAdReceived(adpAdCache.poll())
            return
        }

        val pageSize =
            experimentManager.feedNativeAdpAdPageSize.takeIf { it > 0 } ?: 2

        adpAdManager.getAds(pageSize, object : AdpAdManager.AdsCallback {
            override fun onAdsFetched(ads: List<AdUnit>) {
                Timber.d("ADP Ads fetched for feed (pageSize=%d, received=%d)",
                    pageSize,
                    ads.size)
                adpAdCache.addAll(ads)
                // Everything fetched is queued first and then one ad is polled, so ads beyond the
                // first stay queued for later cards.
                if (adpAdCache.isNotEmpty()) {
                    onAdReceived(adpAdCache.poll())
                }
            }

            override fun onAdsError(t: Throwable) {
                Timber.e(t)
                // A fetch error is logged and passed to onError; SMSNativeADPAdHolder then hides
                // its whole row.
                onError()
            }
        })
    }

    /**
     * SMS-styled ADP card whose colours, CTA text and image come from experiments. bindAd runs the
     * whole cycle: show the spinner, clear old content, take an ad from takeAdpAd, then fill in
     * the views or hide the card.
     */
    inner class SMSNativeADPAdHolder(val binding: LayoutFeaturedContentViewSmsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @ColorInt
        private val baseColor: Int

        @ColorInt
        private val textColor: Int

        val overridenCTA = experimentManager.feedNativeAdpAdCTA

        init {
            val overriddenImage = experimentManager.feedNativeAdpAdImage
            // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" and a few colour names, and throws
            // for anything else; the catch turns that into null so the built-in default is used.
            val overrideColor =
                try {
                    experimentManager.feedNativeAdpAdColorScheme?.let {
                        Color.parseColor(it)
                    }
                } catch (ex: Exception) {
                    null
                }

            // A missing or unparsable override falls back to the built-in base colour; the text
            // colour below works the same way.
            baseColor = overrideColor ?: 0xFF6002CE.toInt()

            val overrideTxtColor =
                try {
                    experimentManager.feedNativeAdpAdTextColor?.let {
                        Color.parseColor(it)
                    }
                } catch (ex: Exception) {
                    null
                }

            textColor = overrideTxtColor ?: 0xFFFFFFFF.toInt()

            // Colours are applied once per holder, in init, since they do not vary by ad.
            setColorScheme(baseColor, textColor)

            binding.imageViewUrl.setImageResource(R.drawable.megaphone_yellow)


        }


        /**
         * Clears text and both click listeners so a recycled card neither shows nor opens the
         * previous ad while the next one is fetched.
         */
        fun resetHolder() {
            binding.textViewHeadline.text = ""
            binding.textViewBody.text = ""
            binding.seeItBtn.text = "SEE IT"
            binding.root.setOnClickListener(null)
            binding.seeItBtn.setOnClickListener(null)
        }

        fun hideHolder() {
            // Fades in the spinner without hiding the main content group; showHolder reverses
            // this.
            TransitionManager.beginDelayedTransition(binding.rootCard, Fade())
            binding.progressBar.isVisible = true
        }

        fun showHolder() {
            TransitionManager.beginDelayedTransition(binding.rootCard, Fade())
            binding.mainContentGroup.isVisible = true
            binding.progressBar.isVisible = false
        }

        fun bindAd() {
            binding.root.isVisible = true
            hideHolder()
            resetHolder()
            // Button text precedence: the experiment CTA, else the ad's CTA in upper case in the
            // default locale, else "SEE IT"; an ad CTA of "install now" shows as "INSTALL NOW".
            // The impression is tracked before it is recorded on the ad.
            takeAdpAd({ ad ->
                binding.textViewHeadline.text = ad.headline
                binding.textViewBody.text = ad.body
                binding.seeItBtn.text = overridenCTA
                    ?: (ad.callToAction?.uppercase(Locale.getDefault()) ?: "SEE IT")

                Timber.i("Recording Impression for: ${ad.headline}")
                Utils.trackEvent("native_impression",
                    eventLocation.location,
                    getTrackingParams(ad),
                    false)
                ad.recordImpression()

                showHolder()

                binding.root.setOnClickListener {
                    handleNativeClick(ad)
                }

                binding.seeItBtn.setOnClickListener {
                    handleNativeClick(ad)
                }
            }, {
                // On error the whole card is hidden rather than left showing the spinner.
                binding.root.isVisible = false
            })

        }

        /**
         * Tags every event with a fixed design_type and the ad's id as text.
         */
        fun getTrackingParams(ad: AdUnit): Map<String, String> {
            val params = mutableMapOf<String, String>()
            params["design_type"] = "sms_05_20_1"
            params["ad"] = ad.adId.toString()
            return params
        }

        /**
         * Sends four analytics events, two through Utils and two through Firebase, before opening
         * the ad with the view's context.
         */
        fun handleNativeClick(ad: AdUnit) {
            Utils.trackEvent("native_clicked",
                eventLocation.location,
                getTrackingParams(ad),
                false)
            Utils.trackEvent("ad_clicked",
                eventLocation.location,
                mapOf("Ad_Type" to AdType.NATIVE_AD.value),
                false)
            FirebaseAnalytics.getInstance(itemView.context).logEvent("native_feed_ad_clicked", null)

            FirebaseAnalytics.getInstance(itemView.context).logEvent("ad_clicked", null)

            ad.performClick(itemView.context)
        }

        /**
         * One colour tints the button, the image container's foreground and the spinner, and fills
         * the overlay background; the text colour applies to the button and overlay text.
         */
        fun setColorScheme(
            @ColorInt color: Int,
            @ColorInt textColor: Int,
        ) {
            val colorStateList = ColorStateList.valueOf(color)

            binding.seeItBtn.backgroundTintList = colorStateList
            binding.imageViewUrlContainer.foregroundTintList = colorStateList
            binding.adOverlay.setBackgroundColor(color)

            binding.progressBar.indeterminateTintList = colorStateList

            binding.seeItBtn.setTextColor(textColor)
            binding.adOverlay.setTextColor(textColor)
        }

    }

    /**
     * Always returns "big_text".
     */
    fun getStyle(): String {
        return "big_text"
    }

    fun setEventSource(eventSource: String) {
    }


    /**
     * onFeaturedContentShown fires once per contentId per adapter; onFeaturedContentClick fires on
     * every tap, after the content's own click handling.
     */
    interface OnFeaturedContentListener{
        fun onFeaturedContentClick()

        fun onFeaturedContentShown(featuredContent: FeaturedContent)

    }

    /**
     * Every banner row made, so onDestroy releases the loader and ad of each.
     */
    private val bannerAdHolders = HashSet<BannerAdHolder>()
}
