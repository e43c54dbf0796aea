/*
 * Security settings screen. Switches and rows are bound to ShieldPreferences values, and their
 * events go to shared click and toggle listener classes that get this activity and an index.
 * Overlay-gated switches are re-read on every resume. A pending shortcut change survives
 * recreation through saved state, and on final destruction it is applied by sending add or delete
 * shortcut intents to MainLauncher.
 */
package com.dravirio.home.shield.ui.activities

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.ads.AdPlacement2
import app.shield.base.DensityBaseActivity
import app.shield.base.SecuritySettingsClickListener
import app.shield.base.setCheckedCoroutine
import app.shield.base.SecuritySettingsToggleListener
import app.databinding.SecuritySettingsBaseBinding
import ads.interstitial.ShieldPreferences
import com.dravirio.home.LauncherApp
import com.dravirio.home.MainLauncher
import com.dravirio.home.StringResourceIds
import com.dravirio.home.LayoutIds
import com.dravirio.home.shield.ui.fragments.ScanCallback
import com.dravirio.home.util.AnalyticsUtils
import com.dravirio.home.windowalert.OverlayManager
import kotlinx.coroutines.launch

class SecuritySettingsActivity : DensityBaseActivity(), ScanCallback {

    lateinit var binding: SecuritySettingsBaseBinding

    lateinit var shieldPref: ShieldPreferences

    /**
     * Saved in onSaveInstanceState and restored in onCreate; when true at final destruction,
     * onDestroy applies the stored icon visibilities.
     */
    var shortcutsPending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shortcutsPending = savedInstanceState?.getBoolean("shortcuts_pending") ?: false

