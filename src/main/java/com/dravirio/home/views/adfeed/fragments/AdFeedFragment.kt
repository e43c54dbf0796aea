/*
 * Shows a feed list under a quick-search bar, with pull-to-refresh, search suggestions, a
 * premium-status view model and an interstitial ad that may appear when the user returns after
 * clicking content. onCreate reads the "open_source", "category" and "topic" arguments, and
 * openSource.location is then used for the placement lookup and for both search paths.
 * onCreateView inflates the binding and sets up the preferences singleton and the premium view
 * model; onViewCreated attaches listeners and the suggestion observer; onDestroyView releases the
 * adapters and the ad controller and then drops the binding. Typed text either opens the browser
 * directly, when it looks like a web address, or goes through SearchTracker.
 */
package com.dravirio.home.views.adfeed.fragments

import ads.AdType
import app.ads.AdContent
import app.ads.AdImpression
import app.ads.AdPlacement2
import app.adapter.ContentListener
import app.adapter.FeedAdapter
import app.home.adfeed.AdFeedClickListener
import adfeed.AdFeedEditorActionListener
import app.home.adfeed.AdFeedFragmentProvider
import adfeed.AdFeedTouchListener
import app.home.adfeed.AdFeedViewModelFactory
import feedlisteners.EndlessScrollListener
import app.home.adfeed.SuggestionClickListener
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.billing.PremiumViewModel
import app.billing.ViewModelFactory
import app.callbacks.SearchClickCallback
import com.dravirio.home.AppStyleIds
import com.dravirio.home.BillingRepository
import com.dravirio.home.ConsentResultListener
import com.dravirio.home.LauncherApp
import com.dravirio.home.LayoutIds
import com.dravirio.home.ResourceIds
import com.dravirio.home.browser.BrowserActivity
import com.dravirio.home.shield.ui.fragments.DispatchingClickListener
import com.dravirio.home.shield.ui.fragments.LazySupplier
import com.dravirio.home.shield.ui.fragments.ViewModelOwnerLambda
import app.adapter2.WrapperAdapter
import app.databinding.AdFeedFragmentBinding
import app.adapter3.DelegatingAdapter
import app.feed.model.FeedItem
import feed.FeedListener
import feedloader.FeedLoader
import ads.interstitial.ActionDispatcher
import ads.interstitial.InterstitialAdController
import ads.interstitial.ShieldPreferences
import callbacks.InstanceLock
import logging.Logger2
import app.observers.SwitchingObserver
import app.onboarding.FunctionObserverWrapper
import app.search.MultiTypeHolder
import app.search.SearchSuggestionAdapter
import timber.log.Timber
import tracking.SearchTracker
import app.util2.SdkUtils
import app.search.viewmodel.HistoryViewModel
import app.search.viewmodel.SearchViewModel
import app.home.ui.SearchTextWatcher
import util.CallbackDispatcher

