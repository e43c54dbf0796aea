/*
 * Builds one AdFeedFragment per category and serves them by position. Each fragment's arguments
 * hold the open source, its own category and the shared topic. Page titles are read from each
 * fragment's category property. The list is filled once in init, so page count and order follow
 * the categories list exactly as passed.
 */
package app.feed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.ads.AdPlacement2
import com.dravirio.home.views.adfeed.fragments.AdFeedFragment

/**
 * ViewPager adapter for category feeds
 */
class FeedPagerAdapter(
    fragmentManager: FragmentManager,
    private val openSource: AdPlacement2,
    private val categories: List<String>,
    private val topic: String?,
) : FragmentStatePagerAdapter(fragmentManager) {
    // One fragment per category
    private val fragments = ArrayList<Fragment>()
    
    init {
        // Create all fragments upfront
        categories.forEach { category ->
            val fragment = AdFeedFragment()
            fragment.arguments = Bundle().apply {
                putSerializable("open_source", openSource)
                putString("category", category)
                putString("topic", topic)
            }
            fragments.add(fragment)
        }
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence {
        // The cast holds because init adds only AdFeedFragment instances.
        return (fragments[position] as AdFeedFragment).category
    }
}
