/*
 * Frame layout wrapping an ad's view. Each attach to a window records an impression through
 * adManager. Unless overrideClicks is false, it also sends taps to the ad's performClick.
 */
package com.veldaren.rocketl.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import timber.log.Timber

class AdUnitAdView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
        defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    var adUnit: AdUnit? = null

    var adManager: AdManager? = null

    var overrideClicks = true

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach, so a view that is detached and attached again records another
        // impression, and adManager must be set before attaching.
        if (adManager != null) {
            Timber.i("Recording Impression for: ${adUnit?.headline}")
            adUnit?.recordImpression(adManager!!)
        } else {
            Timber.e("AdManager not set. You must set an AdManager to trigger Impressions")
        }

        if (overrideClicks) {
            setOnClickListener { adUnit?.performClick(context) }
        }
    }
}
