/*
 * Waits three seconds, then shows the scan results and records the current time as the last scan
 * time.
 */
package com.veldaren.rocketl.customcontent.ui.fragments

import com.lorlebex.sdk.data.AppInfo
import java.util.Date
import kotlinx.coroutines.delay

suspend fun AntivirusQuickScanDialogFragment.finishScan(mAppInfoList: List<AppInfo>) {
    delay(3000)
    updateResults(mAppInfoList)
    shieldPref.setLastTimeAntivirusScanned(Date().time)
}
