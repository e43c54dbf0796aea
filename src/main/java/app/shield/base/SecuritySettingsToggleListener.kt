/*
 * Switch handler for the security settings screen, where the checkBoxId given at construction
 * picks the setting that a checked-state change updates. The icon switches write a visibility flag
 * and mark the activity's shortcuts as pending. The auto-lock and network-detection switches store
 * their state and then open the system overlay-permission screen. The auto-scan and
 * install-scanner switches show a setup or consent dialog when turned on, passing the button to
 * its callback, and when turned off they cancel the scan work or clear consent.
 */
package app.shield.base

import androidx.work.WorkManager
import app.ads.AdPlacement2
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.CompoundButton
import androidx.core.content.edit
import com.dravirio.home.AppContainer
import com.dravirio.home.CommonUtils
import com.dravirio.home.shield.ui.activities.SecuritySettingsActivity
import com.dravirio.home.shield.ui.fragments.AntivirusAutoScanSetupDialog
import com.dravirio.home.shield.ui.fragments.DataSafetyConsentDialog
import com.dravirio.home.util.AnalyticsUtils
import io.sentry.internal.debugmeta.c_2

class SecuritySettingsToggleListener(
    val activity: SecuritySettingsActivity, val checkBoxId: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (checkBoxId) {
            // The stored value is the opposite of the switch state: unchecking stores true for
            // pref_shield_wifi_icon_visibility and checking stores false.
            0 -> {
                if (!isChecked) {
                    AnalyticsUtils.trackEvent("security_settings_hide_wifi_icon_clicked")
                    activity.shieldPref.sharedPreferences.edit {
                        putBoolean(
                            "pref_shield_wifi_icon_visibility", true
                        )
                    }
                } else {
                    AnalyticsUtils.trackEvent("security_settings_show_wifi_icon_clicked")
                    activity.shieldPref.sharedPreferences.edit {
                        putBoolean(
                            "pref_shield_wifi_icon_visibility", false
                        )
                    }
                }
                // Set after either branch, so every change of this switch marks the activity's
                // shortcuts as pending.
                activity.shortcutsPending = true
            }

            1 -> {
                // As with case 0, the value is inverted: unchecking stores true and checking
                // stores false.
                if (!isChecked) {
                    AnalyticsUtils.trackEvent("security_settings_show_antivirus_icon_clicked")
                    activity.shieldPref.sharedPreferences.edit {
                        putBoolean(
                            "pref_shield_av_scan_icon_visibility", true
                        )
                    }
                } else {
                    AnalyticsUtils.trackEvent("security_settings_hide_antivirus_icon_clicked")
                    activity.shieldPref.sharedPreferences.edit {
                        putBoolean(
                            "pref_shield_av_scan_icon_visibility", false
                        )
                    }
                }
                activity.shortcutsPending = true
            }

            2 -> {
                // The new state is saved before the permission screen opens, and the screen opens
                // whether the switch was turned on or off.
                CommonUtils.putBoolean(
                    activity.shieldPref.sharedPreferences, "pref_shield_is_auto_lock_enabled", isChecked
                )
                // isChecked is sent as the string "true" or "false" in the event map.
                AnalyticsUtils.trackEvent(
                    "settings_auto_lock_toggled", AdPlacement2.SHIELD_SETTINGS.location, mapOf(
                        "isChecked" to isChecked.toString()
                    )
                )
                AnalyticsUtils.trackEvent(
                    "draw_over_app_permission_requested", AdPlacement2.SHIELD_SETTINGS.location
                )
                // The result returns to the activity's onActivityResult with request code 235, the
                // same code case 3 uses.
                activity.startActivityForResult(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + activity.packageName)
                    ), 235
                )
            }

            3 -> {
                // This works like case 2 but stores the network-detection flag, and it opens the
                // overlay-permission screen with the same request code.
                CommonUtils.putBoolean(
                    activity.shieldPref.sharedPreferences, "pref_shield_is_network_detection_enabled", isChecked
                )
                AnalyticsUtils.trackEvent(
                    "settings_wifi_auto_scan_toggled", AdPlacement2.SHIELD_SETTINGS.location, mapOf(
                        "isChecked" to isChecked.toString()
                    )
                )
                AnalyticsUtils.trackEvent(
                    "draw_over_app_permission_requested", AdPlacement2.SHIELD_SETTINGS.location
                )
                activity.startActivityForResult(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + activity.packageName)
                    ), 235
                )
            }

            4 -> {
                AnalyticsUtils.trackEvent(
                    "settings_auto_scanner_toggled", AdPlacement2.SHIELD_SETTINGS.location, mapOf(
                        "isChecked" to isChecked.toString()
                    )
                )
                // Only turning the switch on shows the setup dialog; the dismiss listener is set
                // before show so it is ready when the dialog closes.
                if (isChecked) {
                    val position = AdPlacement2.SHIELD_SETTINGS.location
                    val autoScanInfoFragment = AntivirusAutoScanSetupDialog()
                    val args = Bundle()
                    args.putString("placement", position)
                    autoScanInfoFragment.arguments = args
                    autoScanInfoFragment.dismissListener = c_2(
                        activity,
                        buttonView,
                        false,
                        9
                    )
                    autoScanInfoFragment.show(
                        activity.supportFragmentManager,
                        "av_auto_scan_setup"
                    )
                } else {
                    // Cancels the unique work named "consented_auto_scan", the same name that
                    // isWorkActiveCoroutine queries, so once the work reaches CANCELLED that check
                    // reports it as inactive.
                    WorkManager.getInstance(activity.applicationContext).cancelUniqueWork("consented_auto_scan")
                }
            }

            else -> {
                AnalyticsUtils.trackEvent(
                    "settings_install_scanner_toggled", AdPlacement2.SHIELD_SETTINGS.location, mapOf(
                        "isChecked" to isChecked.toString()
                    )
                )
                // Turning the switch on writes no preference here and only shows the consent
                // dialog with a callback that holds the button and the activity; turning it off
                // writes false directly.
                if (isChecked) {
                    val position = AdPlacement2.SHIELD_SETTINGS.location
                    val fragment = DataSafetyConsentDialog()
                    fragment.consentCallback = AppContainer(
                        10, buttonView, activity
                    )
                    val args = Bundle()
                    args.putString("placement", position)
                    fragment.arguments = args
                    fragment.show(
                        activity.supportFragmentManager, "data_safety_consent"
                    )
                } else {
                    CommonUtils.putBoolean(
                        activity.shieldPref.sharedPreferences, "pref_shield_data_safety_consent_accepted", false
                    )
                }
            }
        }
    }
}
