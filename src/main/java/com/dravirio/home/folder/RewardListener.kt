package com.dravirio.home.folder

import android.view.View
import app.analytics.ThemeColorResolver
import com.dravirio.home.shield.ui.fragments.LockscreenThemeFragment
import timber.log.Timber

/**
 * What a rewarded-ad request is for: the fragment that asked, the view it was asked from, and the
 * kind of reward (2: the lockscreen theme picked in [fragment]). The reward itself is applied
 * when the ad pays out; these calls report that no ad could be had.
 */
class RewardListener(
    @JvmField val fragment: Any,
    @JvmField val anchorView: View,
    @JvmField var rewarded: Boolean,
    @JvmField val kind: Int,
) {
    /** The ad still was not ready after the retries. */
    fun onAdFailed() = onNoAd("failed", true)

    fun onAdLoadFailed() = onNoAd("failed to load")

    /** No rewarded unit is configured for the placement. */
    fun onAdUnavailable() = onNoAd("unavailable")

    /** The user said "No thanks". */
    fun onDeclined() = onNoAd("declined", true)

    // Without an ad there is no reward: a picked lockscreen theme goes back to the applied one.
    // A load failure may be followed by an ad on "Sure"; only a final no (declined, or the retries
    // ran out) drops the pick itself.
    private fun onNoAd(reason: String, final: Boolean = false) {
        Timber.a("Rewarded ad %s (kind %d)", reason, kind)
        if (!rewarded && kind == 2) {
            (fragment as LockscreenThemeFragment).apply {
                // On a final no, the ring, the picked colour and Apply go back to the applied theme too.
                if (final) {
                    val adapter = backgroundSelectionAdapter
                    for (color in adapter.checkedStates.keys) adapter.checkedStates[color] = color == ThemeColorResolver.currentTheme
                    adapter.checkedHolder = adapter.selectedHolder
                    selectedColor = ThemeColorResolver.currentTheme
                    binding?.btnApply?.visibility = View.GONE
                }
                refreshSelection()
            }
        }
    }
}
