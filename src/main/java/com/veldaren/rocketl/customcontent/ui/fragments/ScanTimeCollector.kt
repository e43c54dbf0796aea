/*
 * Turns each emitted elapsed time in milliseconds into the fragment's last-scan label. Nothing is
 * shown while binding is null.
 */
package com.veldaren.rocketl.customcontent.ui.fragments

import com.applock.launcher.R
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.TimeUnit

class ScanTimeCollector(private val fragment: AntivirusScannerFragment) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        // Gives the minutes within the current hour: 125 minutes of elapsed time gives 5 here and
        // 2 in hours.
        val minute = TimeUnit.MILLISECONDS.toMinutes(value).rem(TimeUnit.HOURS.toMinutes(1))
        val hours = TimeUnit.MILLISECONDS.toHours(value)
        fragment.binding?.incAntivirusScanContent?.tvScanTimeValue?.text = when {
            // toMinutes truncates, so anything below 60,000 ms shows the string resource.
            hours == 0L && minute < 1 -> fragment.getString(R.string.last_scan_under_one_minute_ago)
            hours < 1 -> "Last Scan: $minute min ago"
            else -> "Last Scan: $hours h and $minute min ago"
        }
    }
}
