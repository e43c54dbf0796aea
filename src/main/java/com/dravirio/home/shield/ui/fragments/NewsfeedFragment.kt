/*
 * Shows a paged news feed list with an embedded search screen, and may show an ad after the user
 * comes back from the in-app browser. onCreateView starts in a loading state, builds the adapter
 * and layout manager, attaches a plain scroll listener and a pagination listener, and observes
 * feed items and search results. It then places a SearchFragment in the search container. onResume
 * refreshes the feed, starts a search load and handles the browser return. resetScroll rewinds the
 * paging state, and activity and permission results are passed on to the search fragment.
 */
package com.dravirio.home.shield.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.x_2
import actions.ClickListener
import adapters.NewsfeedAdapter
import app.ads.AdPlacement2
import com.dravirio.home.ResourceIds
import com.dravirio.home.LayoutIds
import com.dravirio.home.browser.BrowserActivity
import com.dravirio.home.views.SlowerRecyclerLayoutManager
import com.dravirio.home.views.newsfeed.SearchFragment
import databinding.NewsfeedBinding
import events.ShowAdAction
import feed.FeedViewModel
import kotlinx.coroutines.launch
import loaders.AdLoader
import newsfeed.NewsfeedUtil
import viewmodel.LoadFeedJob
import viewmodel.SearchViewModel

class NewsfeedFragment : Fragment() {

    /**
     * The feed model is scoped to the activity and shared with its other fragments; the search
     * model belongs to this fragment and is built by a FeedCallback factory.
     */
    private val feedViewModel by activityViewModels<FeedViewModel>()
    private val searchViewModel by viewModels<SearchViewModel>(factoryProducer = FeedCallback(this, 0))

    lateinit var adapter: NewsfeedAdapter
    lateinit var binding: NewsfeedBinding
    lateinit var placement: AdPlacement2

    var hasLoaded = false
    var returnedFromBrowser = false
    var loading = false
    var refreshing = false
    /**
     * Null means no refresh is pending; onDestroyView clears it along with refreshing.
     */
    var pendingRefresh: Boolean? = null
    var page: Int = 0
    private val handler = Handler(Looper.getMainLooper())

    var suppressDialog = false

    lateinit var scrollListener: PaginationScrollListener

    var searchFragment: SearchFragment? = null
    var adLoader: AdLoader? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The search fragment is a child, so results that arrive here are forwarded to it.
        searchFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires a serializable AdPlacement2 under "placement"; a missing entry makes the
        // non-null cast throw.
        placement = arguments?.run { getSerializable("placement") } as AdPlacement2
        arguments?.run { getString("query") }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_newsfeed,
            container,
            false
        )

        // Initial state: only the loading animation is visible, and the list and search bar stay
        // hidden until the observers act.
        binding.loadingAnimation.apply {
            visibility = View.VISIBLE
        }
        binding.rvNewsfeed.apply {
            visibility = View.GONE
        }
        binding.rlSearchbar.apply {
            visibility = View.GONE
        }


        binding.rvNewsfeed.apply {
            // Qualified with this@NewsfeedFragment because inside RecyclerView.apply a bare
            // adapter would mean the RecyclerView's own property.
            this@NewsfeedFragment.adapter = NewsfeedAdapter(
                placement,
                FeedCallback(this@NewsfeedFragment, 1),
                FeedCallback(this@NewsfeedFragment, 2)
                )

            val layoutManager = SlowerRecyclerLayoutManager(1)

            setAdapter(this@NewsfeedFragment.adapter)
            setLayoutManager(layoutManager)

            addOnScrollListener(x_2(this@NewsfeedFragment, 2))

            // Shares the layout manager with the list and is kept in a field so resetScroll can
            // rewind it.
            scrollListener = PaginationScrollListener(
                layoutManager,
                this@NewsfeedFragment,
                0
            )

            addOnScrollListener(scrollListener)
        }

        binding.swipeRefresh.setOnRefreshListener(RefreshListener(this@NewsfeedFragment))

        // Tied to viewLifecycleOwner so the observers detach when the view is destroyed and are
        // not added twice after it is recreated.
        feedViewModel.items.observe(
            viewLifecycleOwner,
            Observer(
                ObserverCallback(
                    this@NewsfeedFragment,
                    0
                )
            )
        )

        searchViewModel.results.observe(
            viewLifecycleOwner,
            Observer(
                ObserverCallback(
                    this,
                    1
                )
            )
        )

        val placementTitle = placement.location

        val fragment = SearchFragment()
        fragment.arguments = Bundle().apply { putString("placement", placementTitle) }
        searchFragment = fragment
        // Replace rather than add, so recreating the view leaves a single search fragment in the
        // container.
        childFragmentManager.commit {
            replace(ResourceIds.fl_search_container, searchFragment!!)
        }

        binding.actionButton.setOnClickListener(ClickListener(this@NewsfeedFragment, 17))
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        searchFragment?.let {
            // allowStateLoss avoids an IllegalStateException when onDestroy runs after the state
            // has been saved.
            childFragmentManager.commit(allowStateLoss = true) {
                remove(it)
            }
            searchFragment = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        refreshing = false
        pendingRefresh = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        searchFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        feedViewModel.refresh()
        val viewModel = searchViewModel
        viewModel.viewModelScope.launch(block = LoadFeedJob(viewModel, null))
        // The ad is considered only when this fragment opened the browser and the browser reports
        // it was opened; suppressDialog blocks it.
        if (returnedFromBrowser && BrowserActivity.wasOpened) {
            NewsfeedUtil.onBrowserReturn()
            if (!suppressDialog && adLoader != null) {
                adLoader?.show(ShowAdAction(17))
            }
        }
        // Both flags are cleared on every resume so a later resume without a browser visit shows
        // no ad.
        returnedFromBrowser = false
        BrowserActivity.wasOpened = false
    }

    fun resetScroll() {
        // Puts paging back on its first page: the listener counts pages from 1, while the
        // fragment's own page counter starts at 0.
        scrollListener.previousTotal = 0
        scrollListener.loading = true
        scrollListener.currentPage = 1
        page = 0
        NewsfeedUtil.reset()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        childFragmentManager.W (
            viewLifecycleOwner,
            RefreshListener(this@NewsfeedFragment)
        )
        // Created once per fragment instance and reused when the view is recreated.
        if (null == adLoader) adLoader = AdLoader(requireActivity(), placement)
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        /**
         * Shared by all instances, keeps entries in insertion order, and is exposed to Java as a
         * static field.
         */
        @JvmField
        val cache = LinkedHashMap<Any, Any>()
    }
}
