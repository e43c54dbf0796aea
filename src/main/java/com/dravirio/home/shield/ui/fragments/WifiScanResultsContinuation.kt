package com.dravirio.home.shield.ui.fragments

import app.analytics.AnalyticsEventListener
import com.dravirio.home.LauncherApp

/**
 * Registers the scanner callback for [WifiScannerFragment] once its view
 * binding exists and the fragment is attached.
 */
class WifiScanResultsContinuation(
    private val fragment: WifiScannerFragment,
) {
    operator fun invoke() {
        // Registration happens only with a live binding and an attached fragment, so the callback
        // is not registered for a fragment without views.
        if (fragment.binding == null) return
        if (!fragment.isAdded) return
        LauncherApp.instance.componentGraph.appComponent().dao.launchUpdate(
            AnalyticsEventListener(
                WifiScannerCallbacks(fragment, 0),
            )
        )
    }
}