class AdFeedFragment : Fragment(),
    SwipeRefreshLayout.OnRefreshListener,
    FeedListener,
    ContentListener {

    /**
     * Resolved once on first use with no locking (NONE mode), so it must first be touched from a
     * single thread, normally the main thread.
     */
    private val searchOwner = lazy(LazyThreadSafetyMode.NONE, LazySupplier(AdFeedFragmentProvider(this, 0), 6))

    /**
     * Built on first access; the store lambda casts its result to ViewModelStore, so any other
     * result type throws ClassCastException.
     */
    val searchViewModel by createViewModelLazy(
        SearchViewModel::class,
        { ViewModelOwnerLambda(searchOwner, 10)() as ViewModelStore },
        AdFeedViewModelFactory(this, searchOwner, 1)
    )

    private val historyOwner = lazy(LazyThreadSafetyMode.NONE, LazySupplier(AdFeedFragmentProvider(this, 1), 7))

    /**
     * Holds the Lazy itself rather than delegating with "by", so callers must read .value to get
     * the HistoryViewModel.
     */
    val secondaryViewModel = createViewModelLazy(
        HistoryViewModel::class,
        { ViewModelOwnerLambda(historyOwner, 12)() as ViewModelStore },
        AdFeedViewModelFactory(this, historyOwner, 0)
    )

    /**
     * Go by the types: feedAdapter is a FeedLoader, while feedLoader below is a FeedAdapter.
     */
    var feedAdapter: FeedLoader? = null

    lateinit var openSource: AdPlacement2
    lateinit var category: String
    var topic: String? = null

    var binding: AdFeedFragmentBinding? = null
    var micClickListener: AdFeedClickListener? = null
    var clearClickListener: AdFeedClickListener? = null
    lateinit var searchSTT: MultiTypeHolder
    lateinit var mSearchAdapter: SearchSuggestionAdapter
    private lateinit var adConfig: DelegatingAdapter
    var feedLoader: FeedAdapter? = null
    var endlessScrollListener: EndlessScrollListener? = null
    private var viewModel: PremiumViewModel? = null
    var suggestedSearch: String? = null
    var interstitialLoaded = false
    private var showInterstitial = false
    private var interstitialAd: InterstitialAdController? = null
    var pendingFlag = false
    lateinit var mainPref: ShieldPreferences

    /**
     * notifyDataChanges reorders this list in place through SdkUtils.swapFirstTwo.
     */
    val feedItems = ArrayList<FeedItem>()
    val cachedItems = ArrayList<AdImpression>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The theme is set on the attach context before onCreateView inflates any layout, so the
        // inflated views use it.
        context.setTheme(AppStyleIds.LauncherTheme)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            openSource = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                args.getSerializable("open_source", AdPlacement2::class.java)
            else args.getSerializable("open_source") as? AdPlacement2)
                ?: openSource
            // A missing category becomes an empty string, while a missing topic stays null, which
            // keeps the app bar visible in onViewCreated.
            category = args.getString("category") ?: ""
            topic = args.getString("topic")
        }
        suggestedSearch = WrapperAdapter(requireContext()).getPlacementId(AdType.SUGGESTED_SEARCH, openSource.location)
        Timber.f("AdFeedFragment be created")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_ad_feed, container, false)
        // Makes sure the shared preferences singleton exists
        val context = requireContext()
        // Double-checked creation: the second null check inside the lock stops two threads that
        // both passed the first check from creating two instances.
        if (ShieldPreferences.instance == null) {
            synchronized(ShieldPreferences::class.java) {
                if (ShieldPreferences.instance == null) {
                    ShieldPreferences.instance = ShieldPreferences(context)
                }
            }
        }
        mainPref = ShieldPreferences.instance!!
        adConfig = Logger2.create(requireContext())
        // Scoped to this fragment; both casts on the billing manager throw if the runtime types
        // differ.
        viewModel = ViewModelProvider(this
            , ViewModelFactory(
                (LauncherApp.instance.applicationContext as LauncherApp).getBillingManager().wrapped as BillingRepository,
                1)).get(PremiumViewModel::class.java)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, even
        // though the fragment itself survives.
        viewModel?.pendingState?.observe(viewLifecycleOwner, FunctionObserverWrapper(12, CallbackDispatcher(this, 15)))
        return binding?.root ?: throw IllegalArgumentException("Required value was null.")
    }

    /**
     * Teardown runs while binding is still set, because the pool and adapter are reached through
     * it; the ad controller is nulled so that onViewCreated creates a fresh one if the view is
     * rebuilt.
     */
    override fun onDestroyView() {
        binding?.recyclerView?.recycledViewPool?.clear()
        feedLoader?.release()
        feedAdapter?.callback?.onChanged(null)
        feedLoader = null
        binding?.recyclerView?.adapter = null
        interstitialAd?.release()
        interstitialAd = null
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        binding?.recyclerView?.stopScroll()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel?.refreshPremiumStatus()
        // Recent searches are refreshed on every resume, for example after returning from the
        // browser.
        feedLoader?.refreshRecentSearches(ActionDispatcher(this, 11))
        if (showInterstitial) {
            Timber.f("Show interstitial Now()")
            if (interstitialAd != null && !interstitialLoaded)
                interstitialAd?.show(InstanceLock(25))
        }
        // Cleared whether or not the ad was shown, so one content click leads to at most one show
        // attempt.
        showInterstitial = false
    }

    fun resetScroll() {
        binding?.recyclerView?.apply {
            stopScroll()
            // The scroll is posted to run after stopScroll takes effect; binding is read again
            // inside the callback because the view may be destroyed by then, in which case it does
            // nothing.
            post { binding?.recyclerView?.scrollToPosition(0) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A controller that already exists is reused across view recreation; none is created while
        // no activity is attached.
        if (interstitialAd == null) {
            activity?.let {
                interstitialAd = InterstitialAdController(it, AdPlacement2.SEARCH)
            }
        }
        binding?.apply {
            rootLayout.setOnTouchListener(AdFeedTouchListener(this@AdFeedFragment, 1))
            quickSearchBinding.searchContainer.setOnTouchListener(AdFeedTouchListener(this@AdFeedFragment, 2))
            toolbar.elevation = 0f
            appBarLayout.elevation = 0f
            // Inside binding.apply, this refers to the binding, not the fragment, so the listener
            // receives the binding.
            fabBackToTop.setOnClickListener(DispatchingClickListener(this, 9))
            // A feed opened for a topic hides the search app bar.
            if (topic != null) {
                appBarLayout.visibility = View.GONE
            } else {
                appBarLayout.visibility = View.VISIBLE
            }
        }

        binding?.quickSearchBinding?.apply {
            searchSTT = MultiTypeHolder(activity)
            searchField.setOnEditorActionListener(AdFeedEditorActionListener(this, this@AdFeedFragment))
            clearClickListener = AdFeedClickListener(this@AdFeedFragment, this, 0)
            micClickListener = AdFeedClickListener(this@AdFeedFragment, this, 1)
            // The mic button is given clearClickListener, the instance built with 0;
            // micClickListener is only kept in the field.
            micButton.setOnClickListener(clearClickListener)
            searchSTT.fifth = ConsentResultListener(this, this@AdFeedFragment, false, 15)
        }
        binding?.quickSearchBinding?.apply {
            // With a threshold of 1, the suggestion dropdown opens after the first typed
            // character.
            searchField.threshold = 1
            searchField.setDropDownAnchor(ResourceIds.qsbContainer)
            searchField.addTextChangedListener(SearchTextWatcher(this@AdFeedFragment, this, 3))
            searchField.setOnItemClickListener(SuggestionClickListener(this@AdFeedFragment, this, 0))
            searchField.setSelectAllOnFocus(true)
            mSearchAdapter = SearchSuggestionAdapter(requireActivity())
            searchField.setAdapter(mSearchAdapter)
            val repo = searchViewModel.repository
            // Suggestions, history and URLs are merged into one stream that feeds the dropdown for
            // as long as the view lives.
            SearchViewModel.combineLiveData(
                    repo.suggestionsLiveData,
                    repo.historyLiveData,
                    repo.urlsLiveData
                ).observe(viewLifecycleOwner, SwitchingObserver(this@AdFeedFragment, 5))
        }
    }

    fun openSearchResult(url: Uri, dataSource: String?, openSource: String, adType: String?) {
        Timber.a("SEARCH TRIGGERED")
        var intent = Intent(Intent.ACTION_VIEW)
        intent.data = url
        // An Intent built from just an action has no package, so this branch always runs and the
        // browser intent replaces the generic one.
        if (intent.`package` == null) {
            intent = Intent(activity, BrowserActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                dataSource?.let { putExtra("source", it) }
                putExtra("location", openSource)
                putExtra("adType", adType)
                putExtra("revenueSource", "YHS")
                data = url
            }
        }
        // With no activity attached nothing is started, but the field below is still cleared.
        activity?.startActivity(intent)
        binding?.quickSearchBinding?.searchField?.apply {
            setText("")
            clearFocus()
        }
    }

    fun performSearch(source: String, adType: String?) {
        // If binding is null, the safe-call chain gives null and toString() produces the text
        // "null", which is then handled as a query.
        val query = binding?.quickSearchBinding?.searchField?.text.toString()
        val matcher = Patterns.WEB_URL.matcher(query)
        // matches() succeeds only when the whole text looks like a web address. Such queries open in
        // the browser instead of being tracked as a search.
        if (matcher.matches()) {
            binding?.quickSearchBinding?.searchField?.setText("")
            val intent = Intent(activity?.applicationContext, BrowserActivity::class.java).apply {
                action = "com.applock.launcher.action.BROWSER"
                data = if (query.startsWith("http://") || query.startsWith("https://")) {
                    Uri.parse(query)
                } else {
                    Uri.parse("https://$query")
                }
                putExtra("location", source)
                putExtra("source", openSource.location)
            }
            activity?.startActivity(intent)
            return
        }
        val location = openSource.location
        // Any text that is not a full web address is passed to SearchTracker, with a callback that
        // carries the same query, source, location and ad type.
        SearchTracker.performSearch(LauncherApp.instance, query, source,
            location, adType, SearchClickCallback(this, query, source, location, adType))
    }

    override fun onItemsLoaded(items: ArrayList<FeedItem>) {
        resetScroll()
    }

    override fun onRefresh() {
        // Keeps only the first item: five items leave one. An empty list is skipped because
        // subList(1, 0) would throw.
        feedAdapter?.items?.let { if (it.isNotEmpty()) it.subList(1, it.size).clear() }
        feedAdapter?.apply { closed = true; reload() }
        // Restarts paging from the first page
        endlessScrollListener?.apply {
            Timber.g("EndlessRecyclerOnScrollListener.reset")
            previousTotal = 0
            loading = true
            currentPage = 1
        }
        // The spinner is stopped right away, without waiting for reload to finish.
        binding?.swipeRefresh?.isRefreshing = false
    }

    override fun onItemsAdded(items: ArrayList<FeedItem>) {
        resetScroll()
    }

    override fun onItemsChanged(items: ArrayList<FeedItem>) {
        resetScroll()
    }

    override fun notifyDataChanges() {
        // Any exception is logged and swallowed, so a failed refresh leaves the list as it was and
        // does not crash.
        try {
            binding?.apply {
                recyclerView.apply {
                    stopScroll()
                    recycledViewPool.clear()
                }
                SdkUtils.swapFirstTwo(feedItems)
                // Here this is the binding, unlike onResume, which passes the fragment to
                // ActionDispatcher.
                feedLoader?.refreshRecentSearches(ActionDispatcher(this, 10))
                resetScroll()
            }
        } catch (e: Exception) {
            Timber.e(e, "Error in notifyDataChanges")
        }
    }

    override fun onContentClicked() {
        Timber.f("onFeaturedContentClick() adfeedfragment")
        // Only sets the flag; the ad itself is attempted in the next onResume.
        showInterstitial = true
    }

    override fun onContentViewed(item: AdContent) {
        // Does nothing while feedAdapter is null, for example after the view has been destroyed.
        feedAdapter?.select(item)
    }
}
