/*
 * Base activity that, after the density and inflater setup in DensityBaseActivity, sends an
 * "app_open" analytics event when launcher checks pass. The event carries remote frequency caps
 * for a fixed list of interstitial placements along with the class name and test variant.
 */
package app.shield.base

import android.os.Bundle
import com.dravirio.home.AppBootstrap
import com.dravirio.home.util.AnalyticsUtils
import app.launcher.setup.LauncherDefaults
import ads.interstitial.ShieldPreferences
import timber.log.Timber
import java.util.HashMap

abstract class StartupActivity : DensityBaseActivity() {
    lateinit var shieldPref: ShieldPreferences

    /**
     * placement and className are sent as they are and stay empty unless they are assigned before
     * this onCreate builds the event.
     */
    var placement: String = ""

    var className: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs first so the inflater factory is installed before anything here
        // runs.
        super.onCreate(savedInstanceState)
        if (ShieldPreferences.instance == null) {
            synchronized(ShieldPreferences::class.java) {
                if (ShieldPreferences.instance == null) {
                    ShieldPreferences.instance = ShieldPreferences(this)
                }
            }
        }
        // The lateinit shieldPref is assigned on every onCreate, so subclasses can use it once
        // this method has run.
        shieldPref = ShieldPreferences.instance!!
        val mainLauncherStatus = shieldPref.sharedPreferences.getString("main_launcher_status", "")
        // A null stored status fails the "onDestroy" and "onPause" checks below, so no event is
        // sent.
        val isDefaultLauncher = LauncherDefaults.refreshShieldDefaultState(this)
        // The event is sent only when refreshShieldDefaultState returns false and the stored
        // main_launcher_status passes the equals checks against "", "onDestroy" and "onPause".
        if (!isDefaultLauncher
            && !mainLauncherStatus.equals("", false) && (mainLauncherStatus.equals(
                "onDestroy",
                true
            )
                    || mainLauncherStatus.equals("onPause", true))
        ) {
            val interstitialPlacementList = listOf(
                "antivirus_view_placement",
                "app_lock_list_placement",
                "hide_apps_placement",
                "locked_app_login_placement",
                "news_tab_placement",
                "notification_panel_placement",
                "search_activity_placement",
                "wifi_scanner_view_placement"
            )
            val freqCapRemoteValue = HashMap<String, String>()
            for (adPlacement in interstitialPlacementList) {
                val freqCap =
                    AppBootstrap.remoteConfigHandler.remoteConfig.getFrequencyCap(adPlacement)
                // Each cap is stored as text under a prefixed key, for example
                // "news_tab_placement" becomes "inter_freq_cap_news_tab_placement".
                freqCapRemoteValue["inter_freq_cap_$adPlacement"] = freqCap.toString()
            }
            val extraParams =
                HashMap<String, String>(freqCapRemoteValue)
            extraParams["class_name"] = className
            extraParams["test_variant"] = shieldPref.testVariant().toString()
            Timber.a(":::: $extraParams")
            AnalyticsUtils.trackEvent(
                "app_open",
                placement,
                extraParams
            )
        }
    }
}
