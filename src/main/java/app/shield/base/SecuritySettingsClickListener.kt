/*
 * Click handler for the security settings screen, where the action number given at construction
 * picks what a click does: close the screen, start password recovery or reset, delete the master
 * password, change the security answer, open the privacy page, or expand and collapse the
 * hidden-items rows. Every dialog is shown on the activity's support fragment manager, and it
 * reads the activity's shieldPref and binding as they are when the click happens.
 */
package app.shield.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.dravirio.home.R
import com.dravirio.home.shield.ui.activities.SecuritySettingsActivity
import com.dravirio.home.shield.ui.fragments.AppLockFragment
import com.dravirio.home.shield.ui.fragments.CheckSecurityAnswerDialog
import com.dravirio.home.shield.ui.fragments.PasswordRecoveryFragment
import com.dravirio.home.util.AnalyticsUtils
import timber.log.Timber

class SecuritySettingsClickListener(
    val activity: SecuritySettingsActivity, val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.finish()
            }

            1 -> {
                // isNullOrBlank sends a missing key, an empty string and a whitespace-only answer
                // such as "  " to the assign-answer flow; any other text leads to the reset check.
                val mAnswer = activity.shieldPref.sharedPreferences.getString(
                    "pref_shield_security_answer", null
                )
                if (mAnswer.isNullOrBlank()) {
                    AnalyticsUtils.trackEvent("security_settings_assign_answer_clicked")
                    val passwordRecoveryFragment = PasswordRecoveryFragment()
                    val args = Bundle()
                    args.putBoolean("isPassRedirect", true)
                    // The activity is set as the recovery callback before show, so the fragment
                    // can report back to it.
                    passwordRecoveryFragment.recoveryCallback = activity
                    passwordRecoveryFragment.arguments = args
                    passwordRecoveryFragment.show(
                        activity.supportFragmentManager,
                        "shield_pass_recovery_fragment"
                    )
                } else {
                    AnalyticsUtils.trackEvent("security_settings_reset_password_clicked")
                    val fragment = CheckSecurityAnswerDialog()
                    fragment.show(
                        activity.supportFragmentManager,
                        "check_security_answer_dialog"
                    )
                }
            }

            2 -> {
                AnalyticsUtils.trackEvent("security_settings_delete_master_password_clicked")
                val existingMasterPass = activity.shieldPref.getMasterPassword()
                // Only null counts as "not created", so a stored empty master password still opens
                // the delete dialog.
                if (existingMasterPass == null) {
                    Toast.makeText(
                        activity, "Master Password not created", Toast.LENGTH_SHORT
                    ).show()
                    AnalyticsUtils.trackEvent("security_settings_delete_master_password_not_set_toast_shown")
                } else {
                    val dialog = AppLockFragment()
                    val args = Bundle()
                    // The placement argument tells AppLockFragment it was opened to delete the
                    // master password; the dialog reuses the recovery fragment's tag.
                    args.putString("placement", "DELETE_MASTER_PASSWORD")
                    dialog.arguments = args
                    dialog.show(
                        activity.supportFragmentManager, "shield_pass_recovery_fragment"
                    )
                }
            }

            3 -> {
                AnalyticsUtils.trackEvent("security_settings_modify_answer_clicked")
                // launch password-recovery fragment with no argument/bundle, a modify-answer task
                PasswordRecoveryFragment().apply {
                    recoveryCallback = this@SecuritySettingsClickListener.activity
                    show(
                        this@SecuritySettingsClickListener.activity.supportFragmentManager, "shield_pass_recovery_fragment"
                    )
                }
            }

            4 -> {
                AnalyticsUtils.trackEvent("security_settings_privacy_terms_link_clicked")
                // The catch keeps the screen running when starting the browser intent fails, for
                // example with ActivityNotFoundException when no app handles ACTION_VIEW.
                try {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://www.example-app.example/privacy-policy")
                        )
                    )
                } catch (e: Exception) {
                    Timber.j(e, "SecuritySettingsActivity: privacy link launch failed (no browser?)")
                }
            }

            else -> {
                // The Wi-Fi row's visibility is the only state read. Each click gives both hidden
                // rows the same visibility, and the arrow points up when they are shown and down
                // when they are hidden.
                if (activity.binding.hideWifiItem.visibility == View.GONE) {
                    activity.binding.hideWifiItem.visibility = View.VISIBLE
                    activity.binding.hideAvScanItem.visibility = View.VISIBLE
                    activity.binding.hideAppLockItemImageView.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24)
                } else {
                    activity.binding.hideWifiItem.visibility = View.GONE
                    activity.binding.hideAvScanItem.visibility = View.GONE
                    activity.binding.hideAppLockItemImageView.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)
                }
            }
        }
    }
}
