/*
 * Supplies the ad feed fragment it was built with as a no-argument function, and returns that same
 * instance whatever the action key holds.
 */
package app.home.adfeed

import com.dravirio.home.views.adfeed.fragments.AdFeedFragment

class AdFeedFragmentProvider(
    private val adFeedFragment: AdFeedFragment,
    private val actionKey: Int
) : () -> AdFeedFragment {

    override fun invoke(): AdFeedFragment {
        when (actionKey) {
            0 -> {
                return adFeedFragment
            }
            else -> {
                return adFeedFragment
            }
        }
    }
}
