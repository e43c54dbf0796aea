/*
 * Runs the shield security settings screen: the security question and password reset, hiding the
 * Wi-Fi and antivirus shortcut icons, and the auto-lock and network-detection switches. Each
 * switch listener writes to ShieldPreferenceManager at once. The two shortcut switches also raise
 * isHomeIconsVisibilityChanged, which is kept across recreation through the saved-state bundle.
 * Only in a real onDestroy does the activity send MainLauncher intents that add or delete the
 * shortcuts. Turning on auto-lock or network detection may request overlay permission, and every
 * activity result is passed on to WindowAlertManager.
 */
package com.veldaren.rocketl.customcontent.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.applock.launcher.R
import com.veldaren.rocketl.MainLauncher
import com.veldaren.rocketl.ads.Placement
import com.veldaren.rocketl.customcontent.data.managers.ShieldPreferenceManager
import com.veldaren.rocketl.customcontent.ui.fragments.CheckSecurityAnswerDialog
import com.veldaren.rocketl.customcontent.ui.fragments.PasswordRecoveryFragment
import com.veldaren.rocketl.customcontent.ui.helper.PermissionUtils
import com.veldaren.rocketl.databinding.ActivityCustomizationSettingsBinding
import com.veldaren.rocketl.util.Utils
import com.veldaren.rocketl.windowalert.WindowAlertManager

class SecuritySettingsActivity: AppCompatActivity(), PasswordRecoveryFragment.OnPasswordRecoveryListener {

    /**
     * Assigned in onCreate before any listener is attached, so every listener and onDestroy can
     * use it.
     */
    private lateinit var shieldPref: ShieldPreferenceManager

    private lateinit var binding: ActivityCustomizationSettingsBinding

    /**
     * Set by either shortcut switch and read in onDestroy. It covers both shortcuts at once, so
     * flipping one switch re-applies both.
     */
    private var isHomeIconsVisibilityChanged =false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the flag after a configuration change, so edits made before a rotation are
        // still applied when the screen really closes.
        isHomeIconsVisibilityChanged = savedInstanceState?.getBoolean(KEY_ICONS_CHANGED) ?: false
        Utils.trackEvent("security_settings_view_shown")
        shieldPref = ShieldPreferenceManager.getInstance(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customization_settings)
        binding.lifecycleOwner = this
        // The two shortcut rows start collapsed. The dropdown item below shows and hides them
        // together.
        binding.hideWifiItem.visibility = View.GONE
        binding.hideAvScanItem.visibility = View.GONE
        // Runs before the switch listeners are attached, so setting isChecked here writes no
        // preference and leaves the flag false.
        shortcutVisibilitySetup()

        // The label depends on whether a non-blank answer is stored. onPasswordSaved later changes
        // it to the "modify" text.
        if (isSecurityQuestionSet()) {
            binding.securityQuestionText.text = getString(R.string.modify_security_question)
        } else {
            binding.securityQuestionText.text = getString(R.string.assign_security_question)
        }
        binding.securitySettingsToolbar.setNavigationOnClickListener {finish()}

