package com.dravirio.home.shield.ui.fragments

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import ads.interstitial.ShieldPreferences
import app.adapter2.WrapperAdapter
import com.dravirio.home.LayoutIds
import com.dravirio.home.ResourceIds
import com.dravirio.home.shield.data.workers.AntivirusAutoScanningWorker
import com.dravirio.home.util.AnalyticsUtils
import io.sentry.internal.debugmeta.c_2
import java.util.concurrent.TimeUnit

/**
 * Lets the user pick how often the consented background scan runs (daily, weekly, every two weeks
 * or monthly) and schedules it as unique work "consented_auto_scan".
 */
class AntivirusAutoScanSetupDialog : DialogFragment() {
    lateinit var shieldPref: ShieldPreferences
    var placement = ""
    /** Days between scans, from the chosen frequency. */
    var scanIntervalDays = 7L
    /** The settings activity (c) and its auto-scan switch (b), which shows the outcome on dismiss. */
    var dismissListener: c_2? = null
    var onResult: (() -> Unit)? = null

    /** Asked on Android 13+ before scheduling, since the scan reports through a notification. */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) scheduleAutoScan(this, requireContext().applicationContext)
        dismissAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun scheduleAutoScan(dialog: AntivirusAutoScanSetupDialog, context: Context) {
            val request = PeriodicWorkRequestBuilder<AntivirusAutoScanningWorker>(dialog.scanIntervalDays, TimeUnit.DAYS).build()
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork("consented_auto_scan", ExistingPeriodicWorkPolicy.REPLACE, request)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        shieldPref = ShieldPreferences.getInstance(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        placement = arguments?.getString("placement") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(LayoutIds.fragment_av_auto_scan_setup, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsUtils.trackEventWithOptions("av_auto_scan_setup_shown", placement, 12, null)
        val frequency = view.findViewById<RadioGroup>(ResourceIds.rg_frequency)
        frequency.setOnCheckedChangeListener { _, checkedId ->
            scanIntervalDays = when (checkedId) {
                ResourceIds.rb_daily_scan -> 1L
                ResourceIds.rb_bi_weekly_scan -> 14L
                ResourceIds.rb_monthly_scan -> 30L
                else -> 7L
            }
        }
        // Submit with a chosen frequency turns auto-scan on; WrapperAdapter.hide then asks for the
        // notification permission or schedules. Without a choice it only closes.
        view.findViewById<View>(ResourceIds.mb_submit).setOnClickListener {
            if (frequency.checkedRadioButtonId != -1) {
                shieldPref.preferences.edit().putBoolean("pref_shield_is_auto_scan_enabled", true).apply()
            }
            WrapperAdapter(this).hide()
        }
        view.findViewById<View>(ResourceIds.tv_skip).setOnClickListener {
            AnalyticsUtils.trackEventWithOptions("av_auto_scan_setup_skipped", placement, 12, null)
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.let { (it.b as CompoundButton).isChecked = shieldPref.shouldAutoScan() }
        onResult?.invoke()
    }
}
