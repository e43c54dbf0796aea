/*
 * Handles the two buttons of the data safety consent dialog: kind 0 records acceptance, and any
 * other kind records a decline. Both paths log the choice with the dialog's placement, write the
 * consent flag to shieldPref and close the dialog. shieldPref must already be set on the dialog,
 * since the `!!` throws on null.
 */
package com.dravirio.home.shield.ui.fragments

import android.view.View
import com.dravirio.home.CommonUtils
import com.dravirio.home.util.AnalyticsUtils

class ConsentClickListener(
    private val dialog: DataSafetyConsentDialog,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                dialog.run {
                    AnalyticsUtils.trackEventWithOptions("data_consent_accepted", placement)

                    CommonUtils.putBoolean(shieldPref!!.preferences, "pref_shield_data_safety_consent_accepted", true)
                    consentCallback?.onConsentAccepted()

                    // hide runs after onConsentAccepted, so the callback learns of acceptance
                    // before it is hidden.
                    consentCallback?.hide()
                    dismissAllowingStateLoss()
                }
            }

            else -> {
                dialog.run {
                    AnalyticsUtils.trackEventWithOptions("data_consent_declined", placement)

                    consentCallback?.hide()
                    // The decline path stores false explicitly, which overwrites any earlier
                    // acceptance.
                    val editor = shieldPref!!.preferences.edit()
                    editor.putBoolean("pref_shield_data_safety_consent_accepted", false)
                    editor.apply()
                    dismissAllowingStateLoss()
                }
            }
        }
    }

}
