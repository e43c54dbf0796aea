/*
 * Turns scanner events into screen, analytics and ad actions on the antivirus fragment, and writes
 * the time since the last scan into the results card. For scan states, the fragment's jobActive
 * flag is set on ScanStarted and cleared by ScanError, ScanCompleted and ScanFinished, and the
 * cleanup coroutine launched at start reads that flag. ScanStarted shows the loading card, starts
 * the thumbnail loader, logs analytics and, for users who are not premium, creates the loading
 * native ad once and shows it. ScanFinished passes its results to the scan view model on the IO
 * dispatcher, while ScanError shows a toast and closes the fragment.
 */
package com.dravirio.home.shield.ui.fragments

import android.view.View
import androidx.lifecycle.lifecycleScope
import ads.interstitial.NativeAdManager
import ads.interstitial.NativeAdType
import com.dravirio.home.AppBootstrap
import com.dravirio.home.CommonUtils
import com.dravirio.home.LauncherApp
import com.dravirio.home.R
import com.dravirio.home.util.AnalyticsUtils
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.ads.AdPlacement2
import app.shield.apps.ScanCompleted
import app.shield.apps.ScanError
import app.shield.apps.ScanFinished
import app.shield.apps.ScanProgress
import app.shield.apps.AppScanState
import app.shield.apps.ScanStarted
import timber.log.Timber
import android.widget.Toast
import java.util.concurrent.TimeUnit

/**
 * One collector serves two flows: type 0 expects AppScanState values, and any other type expects a
 * Number of elapsed milliseconds. A value of the wrong kind fails the cast with a
 * ClassCastException.
 */
