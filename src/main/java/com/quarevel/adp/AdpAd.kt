package com.quarevel.adp

import android.content.Context
import android.view.View
import kotlinx.serialization.Serializable

/**
 * Base class for ads that can be clicked, wrapped into a view and tracked.
 */
@Serializable
abstract class AdpAd {

    open var impressionUrl: String? = null

    open var clickUrl: String? = null

    var postTrackingMeta: PostTrackingMeta? = null

    abstract fun performClick(context: Context, track: Boolean = false)

    abstract fun wrapView(context: Context, adView: View, track: Boolean = false): View

    /**
     * This is a suspend function, so callers need a coroutine. The mapper launches it on
     * Dispatchers.Default.
     */
    abstract suspend fun recordImpression()


}
