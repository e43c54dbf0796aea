/*
 * Builds and updates the list of feed items for an ad feed view: a keyword block, a native ad
 * slot, a banner slot, an app row that mixes sponsored tiles with installed apps, and paged
 * featured content. Setup and refresh first clear the items list and add the two ad slots at once.
 * They then start the keyword, tile and featured-content loads, whose callbacks later insert,
 * replace or remove their own entries and report each change through AdFeedPresenterEvent.
 * Coroutines run on the main dispatcher under mJob, which onAdFeedViewHidden and removeListeners
 * cancel, and which onAdFeedViewShown or onFeaturedContentShown replace with a fresh job.
 */
package com.veldaren.rocketl.views.adfeed.presenters

import com.veldaren.rocketl.AppInfo
import com.veldaren.rocketl.LauncherApp
import com.veldaren.rocketl.ads.FeaturedContent
import com.veldaren.rocketl.ads.FeaturedContentManager
import com.veldaren.rocketl.ads.Placement
import com.veldaren.rocketl.ads.brarono.BraroNoRepository
import com.veldaren.rocketl.ads.placements.AdPlacementFormats
import com.veldaren.rocketl.ads.placements.AdsPlacements
import com.veldaren.rocketl.ads.sponsoredapps.SponsoredAppsParser
import com.veldaren.rocketl.customcontent.utilities.AdpUtils
import com.veldaren.rocketl.views.adfeed.feeds.FeedAdMediated
import com.veldaren.rocketl.views.adfeed.feeds.FeedAdpBannerAd
import com.veldaren.rocketl.views.adfeed.feeds.FeedApps
import com.veldaren.rocketl.views.adfeed.feeds.FeedBuzz
import com.veldaren.rocketl.views.adfeed.feeds.FeedNativeAd
import com.veldaren.rocketl.views.adfeed.interfaces.FeedItem
import com.rm.adsconfig.AdErrorCode
import com.rm.adsconfig.adp.AdpAdManager
import com.rm.adsconfig.adp.brarono.BraroNoUnit
import com.rm.adsconfig.adp.marketplacetiles.MarketplaceTilesManager
import com.rm.adsconfig.adp.marketplacetiles.MarketplaceTilesResponse
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * items is changed in place and never reassigned here, so its holder sees each insertion or
 * removal before the matching AdFeedPresenterEvent call.
 */
