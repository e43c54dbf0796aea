package com.dravirio.home.shield.ui.fragments

import android.view.View
import com.dravirio.home.util.AnalyticsUtils
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope

/**
 * Logs the Wi-Fi scan view, refreshes the SSID and shows how many days ago the last scan ran.
 */
class WifiScanViewUpdater(private val fragment: WifiScannerFragment) {
    private fun startOfDayMillis(cal: Calendar): Long {
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal.timeInMillis
    }

    suspend operator fun invoke(scope: CoroutineScope) {
        AnalyticsUtils.trackEventWithOptions("wifi_scan_view_shown", fragment.placement)
        fragment.updateSsid()

        val today = Calendar.getInstance()
        val scanDate = Calendar.getInstance()
        val todayDayOfYear = today.get(Calendar.DAY_OF_YEAR)
        scanDate.time = Date(fragment.shieldPref.lastScanMillis)
        val scanDayOfYear = scanDate.get(Calendar.DAY_OF_YEAR)

        // With no view binding, only the log and the SSID update take effect.
        val binding = fragment.binding ?: return
        // -1 marks that no scan was stored; toInt() keeps only the low 32 bits of the stored
        // millis.
        val lastScanMillis = fragment.shieldPref.lastScanMillis.toInt()

        val lastScanText = binding.appLockCard.tvLastScanActual
        when {
            lastScanMillis == -1 -> lastScanText.text = "None recorded"
            else -> {
                // Compares calendar days, across years too. A scan on day 40 seen on day 42 gives 2.
                // A scan dated after today gives a negative count, which hides the text.
                val dayDiff = Math.round(
                    (startOfDayMillis(today) - startOfDayMillis(scanDate)) / 86_400_000.0
                ).toInt()
                when {
                    dayDiff > 0 -> {
                        lastScanText.text = "$dayDiff day ago"
                    }
                    dayDiff == 0 -> lastScanText.text = "Today"
                    else -> {
                        lastScanText.visibility = View.GONE
                    }
                }
            }
        }
    }
}
