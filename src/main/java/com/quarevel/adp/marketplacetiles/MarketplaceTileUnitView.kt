/*
 * Hosts a tile's view and ties impression reporting to window attachment. The request runs on the
 * main dispatcher under a job that detaching cancels.
 */
package com.quarevel.adp.marketplacetiles

import android.content.Context
import android.widget.FrameLayout
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MarketplaceTileUnitView(context: Context) : FrameLayout(context), CoroutineScope {
    private var mJob = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + mJob

    var adUnit: MarketplaceTile? = null
    var overrideImpression = true

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A job cancelled on detach cannot launch new work, so reattaching creates a fresh one;
        // every attach therefore records another impression.
        if (!mJob.isActive) {
            mJob = Job()
        }
        launch {
            if (overrideImpression)
                adUnit?.recordImpression()
        }
        setOnClickListener {
            adUnit?.performClick(context)
        }
    }

    override fun onDetachedFromWindow() {
        mJob.cancel()
        super.onDetachedFromWindow()
    }
}
