/*
 * Maps buttons on LockscreenThemeFragment to actions. Action 0 dismisses the fragment, and action
 * 1 opens a rewarded ad request tagged with the theme view placement. Any other value calls
 * refreshSelection.
 */
package com.dravirio.home.shield.ui.fragments

import android.os.Bundle
import android.view.View
import app.ads.AdPlacement2
import com.dravirio.home.folder.RewardListener
import com.dravirio.home.shield.ui.fragments.rewarded.RewardedAdRequestFragment

class LockscreenThemeClickListener(
    private val fragment: LockscreenThemeFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 ->
                with(fragment) {
                    // The state-loss-tolerant dismiss lets this click work even after the
                    // fragment's state has been saved.
                    dismissAllowingStateLoss()
                }

            1 ->
                with(fragment) {
                    val placement = AdPlacement2.SHIELD_THEME_VIEW.location
                    val listener =
                        RewardListener(
                            fragment,
                            view,
                            false,
                            2,
                        )
                    val adFragment =
                        RewardedAdRequestFragment(
                            rewardListener = listener,
                        )
                    // The placement reaches the rewarded ad fragment only through this arguments
                    // bundle, while the listener is passed to its constructor.
                    val bundle =
                        Bundle().apply {
                            putString("placement", placement)
                        }
                    adFragment.arguments = bundle
                    // Showing it through the child fragment manager ties the request dialog to
                    // this fragment's lifecycle.
                    adFragment.show(
                        childFragmentManager,
                        "RewardedAdRequestTag",
                    )
                }

            else ->
                with(fragment) {
                    refreshSelection()
                }
        }
    }
}
