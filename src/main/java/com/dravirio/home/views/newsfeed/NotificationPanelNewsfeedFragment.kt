/*
 * Hosts a newsfeed panel with a swipe-to-refresh list, an interstitial ad and a premium-status
 * view model. onCreateView builds the binding and observes the view model's pending state;
 * onViewCreated adds back handling and creates the interstitial controller. The feedAdapter field
 * holds a FeedLoader and adLoader holds a FeedAdapter; the FeedListener and ContentListener
 * callbacks mostly end in resetScroll. A featured-content click sets a flag that onResume checks
 * with BrowserActivity.sAppVisible to show the interstitial, and both flags are cleared on every
 * resume. onDestroyView detaches listeners, cancels the loader's job and releases the adapter and
 * ad before dropping the binding.
 */
package com.dravirio.home.views.newsfeed

import app.ads.AdContent
import app.ads.AdPlacement2
import app.adapter.ContentListener
import app.feed.model.FeedItem
import feedlisteners.EndlessScrollListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.NotificationPanelBaseBinding
import app.navigation.BackPressCallback
import com.dravirio.home.BillingRepository
import com.dravirio.home.LauncherApp
import com.dravirio.home.LayoutIds
import com.dravirio.home.browser.BrowserActivity
import com.dravirio.home.shield.ui.fragments.DispatchingClickListener
import util.CallbackDispatcher
import app.adapter.FeedAdapter
import feed.FeedListener
import feedloader.FeedLoader
import callbacks.InstanceLock
import ads.interstitial.ActionDispatcher
import ads.interstitial.InterstitialAdController
import app.newsfeed.search.ScrollToTopAction
import app.util2.SdkUtils
import app.billing.PremiumViewModel
import app.billing.ViewModelFactory
import timber.log.Timber
import app.onboarding.FunctionObserverWrapper

class NotificationPanelNewsfeedFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, FeedListener, ContentListener {
    var adLoader: FeedAdapter? = null
    var feedAdapter: FeedLoader? = null
    var endlessScrollListener: EndlessScrollListener? = null
    var viewModel: PremiumViewModel? = null
    /**
     * Set by onContentClicked, read and cleared by onResume.
     */
    var featuredClicked = false
    var interstitialAd: InterstitialAdController? = null
    var searchFragment: NewSearchFragment? = null
    var binding: NotificationPanelBaseBinding? = null
    val items = ArrayList<FeedItem>()

