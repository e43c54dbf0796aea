/*
 * Shows a Wi-Fi scan screen and records which entry point opened it. The "placement" extra is
 * copied into the inherited placement field before StartupActivity's onCreate runs, then compared
 * against three known locations to pick an analytics event. The screen hosts a WifiScannerFragment
 * that gets the same placement in its arguments. When the activity finishes from the antivirus
 * view location, it relaunches MainLauncher with a VIEW_SHIELD action.
 */
package com.dravirio.home.shield.ui.activities

import android.content.Intent
import android.os.Bundle

import app.ads.AdPlacement2 as Placement
import app.shield.base.StartupActivity
import com.dravirio.home.LayoutIds
import com.dravirio.home.ResourceIds
import com.google.firebase.analytics.FirebaseAnalytics
import com.dravirio.home.MainLauncher
import com.dravirio.home.shield.ui.fragments.WifiScannerFragment
import com.dravirio.home.util.AnalyticsUtils as Utils

class WifiScanActivity : StartupActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {

        // Placement and class name are set before super.onCreate, so they are already in place
        // when StartupActivity's onCreate runs. A missing extra gives an empty placement.
        val className = intent.getStringExtra("placement")?: ""
        placement = className

        val simpleClassName = WifiScanActivity::class.java.simpleName
        this.className = simpleClassName

        intent.getStringExtra("source")

        // Each branch logs the same event name twice: to the project's tracking helper with the
        // placement, and to Firebase Analytics with no parameters. Any other placement, including
        // the empty default, logs nothing.
        if (placement == Placement.PUSH_NOTIFICATION.location) {
            Utils.trackEvent("wifi_notification_opened", placement)
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            firebaseAnalytics.logEvent("wifi_notification_opened", null)
        } else if (placement == Placement.APP_SHORTCUTS.location) {
            Utils.trackEvent("wifi_app_shortcut_opened", placement)
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            firebaseAnalytics.logEvent("wifi_app_shortcut_opened", null)
        } else if (placement == Placement.SHIELD_HOMESCREEN_PLACEMENT.location) {
            Utils.trackEvent("wifi_home_clicked", placement)
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            firebaseAnalytics.logEvent("wifi_home_clicked", null)
        }

        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_wifi_scan)

        // The fragment reads the entry point from its arguments under the "placement" key, so it
        // does not depend on this activity's intent.
        val wifiFragment = WifiScannerFragment().apply { arguments = Bundle().apply { putString("placement", placement) } }

        // savedInstanceState is not checked, so a recreated activity swaps any restored fragment
        // for a fresh one. commitAllowingStateLoss does not throw if state was already saved.
        supportFragmentManager.beginTransaction().apply {
            replace(ResourceIds.wifi_container, wifiFragment, "wifi_scanner_fragment")
            commitAllowingStateLoss()
        }
    }

    override fun finish() {
        super.finish()
        // super.finish() runs first, so the MainLauncher start is issued while this activity is
        // already finishing.
        if (placement == Placement.SHIELD_ANTIVIRUS_VIEW.location) {
            val mainLauncherActivity = Intent(this, MainLauncher::class.java)
            mainLauncherActivity.action = "com.applock.launcher.action.VIEW_SHIELD"
            startActivity(mainLauncherActivity)
        }
    }
}
