/*
 * Wraps an ad view so that its impression is reported when the view is attached to a window, on a
 * main-thread job that is cancelled on detach.
 */
package com.quarevel.adp.interstitial

import android.content.Context
import android.widget.FrameLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class AdpInterstitialUnitView(context: Context) : FrameLayout(context), CoroutineScope {

    private var mJob: Job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + mJob
    var overrideImpression: Boolean = true
    var adUnit : AdpInterstitialUnit? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // A cancelled Job cannot start new coroutines, so a fresh one is created after each
        // reattach.
        if (mJob.isCancelled)
            mJob = Job()

        launch {
            // An impression is sent on every attach for as long as this flag stays true.
            if (overrideImpression)
                adUnit?.recordImpression()
        }
        setOnClickListener {
            adUnit?.performClick(context)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mJob.cancel()
    }

    companion object {
        const val TAG = "AdpInterstitialUnitView"
    }
}
