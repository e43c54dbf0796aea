/*
 * Reads two interstitial frequency-cap settings from the launcher's remote config; each getter
 * returns null when the config or any nested section along the chain is missing.
 */
package com.veldaren.rocketl.ads.yahoo.appview

import android.content.Context
import com.veldaren.rocketl.LauncherApp

class AppViewInterstitialUtils(private val context: Context) {
    fun getFreqCapInterval(): Long? {
        val config = LauncherApp.getRemoteConfig(context)
        return config?.nativeInterstitial?.configData?.getClientCacheInterval()
    }
    fun getUniversalFreqCapSwitch(): Long? {
        val config = LauncherApp.getRemoteConfig(context)
        return config?.nativeInterstitial?.configData?.getAppViewInterstitialSwitch()
    }
}
