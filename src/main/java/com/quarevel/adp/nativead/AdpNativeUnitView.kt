/*
 * A FrameLayout that wraps a native ad layout, sends the ad's impression each time it is attached
 * to a window, and cancels that work when detached. Its coroutine scope runs on the main thread
 * under a Job that is replaced after cancellation, so later attachments can launch again.
 */
package com.quarevel.adp.nativead

import android.content.Context
import android.widget.FrameLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class AdpNativeUnitView(context: Context) : FrameLayout(context), CoroutineScope {
    /**
     * Set to false to skip recording the impression on attach.
     */
    var overrideImpression: Boolean = true
    var adUnit: AdpNativeUnit? = null

    private var mJob: Job = Job()

    // allows coroutines to run on mJob
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + mJob

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (mJob.isCancelled) mJob = Job()

        launch {
            if (overrideImpression) {
                adUnit?.recordImpression()
            }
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
        const val TAG: String = "AdpNativeAdView"
    }
}
