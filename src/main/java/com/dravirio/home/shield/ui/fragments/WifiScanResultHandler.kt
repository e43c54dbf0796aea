/*
 * Runs as a coroutine body after a Wi-Fi scan and returns Unit without ever suspending. Outside
 * the walkthrough, it shows the interstitial unless the fragment says one was already shown. It
 * also posts a task to the root view to run 3 seconds later. For a threat result only, it then
 * fades the trust-network hint in or out.
 */
package com.dravirio.home.shield.ui.fragments

import callbacks.InstanceLock
import kotlinx.coroutines.CoroutineScope
import wifiscan.WifiScanResult
import kotlin.coroutines.Continuation

// Runs once a Wi-Fi scan has finished: shows an ad, updates the scan state and the trust-network hint.
class WifiScanResultHandler(
    val scanResult: WifiScanResult,
    val fragment: WifiScannerFragment
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        if (!fragment.isWalkthroughPlacement()) {
            val interstitialAdHelper = fragment.interstitialAdHelper
            if (interstitialAdHelper != null && !fragment.resultAdShown) {
                interstitialAdHelper.show(InstanceLock(20))
            }
        }
        val binding = fragment.binding
        if (binding != null) {
            val root = binding.root
            root?.postDelayed(com.applovin.impl.adview.PostedLauncherTask(10, fragment, scanResult), 3000)
        }
        // A single risk with level 1 marks the scan as having threats.
        val state = if (scanResult.risks.any { it.level == 1 }) {
            WifiScannerFragment.ScanState.SCAN_COMPLETE_THREATS
        } else {
            WifiScannerFragment.ScanState.SCAN_COMPLETE_NO_THREATS
        }
        WifiScannerFragment.showScanState(fragment, state)
        if (state === WifiScannerFragment.ScanState.SCAN_COMPLETE_THREATS) {
            val shieldPref = fragment.shieldPref
            // A missing set counts as no trusted networks.
            val stringSet = shieldPref.sharedPreferences.getStringSet("pref_trusted_wifi_networks", null)
            val isTrusted = stringSet != null && scanResult.ssid in stringSet
            if (isTrusted) {
                fragment.fadeOutTrustNetworkText()
                return Unit
            }
            val ssid = scanResult.ssid
            // The SSID is compared case-insensitively, without surrounding angle brackets. For
            // example, "<unknown ssid>" becomes "unknown ssid" and falls through to fade-out. A
            // null SSID or any other name fades the hint in.
            if (ssid == null || !ssid.removeSurrounding("<", ">").equals("unknown ssid", true)) {
                fragment.fadeInTrustNetworkText()
                return Unit
            }
            fragment.fadeOutTrustNetworkText()
        }
        return Unit
    }
}
