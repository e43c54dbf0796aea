/*
 * Turns each emitted millisecond duration into the last-scan message on the dialog fragment's
 * start-description view. Nothing is shown while the fragment's binding is null.
 */
package com.veldaren.rocketl.customcontent.ui.fragments

import android.widget.TextView
import com.applock.launcher.R
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.TimeUnit

class AntivirusLastScanCollector(
    private val fragment: AntivirusQuickScanDialogFragment
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        // Both checks pass only below 60000 ms. For example, 5400000 ms (90 minutes) gives 1 hours
        // and 30 minutes, and exactly two hours gives 2 hours and 0 minutes.
        val lastScanTime: String = if (TimeUnit.MILLISECONDS.toHours(value) == 0L
                && TimeUnit.MILLISECONDS.toMinutes(value) % TimeUnit.HOURS.toMinutes(1)
                == 0L
        ) {
            fragment.binding?.antivirusStartDescription
                ?.setText(fragment.getString(R.string.last_scan_under_one_minute_ago))
            return
        } else {
            "Your last scan was:  \n " +
                    TimeUnit.MILLISECONDS.toHours(value) + " hours and " +
                    TimeUnit.MILLISECONDS.toMinutes(value) % TimeUnit.HOURS.toMinutes(1) +
                    " minutes ago"
        }
        fragment.binding?.antivirusStartDescription?.setText(lastScanTime)
    }
}
