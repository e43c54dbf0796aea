/*
 * Formats a millisecond duration emitted by a flow into text on the statistics screen. Mode 0
 * writes the antivirus line and any other mode writes the Wi-Fi line. Each value fills a string
 * resource with hours, minutes and seconds, and the result is parsed as HTML before it is set.
 */
package com.dravirio.home.shield.ui.fragments

import androidx.core.text.HtmlCompat
import com.dravirio.home.R
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector

// Shows a duration in milliseconds as HH:MM:SS for the last antivirus (mode 0) or Wi-Fi scan.
class ScanDurationEmitter(private val fragment: SecurityStatisticsFragment, private val mode: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {

        // The value must be a Number; any other value, including null, makes this cast throw.
        val longVal = (value as Number).toLong()
        val binding = fragment.binding

        when (mode) {
            0 -> {
                // Hours are not wrapped, while minutes and seconds are taken modulo 60. For
                // example, 3,725,000 ms gives 01, 02 and 05. Flag 0 selects legacy HTML parsing.
                binding.appsScannedTimeTextview.setText(
                    HtmlCompat.fromHtml(
                        fragment.getString(
                            R.string.last_av_scan,
                            String.format("%02d", TimeUnit.MILLISECONDS.toHours(longVal)),
                            String.format("%02d", TimeUnit.MILLISECONDS.toMinutes(longVal) % TimeUnit.HOURS.toMinutes(1L)),
                            String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(longVal) % TimeUnit.MINUTES.toSeconds(1L))
                        ), 0
                    )
                )
            }
            else -> {
                binding.networksScannedTimeTextview.setText(
                    HtmlCompat.fromHtml(
                        fragment.getString(
                            R.string.last_wifi_scan,
                            String.format("%02d", TimeUnit.MILLISECONDS.toHours(longVal)),
                            String.format("%02d", TimeUnit.MILLISECONDS.toMinutes(longVal) % TimeUnit.HOURS.toMinutes(1L)),
                            String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(longVal) % TimeUnit.MINUTES.toSeconds(1L))
                        ), 0
                    )
                )
            }
        }

    }

}
