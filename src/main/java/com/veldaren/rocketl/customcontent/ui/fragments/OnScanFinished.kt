/*
 * Saves the current time as the last scan time, then suspends 5.5 seconds before passing the
 * results to updateResults.
 */
package com.veldaren.rocketl.customcontent.ui.fragments

import com.lorlebex.sdk.data.AppInfo
import kotlinx.coroutines.delay
import java.util.Date

suspend fun AntivirusScannerFragment.onScanFinished(results: List<AppInfo>) {
    shieldPref.lastTimeAntivirusScanned = Date().time
    delay(5500)
    updateResults(results)
}
