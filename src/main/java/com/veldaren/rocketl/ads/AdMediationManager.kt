/*
 * Ad manager subclass holding an optional AdpAdManager, which destroy forwards to and skips when
 * null.
 */
package com.veldaren.rocketl.ads

import android.app.Application
import android.content.Context

class AdMediationManager(appContext: Application, placement: Placement, context: Context? = null) : AdManager() {
    private var adpAdManager: AdpAdManager? = null

    fun getAd(callback: AdCallback) {


    }

    fun destroy() {
        adpAdManager?.destroy()
    }
}