        // With an answer stored, the user must pass CheckSecurityAnswerDialog. Without one,
        // PasswordRecoveryFragment opens with true to assign an answer. This activity is the
        // listener, so a save updates the label.
        binding.resetPassItem.setOnClickListener {
            if (isSecurityQuestionSet()) {
                Utils.trackEvent("security_settings_reset_password_clicked")
                CheckSecurityAnswerDialog.create()
                    .show(supportFragmentManager, "check_security_answer_dialog")
            } else {
                Utils.trackEvent("security_settings_assign_answer_clicked")
                val fragment = PasswordRecoveryFragment.create(true)
                fragment.setListener(this)
                fragment.show(supportFragmentManager, "shield_pass_recovery_fragment")
            }
        }
        binding.passRecoveryItem.setOnClickListener {
            Utils.trackEvent("security_settings_modify_answer_clicked")
            val fragment = PasswordRecoveryFragment.create()
            fragment.setListener(this)
            fragment.show(supportFragmentManager, "shield_pass_recovery_fragment")
        }
        binding.hideShowDropdownItem.setOnClickListener {
            // The Wi-Fi row's visibility stands for both rows. If it is hidden, both rows expand
            // and the arrow points up; otherwise both collapse and the arrow points down.
            val state = binding.hideWifiItem.visibility == View.GONE
            if(state){
                binding.hideWifiItem.visibility = View.VISIBLE
                 binding.hideAvScanItem.visibility = View.VISIBLE
                binding.hideAppLockItemImageView.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24)
            }else if(!state){
                binding.hideWifiItem.visibility = View.GONE
                binding.hideAvScanItem.visibility = View.GONE
                binding.hideAppLockItemImageView.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)
            }
        }
        // The stored value is the inverse of the switch: unchecked stores true and checked stores
        // false. shortcutVisibilitySetup reverses this mapping when the screen opens.
        binding.wifiShortcutSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                Utils.trackEvent("security_settings_hide_wifi_icon_clicked")
                shieldPref.setWifiIconVisibility(true)
            } else {
                Utils.trackEvent("security_settings_show_wifi_icon_clicked")
                shieldPref.setWifiIconVisibility(false)
            }
            isHomeIconsVisibilityChanged = true
        }
        // Uses the same inverted mapping as the Wi-Fi switch: unchecked stores true and checked
        // stores false.
        binding.avScanShortcutSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                Utils.trackEvent("security_settings_show_antivirus_icon_clicked")
                shieldPref.setAntiVirusScanIconVisibility(true)
            } else {
                Utils.trackEvent("security_settings_hide_antivirus_icon_clicked")
                shieldPref.setAntiVirusScanIconVisibility(false)
            }
            isHomeIconsVisibilityChanged = true
        }

        // The initial state is set before the listener exists, so opening the screen neither
        // rewrites the preference nor asks for permission.
        binding.autoLockSwitch.isChecked = shieldPref.isAutoLockEnabled()

        // The preference is saved even if overlay permission is missing. Enabling only starts the
        // permission request, tagged with the settings placement, and turning it off never asks.
        binding.autoLockSwitch.setOnCheckedChangeListener { _, isChecked ->

            shieldPref.setAutoLockEnabled(isChecked)

            if(isChecked){
                val utils = PermissionUtils
                if(!utils.hasOverlayPermission()) utils.requestOverlayPermission(this, Placement.SHIELD_SETTINGS.location)
            }
        }

        // Follows the same order as auto-lock: first the initial value without a listener, then a
        // listener that saves and may request overlay permission.
        binding.wifiScanswitch.isChecked = shieldPref.isNetworkDetectionEnabled()

        binding.wifiScanswitch.setOnCheckedChangeListener { _, isChecked ->

            shieldPref.setNetworkDetectionEnabled(isChecked)

            if(isChecked){
                val utils = PermissionUtils
                if(!utils.hasOverlayPermission()) utils.requestOverlayPermission(this, Placement.SHIELD_SETTINGS.location)
            }
        }
    }
    override fun onDestroy() {
        // isChangingConfigurations skips rotations and similar recreations, which keep the flag in
        // saved state instead. Without this check, a shortcut intent would be sent on every
        // rotation.
        if(isHomeIconsVisibilityChanged && !isChangingConfigurations) {
            // Each shortcut is compared with true and false separately. A stored value that is
            // neither, such as null, sends no intent for that shortcut.
            if (shieldPref.getWifiIconVisibility() == true) {
                Utils.trackEvent("security_settings_show_wifi_icon_applied")
                val mainLauncherActivity = Intent(this, MainLauncher::class.java)
                mainLauncherActivity.action = "com.applock.launcher.action.ADD_WIFI_SHORTCUT"
                startActivity(mainLauncherActivity)
            } else if (shieldPref.getWifiIconVisibility() == false) {
                Utils.trackEvent("security_settings_hide_wifi_icon_applied")
                val mainLauncherActivity = Intent(this, MainLauncher::class.java)
                mainLauncherActivity.action = "com.applock.launcher.action.DELETE_WIFI_SHORTCUT"
                startActivity(mainLauncherActivity)
            }
            if (shieldPref.getAntiVirusScanIconVisibility() == true) {
                Utils.trackEvent("security_settings_show_antivirus_icon_applied")
                val mainLauncherActivity = Intent(this, MainLauncher::class.java)
                mainLauncherActivity.action = "com.applock.launcher.action.ADD_AV_SCAN_SHORTCUT"
                startActivity(mainLauncherActivity)
            } else if (shieldPref.getAntiVirusScanIconVisibility() == false) {
                Utils.trackEvent("security_settings_hide_antivirus_icon_applied")
                val mainLauncherActivity = Intent(this, MainLauncher::class.java)
                mainLauncherActivity.action = "com.applock.launcher.action.DELETE_AV_SCAN_SHORTCUT"
                startActivity(mainLauncherActivity)
            }
        }
        // Cleared so the pending change is not applied twice.
        isHomeIconsVisibilityChanged = false
        super.onDestroy()
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with the restore in onCreate, so a change survives the activity being recreated.
        outState.putBoolean(KEY_ICONS_CHANGED, isHomeIconsVisibilityChanged)
    }
    private companion object {
        const val KEY_ICONS_CHANGED = "home_icons_visibility_changed"
    }
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to WindowAlertManager with the settings placement, whatever the
        // request code.
        WindowAlertManager.getInstance().onActivityResult(requestCode,resultCode,data,Placement.SHIELD_SETTINGS.location)
    }
    private fun isSecurityQuestionSet(): Boolean {
        val answer = shieldPref.getShieldSecurityAnswer()
        // A null, empty or whitespace-only answer counts as no security question.
        return !(answer == null || answer.isBlank())
    }
    private fun shortcutVisibilitySetup() {
        // Stored true leaves the switch unchecked and stored false checks it. With any other
        // stored value the switch keeps its layout default.
        if (shieldPref.getWifiIconVisibility() == true) {
         binding.wifiShortcutSwitch.isChecked = false
        } else if (shieldPref.getWifiIconVisibility() == false) {
           binding.wifiShortcutSwitch.isChecked = true
        }
        if (shieldPref.getAntiVirusScanIconVisibility()== true) {
            binding.avScanShortcutSwitch.isChecked = false
        } else if (shieldPref.getAntiVirusScanIconVisibility() == false) {
            binding.avScanShortcutSwitch.isChecked = true
        }
    }
    override fun onPasswordSaved() {
        binding.securityQuestionText.text = getString(R.string.modify_security_question)
    }
    override fun onPassRecoveryViewClosed() {

    }
}
