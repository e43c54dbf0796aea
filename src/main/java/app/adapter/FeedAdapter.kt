/*
 * Feeds a RecyclerView from a mutable list of FeedItem values: getItemViewType picks a view type
 * for each item, onCreateViewHolder inflates the matching holder and onBindViewHolder fills it.
 * AdContent rows are bound here directly, while native ad rows are bound by their own holders,
 * which get this adapter when they are created. The list changes through updateItems, which runs a
 * DiffUtil pass, and through refreshRecentSearches, which inserts, replaces or removes one item;
 * both change the list before telling RecyclerView. Row ids come from computeItemId with stable
 * ids on, and release destroys the ad loaders and clears the adapter's state.
 */
package app.adapter

import android.content.Context
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.ads.AdContent
import app.ads.AdPlacement2
import app.ads3.AdHelper
import app.adapter2.WrapperAdapter
import app.analytics.AdsSdkInitializer
import app.databinding.NativeAdContainerBinding
import app.feed.SearchAppsAdapter
import app.ads.AdItem
import com.dravirio.home.AppBootstrap
import app.feed.items.BraroNoItem
import app.feed.items.RecentSearchesItem
import app.feed.model.FeedItem
import app.home.ui.SettingsListAdapter
import app.home.ui.ViewClickDispatcher
import app.search.HistoryStore
import app.shield.apps.ShieldCallback
import app.startup.ReadyCallback
import com.dravirio.home.LauncherApp
import com.dravirio.home.R
import com.dravirio.home.util.AnalyticsUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.cancelChildren
import ads.AdType
import ads.interstitial.NativeAdManager
import timber.log.Timber
import java.lang.ref.WeakReference
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class FeedAdapter(
    context: Context,
    val feedItems: MutableList<FeedItem>,
    val eventLocation: AdPlacement2,
    val listener: ContentListener?
) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * Held weakly so the adapter does not keep the Context alive; onCreateViewHolder and
     * createAppsView read it again on every call.
     */
    val contextRef = WeakReference(context)
    val cache: MutableMap<Any, View> = LinkedHashMap()
    /**
     * Insertion-ordered; release calls destroy on every NativeAdManager here before clearing the
     * map.
     */
    val loaders: MutableMap<Any, NativeAdManager> = LinkedHashMap()
    val seenIds: MutableSet<Any> = LinkedHashSet()
    val maxSize = 8
    /**
     * Content ids already reported through onContentViewed, so each AdContent is reported once
     * until release clears the set.
     */
    private val viewedIds = HashSet<String>()
    /**
     * Built for the same placement as the adapter; release disposes its fourth value when that is
     * a Disposable that is not yet disposed.
     */
    private val interactor: AdHelper = AdHelper(LauncherApp.application, eventLocation)
    var lastPosition = -1

    override fun getItemCount(): Int = feedItems.size

    init {
        // RecyclerView then tracks rows by getItemId, so the values from computeItemId decide
        // which rows it treats as the same item across list changes.
        setHasStableIds(true)
    }

    fun bindBraroNo(holder: BraroNoViewHolder, buzzItem: BraroNoItem, position: Int) {
        // The placement id is looked up on every bind for KEYWORD_BLOCK at this adapter's
        // location, and a missing id becomes an empty string.
        val placementId: String =
            WrapperAdapter(LauncherApp.application).getPlacementId(AdType.KEYWORD_BLOCK, eventLocation.location) ?: ""
        holder.braroNo.addKeywords(placementId, buzzItem.keyword, true)
    }

    fun bindFeaturedContent(holder: FeedAdViewHolder, adContent: AdContent?) {
        // A null item only hides the image; no text and no click listener are set for it.
        if (adContent == null) {
            holder.image.visibility = View.GONE
            return
        }

        // Reports a view once per contentId, so a recycled row that shows the same content again
        // does not report it twice.
        if (!viewedIds.contains(adContent.contentId)) {
            listener?.onContentViewed(adContent)
            viewedIds.add(adContent.contentId)
        }
        // Each text field is set on both branches, so a recycled holder does not keep the previous
        // item's text.
        if (!TextUtils.isEmpty(adContent.title)) {
            holder.headline.text = adContent.title
        } else {
            holder.headline.text = ""
        }
        if (!TextUtils.isEmpty(adContent.description)) {
            holder.body.text = adContent.description
        } else {
            holder.body.text = ""
        }
        if (!TextUtils.isEmpty(adContent.imageUrl)) {
            holder.image.visibility = View.VISIBLE
            try {
                val context = holder.itemView.getContext()
                context?.let {
                    // Clearing first cancels any load still pending on this reused ImageView
                    // before the new URL is requested; RGB_565 uses two bytes per pixel instead of
                    // four.
                    Glide.with(it).clear(holder.image)
                    Glide.with(it)
                        .load(adContent.imageUrl)
                        .centerInside()
                        .format(DecodeFormat.PREFER_RGB_565)
                        .placeholder(R.color.greyish)
                        .into(holder.image)
                }
            } catch (ex: Exception) {
                Timber.j(ex, "error")
            }
        } else {
            holder.image.visibility = View.GONE
        }

        try {
            // The formatter is shared, so its zone is set to UTC before every parse, and stored
            // timestamps are read as UTC.
            TIMESTAMP_FORMAT.timeZone = TimeZone.getTimeZone("UTC")
            val dt = if (adContent.date != null)
                TIMESTAMP_FORMAT.parse(adContent.date)
            else
                null
            val ts = dt?.time
            val now = Date().time
            val relativeDateText = if (ts != null)
                // A minResolution of 0 allows spans down to seconds, and the abbreviated form such
                // as "5 min. ago" loses its dots below to read "5 min ago"; a null date gives
                // empty text, and an unparsable one reaches the catch, which also leaves the text
                // empty.
                DateUtils.getRelativeTimeSpanString(ts, now, 0, DateUtils.FORMAT_ABBREV_ALL)
            else
                ""
            val time = relativeDateText.toString().replace(".", "")
            holder.date.text = time
            Timber.a("[timestamptest] time:%s", time)
        } catch (ex: ParseException) {
            holder.date.text = ""
        }

        if (!TextUtils.isEmpty(adContent.displayUrl)) {
            holder.displayUrl.text = adContent.displayUrl
        } else {
            holder.displayUrl.text = ""
        }
        // Clicks go through ViewClickDispatcher, which gets this adapter and the bound content.
        holder.itemView.setOnClickListener(ViewClickDispatcher(3, this, adContent))
    }

    fun bindRecentSearches(holder: RecentSearchesViewHolder, item: RecentSearchesItem) {
        // Track that recent searches were shown
        AnalyticsUtils.trackEventWithOptions("recent_searches_shown", eventLocation.location)

        // At most four terms are shown, the same limit as the query in refreshRecentSearches.
        val searchTerms = item.searches.take(4)
        // A new nested adapter and layout manager are created on every bind, and the clear
        // button's dispatcher receives the holder.
        val adapter = SettingsListAdapter(
            searchTerms, 2, ShieldCallback(3, this, holder)
        )

        holder.recentSearchesList.also { rv ->
            rv.layoutManager = LinearLayoutManager(holder.itemView.context)
            rv.adapter = adapter
        }

        holder.clearSearchesButton.setOnClickListener(ViewClickDispatcher(4, this, holder))
    }

    fun release() {
        // The cast accepts null, and a Disposable that is already disposed is skipped.
        val disposable = interactor.fourth as Disposable?
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
        for (loader: NativeAdManager in loaders.values) {
            loader.destroy()
        }
        loaders.clear()
        cache.clear()
        seenIds.clear()
        viewedIds.clear()
        // The item list is emptied as well, so no items or ad loaders are held after this returns.
        feedItems.clear()
    }

    /**
     * Refreshes the recent searches in the feed.
     * This method replaces the existing RecentSearchesItem, inserts one at position 0 if there is none,
     * or removes it when there are no search terms.
     */
    fun refreshRecentSearches(onComplete: () -> Any?) {
        try {
            // Get fresh data from the database
            val store = HistoryStore.getInstance(LauncherApp.application)
            // Nullable because Cursor.getString returns null for a NULL title.
            val terms = mutableListOf<String?>()

            store.database.rawQuery(
                "SELECT title FROM history ORDER BY time DESC LIMIT 4",
                null
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    terms.add(cursor.getString(0))
                }
            }

            // distinct() keeps each title's first, most recent occurrence, so the titles a, b, a,
            // c become a, b, c, which is three terms.
            val newTerms = terms.distinct()

            // Find the index of the existing RecentSearchesItem if it exists
            var recentSearchesIndex = -1
            // Only the first RecentSearchesItem is handled; -1 means there is none.
            for (i in feedItems.indices) {
                if (feedItems.get(i) is RecentSearchesItem) {
                    recentSearchesIndex = i
                    break
                }
            }

            // onComplete is invoked on the empty path, on the replace or insert path and on the
            // failure path.
            if (newTerms.isEmpty()) {
                // No search terms, remove the item if it exists
                if (recentSearchesIndex != -1) {
                    feedItems.removeAt(recentSearchesIndex)
                    notifyItemRemoved(recentSearchesIndex)
                }
                // This path also calls onComplete before returning.
                onComplete.invoke()
                return
            } else {
                if (recentSearchesIndex != -1) {
                    // Replace the existing item
                    feedItems.set(
                        recentSearchesIndex, RecentSearchesItem(newTerms)
                    )
                    notifyItemChanged(recentSearchesIndex)
                } else {
                    // Add a new item at position 0
                    feedItems.add(
                        0, RecentSearchesItem(newTerms)
                    )
                    // Inserting at 0 moves every later row down one place, which also changes the
                    // small or large layout that getItemViewType picks for AdContent rows.
                    notifyItemInserted(0)
                }
            }
            onComplete.invoke()
        } catch (e: Exception) {
            Timber.e(e, "Error refreshing recent searches")
            // Attempt to notify dataset changed as a fallback
            try {
                // A full refresh is the fallback, and it is guarded on its own so that onComplete
                // still runs.
                notifyDataSetChanged()
            } catch (e2: Exception) {
                Timber.e(e2, "Fallback refresh also failed")
            }
            onComplete.invoke()
        }
    }

    fun updateItems(newItems: ArrayList<FeedItem>) {
        // When the same list instance is passed, old and new cannot be diffed against each other,
        // so every row is simply rebound.
        if (newItems === feedItems) {
            // small guard
            notifyItemRangeChanged(0, feedItems.size)
            return
        }

        // Snapshot copies to avoid concurrent modification
        val old = feedItems.toList()
        val new = newItems.toList()

        // Compute the diff synchronously
        val result = DiffUtil.calculateDiff(app.adapter.AdDiffCallback(old, new, this))

        // Update the backing list before dispatching updates
        feedItems.clear()
        feedItems.addAll(new)

        // Dispatch granular updates
        result.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }

    override fun getItemId(position: Int): Long {
        // getOrNull turns an out-of-range position into a null item, which computeItemId maps to
        // -1.
        return computeItemId(feedItems.getOrNull(position), position)
    }

    override fun getItemViewType(position: Int): Int {
        val item = feedItems.getOrNull(position)
        when (item) {
            is RecentSearchesItem -> {
                return VIEW_TYPE_RECENT_SEARCHES
            }
            is BraroNoItem -> {
                return VIEW_TYPE_KEYWORD_BLOCK
            }
            is AdItem -> {
                // The feed's own (ADP) native ad where the remote config turns it on, else the
                // mediated one.
                return if (AppBootstrap.getInstance().remoteConfig.isEnabled("feed_adp_native_ad_enabled")) VIEW_TYPE_AD2 else VIEW_TYPE_AD
            }
            is AdContent -> {
                try {
                    // The choice depends on the row's position and not on the item. Positions 0,
                    // 1, 2, 3, 6, 7, 9, 12 and 13 are small, for example 13 because (13 - 7) % 6
                    // == 0. Positions 4, 5, 8, 10, 11 and 14 are large; for 4, 4 % 3 is 1 and (4 -
                    // 7) % 6 is -3 in Kotlin.
                    if (position == 1 || position == 2 || (position - 7) % 6 == 0 || position % 3 == 0) {
                        return VIEW_TYPE_NATIVE_SMALL
                    }
                    return VIEW_TYPE_NATIVE_LARGE
                } catch (e: Exception) {
                    Timber.e(e, "Error in showSmallArticle for position: $position")
                    return VIEW_TYPE_NATIVE_LARGE
                }
            }
            else -> {
                // An unknown item type yields -1, and onCreateViewHolder throws for it.
                return -1
            }
        }
    }

    override fun onBindViewHolder(vh: ViewHolder, position: Int) {
        try {
            // Out-of-range positions are logged and skipped without binding.
            if (position < 0 || position >= feedItems.size) {
                Timber.i("Invalid position in onBindViewHolder: " + position + ", size: " + feedItems.size)
                return
            }

            Timber.a("Feed item bound: %s | %s", position, feedItems.get(position))
            val feedItem = feedItems.get(position)
            // The casts below rely on getItemViewType. AdContent always gets a featured-content
            // holder, and BraroNoItem gets BraroNoViewHolder.
            if (feedItem is AdContent) {
                bindFeaturedContent(vh as FeedAdViewHolder, feedItem)
                return
            }
            val isBraroNo = feedItem is BraroNoItem
            if (isBraroNo) {
                bindBraroNo(
                    vh as BraroNoViewHolder,
                    (feedItem as BraroNoItem),
                    position
                )
                return
            }

            // Ad rows are matched by holder class rather than item type; the large-style holder
            // binds with the item's identity hash and the position.
            if (vh is MaxNativeAdViewHolder) {
                vh.bindAd(System.identityHashCode(feedItem), position)
                return
            }

            if (vh is NativeAdViewHolder) {
                // The load task captures the position, the holder and the item the holder already
                // carries.
                val loadTask = NativeAdLoadTask(position, vh, vh.item)
                // Keyed by row, so a rebind before the SDK is ready replaces the row's pending load.
                AdsSdkInitializer.whenInitialized("feed_native:${System.identityHashCode(vh)}", ReadyCallback(loadTask))
                return
            }

            // Both the holder and the item have to match before the recent searches row is bound.
            if (vh is RecentSearchesViewHolder && feedItem is RecentSearchesItem) {
                bindRecentSearches(vh, feedItem as RecentSearchesItem)
                return
            }
            vh is YhsSuggestionsViewHolder

            // Any row not handled above reaches this analytics event, which records the position
            // and the item's class name.
            val map = mapOf(
                Pair("position", position.toString()),
                Pair("info", feedItem.javaClass.simpleName)
            )
            AnalyticsUtils.trackEventWithOptions(
                "feed_item_error",
                eventLocation.location,
                map
            )
        } catch (e: Exception) {
            // Binding errors are logged and swallowed, so a failing row keeps whatever its holder
            // showed before.
            Timber.e(e, "Error in onBindViewHolder at position: $position")
        }
    }

    private fun createAppsView(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_feed_apps_material, parent, false)
        val holder = AppsViewHolder(view)
        val rvApps = view.findViewById<RecyclerView>(R.id.apps_rv)
        // A horizontal list; its adapter is set only while the Context is still reachable.
        rvApps.setLayoutManager(LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false))
        val ctx = contextRef.get()
        if (ctx != null) {
            val appAdapter = SearchAppsAdapter(ctx)
            rvApps.setAdapter(appAdapter)
        }
        return holder
    }

    private fun createRecentSearchesView(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_feed_recent_searches, parent, false)
        return RecentSearchesViewHolder(view)
    }

    private fun createBraroNoView(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_feed_buzz, parent, false)
        return BraroNoViewHolder(view)
    }

    private fun createNativeAdView(inflater: LayoutInflater, parent: ViewGroup, largeStyle: Boolean): ViewHolder {
        val binding = NativeAdContainerBinding.inflate(inflater, parent, false)
        if (largeStyle) {
            // largeStyle true gives MaxNativeAdViewHolder for VIEW_TYPE_AD, and false gives
            // NativeAdViewHolder for VIEW_TYPE_AD2.
            return MaxNativeAdViewHolder(this, binding)
        }
        return NativeAdViewHolder(this, binding)
    }

    private fun createYhsSuggestionsView(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_feed_yhs_suggestions, parent, false)
        val holder = YhsSuggestionsViewHolder(view)
        val rvSuggestions = view.findViewById<RecyclerView>(R.id.yhs_suggestions_rv)
        return holder
    }

    private fun createFeaturedContentView(inflater: LayoutInflater, parent: ViewGroup, small: Boolean): ViewHolder {
        // Both sizes use FeedAdViewHolder, so bindFeaturedContent can fill either layout.
        val view = inflater.inflate(
            if (small)
                R.layout.layout_featured_content_view_small
            else
                R.layout.layout_featured_content_view,
            parent,
            false
        )
        return FeedAdViewHolder(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(contextRef.get())
        val vh: ViewHolder? = when (viewType) {
            VIEW_TYPE_NATIVE_LARGE -> createFeaturedContentView(inflater, parent, false)
            VIEW_TYPE_NATIVE_SMALL -> createFeaturedContentView(inflater, parent, true)
            VIEW_TYPE_AD -> createNativeAdView(inflater, parent, true)
            VIEW_TYPE_AD2 -> createNativeAdView(inflater, parent, false)
            VIEW_TYPE_APPS -> createAppsView(inflater, parent)
            VIEW_TYPE_RECENT_SEARCHES -> createRecentSearchesView(inflater, parent)
            VIEW_TYPE_YHS_SUGGESTIONS -> createYhsSuggestionsView(inflater, parent)
            VIEW_TYPE_KEYWORD_BLOCK -> createBraroNoView(inflater, parent)
            else -> null
        }
        // A view type not listed above throws instead of returning a null holder.
        return vh ?: throw UninitializedPropertyAccessException("lateinit property vh has not been initialized")
    }

    override fun onViewRecycled(holder: ViewHolder) {
        if (holder is MaxNativeAdViewHolder) {
            // The ad view is removed and the holder's placeholder, if it has one, is put back, so
            // a reused holder shows the placeholder until it is bound again.
            holder.binding.adContainer.removeAllViews()
            holder.placeholder?.let {
                holder.binding.adContainer.addView(it)
            }
        } else if (holder is NativeAdViewHolder) {
            // The holder is bound again later: its running loads stop, its scopes stay usable.
            holder.mainScope.coroutineContext.cancelChildren()
            holder.ioScope.coroutineContext.cancelChildren()
        }
    }

    companion object {
        /**
         * One formatter shared by all instances; bindFeaturedContent sets its zone before each
         * parse.
         */
        private val TIMESTAMP_FORMAT: DateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US)

        /**
         * RecyclerView pools holders by these values, so each must stay distinct and lead to one
         * holder class in onCreateViewHolder.
         */
        private const val VIEW_TYPE_APPS = 2
        private const val VIEW_TYPE_KEYWORD_BLOCK = 3
        private const val VIEW_TYPE_NATIVE_LARGE = 6
        private const val VIEW_TYPE_NATIVE_SMALL = 7
        private const val VIEW_TYPE_AD = 17
        private const val VIEW_TYPE_AD2 = 18
        private const val VIEW_TYPE_RECENT_SEARCHES = 19
        private const val VIEW_TYPE_YHS_SUGGESTIONS = 20

        /**
         * Ad items use their identity hash, so an id lasts only while the same object stays in the
         * list. AdContent ids follow contentId. Other items get position + class-name hash × 31,
         * computed as a Long, so the same item at position 0 and at position 1 gets ids that
         * differ by 1.
         */
        fun computeItemId(item: FeedItem?, position: Int): Long {
            if (item == null) return -1L
            val hash = when (item) {
                is AdItem -> System.identityHashCode(item)  // identity hash for ads
                is AdContent -> item.contentId.hashCode()   // stable string → hash
                else -> {
                    // Fallback for other item types:
                    // Use position plus type to reduce collisions.
                    val base = item.javaClass.name.hashCode()
                    return position + base * 31L
                }
            }
            return hash.toLong()
        }
    }
}