    /**
     * When true, onResume never shows the interstitial.
     */
    var interstitialDisabled = false
    var pendingHelper: ActionDispatcher? = null
    // Told on back press, e.g. by the panel host to close the panel.
    var clickCallback: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_notification_panel, container, false)

        val factory = ViewModelFactory(
            (LauncherApp.instance.applicationContext as LauncherApp).getBillingManager().wrapped as BillingRepository,
            1
        )
        // Scoped to this fragment's ViewModelStore and built from the app's billing repository.
        val viewModel = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[PremiumViewModel::class.java]

        this.viewModel = viewModel
        viewModel.pendingState.observe(viewLifecycleOwner, FunctionObserverWrapper(13, CallbackDispatcher(this, 16)))

        return binding!!.root
    }

    override fun onDestroy() {
        // Clean up search fragment
        searchFragment?.let { fragment ->
            childFragmentManager.beginTransaction()
                .remove(fragment)
                .commitAllowingStateLoss()
            // Removed in onDestroy with commitAllowingStateLoss, since a plain commit throws once
            // state has been saved.
            searchFragment = null
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressCallback(7, this, false)
        )

        // Initialize interstitial ad controller
        if (interstitialAd == null) {
            // onDestroyView nulls the controller, so each new view gets a fresh one.
            interstitialAd = InterstitialAdController(requireActivity(), AdPlacement2.NOTIFICATION_PANEL)
        }

        binding!!.backImageView.setOnClickListener(DispatchingClickListener(this, 11))
    }

    override fun onRefresh() {
        // Clear existing content and reset adapter
        feedAdapter?.let { adapter ->
            adapter.items.apply {
                if (isNotEmpty()) {
                    // Keeps only the first item: with 5 items, indexes 1 to 4 are removed and
                    // index 0 stays.
                    subList(1, size).clear()
                }
            }
            adapter.closed = true
            adapter.reload()
        }

        // Reset scroll listener
        endlessScrollListener?.let { listener ->
            Timber.g("EndlessRecyclerOnScrollListener.reset")
            // Resetting to page 1 with no prior total lets endless loading start over from the
            // top.
            listener.previousTotal = 0
            listener.loading = true
            listener.currentPage = 1
        }

        // The spinner is hidden at once rather than when the reload finishes.
        binding!!.swipeRefreshLayout.isRefreshing = false
    }

    override fun onDestroyView() {
        // The list drops its scroll listener, adapter and pooled views so none of them are held
        // after the view is gone.
        val recyclerView = binding?.recyclerView
        endlessScrollListener?.let { listener ->
            recyclerView?.removeOnScrollListener(listener)
        }
        recyclerView?.adapter = null
        recyclerView?.recycledViewPool?.clear()

        binding?.swipeRefreshLayout?.setOnRefreshListener(null)

        // The job is cancelled before the loader is dropped so a running load cannot deliver into
        // a destroyed view.
        feedAdapter?.job?.cancel(null)
        feedAdapter = null
        adLoader?.release()
        adLoader = null

        interstitialAd?.reset()
        interstitialAd = null

        super.onDestroyView()
        // Cleared after super, so code in super.onDestroyView still sees the binding.
        binding = null
    }

    override fun onPause() {
        // Stops any fling and cancels loading while paused; binding!! assumes the view still
        // exists.
        binding!!.recyclerView.stopScroll()
        feedAdapter?.job?.cancel(null)
        super.onPause()
    }

    fun resetScroll() {
        with(binding!!.recyclerView) {
            stopScroll()
            // Posted so the jump runs after pending layout, and the binding is read again because
            // the view may be gone by then.
            post { binding?.recyclerView?.scrollToPosition(0) }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel?.refreshPremiumStatus()
        adLoader?.refreshRecentSearches(ScrollToTopAction(this, 0))

        // Show an interstitial when coming back from the browser after a featured content click
        if (featuredClicked && BrowserActivity.sAppVisible) {
            Timber.f("Show interstitial Now() - returning from browser back button")
            if (interstitialAd != null && !interstitialDisabled) {
                interstitialAd?.show(InstanceLock(27))
            }
        }

        // Clearing both flags on every resume means one featured click shows the interstitial at
        // most once.
        featuredClicked = false
        BrowserActivity.sAppVisible = false
    }

    override fun onItemsLoaded(items: ArrayList<FeedItem>) = resetScroll()

    override fun onItemsChanged(items: ArrayList<FeedItem>) = resetScroll()

    override fun onContentViewed(item: AdContent) {
        feedAdapter?.select(item)
    }

    override fun notifyDataChanges() {
        // Any exception, including a missing binding, is logged instead of thrown.
        try {
            binding!!.recyclerView.apply {
                stopScroll()
                // Clearing the pool forces rows to be rebound instead of reused with old content.
                recycledViewPool.clear()
            }
            SdkUtils.swapFirstTwo(items)
            adLoader?.refreshRecentSearches(ScrollToTopAction(this@NotificationPanelNewsfeedFragment, 1))
            resetScroll()
        } catch (e: Exception) {
            Timber.e(e, "Error in notifyDataChanges")
        }
    }

    override fun onContentClicked() {
        Timber.f("onFeaturedContentClick()")
        featuredClicked = true
    }

    override fun onItemsAdded(items: ArrayList<FeedItem>) = resetScroll()
}