        AnalyticsUtils.trackEventWithOptions("security_settings_view_shown")
        // Double-checked creation of the shared preferences singleton before shieldPref reads it.
        if (ShieldPreferences.instance == null) {
            synchronized(ShieldPreferences::class.java) {
                if (ShieldPreferences.instance == null) {
                    ShieldPreferences.instance = ShieldPreferences(this)
                }
            }
        }
        shieldPref = ShieldPreferences.instance!!
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_customization_settings)
        binding.lifecycleOwner = this

        // These switches are inverted against the stored visibility: with no stored value,
        // visibility defaults to true and the switch starts unchecked, meaning the icon is shown.
        binding.wifiShortcutSwitch.isChecked = !shieldPref.prefs.getBoolean("pref_shield_wifi_icon_visibility", true)
        binding.avScanShortcutSwitch.isChecked = !shieldPref.prefs.getBoolean("pref_shield_av_scan_icon_visibility", true)

        val currPIN = shieldPref.prefs.getString("pref_shield_security_answer", null)
        // A null or blank stored answer counts as no question, so the row offers to assign one;
        // any other answer offers to modify it.
        if (currPIN?.isNotBlank() == true) {
            binding.securityQuestionText.text = getString(StringResourceIds.modify_security_question)
        } else {
            binding.securityQuestionText.text = getString(StringResourceIds.assign_security_question)
        }

        // Click listeners are told apart by index 0 to 5; toggle listeners use a separate index
        // range, also 0 to 5.
        binding.securitySettingsToolbar.setNavigationOnClickListener(SecuritySettingsClickListener(this, 0))
        binding.resetPassItem.setOnClickListener(SecuritySettingsClickListener(this, 1))
        binding.deletePassItem.setOnClickListener(SecuritySettingsClickListener(this, 2))
        binding.passRecoveryItem.setOnClickListener(SecuritySettingsClickListener(this, 3))

        // The initial state is set before the listener is attached, so this setup change is not
        // reported to it.
        refreshToggle(binding.autoScanSwitch)
        binding.autoScanSwitch.setOnCheckedChangeListener(SecuritySettingsToggleListener(this, 4))


        binding.newInstallScanSwitch.isChecked = shieldPref.hasOverlayPermission()
        binding.newInstallScanSwitch.setOnCheckedChangeListener(SecuritySettingsToggleListener(this, 5))

        binding.privacyTermsItem.setOnClickListener(SecuritySettingsClickListener(this, 4))
        binding.hideShowDropdownItem.setOnClickListener(SecuritySettingsClickListener(this, 5))

        binding.wifiShortcutSwitch.setOnCheckedChangeListener(SecuritySettingsToggleListener(this, 0))
        binding.avScanShortcutSwitch.setOnCheckedChangeListener(SecuritySettingsToggleListener(this, 1))

        // Checked only if the feature is enabled and overlays may be drawn; for example, if it is
        // enabled but the permission has been revoked, the switch shows unchecked.
        binding.autoLockSwitch.isChecked = shieldPref.prefs.getBoolean("pref_shield_is_auto_lock_enabled", false) && Settings.canDrawOverlays(LauncherApp.instance)
        binding.autoLockSwitch.setOnCheckedChangeListener(SecuritySettingsToggleListener(this, 2))

        binding.wifiScanswitch.isChecked = shieldPref.prefs.getBoolean("pref_shield_is_network_detection_enabled", false) && Settings.canDrawOverlays(LauncherApp.instance)
        binding.wifiScanswitch.setOnCheckedChangeListener(SecuritySettingsToggleListener(this, 3))
    }

    /**
     * Unchecks the given toggle when the shield preference does not allow it,
     * otherwise updates it from a coroutine.
     */
    fun refreshToggle(button: CompoundButton) {
        if (!shieldPref.hasOverlayPermission()) {
            button.isChecked = false
            return
        }
        // The application context is passed on, so the coroutine does not hold the activity; the
        // coroutine itself runs in lifecycleScope and is cancelled when the activity is destroyed.
        val context = applicationContext
        lifecycleScope.launch {
            // Otherwise the toggle reflects whether the consented auto scan is scheduled.
            setCheckedCoroutine(button, context)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Overlay permission results are forwarded with the shield settings placement, whatever
        // their result code.
        OverlayManager.getInstance().onPermissionResult(requestCode, AdPlacement2.SHIELD_SETTINGS.location)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("shortcuts_pending", shortcutsPending)
    }

    override fun onDestroy() {
        // Skipping configuration changes defers the work to the real finish; the flag outlives
        // recreation through saved state, so the intents are sent once.
        if(shortcutsPending && !isChangingConfigurations) {
            // +/- wifi icon
            if(shieldPref.prefs.getBoolean("pref_shield_wifi_icon_visibility", true)) {
                AnalyticsUtils.trackEventWithOptions("security_settings_show_wifi_icon_applied")
                val launchIntent = Intent(this, MainLauncher::class.java).apply {
                    action = "com.applock.launcher.action.ADD_WIFI_SHORTCUT"
                }
                startActivity(launchIntent)
            } else {
                AnalyticsUtils.trackEventWithOptions("security_settings_hide_wifi_icon_applied")
                val launchIntent = Intent(this, MainLauncher::class.java).apply {
                    action = "com.applock.launcher.action.DELETE_WIFI_SHORTCUT"
                }
                startActivity(launchIntent)
            }

            // +/- av scan icon
            if(shieldPref.prefs.getBoolean("pref_shield_av_scan_icon_visibility", true)) {
                AnalyticsUtils.trackEventWithOptions("security_settings_show_antivirus_icon_applied")
                val launchIntent = Intent(this, MainLauncher::class.java).apply {
                    action = "com.applock.launcher.action.ADD_AV_SCAN_SHORTCUT"
                }
                startActivity(launchIntent)
            } else {
                AnalyticsUtils.trackEventWithOptions("security_settings_hide_antivirus_icon_applied")
                val launchIntent = Intent(this, MainLauncher::class.java).apply {
                    action = "com.applock.launcher.action.DELETE_AV_SCAN_SHORTCUT"
                }
                startActivity(launchIntent)
            }

        }
        // Cleared on every path, so a pending change cannot be applied twice by the same instance.
        shortcutsPending = false

        super.onDestroy()
    }

    override fun onResume() {
        // These are re-read on every resume, so a permission granted or revoked outside the app,
        // such as in system settings, shows up on return.
        binding.wifiScanswitch.isChecked = shieldPref.prefs.getBoolean("pref_shield_is_network_detection_enabled", false) && Settings.canDrawOverlays(LauncherApp.instance)
        binding.autoLockSwitch.isChecked = shieldPref.prefs.getBoolean("pref_shield_is_auto_lock_enabled", false) && Settings.canDrawOverlays(LauncherApp.instance)
        refreshToggle(binding.autoScanSwitch)
        super.onResume()
    }

    override fun onResult() {
        // ScanCallback hook: once it fires, the row switches to its modify wording.
        binding.securityQuestionText.setText(getString(StringResourceIds.modify_security_question))
    }
}
