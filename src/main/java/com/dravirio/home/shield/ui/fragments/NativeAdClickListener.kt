/*
 * Forwards a tap on a lockscreen native ad to the ad unit and records the click for the LOCKSCREEN
 * placement; both mode values run the same steps.
 */
package com.dravirio.home.shield.ui.fragments

import app.ads.AdPlacement2
import android.view.View
import com.quarevel.adp.nativead.AdpNativeUnit
import app.analytics.NativeAdTracker

class NativeAdClickListener(
    val fragment: ShieldLockscreenFragment,
    val adUnit: AdpNativeUnit,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val context = fragment.context
                // The click is forwarded only while the fragment has a context, but tracking runs
                // either way, so a detached fragment still logs a click.
                if (context != null) {
                    adUnit.performClick(context)
                }
                NativeAdTracker.trackNativeClick(adUnit, AdPlacement2.LOCKSCREEN)
            }
            else -> {
                val context = fragment.context
                if (context != null) {
                    adUnit.performClick(context)
                }
                NativeAdTracker.trackNativeClick(adUnit, AdPlacement2.LOCKSCREEN)
            }
        }
    }
}
