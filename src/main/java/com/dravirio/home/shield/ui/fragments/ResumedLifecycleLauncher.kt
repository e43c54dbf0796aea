package com.dravirio.home.shield.ui.fragments

import androidx.lifecycle.whenResumed
import com.dravirio.home.StringResourceIds
import kotlinx.coroutines.CoroutineScope

// Keeps the home antivirus text current while the view is resumed: the scan prompt before any
// scan, else the time since the last scan, ticking by the minute.
class ResumedLifecycleLauncher(private val fragment: HomeFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.whenResumed {
            val lastScanTime = fragment.shieldPref.lastScanTime()
            if (lastScanTime == -1L) {
                fragment.binding?.lastScanText?.text = fragment.getString(StringResourceIds.av_scan_text)
            } else {
                fragment.avScanViewModel.countUpByMinutesFlow(lastScanTime).collect(HomeStateCollector(fragment, 1))
            }
        }
    }
}
