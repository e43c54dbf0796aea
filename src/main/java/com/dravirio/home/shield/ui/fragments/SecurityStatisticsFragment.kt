/*
 * A full-screen dialog that shows security statistics: app counts from a view model, days since
 * install, and threat and network counts read from ShieldPreferences. create() stores the
 * placement in the arguments, onCreate reads it back, and every analytics event sends it. onAttach
 * must set shieldPref before onViewCreated reads it. onViewCreated records a start time that
 * onDismiss turns into seconds spent in view. The binding exists only from onCreateView until
 * onDestroyView clears it.
 */
package com.dravirio.home.shield.ui.fragments

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import androidx.core.text.HtmlCompat.fromHtml
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import ads.interstitial.ShieldPreferences
import app.databinding.SecurityStatisticsBinding
import app.home.flows.DefaultViewModel
import app.launcher.setup.LauncherDefaults
import com.dravirio.home.LauncherApp
import com.dravirio.home.R
import com.dravirio.home.util.AnalyticsUtils
import java.util.Date
import java.util.concurrent.TimeUnit

class SecurityStatisticsFragment : DialogFragment() {
    private var _binding: SecurityStatisticsBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, because it
     * unwraps _binding with !!.
     */
    val binding get() = _binding!!
    private val statsViewModel: SecurityStatsViewModel by viewModels()
    val securityLevelViewModel: Lazy<DefaultViewModel> = viewModels()
    lateinit var shieldPref: ShieldPreferences
    /**
     * Null until onViewCreated runs, so onDismiss reports 0 seconds if the view was never created.
     */
    private var viewTimerStarted: Long? = null
    /**
     * Holds the size of the most recent allAppsList emission.
     */
    private var totalAmountOfApps: Int = 0
    var placement: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Set here so the preferences are ready before onViewCreated runs.
        this.shieldPref = ShieldPreferences.getInstance(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An empty string when no placement argument was supplied.
        placement = arguments?.getString("placement") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this._binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_security_statistics,
            container,
            false
        )

        // Lets LiveData bound in the layout update the views.
        binding.lifecycleOwner = this@SecurityStatisticsFragment

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewTimerStarted = System.currentTimeMillis()

        AnalyticsUtils.trackEvent("security_stats_view_shown", placement)

        val networksScannedSet = this.shieldPref.scannedSsidList

        setUpClickers()

        statsViewModel.allAppsList.observe(this@SecurityStatisticsFragment) {
            totalAmountOfApps = it.size
            // Each observer builds a StatisticsCountCallback with its own index (0 for all apps, 1
            // for locked, 2 for unlocked) and passes it the emitted list.
            StatisticsCountCallback(this, 0)(it)
        }

        statsViewModel.lockedApps.observe(this@SecurityStatisticsFragment) { StatisticsCountCallback(this, 1)(it) }

        statsViewModel.unlockedApps.observe(this@SecurityStatisticsFragment) { StatisticsCountCallback(this, 2)(it) }

        // Whole days since install, with the fraction truncated: an install 3.5 days ago shows 3.
        binding.detailsTitle.text = fromHtml(
            resources.getString(
                R.string.total_time_detail,
                TimeUnit.DAYS
                    .convert(
                        Date().time.minus(
                            shieldPref.installTimestamp
                        ), TimeUnit.MILLISECONDS
                    ).toString()
            ), FROM_HTML_MODE_LEGACY
        )

        // Counts how many of the four protections below are still in their default state. An unset
        // scan timestamp is -1.
        var defaultsCounter = 0

        // The AV figure adds the protections that are no longer at default. Example: Wi-Fi never
        // scanned, app lock off and AV scanned with 3 risks gives a counter of 2, so the text
        // shows 3 + (4 - 2) = 5. If AV was never scanned, only 4 - counter is shown.
        if (shieldPref.lastTimeWiFiScanned == -1L) defaultsCounter++
        if (shieldPref.lastTimeAntivirusScanned == -1L) defaultsCounter++
        if (!LauncherDefaults.refreshShieldDefaultState(LauncherApp.instance)) defaultsCounter++
        if (!shieldPref.shieldIsAppLocked) defaultsCounter++

        binding.avThreatsPreventedTextview.text = fromHtml(
            resources.getString(
                R.string.av_threats_prevented,
                when (shieldPref.lastTimeAntivirusScanned) {
                    -1L -> (0 + (4 - defaultsCounter)).toString()
                    else -> (shieldPref.getLastAvScanRisks() + (4 - defaultsCounter).toInt()).toString()
                }
            ), FROM_HTML_MODE_LEGACY
        )

        // Shows 0 when no Wi-Fi scan has run, because any stored risk count is ignored while the
        // timestamp is -1.
        binding.wifiThreatsPreventedTextview.text = fromHtml(
            resources.getString(
                R.string.wifi_threats_prevented,
                when (shieldPref.lastTimeWiFiScanned) {
                    -1L -> "0"
                    else -> shieldPref.lastWifiScanRisks.toString()
                }
            ), FROM_HTML_MODE_LEGACY
        )

        binding.networksScannedTextview.text = fromHtml(
            resources.getString(R.string.networks_scanned, networksScannedSet.size.toString()), FROM_HTML_MODE_LEGACY
        )

        // Both collectors are tied to the view lifecycle, so their work stops when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            AntivirusScanTimeCollector(this@SecurityStatisticsFragment).run()
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            WifiScanCollector(this@SecurityStatisticsFragment).run()
        }
    }


    override fun onStart() {
        super.onStart()

        // The dialog can be null, so each window call is null-safe. The transparent background and
        // MATCH_PARENT layout make the dialog fill the screen.
        with(dialog) {
            this?.window?.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
            this?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // log amount of time viewing the dialog
        val time = viewTimerStarted?.let {
            // Whole seconds viewed, truncated. For example, 12,900 ms is reported as 12.
            TimeUnit.MILLISECONDS.toSeconds(
                System.currentTimeMillis() - viewTimerStarted!!
            )
        } ?: 0L

        AnalyticsUtils.trackEvent(
            "security_stats_view_closed", placement, mapOf(
                "time_spent_in_view" to time.toString()
            )
        )

        // The closing event is logged before the base class dismisses the dialog.
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding.unbind()
        // Clearing the reference stops the fragment from holding the destroyed view hierarchy.
        this._binding = null
    }

    private fun setUpClickers() {
        // The toolbar's navigation button logs an event and then dismisses the dialog, which also
        // triggers the onDismiss timing event.
        binding.statsToolbar.setNavigationOnClickListener {
            AnalyticsUtils.trackEvent("security_stats_closed_clicked", placement)
            this.dismiss()
        }
    }

    companion object {
        /**
         * Pass placement here instead of setting the field directly, because onCreate overwrites
         * the field from the arguments, including after the fragment is recreated.
         */
        fun create(placement: String): SecurityStatisticsFragment {
            val fragment = SecurityStatisticsFragment()

            val args = Bundle().apply {
                putString("placement", placement)
            }

            fragment.arguments = args
            return fragment
        }
    }
}
