/*
 * Opens the antivirus scan screen. It reads the security level and the intent extras, builds the
 * scanner fragment, and logs an analytics event that depends on where the screen was opened from.
 * placement and className are set before super.onCreate, because AppOpenActivity reports them in
 * its app_open event. The fragment is committed only on first creation.
 */
package com.veldaren.rocketl.customcontent.ui.activities

import android.os.Bundle
import com.applock.launcher.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.veldaren.rocketl.ads.Placement
import com.veldaren.rocketl.customcontent.data.managers.ShieldPreferenceManager
import com.veldaren.rocketl.customcontent.data.models.AntivirusResult
import com.veldaren.rocketl.customcontent.ui.fragments.AntivirusScannerFragment
import com.veldaren.rocketl.util.Utils

class AntivirusScanActivity : AppOpenActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The stored security level is passed into the fragment so it can tailor the scan.
        val level: Int = ShieldPreferenceManager.getInstance(this).securityLevel

        // A missing extra becomes "", which matches none of the placement branches below.
        placement = intent.getStringExtra("placement").orEmpty()
        className = javaClass.simpleName
        // If the extra is missing, this gives null. If the extra holds a different Serializable
        // type, the cast throws ClassCastException.
        val antivirusResult = intent.getSerializableExtra("scan_results") as AntivirusResult?
        val notificationText = intent.getStringExtra("notification_text").orEmpty()

        val fragment = AntivirusScannerFragment.create(level, placement, antivirusResult, notificationText)

        // Each recognised placement logs the same event name to both Utils and Firebase. Any other
        // placement logs nothing here.
        if (placement == Placement.PUSH_NOTIFICATION.location) {
            Utils.trackEvent("antivirus_notification_opened", placement)
            FirebaseAnalytics.getInstance(this).logEvent("antivirus_notification_opened", null)
        } else if (placement == Placement.APP_SHORTCUTS.location) {
            Utils.trackEvent("antivirus_app_shortcut_opened", placement)
            FirebaseAnalytics.getInstance(this).logEvent("antivirus_app_shortcut_opened", null)
        } else if (placement == Placement.SHIELD_HOMESCREEN_PLACEMENT.location) {
            Utils.trackEvent("antivirus_home_clicked", placement)
            FirebaseAnalytics.getInstance(this).logEvent("antivirus_home_clicked", null)
        }

        // This call must follow the two assignments above, since the base class reads placement
        // and className inside it.
        super.onCreate(savedInstanceState)

        // The layout must contain antivirus_container for the replace below.
        setContentView(R.layout.activity_antivirus_scan)

        if (savedInstanceState == null) {
            val fm = supportFragmentManager
            val ft = fm.beginTransaction()
            ft.replace(R.id.antivirus_container, fragment, "antivirus_scan_fragment")
            // Runs only on first creation; after recreation the restored fragment is kept.
            ft.commitAllowingStateLoss()
        }
    }
}
