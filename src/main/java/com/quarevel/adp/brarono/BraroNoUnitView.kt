/*
 * Frame that hosts a wrapped ad view and ties impression recording to window attachment. Each
 * attach launches a main-thread coroutine under mJob that records an impression if
 * overrideImpression is true, and detach cancels that job.
 */
package com.quarevel.adp.brarono

import android.content.Context
import android.widget.FrameLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class BraroNoUnitView(context: Context) : FrameLayout(context), CoroutineScope {

    var adUnit: BraroNoUnit? = null
    var overrideImpression = true
    private var mJob = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + mJob

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A cancelled Job stays inactive and can't run new coroutines, so re-attaching after a
        // detach needs a fresh one.
        if (!mJob.isActive) {
            mJob = Job()
        }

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
        const val TAG = "BraroNoUnitView"
    }
}
