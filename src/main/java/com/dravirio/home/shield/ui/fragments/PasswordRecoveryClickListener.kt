/*
 * Handles clicks for PasswordRecoveryFragment: type 0 only closes the fragment, and any other type
 * logs an event, saves the typed answer to the shield preferences, notifies recoveryCallback and
 * then closes.
 */
package com.dravirio.home.shield.ui.fragments

import android.view.View
import com.dravirio.home.util.AnalyticsUtils

class PasswordRecoveryClickListener(private val fragment: PasswordRecoveryFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                fragment.dismissAllowingStateLoss()
            }

            else -> {
                AnalyticsUtils.trackEventWithOptions(
                    eventName = "save_password_recovery_clicked"
                )

                val shieldPref = fragment.shieldPrefs!!
                val answer = fragment.binding!!.passRecoveryAnswer.text.toString()
                // apply() writes in the background; shieldPrefs and binding must be set, or the !!
                // above throws.
                val editor = shieldPref.prefs.edit()
                editor.putString("pref_shield_security_answer", answer)
                editor.apply()

                (fragment.recoveryCallback)?.onResult()
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}
