/*
 * Handles clicks on the home screen's cards through one listener, whose integer action picks a
 * branch in onClick. The app lock cards launch AppLockLauncher as a coroutine, the Wi-Fi cards
 * open the scanner, and the launcher card may prompt for default launcher. Any other value runs
 * the quick scan path: it logs, then either calls HomeFragment.refreshStatusAsync when data safety
 * consent exists, or shows a DataSafetyConsentDialog whose callback depends on fragment.isPaused.
 */
package com.dravirio.home.shield.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.bridge.TaskDispatcher
import app.launcher.setup.LauncherDefaults
import navigation.NavigationPlacement
import app.util.AppUtils
import com.dravirio.home.ConsentResultListener
import com.dravirio.home.LauncherApp
import com.dravirio.home.util.AnalyticsUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Click listener shared by [HomeFragment]'s cards; [action] selects
 * which handler runs.
 */
class HomeClickListener(
    val fragment: HomeFragment,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            // AppLockLauncher runs in the view lifecycle scope, so it is cancelled when the
            // view is destroyed. viewLifecycleOwner throws if the fragment has no view.
            ACTION_SHIELD_CARD -> { AnalyticsUtils.trackEventWithOptions("control_center_lock_count_clicked"); fragment.viewLifecycleOwner.lifecycleScope.launch(block = AppLockLauncher(fragment, null) as suspend CoroutineScope.() -> Unit) }
            ACTION_WIFI_CARD                                                -> { fragment.openWifiScanner() }
            // Same handler and event as the shield card; only the card that is clicked differs.
            ACTION_LOCK_BLUE_CARD                                           -> { AnalyticsUtils.trackEventWithOptions("control_center_lock_count_clicked"); fragment.viewLifecycleOwner.lifecycleScope.launch(block = AppLockLauncher(fragment, null) as suspend CoroutineScope.() -> Unit) }
            ACTION_WIFI_BLUE_CARD                                           -> { fragment.openWifiScanner() }
            ACTION_LAUNCHER_CARD -> { AnalyticsUtils.trackEventWithOptions("control_center_default_clicked"); val _f = fragment
                    // The launcher prompt opens only when refreshShieldDefaultState returns false
                    // and an activity is present; a true result ends the click after logging.
                    if (!LauncherDefaults.refreshShieldDefaultState(LauncherApp.instance)) {
                        val activity = _f.activity
                        if (activity != null) {
                            AppUtils.setDefaultLauncher(activity, NavigationPlacement.SWIPE_RIGHT_HOME_TAB.location)
                        }
                    } }
            else -> { Timber.a("antivirus clicked"); val _f = fragment;
        // Any action outside 0 to 4 lands here, so the quick scan has no named constant of its
        // own.
        AnalyticsUtils.trackEventWithOptions("antivirus_start_quick_scan_clicked", trackPlacement = _f.placement)
        // isPaused, read under the name isProcessing, picks which consent callback the dialog
        // gets: TaskDispatcher when paused, ConsentResultListener otherwise. With consent, both
        // paths call refreshStatusAsync, but only the non-paused one also needs a context.
        val isProcessing = _f.isPaused
        val placement = _f.placement
        if (isProcessing) {
            if (_f.shieldPref.hasDataSafetyConsent()) {
                HomeFragment.refreshStatusAsync(_f)
            } else {
                val dialog = DataSafetyConsentDialog()
                dialog.arguments = Bundle().apply {
                    putString("placement", placement)
                }
                dialog.consentCallback = TaskDispatcher(_f, 15)
                dialog.show(_f.getChildFragmentManager(), "RewardedAdRequestTag")
            }
        } else {
            if (_f.shieldPref.hasDataSafetyConsent()) {
                if (_f.context != null) HomeFragment.refreshStatusAsync(_f)
            } else {
                val dialog = DataSafetyConsentDialog()
                dialog.arguments = Bundle().apply {
                    putString("placement", placement)
                }
                dialog.consentCallback = ConsentResultListener(dialog, _f, false, 4)
                dialog.show(_f.getChildFragmentManager(), "RewardedAdRequestTag")
            }
        } }
        }
    }

    private companion object {
        const val ACTION_SHIELD_CARD = 0
        const val ACTION_WIFI_CARD = 1
        const val ACTION_LOCK_BLUE_CARD = 2
        const val ACTION_WIFI_BLUE_CARD = 3
        const val ACTION_LAUNCHER_CARD = 4
    }
}