class AntivirusScanStateCollector(
    private val fragment: AntivirusScannerFragment,
    private val type: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                val result = value as AppScanState
                when (result) {
                    is ScanStarted -> {
                        // This flag must be set before the cleanup job below is launched, because
                        // that job returns without clearing when the flag is false.
                        fragment.jobActive = true
                        Timber.a("Lorlebex quickScan started")

                        fragment.binding?.scannerLoadingLayout?.textView?.text = "Scanning apps for viruses"
                        // The installed apps' icons pass through the loading card while it scans.
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            // ArrayList(...) copies the app list, so the loader walks a snapshot
                            // that does not change if the model's list changes during the scan.
                            ThumbnailLoader(fragment, ArrayList(AppBootstrap.getInstance().model.allApps))(this)
                        }

                        val placement = fragment.placement
                        val prefs = fragment.shieldPref

                        val abAssignment = prefs.abAssignment()
                        // The dwell time is read before setMarkedAt below resets the mark, so it
                        // measures time spent on the preview before the scan; swapping the two
                        // steps would report about zero.
                        val dwell = fragment.getSecondsSinceMarked()

                        AnalyticsUtils.trackEventWithOptions(
                            eventName = "antivirus_scan_started",
                            placement = placement,
                            eventProperties = mapOf(
                                "ab_assignment" to abAssignment,
                                "time_spent_preview" to dwell.toString()
                            )
                        )
                        fragment.setMarkedAt(System.currentTimeMillis())

                        fragment.context?.let {
                            FirebaseAnalytics.getInstance(it)
                        }

                        fragment.binding?.apply {
                            scannerLoadingContainer.visibility = View.VISIBLE
                            scannerDetailsContainer.visibility = View.GONE

                            // Only load ads for a user who is not premium and not in the walkthrough
                            if (!fragment.isPremium && !fragment.isWalkthrough()) {
                                // The ad manager is built only while loadingNativeAd is null, so
                                // later scan starts reuse the same manager and only call showAd
                                // again.
                                if (fragment.loadingNativeAd == null) {
                                    val appContext = LauncherApp.instance.applicationContext
                                    fragment.activity?.let { activity ->
                                        val adManager = NativeAdManager(
                                            appContext!!,
                                            AdPlacement2.SHIELD_ANTIVIRUS_LOADING_VIEW,
                                            NativeAdType.NativeStandard
                                        )
                                        adManager.setActivity(activity)
                                        fragment.loadingNativeAd = adManager
                                        // Type 0 selects the callback's branch for the loading ad.
                                        adManager.callback = AntivirusScannerCallbacks(fragment, appContext, 0)
                                    }
                                }
                                fragment.loadingNativeAd?.showAd()
                                fragment.loadOverlayAd()
                            }

                            scanResultDetailsContainer.visibility = View.GONE
                            applovinNativeAdContainer.visibility = View.GONE

                            // Hide loading ad container for premium users or in the walkthrough
                            llNativeAdContainer.visibility =
                                if (fragment.isPremium || fragment.isWalkthrough()) View.GONE else View.VISIBLE
                        }

                        if (fragment.activity != null && fragment.isAdded && LauncherApp.instance != null) {
                            val activityList = LauncherApp.instance?.activityList
                            if (activityList != null) {
                                // Any earlier cleanup job is cancelled first, so at most one job
                                // started by this collector runs at a time.
                                fragment.cleanupJob?.cancel()
                                fragment.cleanupJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
                                    // The job returns without clearing if the fragment has no
                                    // context by the time it runs.
                                    fragment.context ?: return@launch

                                    for (curr in activityList) {
                                        // The list is cleared only if the scan is still active and
                                        // the fragment still added; a scan that ended first leaves
                                        // the list untouched.
                                        if (!(fragment.jobActive && fragment.isAdded)) return@launch
                                    }

                                    activityList.clear()
                                }
                            }
                        }
                    }

                    is ScanProgress -> {
                        // Progress values are only logged; the screen does not change here.
                        val curr = result.curr
                        val total = result.total
                        val info = result.info
                        Timber.a(
                            "Lorlebex quickScan progress: curr=%d total=%d app=%s",
                            curr,
                            total,
                            info.appName
                        )
                    }

                    is ScanError -> {
                        fragment.jobActive = false
                        val error = result.code
                        // Codes 1 to 9 map to named messages; any other code, for example 12,
                        // becomes "Error 12".
                        val msg = when (error) {
                            1 -> "Error 1: HOST_NOT_DEFINED"
                            2 -> "Error  2: INVALID_INPUT, no samples to scan"
                            3 -> "Error 3: SERVER_NOT_AVAILABLE"
                            4 -> "Error 4: JSON_EXCEPTION"
                            5 -> "Error 5: IO_EXCEPTION"
                            6 -> "Error 6: NO_NETWORK"
                            7 -> "Error 7: SOCKET_TIMEOUT_EXCEPTION"
                            8 -> "Error 8: INVALID_KEY, please check the key in AndroidManifest.xml"
                            9 -> "Error 9: UNSTABLE_NETWORK"
                            else -> "Error $error"
                        }
                        Timber.a("Lorlebex quickScan $msg")

                        fragment.context?.let {
                            Toast.makeText(it, msg, Toast.LENGTH_SHORT).show()
                        }
                        CommonUtils.sendEvent(
                            8,
                            "scan_error",
                            msg,
                            "antivirus_scan_error",
                            fragment.placement
                        )
                        // The toast is shown before the fragment closes, and the fragment's
                        // context is checked first so nothing is shown once it is detached.
                        fragment.onCloseClicked()
                    }

                    is ScanCompleted -> {
                        // ScanCompleted is logged and reported as a cancel; the event carries
                        // whether the fragment had been paused.
                        fragment.jobActive = false
                        Timber.a("Lorlebex quickScan canceled")

                        CommonUtils.sendEvent(
                            8,
                            "fromLeaving",
                            fragment.wasPaused.toString(),
                            "antivirus_scan_cancelled",
                            fragment.placement
                        )
                    }

                    is ScanFinished -> {
                        fragment.jobActive = false

                        AnalyticsUtils.trackEventWithOptions(
                            eventName = "antivirus_scan_finished",
                            placement = fragment.placement
                        )

                        val results = result.results
                        // The emit runs in the view lifecycle scope, so it is cancelled if the
                        // view is destroyed before scanResults accepts the value.
                        fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                            fragment.getScanViewModel().scanResults.emit(results)
                        }
                    }
                }
            }

            else -> {
                val lastScanned = (value as Number).toLong()
                val binding = fragment.binding

                // With no binding, meaning no view, the elapsed time is dropped.
                if (binding != null) {
                    // Minutes are taken modulo 60; for 3,900,000 ms hours is 1 and minutes is 5,
                    // giving "Last Scan: 1 h and 5 min ago".
                    val minutes =
                        TimeUnit.MILLISECONDS.toMinutes(lastScanned) % TimeUnit.HOURS.toMinutes(1)
                    val hours = TimeUnit.MILLISECONDS.toHours(lastScanned)

                    val text = when {
                        // Under a minute, for example 45,000 ms, both values are 0 and the string
                        // resource is used.
                        hours == 0L && minutes < 1 -> fragment.getString(R.string.last_scan_under_one_minute_ago)
                        // Here hours is 0 and minutes is at least 1; 600,000 ms gives "Last Scan:
                        // 10 min ago".
                        hours < 1 -> "Last Scan: $minutes min ago"
                        else -> "Last Scan: $hours h and $minutes min ago"
                    }

                    binding.scanResultDetailsLayout.tvLastScan.text = text
                }
            }
        }
    }
}
