/*
 * Handles the two buttons of the location permission consent dialog: action 0 accepts and any
 * other value declines. Both paths log an analytics event with the dialog's placement and then
 * dismiss the dialog. On accept, the attempt count and the do-not-ask flag in the
 * WifiScannerFragment's preferences decide the next step. That step either opens app settings or
 * starts a permission request through the fragment's settingsLauncher.
 */
package com.dravirio.home.shield.ui.fragments

import android.Manifest
import android.os.Build
import android.view.View
import com.dravirio.home.util.AnalyticsUtils
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class LocationPermissionConsentClickListener(
    private val dialog: LocationPermissionConsentDialog,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 ->
                with(dialog) {
                    AnalyticsUtils.trackEventWithOptions("location_permission_consent_accepted", placement)
                    consentHelper?.let { helper ->
                        val target = helper.target as WifiScannerFragment
                        val attempts = target.shieldPref.preferences
                            .getInt("location_permission_attempts", 0)
                        // On API 30 and later, attempts of 2 or more send the user to app settings
                        // instead of a request, because the system treats repeated denials there
                        // as do-not-ask-again.
                        if (attempts >= 2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            WifiScannerFragment.openAppSettings(target)
                        } else {
                            // On API 29 and lower the stored do-not-ask flag plays that role; this
                            // path dismisses and returns early, so the shared dismiss below is not
                            // reached twice.
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && target.shieldPref.preferences.getBoolean("location_do_not_ask_again", false)) {
                                WifiScannerFragment.openAppSettings(target)
                                dismiss()
                                return
                            }
                            val targetContext = target.context
                            // Without a context the permission is requested as well
                            if (targetContext == null || ContextCompat.checkSelfPermission(targetContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                target.settingsLauncher.launch(WifiScannerFragment.LOCATION_PERMISSIONS)
                            }
                        }
                    }
                    // Reached on every accept path except the early return above, including when
                    // consentHelper is null.
                    dismiss()
                }

            else ->
                with(dialog) {
                    AnalyticsUtils.trackEventWithOptions("location_permission_consent_declined", placement)
                    dismiss()
                }
        }
    }
}
