package com.veldaren.rocketl.ads

import android.content.Context
import android.view.View
import com.veldaren.rocketl.localsearch.base.SearchFeedItem
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Coroutines launched from an ad run on the main thread, under mJob, unless given another
 * dispatcher.
 */
abstract class AdUnit(val manager: AdManager) : SearchFeedItem, CoroutineScope {

    enum class Type {
        ADMOB,
        ADP,
        FACEBOOK
    }

    /**
     * A unique ID identifying the ad for internal tracking.
     */
    var adId: String? = null

    /**
     * The headline of the Ad
     */
    var headline: String? = null

    /**
     * The body text of the Ad
     */
    var body: String? = null

    /**
     * The text that should be displayed on the Ad's call to action view.
     */
    var callToAction: String? = null

    /**
     * Additional contextual details of the Ad
     */
    var hotspot: String? = null

    var clientRequestTime: String? = null
    private var mJob: Job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + mJob

    /**
     * These setters take the value and discard it, so advertiser, subject and HTML override are
     * never stored.
     */
    fun setAdvertiser(advertiser: String?) {
        // NOOP
    }

    fun setSubject(subject: String?) {
        // NOOP
    }

    fun setHtmlOverride(htmlOverride: String?) {
        //NOOP
    }

    /**
     * Defines what happens when the Ad is clicked.
     */
    abstract fun performClick(context: Context)

    /**
     * Each subclass decides when and how an impression counts.
     */
    abstract fun recordImpression(adManager: AdManager)

    /**
     * Uses the manager given at construction.
     */
    fun recordImpression() {
        recordImpression(manager)
    }

    abstract fun wrapView(context: Context, view: View, adManager: AdManager): View
}
