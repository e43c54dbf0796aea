/*
 * Forwards a click on the lockscreen theme screen's native ad to its unit and tracks it under
 * SHIELD_THEME_VIEW; action 0 and every other value run identical steps.
 */
package com.dravirio.home.shield.ui.fragments

import android.view.View
import app.analytics.NativeAdTracker
import app.ads.AdPlacement2
import com.quarevel.adp.nativead.AdpNativeUnit

class LockscreenThemeAdClickListener(
    private val fragment: LockscreenThemeFragment,
    private val unit: AdpNativeUnit?,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 ->
                with(fragment) {
                    // The click is forwarded only while the fragment has a context, but tracking
                    // still runs whenever a unit exists.
                    context?.let { unit?.performClick(it) }
                    unit?.let { NativeAdTracker.trackNativeClick(it, AdPlacement2.SHIELD_THEME_VIEW) }
                }

            else ->
                with(fragment) {
                    context?.let { unit?.performClick(it) }
                    unit?.let { NativeAdTracker.trackNativeClick(it, AdPlacement2.SHIELD_THEME_VIEW) }
                }
        }
    }
}
