package com.veldaren.rocketl.customcontent.ui.activities

import android.content.Intent
import android.os.Bundle

import com.applock.launcher.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.veldaren.rocketl.MainLauncher
import com.veldaren.rocketl.ads.Placement
import com.veldaren.rocketl.customcontent.ui.fragments.WifiScannerFragment
import com.veldaren.rocketl.util.Utils

class WifiScanActivity : AppOpenActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {

        // Placement and class name are set before super.onCreate, so they are already in place
        // when AppOpenActivity's onCreate runs. A missing extra gives an empty placement.
        val className = intent.getStringExtra("placement")?: ""
        setPlacement(className)

        val simpleClassName = WifiScanActivity::class.java.simpleName
        setClassName(simpleClassName)

        intent.getStringExtra("source")

        // Only these three placements log an open event; any other value, including empty, logs
        // nothing.
        if (getPlacement() == Placement.PUSH_NOTIFICATION.location) {
            Utils.trackEvent("wifi_notification_opened", getPlacement())
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            firebaseAnalytics.logEvent("wifi_notification_opened", null)
        } else if (getPlacement() == Placement.APP_SHORTCUTS.location) {
            Utils.trackEvent("wifi_app_shortcut_opened", getPlacement())
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            firebaseAnalytics.logEvent("wifi_app_shortcut_opened", null)
        } else if (getPlacement() == Placement.SHIELD_HOMESCREEN_PLACEMENT.location) {
            Utils.trackEvent("wifi_home_clicked", getPlacement())
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            firebaseAnalytics.logEvent("wifi_home_clicked", null)
        }

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wifi_scan)

        val wifiFragment = WifiScannerFragment.create(getPlacement())

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.wifi_container, wifiFragment, "wifi_scanner_fragment")
            commitAllowingStateLoss()
        }
    }

    /**
     * When opened from the antivirus view, closing this screen starts MainLauncher with
     * VIEW_SHIELD to return to the shield view.
     */
    override fun finish() {
        super.finish()
        if (getPlacement() == Placement.SHIELD_ANTIVIRUS_VIEW.location) {
            val mainLauncherActivity = Intent(this, MainLauncher::class.java)
            mainLauncherActivity.action = "com.applock.launcher.action.VIEW_SHIELD"
            startActivity(mainLauncherActivity)
        }
    }
}