class AdFeedPresenter(private val adPlacement: Placement,
                      var items: MutableList<FeedItem>,
                      val adFeedPresenterEvent: AdFeedPresenterEvent?,
                      private var topic: String?) : CoroutineScope {

    private val repository = BraroNoRepository.getInstance(LauncherApp.application)
    var buzzWordsLoaded = false
    private var featuredContentLoaded = false
    private var fcm: FeaturedContentManager = FeaturedContentManager()
    var sponsoredApps = MarketplaceTilesManager()
    var placementIdTile:String = ""
    private var placementIdKwb:String = ""
    var mAppInfoList = mutableListOf<AppInfo>()
    var onRefresh = false
    var onPanelSlide = false

    /**
     * Used only by onLoadMore to choose where a native and banner pair goes inside each appended
     * page.
     */
    private val appLovinAdPositionHandler = AdPositionCounter(4)
    private var mJob = Job()

    /**
     * The getter reads mJob on every access, so a job created after a cancel applies to every
     * later launch.
     */
    override val coroutineContext: CoroutineContext
        get() = mJob + Dispatchers.Main

    init {
        // Both placement ids are resolved before configFeed because the loads it starts read them;
        // a missing id becomes an empty string.
        placementIdTile = AdsPlacements(LauncherApp.application).getPlacementId(AdPlacementFormats.TILE, adPlacement.location)
                ?: ""
        placementIdKwb = AdsPlacements(LauncherApp.application).getPlacementId(AdPlacementFormats.KEYWORD_BLOCK, adPlacement.location)
                ?: ""
        configFeed()
    }

    fun onFeaturedContentShown(featuredContent: FeaturedContent) {
        // A coroutine launched under a cancelled job never runs its body, so the job is replaced
        // before the impression is launched.
        if (mJob.isCancelled) {
            mJob = Job()
        }

        launch {
            featuredContent.recordImpression()
        }
    }

    fun onAdFeedViewShown() {
        if (mJob.isCancelled) {
            mJob = Job()
        }
    }

    fun onAdFeedViewHidden() {
        mJob.cancel()
    }

    private fun configFeed() {
        // Buzz words, tiles and featured content load asynchronously, but the two ad slots are
        // added at once, so right after this call items holds just the native and banner entries.
        items.clear()
        loadBuzzWords()
        addAdmobNativeUnit()
        addAdpNativeUnit()
        loadAppInfoList()
        loadFeaturedContent()
    }

    private fun loadAppInfoList() {
        AdpUtils.getEventParams { params ->
            params["EventSource"] = adPlacement.location
            params["SearchSrc"] = AdpUtils.SearchSource.MARKETPLACE_TILES.value

            launch {
                sponsoredApps.loadAds(placementIdTile, customData = null, eventParams = params, adManagerCallback = object : AdpAdManager.AdManagerCallback {
                    override fun <T> onAdsLoaded(data: T) {
                        // A null response or null tiles leaves list empty, which still clears the
                        // old sponsored apps and rebuilds the app row.
                        val response = (data as MarketplaceTilesResponse?)
                        val ads = response?.tiles
                        Timber.d("Loaded ${ads?.size} tiles ads successfully: ")

                        val list = mutableListOf<AppInfo>()
                        if (ads != null) {
                            list.addAll(SponsoredAppsParser.parseAppInfoList(ads))
                        }

                        // The list is replaced, not appended to, so repeated loads do not stack
                        // duplicate sponsored apps.
                        mAppInfoList.clear()
                        mAppInfoList.addAll(list)
                        loadApps()

                        // Impressions are recorded only after loadApps has placed the tiles into
                        // the feed.
                        launch {
                            ads?.forEach { ad -> ad.recordImpression() }
                        }
                    }

                    // On failure mAppInfoList and the app row keep whatever an earlier load
                    // produced.
                    override fun onAdsFailedToLoad(adError: AdErrorCode) {
                        Timber.d("Tiles failed to load $adError")
                    }
                })
            }
        }
    }

    fun refreshAllContent() {
        onRefresh = true
        items.clear()
        loadBuzzWords()
        addAdmobNativeUnit()
        addAdpNativeUnit()
        loadAppInfoList()
        loadFeaturedContent()
    }

    fun loadBuzzWords() {
        Timber.d("loadBuzzWords")
        launch {

            repository.fetchKeywords(placementIdKwb, adPlacement.location, object : BraroNoRepository.KWBCallback {
                override fun onKeywordsLoaded(buzzWordAds: List<BraroNoUnit>) {
                    Timber.d("onKeywordsLoaded ${buzzWordAds.size}")
                    // The index is looked up when the callback runs, because other loads may have
                    // shifted items since the request started.
                    val index = indexOfFeedBuzz(items)
                    if (buzzWordAds.isNotEmpty()) {
                        buzzWordsLoaded = true
                        if (index > -1) {
                            Timber.d("Block exists")
                            val feedBuzz = items[index] as FeedBuzz
                            feedBuzz.buzzWords = arrayListOf()
                            feedBuzz.buzzWords.addAll(buzzWordAds)
                            items[index] = feedBuzz
                            adFeedPresenterEvent?.notifyAdapterOfChange(index, items)
                        } else {
                            Timber.d("Block doesnt exist")
                            val feedBuzz = FeedBuzz(buzzWordAds = buzzWordAds as MutableList<BraroNoUnit>)
                            // Inserting at the top shifts every other entry down by one, so the
                            // whole adapter is refreshed rather than a single position.
                            items.add(0, feedBuzz)
                            adFeedPresenterEvent?.notifyDataChanges()
                        }
                    } else {
                        Timber.d("buzzWordAds empty")
                        // An empty result removes an existing keyword block instead of showing it
                        // empty.
                        if (index > -1) {
                            items.removeAt(index)
                            adFeedPresenterEvent?.notifyAdapterOfRemovedItem(index, items)
                        }
                    }

                    // After refreshAllContent, the first keyword result, empty or not, triggers
                    // one full adapter refresh and then clears the flag.
                    if (onRefresh) {
                        onRefresh = false
                        //refresh entire adapter
                        adFeedPresenterEvent?.notifyDataChanges()
                    }
                }

                // On failure any existing keyword block stays as it was.
                override fun onKeywordsFailedToLoad() {
                    Timber.d("onKeywordsFailedToLoad")

                }
            })
        }
    }

    private fun addAdmobNativeUnit() {
        val feedAd = FeedNativeAd()
        items.add(feedAd)
    }

    private fun addAdpNativeUnit() {
        val feedAdp = FeedAdpBannerAd()
        items.add(feedAdp)
    }

    fun loadApps() {
        // Make a list of our current packages
        val appInfo = mutableListOf<AppInfo>().apply {
            // The app's list is copied, so the sort and removals below leave the shared list
            // untouched.
            addAll((LauncherApp.application as LauncherApp).appInfoList)
        }
        // Apps are ordered by the string form of their titles.
        appInfo.sortWith(Comparator { p1, p2 -> p1.title.toString().compareTo(p2.title.toString()) })

        // Remove sponsored apps
        val iterator = appInfo.iterator()
        while (iterator.hasNext()) {
            // Sponsored entries from the installed list are dropped, so the only sponsored apps
            // left are the tiles prepended next, at the front of the row.
            if (iterator.next().sponsored) iterator.remove()
        }

        // Add sponsored apps to current packages
        appInfo.addAll(0, mAppInfoList)

        val index = indexOfFeedApps(items)
        if (index > -1) {
            val feedApps = items[index] as FeedApps
            feedApps.apps = appInfo
            adFeedPresenterEvent?.notifyAdapterOfChange(index, items)
        } else {
            val feedApps = FeedApps(appInfoList = appInfo)

            // The app row goes after the first two entries when there are at least two. For
            // example, [FeedBuzz, FeedNativeAd, FeedAdpBannerAd] puts it at 2, and a lone entry
            // puts it at 1.
            val newPosition = when {
                items.size > 1 -> 2
                items.size == 1 -> 1
                else -> 0
            }

            items.add(newPosition, feedApps)
            adFeedPresenterEvent?.notifyAdapterOfNewItem(false, newPosition, items)
        }
    }


    fun indexOfFeedBuzz(list: List<FeedItem>): Int = list.indexOfFirst { it is FeedBuzz }

    private fun indexOfFeedApps(list: List<FeedItem>): Int = list.indexOfFirst { it is FeedApps }

    fun clearAllFeed() {
        if (items.isNotEmpty())
            // The first entry is kept and everything after it is dropped; the cached keyword
            // blocks for this placement are then cleared.
            items.subList(1, items.size).clear()

        launch {
            repository.clearCachedKwbs(placementIdKwb)
        }
    }

    fun removeListeners() {
        mJob.cancel()
    }

    interface AdFeedPresenterEvent {
        fun notifyAdapterOfChange(position: Int, items: List<FeedItem>)
        fun notifyAdapterOfNewItem(scrollToPosition: Boolean, position: Int, items: List<FeedItem>)
        fun notifyAdapterOfRangeInserted(startIndex: Int, size: Int, items: List<FeedItem>)
        fun notifyAdapterOfRemovedItem(position: Int, items: List<FeedItem>)
        fun notifyDataChanges()
    }

    fun onLoadMore() {
        fcm.loadMore(object : PaginationFeedController.OnPaginationListener {
            override fun onMoreLoaded(added: List<FeedItem>) {
                if (added.isNotEmpty()) {
                    val curSize = items.size
                    val addedItems = added.toMutableList()
                    // An ad pair is placed in a new page only once the feed already holds more
                    // than three items.
                    if (curSize > 3) {
                        val nextAdPosition: Int = appLovinAdPositionHandler.getNextAdPosition(addedItems.size)
                        // A negative position means this page gets no ads. For example, a page of
                        // 6 with position 4 gets the native ad at 4 and the banner at 5, so 8
                        // items are appended.
                        if (nextAdPosition >= 0) {
                            addedItems.add(nextAdPosition, FeedNativeAd())
                            addedItems.add(nextAdPosition + 1, FeedAdpBannerAd())
                        }
                    }

                    items.addAll(addedItems)

                    adFeedPresenterEvent?.notifyAdapterOfRangeInserted(curSize, curSize + addedItems.size, items)
                }
            }
        }, topic)
    }

    fun loadFeaturedContent() {
        fcm.startFeed(object : PaginationFeedController.OnPaginationListener {
            override fun onMoreLoaded(added: List<FeedItem>) {
                try {
                    featuredContentLoaded = true
                    var insertStartIndex = items.size

                    // After a panel slide, old featured and mediated entries are purged so the new
                    // page lands right after the remaining fixed blocks instead of after stale
                    // content.
                    if (onPanelSlide) {
                        //remove feed items to allow for all instances of new ads to be added back to proper place
                        val tempList = arrayListOf<FeedItem>()
                        tempList.addAll(items)
                        // Filters a copy and puts it back into items, so old featured entries are
                        // dropped. For example, 5 items with 2 FeaturedContent entries give an
                        // insert index of 3.
                        tempList.removeAll { it is FeaturedContent || it is FeedAdMediated }
                        items.clear()
                        items.addAll(tempList)
                        adFeedPresenterEvent?.notifyDataChanges()
                        insertStartIndex = tempList.size
                        onPanelSlide = false
                    }

                    val addedItems = added.toMutableList()
                    if (addedItems.size > 1) {
                        items.addAll(insertStartIndex, addedItems)

                        val insertEndIndex = insertStartIndex + addedItems.size

                        adFeedPresenterEvent?.notifyAdapterOfRangeInserted(insertStartIndex, insertEndIndex, items)
                    }
                } catch (e: Exception) {
                    // Any exception drops this page and clears onPanelSlide, so the next load
                    // takes the plain append path.
                    onPanelSlide = false
                }
            }

        }, topic)
    }
}
