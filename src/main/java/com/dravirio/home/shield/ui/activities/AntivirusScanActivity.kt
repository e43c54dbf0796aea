/*
 * Opens the antivirus scanner screen. It collects launch data from the intent and the stored
 * security level into the arguments of an AntivirusScannerFragment. It logs where the screen was
 * opened from, and adds the fragment to the container on first creation only.
 */
package com.dravirio.home.shield.ui.activities

import android.os.Build
import android.os.Bundle
import app.ads.AdPlacement2
import app.security.AntivirusResult
import app.shield.base.StartupActivity
import ads.interstitial.ShieldPreferences
import com.dravirio.home.ResourceIds
import com.dravirio.home.LayoutIds
import com.dravirio.home.shield.ui.fragments.AntivirusScannerFragment
import com.dravirio.home.util.AnalyticsUtils
import com.google.firebase.analytics.FirebaseAnalytics

class AntivirusScanActivity : StartupActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        // Double-checked creation of the shared ShieldPreferences singleton, so concurrent callers
        // end up with one instance and the later non-null assertion holds.
        if (ShieldPreferences.instance == null) {
            synchronized(ShieldPreferences::class.java) {
                if (ShieldPreferences.instance == null) {
                    ShieldPreferences.instance = ShieldPreferences(this)
                }
            }
        }
        // Falls back to level 0 when no level has been stored yet.
        val securityLevel = ShieldPreferences.instance!!.prefs.getInt("pref_shield_security_level", 0)

        // A missing extra becomes an empty string, which matches none of the placement branches
        // below, so nothing is logged.
        this.placement = intent.getStringExtra("placement") ?: ""
        className = "AntivirusScanActivity"
        val notificationText = intent.getStringExtra("notification_text") ?: ""
        val rewardedAdShown = intent.getBooleanExtra("rewardedAdShown", false)

        // The property is copied to a local before apply, because inside the fragment's apply
        // block the receiver is the fragment.
        val placement = this.placement
        val fragment = AntivirusScannerFragment().apply {
            var bundle = Bundle()
            bundle.putInt("securityLevel", securityLevel)
            bundle.putString("placement", placement)
            bundle.putBoolean("rewardedAdShown", rewardedAdShown)
            // notif_text is only put when non-empty, so the fragment sees the key as absent rather
            // than blank.
            if(notificationText.isNotEmpty()) {
                bundle.putString("notif_text", notificationText)
            }
            // From API 33 the typed getSerializableExtra overload is used; older releases use the
            // untyped call with a safe cast, so a value of another type is dropped instead of
            // throwing.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("scan_results", AntivirusResult::class.java)?.let {
                    bundle.putSerializable("scan_results", it)
                }
            } else {
                val res = intent.getSerializableExtra("scan_results") as? AntivirusResult
                res?.let {
                    bundle.putSerializable("scan_results", it)
                }
            }

            arguments = bundle
        }

        // Each known entry point logs to both analytics backends; any other placement logs
        // nothing.
        when (this.placement) {
            AdPlacement2.PUSH_NOTIFICATION.location -> {
                AnalyticsUtils.trackEventWithOptions("antivirus_notification_opened", this.placement)
                FirebaseAnalytics.getInstance(this).b(null, "antivirus_notification_opened")
            }
            AdPlacement2.APP_SHORTCUTS.location -> {
                AnalyticsUtils.trackEventWithOptions("antivirus_app_shortcut_opened", this.placement)
                FirebaseAnalytics.getInstance(this).b(null, "antivirus_app_shortcut_opened")
            }

            AdPlacement2.SHIELD_HOMESCREEN_PLACEMENT.location -> {
                AnalyticsUtils.trackEventWithOptions("antivirus_home_clicked", this.placement)
                FirebaseAnalytics.getInstance(this).b(null, "antivirus_home_clicked")
            }
        }

        // placement and className are assigned before the base onCreate runs.
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.activity_antivirus_scan)

        val fragmentManager = supportFragmentManager
        // After recreation the fragment manager restores the existing fragment, so adding only
        // when there is no saved state avoids a duplicate; the fragment built above then goes
        // unused.
        if (savedInstanceState == null) fragmentManager.beginTransaction().apply {
            this.add(ResourceIds.antivirus_container, fragment, "antivirus_scan_fragment")
        }.commitAllowingStateLoss()
    }
}
