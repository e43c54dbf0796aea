/*
 * Routes one view click to a screen action chosen by the slot given at construction. Most slots
 * log an analytics event with the screen's placement and dismiss that dialog. Others scroll a feed
 * back to the top, finish an activity or run a panel callback. data is cast to the type the slot
 * expects, so pairing a slot with the wrong object throws ClassCastException on click.
 */
package com.dravirio.home.shield.ui.fragments

import android.view.View
import app.databinding.AdFeedFragmentBinding
import com.dravirio.home.lockscreen.newlockscreen.ui.fragments.FingerprintAuthDialogFragment
import com.dravirio.home.util.AnalyticsUtils
import com.dravirio.home.views.gallery.FullScreenGalleryActivity
import com.dravirio.home.views.newsfeed.NotificationPanelNewsfeedFragment

// Click handler shared by several screens; [slot] selects the action performed on [data].
class DispatchingClickListener(
    private val data: Any,
    private val slot: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any slot outside 0–5 and 9–11, negative ones included, reaches the else branch and
        // dismisses a FingerprintAuthDialogFragment.
        when (slot)
        {
            0 -> {
                // The placement logged here is read from the fragment at click time, not captured
                // when the listener was built.
                val fragment = data as PermissionsListFragment
                AnalyticsUtils.trackEventWithOptions("permission_manager_page_exit", fragment.placement)
                fragment.dismiss()
            }
            1 -> {
                val fragment = data as SecurityStatisticsFragment
                AnalyticsUtils.trackEventWithOptions("security_stats_closed_clicked", fragment.placement)
                fragment.dismiss()
            }
            // Slots 2 and 5 dismiss their screen without logging any event.
            2 -> { (data as SubscriptionFragment).dismiss() }
            3 -> {
                val fragment = data as ThreatDescriptionsFragment
                AnalyticsUtils.trackEventWithOptions("threat_description_close_clicked", fragment.placement)
                fragment.dismiss()
            }
            4 -> {
                val fragment = data as VulnerabilityListFragment
                AnalyticsUtils.trackEventWithOptions("vulnerability_page_exit", fragment.placement)
                fragment.dismiss()
            }
            5 -> { (data as WifiConnectedDevicesFragment).dismiss() }
            9 -> { AnalyticsUtils.trackEventWithOptions("news_fab_back_to_top_clicked"); (data as AdFeedFragmentBinding).recyclerView.smoothScrollToPosition(0) }
            10 -> { (data as FullScreenGalleryActivity).finish() }
            // If the panel's callback is null, this click does nothing.
            11 -> { (data as NotificationPanelNewsfeedFragment).clickCallback?.invoke() }
            else -> { (data as FingerprintAuthDialogFragment).dismiss() }
        }
    }
}
