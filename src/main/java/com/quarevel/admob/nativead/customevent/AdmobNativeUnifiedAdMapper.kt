package com.quarevel.admob.nativead.customevent

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.View
import com.quarevel.adp.nativead.AdpNativeUnit
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Lint's long-tag check is suppressed for the whole class.
 */
@SuppressLint("LongLogTag")
class AdmobNativeUnifiedAdMapper(
    private val context: Context,
    private val customNativeAd: AdpNativeUnit
) : UnifiedNativeAdMapper() {


    private val exceptionHandler =
        CoroutineExceptionHandler { coroutineContext: CoroutineContext, throwable: Throwable ->

            Log.e(
                "AdmobNativeMapper",
                "Tracking Framework ExceptionHandler -> ${throwable.message}"
            )

        }

    /**
     * SupervisorJob keeps one failed impression launch from cancelling later ones, and the handler
     * only logs what escapes. Nothing here ever cancels this scope.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default + exceptionHandler + SupervisorJob())

    init {
        // A null emailContent or field leaves the asset null.
        headline = customNativeAd.emailContent?.headline?.toString()
        body = customNativeAd.emailContent?.body?.toString()
        callToAction = customNativeAd.emailContent?.callToAction?.toString()

        // With both flags false, the Google Mobile Ads SDK records clicks and impressions itself
        // and then calls handleClick and recordImpression.
        overrideClickHandling = false
        overrideImpressionRecording = false

        images = AdmobNativeImage.makeImagesList(context, customNativeAd.imageUrl)
    }


    /**
     * Handles the click event on the native ad by forwarding it to the underlying ad unit.
     *
     * @param view The view that was clicked.
     */
    override fun handleClick(view: View) {
        Log.d(TAG, ": handleClick : $customNativeAd")
        // Passes track = false, so the unit does not do its own click tracking here.
        customNativeAd.performClick(context = view.context, track = false)
    }


    /**
     * Called when an impression is recorded for the ad; the ad unit records it asynchronously.
     */
    override fun recordImpression() {
        Log.d(TAG, ": recordImpressionInsideclass: $customNativeAd")
        // recordImpression suspends, so it is launched and forgotten on Dispatchers.Default and
        // returns at once.
        coroutineScope.launch {
            customNativeAd.recordImpression()
        }
    }

    /**
     * @param containerView           of the mapped ad. This is a view that encapsulates the ad and
     * wires up all of the visible assets that are used.
     * @param clickableAssetViews     views that record a click.
     * @param nonClickableAssetViews  views that do not record a click.
     */
    override fun trackViews(
        containerView: View,
        clickableAssetViews: Map<String, View>,
        nonClickableAssetViews: Map<String, View>
    ) {
        super.trackViews(containerView, clickableAssetViews, nonClickableAssetViews)
    }

    companion object {
        const val TAG = "AdmobNativeAdMapper"
    }
}
