/*
 * Runs on the main thread from loadNativeAd. It stores the request as currentAd and attaches a
 * WrapperAdapter as its listener. When the placement has a non-blank native ID, it builds the
 * Google Mobile Ads request and attaches an AdLoadCallback carrying the analytics options. A blank
 * ID is reported through the wrapper instead. Either way, a show left pending by the manager is
 * then made at position -1.
 */
package ads.interstitial

import android.os.Bundle
import app.adapter2.WrapperAdapter
import app.analytics.AdPlacementIds
import app.launcher.setup.LauncherDefaults
import app.loading.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.AdChoicesPlacement
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaAspectRatio
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.dravirio.home.LauncherApp
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.UUID

internal suspend fun NativeAdManager.setupNativeAd(nativeAd: NativeAdRequest) {
    // A destroyed manager has an inactive job, so the request is neither stored nor set up.
    if (!job.isActive) return

    currentAd = nativeAd
    val wrapper = WrapperAdapter(this)

    nativeAd.listener = wrapper
    val options = mutableMapOf(
        "adType" to "Native",
        "placement" to nativeAd.placement.location,
        "isDefault" to (LauncherApp.instance?.let { LauncherDefaults.refreshShieldDefaultState(it) } ?: false).toString()
    )

    val adId = AdPlacementIds.getNativeId(nativeAd.placement)

    if (adId.isNotBlank()) {
        // Newsfeed and standard formats put AdChoices at top right; banner and settings put it at
        // top left.
        val adChoicesPlacement = when (nativeAd.format) {
            NativeAdType.NativeNewsfeed, NativeAdType.NativeStandard -> AdChoicesPlacement.TOP_RIGHT
            NativeAdType.NativeBanner, NativeAdType.NativeSettings -> AdChoicesPlacement.TOP_LEFT
        }

        // Native-only request with landscape media and the AdChoices corner chosen per format
        nativeAd.options = com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest(
            adId,
            LinkedHashSet(),
            null,
            LinkedHashMap(),
            Bundle(),
            HashSet(),
            HashSet(),
            LinkedHashMap(),
            null,
            listOf(NativeAd.NativeAdType.NATIVE).toList(),
            emptyList(),
            MediaAspectRatio.LANDSCAPE,
            adChoicesPlacement,
            null,
            false,
            emptyList()
        )

        nativeAd.loadCallback = AdLoadCallback(options, nativeAd, wrapper)
    } else {
        wrapper.handleError(Throwable("No Ad Unit Id Provided"))
    }

    // This also runs when the ID was blank, because currentAd was already set, so show() is called
    // on a request that has no loadCallback.
    if (showPending) {
        currentAd?.let { ad ->
            val slotId = UUID.randomUUID().toString()
            ad.show(-1, slotId)
        }
        showPending = false
    }
}
