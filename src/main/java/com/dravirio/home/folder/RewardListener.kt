package com.dravirio.home.folder

import android.view.View
import com.dravirio.home.shield.ui.fragments.LockscreenThemeFragment

/**
 * Outcome of a rewarded-ad request made from [fragment]'s [view]; kind 2 is the lockscreen theme
 * sheet. When no ad can be shown, the sheet's selection goes back to the applied theme.
 */
class RewardListener(
    @JvmField val fragment: Any?,
    @JvmField val view: View?,
    @Suppress("UNUSED_PARAMETER") flag: Boolean,
    @JvmField val kind: Int,
) {
    fun onAdFailed() = onNoAd()

    fun onAdLoadFailed() = onNoAd()

    fun onAdUnavailable() = onNoAd()

    private fun onNoAd() {
        (fragment as LockscreenThemeFragment).refreshSelection()
    }
}
