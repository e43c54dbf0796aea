/*
 * Waits 6000 ms, then shows the scan result and saves the current epoch-millisecond time as the
 * last Wi-Fi scan. Cancelling during the wait skips both steps.
 */
package com.veldaren.rocketl.customcontent.ui.fragments

import com.lorlebex.wifisdk.wifiscan.WifiScanResult

import java.util.Date

import kotlinx.coroutines.delay

class ScanFinishedCoroutine(
    private val fragment: WifiScannerFragment,
    private val result: WifiScanResult
) {
    suspend operator fun invoke() {
        delay(6000)
        fragment.showResults(result)
        fragment.shieldPref.setLastTimeWiFiScanned(Date().time)
    }
}
