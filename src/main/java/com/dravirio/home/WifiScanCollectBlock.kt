package com.dravirio.home

import ads.settings.AdFlags
import android.content.Context
import app.analytics.AdsSdkInitializer
import com.dravirio.home.util.StartupChecks
import timber.log.Timber

/**
 * The start's remote-config fetch callback: when the fetch fails, the ad networks are set up all
 * the same, with the values the config already holds.
 */
class WifiScanCollectBlock(private val context: Context) {
    fun onFetchError(e: Exception?) {
        Timber.i("Remote Config: fetch failed (%s), using the values already held", e?.message)
        if (StartupChecks.passes(context)) {
            AdsSdkInitializer.initNetworks(AdFlags.isAdmobEnabled())
        }
    }
}
