package com.dravirio.home.shield.ui.fragments

import android.content.SharedPreferences
import android.text.Html
import com.dravirio.home.R

// Updates one of the count fields on the statistics screen; mode selects the field. Each field is
// its labelled line ("N apps scanned", "N apps protected", "N apps unprotected").
class StatisticsCountCallback(private val statsFragment: SecurityStatisticsFragment, private val mode: Int) : (List<*>) -> Unit {

    override fun invoke(data: List<*>) {

        when (mode) {
            0 -> {
                // Mode 0 ignores the list size and shows the stored size of the last scan result,
                // 0 if none.
                data.size
                // Throws if the view is gone, so invoke only while binding is set.
                val binding = statsFragment.binding
                val scannedApps = (statsFragment.shieldPref.prefs as SharedPreferences)
                    .getInt("last_av_scan_size", 0)
                binding.appsScannedTextview.setText(count(R.string.apps_scanned, scannedApps))
            }
            1 -> statsFragment.binding.appsProtectedTextview.setText(count(R.string.apps_protected, data.size))
            else -> statsFragment.binding.appsUnprotectedTextview.setText(count(R.string.apps_unprotected, data.size))
        }

    }

    private fun count(label: Int, value: Int) =
        Html.fromHtml(statsFragment.getString(label, value.toString()), Html.FROM_HTML_MODE_LEGACY)

}
