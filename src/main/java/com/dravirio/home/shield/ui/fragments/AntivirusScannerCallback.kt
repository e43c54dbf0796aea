/*
 * Routes every antivirus-screen listener through one callable: a fixed integer kind set at
 * construction picks which handler receives the untyped value passed to invoke. Three handlers tag
 * a caller's parameter map with placement and ad type, then launch ad loading in the fragment's
 * view lifecycle scope; the launch is skipped when the fragment has no view. The other handlers
 * read and write the fragment's binding, flags, shared preferences, category states and adapter to
 * repaint premium banners, scan-button state, result badges and the threat list. View updates are
 * skipped when the binding is null, but the threat-list handler still rebuilds the fragment's
 * list.
 */
package com.dravirio.home.shield.ui.fragments

import ads.interstitial.NativeAdManager
import ads.interstitial.NativeAdType
import app.analytics.AdType
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkInfo
import com.dravirio.home.CommonUtils
import com.dravirio.home.LauncherApp
import com.dravirio.home.R
import com.dravirio.home.shield.data.models.Vulnerability
import com.dravirio.home.util.AnalyticsUtils
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.launch
import app.ads.AdPlacement2
import timber.log.Timber

/**
 * Kinds 0 to 7 each select one handler, and any other value falls through to the WorkInfo refresh,
 * so an unknown kind is never rejected.
 */
