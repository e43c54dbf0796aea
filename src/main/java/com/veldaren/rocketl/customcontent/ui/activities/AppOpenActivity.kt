/*
 * Base activity that reports an app_open event. The event fires only when this app is not the
 * default launcher and the saved main-launcher callback status is onDestroy or onPause. The event
 * carries the subclass's placement and className plus one interstitial frequency-cap value per ad
 * placement. Subclasses must assign placement and className before calling super.onCreate.
 */
package com.veldaren.rocketl.customcontent.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.veldaren.rocketl.LauncherAppState
import com.veldaren.rocketl.customcontent.data.managers.ShieldPreferenceManager
import com.veldaren.rocketl.defaultlauncher.DefaultLauncher
import com.veldaren.rocketl.util.Utils
import timber.log.Timber

open class AppOpenActivity : AppCompatActivity() {
    /**
     * This is assigned in onCreate. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var shieldPref: ShieldPreferenceManager
    /**
     * Both fields default to "". Subclasses overwrite them before onCreate reads them.
     */
    var placement: String = ""
    var className: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shieldPref = ShieldPreferenceManager.getInstance(this)
        val mainLauncherStatus = shieldPref.mainLauncherCallbackStatus
        // The status match ignores case, so "ONPAUSE" counts as "onPause". Any other value, or "",
        // skips the event.
        if(!DefaultLauncher.isDefaultLauncher(this)
            && mainLauncherStatus != ""
            && (mainLauncherStatus.equals("onDestroy", true)
                        || mainLauncherStatus.equals("onPause", true))) {
            var map = checkFirebaseInterstitialFreqCapValues()
            // The result is copied into a mutable map so class_name can be added next to the eight
            // cap entries.
            var extraMap = HashMap<String, String>(map)
            extraMap.putAll(mapOf(
                "class_name" to className
            ))

            Timber.d(":::: ${extraMap}")
            Utils.trackEvent("app_open", placement, extraMap)
        }
    }

    /**
     * Builds one entry per listed placement with the key prefix "inter_freq_cap_". For example,
     * news_tab_placement becomes "inter_freq_cap_news_tab_placement" mapped to its cap as a
     * string. The method is open so subclasses can change the set.
     */
    open fun checkFirebaseInterstitialFreqCapValues(): Map<String, String> {
        val placements = listOf(
            "antivirus_view_placement",
            "app_lock_list_placement",
            "hide_apps_placement",
            "locked_app_login_placement",
            "news_tab_placement",
            "notification_panel_placement",
            "search_activity_placement",
            "wifi_scanner_view_placement"
        )

        val extraMap = HashMap<String, String>()
        placements.forEach { placement ->
            val freqCap = LauncherAppState.getInstance().experimentManager.getInterstitialFreqCap(placement).toString()
            extraMap["inter_freq_cap_" + placement] = freqCap
        }

        return extraMap
    }
}
