/*
 * Sets the fragment's last-scan label from an elapsed time in milliseconds, using the same three
 * cases and texts as ScanTimeCollector.
 */
package com.veldaren.rocketl.customcontent.ui.fragments

import com.applock.launcher.R
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.TimeUnit

class ScanTimeDetailsCollector(private val fragment: AntivirusScannerFragment) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        val hours = TimeUnit.MILLISECONDS.toHours(value)

        // A minute remainder of 0 with 0 hours means under one minute, since toMinutes truncates:
        // 59,999 ms gives 0 and shows the string resource.
        if (hours == 0L && TimeUnit.MILLISECONDS.toMinutes(value).rem(TimeUnit.HOURS.toMinutes(1)) == 0L) {
            fragment.binding?.incAntivirusScanContent?.tvScanTimeValue?.text =
                fragment.getString(R.string.last_scan_under_one_minute_ago)
        } else if (TimeUnit.MILLISECONDS.toHours(value) < 1) {
            // Hours are 0 here, so the remainder equals the total minutes: 2,700,000 ms shows 45
            // min.
            val time = TimeUnit.MILLISECONDS.toMinutes(value).rem(TimeUnit.HOURS.toMinutes(1))
            fragment.binding?.incAntivirusScanContent?.tvScanTimeValue?.text = "Last Scan: $time min ago"
        } else {
            // Hours are not capped at a day, so 93,900,000 ms shows 26 h and 5 min.
            val hour = TimeUnit.MILLISECONDS.toHours(value)
            val minute = TimeUnit.MILLISECONDS.toMinutes(value).rem(TimeUnit.HOURS.toMinutes(1))
            fragment.binding?.incAntivirusScanContent?.tvScanTimeValue?.text = "Last Scan: $hour h and $minute min ago"
        }
    }
}
