package com.dravirio.home.shield.ui.fragments

import android.content.SharedPreferences

// Updates one of the count fields on the statistics screen; mode selects the field.
class StatisticsCountCallback(private val statsFragment: SecurityStatisticsFragment, private val mode: Int) : (List<*>) -> Unit {

    override fun invoke(data: List<*>) {

        when (mode) {
            0 -> {
                // Mode 0 ignores the list size and shows the stored size of the last scan result,
                // 0 if none.
                data.size
                // Throws if the view is gone, so invoke only while binding is set.
                val binding = statsFragment.binding!!
                val scannedApps = (statsFragment.launcherPref.prefs as SharedPreferences)
                    .getInt("last_scan_app_result_size", 0)
                binding.tvScannedAppsCount.setText(scannedApps.toString())
            }
            1 -> statsFragment.binding!!.tvPrimaryCount.setText(data.size.toString())
            else -> statsFragment.binding!!.tvSecondaryCount.setText(data.size.toString())
        }

    }

}