class AntivirusScannerCallback(
    val fragment: AntivirusScannerFragment,
    val kind: Int
) : (Any?) -> Any {
    /**
     * The value must match the type its kind expects. A wrong class throws ClassCastException
     * here, but generic element types are not checked until the elements are used.
     */
    override fun invoke(value: Any?): Any {
        return when (kind) {
            0 -> handleLoadAntivirusAdFinally(value as HashMap<String, Any?>)
            1 -> handleLoadInboundAd(value as HashMap<String, Any?>)
            2 -> handleLoadInboundAdSuccess(value as HashMap<String, Any?>)
            3 -> handleOnPremiumStatusChanged(value as Boolean)
            4 -> handleOnScanResultsCount(value as Int)
            // Kind 5 carries a color resource id, not a percentage; the handler branches on which
            // color it is.
            5 -> handleOnScanProgressChanged(value as Int?)
            6 -> handleOnScanMessageChanged(value as String?)
            7 -> handleLoadVirusesModified(value as List<Vulnerability>?)
            else -> handleVirusScanRefresh(value as List<WorkInfo>?)
        }
    }

    fun handleVirusScanRefresh(workInfoList: List<WorkInfo>?) {
        val binding = fragment.binding
        if (binding != null) {
            // Only the first WorkInfo is read. A null or empty list gives a null state, which
            // counts as idle, so the scan button is shown.
            val virusScanInfoState = workInfoList?.firstOrNull()?.state

            // The scan button is only offered while no scan work is queued or running
            if (virusScanInfoState != WorkInfo.State.ENQUEUED && virusScanInfoState != WorkInfo.State.RUNNING) {
                binding.scannerDetailsLayout.mbAntivirusScan.visibility = View.VISIBLE
            } else {
                binding.scannerDetailsLayout.mbAntivirusScan.visibility = View.GONE
            }
        }
    }

    fun handleLoadAntivirusAdFinally(params: HashMap<String, Any?>) {
        // These puts change the caller's own map and overwrite any EventSource or SearchSrc
        // already in it.
        params.put("EventSource", AdPlacement2.SHIELD_ANTIVIRUS_VIEW.location)
        params.put("SearchSrc", AdType.NATIVE_AD.value)
        // The value is null while the fragment has no view, and then the request is dropped. Work
        // launched in the view's lifecycle scope is cancelled when that view is destroyed.
        val lifecycleOwner = fragment.viewLifecycleOwnerLiveData.value
        if (lifecycleOwner != null) {
            lifecycleOwner.lifecycleScope.launch { loadAntivirusScannerAds(fragment, params) }
        }
    }

    fun handleLoadInboundAd(params: HashMap<String, Any?>) {
        params.put("EventSource", AdPlacement2.SHIELD_ANTIVIRUS_VIEW.location)
        params.put("SearchSrc", AdType.NATIVE_AD.value)
        val lifecycleOwner = fragment.viewLifecycleOwnerLiveData.value
        if (lifecycleOwner != null) {
            // This cast is unchecked, so entries holding null stay in the map that is handed on.
            lifecycleOwner.lifecycleScope.launch { LoadAdsContinuation(fragment, params as HashMap<String, Any>)() }
        }
    }

    fun handleLoadInboundAdSuccess(params: HashMap<String, Any?>) {
        // Unlike kinds 0 and 1, this tags the request with the preview placement.
        params.put("EventSource", AdPlacement2.SHIELD_ANTIVIRUS_PREVIEW_VIEW.location)
        params.put("SearchSrc", AdType.NATIVE_AD.value)
        val lifecycleOwner = fragment.viewLifecycleOwnerLiveData.value
        if (lifecycleOwner != null) {
            lifecycleOwner.lifecycleScope.launch { loadAntivirusAds(fragment, params) }
        }
    }

    private fun handleOnPremiumStatusChanged(isPremium: Boolean) {
        fragment.isPremium = isPremium
        // In the walkthrough placement the banner is updated only after results are shown, so
        // before that it keeps its current state; in every other placement it is updated on each
        // call.
        if (fragment.placement == AdPlacement2.WALKTHROUGH.location && fragment.resultsShown) {
            fragment.updateUpgradeBannerVisibility(isPremium)
        } else if (fragment.placement != AdPlacement2.WALKTHROUGH.location) {
            fragment.updateUpgradeBannerVisibility(isPremium)
        }
        Timber.a("Antivirus premium status: %s", isPremium)
        if (!isPremium && !fragment.isWalkthrough()) {
            // The preview ad is built once and kept on the fragment. Later non-premium
            // notifications reuse it and call showAd again.
            if (fragment.previewNativeAd == null) {
                val context = LauncherApp.instance.applicationContext
                // With no activity attached, no ad is created, previewNativeAd stays null, and the
                // safe call below does nothing.
                fragment.activity?.let { activity ->
                    val nativeAd = NativeAdManager(
                        context,
                        AdPlacement2.SHIELD_ANTIVIRUS_PREVIEW_VIEW,
                        NativeAdType.NativeStandard
                    )
                    nativeAd.setActivity(activity)
                    fragment.previewNativeAd = nativeAd
                    // The kind 2 callback is given the application context, not the activity.
                    nativeAd.callback = AntivirusScannerCallbacks(
                        fragment,
                        context,
                        2
                    )
                }
            }
            fragment.previewNativeAd?.showAd()
        }
        // The overlay check runs whether or not the user is premium; releasing ads for premium
        // users comes after it.
        if (fragment.canShowOverlayAd()) { fragment.loadOverlayAd() }
        if (isPremium) fragment.releaseAds()
    }

    fun handleOnScanResultsCount(value: Int) {
        // The card is painted in one of three states: the pre-scan prompt, fresh results, or a
        // stale-scan reminder.
        fragment.binding?.scanResultDetailsLayout?.let { view ->
            view.tvTotalScannedAppsCount.text = value.toString()
            // Show buttons depending on scanning state. We want to show the scanner button whenever its been more than 3 days since their last scan
            if (value == 0 && fragment.scanResults == null) {
                // Pre-scan applies only when no apps were counted and the fragment holds no
                // results, so a zero count after a completed scan still takes the else branch.
                view.mbAntivirusScan.run {

                    text = "Scan Now"
                    setBackgroundColor(
                        ContextCompat.getColor(
                            view.root.context,
                            R.color.shield_dark_red
                        )
                    )
                }
                view.rootCard.strokeColor =
                    ContextCompat.getColor(view.root.context, R.color.shield_dark_red)
                view.linearLayoutIcon.visibility = View.GONE
                view.cvVulnerabilities.visibility = View.GONE
                view.cvScannedApps.visibility = View.GONE
                view.cvPrivacyRisk.visibility = View.GONE
                view.cvMalware.visibility = View.GONE
                view.containerFrame.visibility = View.VISIBLE
                view.preScanBinding.apply {
                    tvRiskWarning.visibility = View.VISIBLE
                    deviceScanSummary.visibility = View.GONE
                }
                AnalyticsUtils.trackEventWithOptions(
                    "antivirus_pre_scan_view_shown",
                    fragment.placement,
                    12,
                    null
                )

            } else {
                // shouldHide is true only when there are no in-memory results and the last scan is
                // more than 259200000 ms old, which is 72 hours. For example, a scan four days ago
                // shows the stale reminder, and one two days ago shows Scan Again.
                var shouldHide = false
                if (fragment.scanResults != null) {
                    shouldHide = false

                } else if (System.currentTimeMillis() - fragment.shieldPref.lastScanTime() <= 259200000L) {
                    shouldHide = false
                } else {
                    shouldHide = true
                }
                if (!shouldHide) {
                    view.mbAntivirusScan.run {
                        text = "Scan Again"
                        setBackgroundColor(
                            ContextCompat.getColor(
                                view.root.context,
                                R.color.green_a500
                            )
                        )
                    }
                    view.linearLayoutIcon.visibility = View.VISIBLE
                    view.cvScannedApps.visibility = View.VISIBLE
                    view.cvMalware.visibility = View.VISIBLE
                    view.containerFrame.visibility = View.GONE
                    view.rootCard.strokeColor =
                        ContextCompat.getColor(view.root.context, R.color.shield_blue)
                } else {
                    // The stale reminder tints its summary texts, its icons and the button yellow,
                    // and hides the result cards in favour of the pre-scan container.
                    view.mbAntivirusScan.text = "Scan Now"

                    val toastColor = ContextCompat.getColor(view.root.context, R.color.turmeric_yellow)

                    view.preScanBinding.run {
                        tvTotalScannedApps.setTextColor(toastColor)
                        tvMalware.setTextColor(toastColor)
                        tvPrivacyRisk.setTextColor(toastColor)

                        ivTotalScanned.setColorFilter(toastColor)
                        ivMalware.setColorFilter(toastColor)
                        ivVulnerabilities.setColorFilter(toastColor)

                        tvRiskWarning.visibility = View.GONE
                        deviceScanSummary.visibility = View.VISIBLE


                        // The vulnerabilities label is reused to show the last scan date as
                        // MM/dd/yyyy in the default locale, with Invalid Date if formatting
                        // throws.
                        tvVulnerabilities.text = try {
                            SimpleDateFormat("MM/dd/yyyy")
                                .format(Date(fragment.shieldPref.lastScanTime()))
                        } catch (e: Exception) {
                            Timber.j(e, "error")
                            "Invalid Date"
                        }
                        // Shows the app count saved for the last scan, or 0 if none was saved.
                        tvTotalScannedAppsCount.text =
                            fragment.shieldPref.preferences.getInt("last_av_scan_size", 0).toString()
                    }
                    view.mbAntivirusScan.run {

                        setBackgroundColor(toastColor)
                    }
                    view.linearLayoutIcon.visibility = View.GONE
                    view.cvVulnerabilities.visibility = View.GONE
                    view.cvScannedApps.visibility = View.GONE
                    view.cvPrivacyRisk.visibility = View.GONE
                    view.cvMalware.visibility = View.GONE
                    view.containerFrame.visibility = View.VISIBLE
                    AnalyticsUtils.trackEventWithOptions(
                        "antivirus_long_time_no_scan_view_shown",
                        fragment.placement,
                        12,
                        null
                    )
                }

            }
        }
    }

    /**
     * Despite its name, this receives a color resource id. A null throws NullPointerException at
     * the !!, before any branch runs.
     */
    fun handleOnScanProgressChanged(color: Int?) {
        fragment.binding?.scanResultDetailsLayout?.let { view ->
            val c = view.root.context
            ContextCompat.getColor(c, color!!).let { view.tvThreatsTitle.setTextColor(it) }
        }
        fragment.binding?.scanResultDetailsLayout?.let { view ->
            when {
                // Green selects the high-security animation and the no-threats title, and red
                // selects the low one. Any other id, not only yellow, gets the medium animation
                // and is reported as yellow.
                color == R.color.green_a500 -> {
                    view.laAntivirusDetailsAnimation.setAnimation(R.raw.security_level_high_anim)
                    CommonUtils.sendEvent(8, "color", "green", "av_badge_color", fragment.placement)
                    fragment.binding?.tvTitleText?.text = "No threats found"
                }

                color == R.color.shield_dark_red -> {
                    view.laAntivirusDetailsAnimation.setAnimation(R.raw.security_level_low_anim)
                    CommonUtils.sendEvent(8, "color", "red", "av_badge_color", fragment.placement)
                }

                else -> {
                    view.laAntivirusDetailsAnimation.setAnimation(R.raw.medium)
                    CommonUtils.sendEvent(8, "color", "yellow", "av_badge_color", fragment.placement)
                }

            }
        }
    }

    fun handleOnScanMessageChanged(message: String?) {
        fragment.binding?.scanResultDetailsLayout?.tvThreatsTitle?.text = message
    }

    fun handleLoadVirusesModified(vulnerabilities: List<Vulnerability>?) {
        // The list is cleared even when the binding is null, so the refill below always starts
        // from empty.
        fragment.appInfoList.clear()

        if (fragment.binding?.scanResultDetailsLayout != null) {
            val detailsView = fragment.binding?.scanResultDetailsLayout!!

            // A null list throws NullPointerException here. hasMalware counts every entry,
            // including ignored ones, which are filtered out only further down.
            val hasMalware = vulnerabilities!!.isNotEmpty()
            val arrowState = hasMalware

            // Resolve the count from the ViewModel
            val stats = fragment.getScanViewModel().countThreats()
            // The shown count comes from the ViewModel and does not depend on this list. For
            // example, a pair of (2, 1) displays 3.
            val malwareCount = stats.first + stats.second

            AnalyticsUtils.trackEventWithOptions(
                "is_antivirus_malware_card_healthy",
                fragment.placement,
                8,
                mapOf("value" to if (hasMalware) "false" else "true")
            )

            detailsView.tvMalwareFound.text = malwareCount.toString() // The count

            val badgeColor = ContextCompat.getColor(
                detailsView.root.context,
                if (!hasMalware) R.color.light_green else R.color.light_red
            )
            detailsView.cvMalware.setBackgroundColor(badgeColor)

            val badgeIcon = ContextCompat.getDrawable(
                detailsView.root.context,
                if (hasMalware) R.drawable.ic_malware_found_icon_22dp else R.drawable.ic_done_all_22
            )
            detailsView.ivMalware.setImageDrawable(badgeIcon)

            // Only the malware flag is refreshed here; the other categories are redrawn from
            // whatever flags they already hold.
            fragment.categoryStates[AntivirusScannerFragment.ThreatCategory.MALWARE] = arrowState

            // Refresh the arrow animation of every known threat category
            val categoryDetails = fragment.binding?.scanResultDetailsLayout
            // A flagged malware row gets a red arrow, a flagged privacy or vulnerability row gets
            // orange, and any unflagged row gets green.
            for ((category, flagged) in fragment.categoryStates) {
                when (category) {
                    AntivirusScannerFragment.ThreatCategory.MALWARE ->
                        AntivirusScannerFragment.setCategoryAnimation(
                            categoryDetails,
                            category,
                            if (flagged) R.raw.animated_arrow_red else R.raw.animated_arrow_green,
                            flagged
                        )

                    AntivirusScannerFragment.ThreatCategory.PRIVACY_RISK ->
                        AntivirusScannerFragment.setCategoryAnimation(
                            categoryDetails,
                            category,
                            if (flagged) R.raw.animated_arrow_orange else R.raw.animated_arrow_green,
                            flagged
                        )

                    AntivirusScannerFragment.ThreatCategory.VULNERABILITY ->
                        AntivirusScannerFragment.setCategoryAnimation(
                            categoryDetails,
                            category,
                            if (flagged) R.raw.animated_arrow_orange else R.raw.animated_arrow_green,
                            flagged
                        )
                }
            }

            val finalIconTint = ContextCompat.getColor(
                detailsView.root.context,
                if (hasMalware) R.color.shield_dark_red else R.color.green_a500
            )
            if (hasMalware) {
                // Only the risk title is set here. The no-threats title comes from the kind 5
                // handler when the color is green.
                fragment.binding?.tvTitleText?.text = "Possible risks found!"
            }
            detailsView.ivMalware.setColorFilter(finalIconTint)
            detailsView.tvMalwareFound.setTextColor(finalIconTint)
            detailsView.tvMalware.setTextColor(finalIconTint)
        }

        // The ignored-threat set falls back to empty when missing, and the !! throws only if the
        // store returns null anyway.
        val ignored = ads.interstitial.ShieldPreferences.getInstance(fragment.requireContext()).sharedPreferences.getStringSet("ignored_threats", emptySet())!!
        // Packages in the ignored set are left out of the visible list, but they still counted
        // toward hasMalware above.
        vulnerabilities!!.filter { it.packageName !in ignored }.forEach { vuln ->
            fragment.appInfoList.add(vuln.appInfoLite)
        }

        // Clearing the pool drops cached view holders, so the resubmitted items are bound to new
        // views rather than recycled ones.
        fragment.binding?.rvVirusApps?.recycledViewPool?.clear()

        // A copy, as the differ skips a list it already holds and would miss the refill.
        fragment.adapter?.submitList(fragment.appInfoList.toList())
    }

}
