package adfeed

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import app.ads.AdPlacement2
import app.feed.FeedPagerAdapter
import com.dravirio.home.LayoutIds
import com.dravirio.home.ResourceIds
import com.dravirio.home.util.AnalyticsUtils
import com.dravirio.home.views.adfeed.fragments.AdFeedFragment
import timber.log.Timber

/**
 * AdFeedView - view that hosts the ad feed pager for the given open source.
 */
class AdFeedView(
    activity: AppCompatActivity,
    openSource: AdPlacement2,
    private val storeItems: List<String>,
    searchQuery: String?,
) :
    LinearLayout(activity) {
    val openSource: AdPlacement2 = openSource
    val searchQuery: String? = searchQuery

    var viewPager: ViewPager? = null
    var adFeedPagerAdapter: FeedPagerAdapter? = null
    var titleTextView: TextView? = null

    /**
     * Stays set for the life of this instance, so the impression is logged only once even if the
     * view is reattached.
     */
    private var hasLoggedImpression = false

    /**
     * Sets the query on the current page's quick search field and triggers a voice search.
     */
    fun setSearchQueryAndTrigger(query: String) {
        // Does nothing until the view has been attached and the pager found.
        val pager = viewPager ?: return
        try {
            // Try to get current fragment from ViewPager
            val currentFragment =
                adFeedPagerAdapter?.getItem(pager.currentItem)

            // Throws if the page is not an AdFeedFragment or is null; the catch below only logs
            // it.
            val adFeedFragment = currentFragment as AdFeedFragment
            // Current fragment has quick search - set query and trigger
            val searchField = adFeedFragment.binding?.quickSearchBinding?.searchField
            if (searchField != null) {
                searchField.setText(query)
                adFeedFragment.performSearch("voice_search", "Voice")
            }
        } catch (e: Exception) {
            Timber.e(e, "Error setting search query and triggering search")
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Timber.tag("AdFeedView")

        // Already set up on an earlier attach; keep the existing layout and adapter.
        if (viewPager != null) return

        LayoutInflater.from(getContext()).inflate(LayoutIds.layout_ad_feed, this, true)

        // Initialize feed
        viewPager = findViewById(ResourceIds.viewpager_ad_feed)
        adFeedPagerAdapter =
            FeedPagerAdapter(
                (getContext() as AppCompatActivity).getSupportFragmentManager(),
                openSource,
                storeItems,
                searchQuery,
            )
        viewPager?.setAdapter(adFeedPagerAdapter)

        // Opens on the last page; with an empty list this passes -1.
        viewPager?.currentItem = storeItems.size - 1

        // The top bar is hidden only for the weather tab placement.
        if (openSource.location == AdPlacement2.WEATHER_TAB.location) {
            val topBarAdFeed: View = findViewById(ResourceIds.view_top_bar_ad_feed)
            topBarAdFeed.setVisibility(GONE)
        }

        if (!hasLoggedImpression) {
            hasLoggedImpression = true
            AnalyticsUtils.trackEventWithOptions(
                "adp_impression",
                openSource.location,
                12,
                null
            )
        }
    }
}
