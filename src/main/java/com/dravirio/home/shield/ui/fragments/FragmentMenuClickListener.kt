/*
 * Handles taps on the app's popup menus for two screens, choosing the branch by the type given at
 * construction: 0 for the app-lock screen, any other value for the shield lockscreen. The app-lock
 * items flip stored preferences, update the matching popup titles, log analytics and may open a
 * dialog or the overlay permission screen. The lockscreen items open the antivirus scanner or the
 * purchase dialog. The fragment is cast to the type its branch expects, so the pair passed in must
 * match or the cast throws.
 */
package com.dravirio.home.shield.ui.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import app.ads.AdPlacement2
import com.dravirio.home.CommonUtils
import com.dravirio.home.LauncherApp
import com.dravirio.home.ResourceIds
import com.dravirio.home.shield.data.models.App
import com.dravirio.home.shield.ui.fragments.iap.UpdatedIapFragment
import com.dravirio.home.util.AnalyticsUtils

class FragmentMenuClickListener(
    val fragment: Fragment, val type: Int
) : PopupMenu.OnMenuItemClickListener {


    /**
     * Returns true when the tapped item is one this branch handles, and false otherwise.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {

        when(type){
            0->{
                // Lock All flips the stored flag, applies lockApp to the listed apps and then acts
                // on the new stored value.
                if (item.itemId == ResourceIds.menu_lock_all) {

                    (fragment as AppLockFragment).apply {


                        // The new value is the negation of the stored flag; for example, stored
                        // false gives true here.
                        val isLockAllEnabled: Boolean = !shieldPref.isLockAllEnabled()


                        CommonUtils.putBoolean(shieldPref.prefs, "pref_shield_is_lock_all_enabled", isLockAllEnabled)

                        // The first menu item's title is set to the disable wording first; the
                        // else branch below puts back the enable wording when the flag ended up
                        // false.
                        popup.getMenu().getItem(0).setTitle("Disable 'Lock All'")


                        // A null list skips the loop, and each app gets an empty completion
                        // callback.
                        val shieldItemList = appLockViewModel.apps.value as List<App>?

                        shieldItemList?.forEach { shieldItem ->

                            appLockViewModel.lockApp(shieldItem) {}

                        }

                        // Redraws every row so the lock icons reflect the new states.
                        appAdapter?.notifyDataSetChanged()

                        if (shieldPref.isLockAllEnabled()) {

                            shieldPref.setAppLockEnabled(true)

                            AnalyticsUtils.trackEventWithOptions("lock_all_enabled", placement)

                            // The info dialog appears only on the first enable: the flag defaults
                            // to true and is written false right after the dialog is shown.
                            if (shieldPref.prefs.getBoolean("pref_shield_is_first_lock_all_enabled", true)) {

                                LockAllInfoDialogFragment().show(childFragmentManager, "lock_all_info_dialog")

                                CommonUtils.putBoolean(shieldPref.prefs, "pref_shield_is_first_lock_all_enabled", false)

                            }

                        } else {

                            AnalyticsUtils.trackEventWithOptions("lock_all_disabled", placement)

                            popup.getMenu().getItem(0).setTitle("Enable 'Lock All'")

                        }
                    }


                    return true
                }

                if (item.itemId == ResourceIds.menu_auto_lock) {

                    (fragment as AppLockFragment).apply {


                        // Auto Lock uses the same toggle: read with a default of false, negate,
                        // write back, then branch on the value read back.
                        val isAutoLockEnabled: Boolean = !shieldPref.prefs.getBoolean("pref_shield_is_auto_lock_enabled", false)

                        CommonUtils.putBoolean(shieldPref.prefs, "pref_shield_is_auto_lock_enabled", isAutoLockEnabled)


                        if (shieldPref.prefs.getBoolean("pref_shield_is_auto_lock_enabled", false)) {
                            // Menu item 1 is the Auto Lock entry, just as item 0 is Lock All
                            // above.
                            popup.getMenu().getItem(1).setTitle("Disable 'Auto Lock'")

                            // When the app may not draw over other apps, it logs the request and
                            // opens the system overlay settings for its own package; the result
                            // comes back to the activity under request code 235.
                            if (!Settings.canDrawOverlays(LauncherApp.instance)) {
                                val activity = context as Activity


                                AnalyticsUtils.trackEventWithOptions("draw_over_app_permission_requested", AdPlacement2.APP_LOCK_VIEW.location)

                                activity.startActivityForResult(
                                    Intent(
                                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName)
                                    ), 235
                                )
                            }
                        } else {

                            popup.getMenu().getItem(1).setTitle("Enable 'Auto Lock'")

                        }

                    }

                    return true
                }

                return false
            }

            else->{
                // Both lockscreen items show their dialog in the fragment's child fragment manager
                // and tag it with the LOCKSCREEN placement.
                if (item.itemId == ResourceIds.menu_av_scan) {

                    (fragment as ShieldLockscreenFragment).apply {

                        AnalyticsUtils.trackEventWithOptions("lock_screen_av_icon_clicked", AdPlacement2.LOCKSCREEN.location)

                        AntivirusScannerFragment.newInstance(-1, AdPlacement2.LOCKSCREEN.location).show(childFragmentManager, "antivirus_scan_fragment")

                    }

                    return true
                }

                if (item.itemId == ResourceIds.menu_ad_free) {

                    (fragment as ShieldLockscreenFragment).apply {

                        // The placement goes in the arguments under the "placement" key.
                        UpdatedIapFragment().apply {
                            arguments = Bundle().apply {
                                putString("placement", AdPlacement2.LOCKSCREEN.location)
                            }
                        }.show(childFragmentManager, "updated_iap_fragment")

                        AnalyticsUtils.trackEventWithOptions("lock_screen_iap_in_pop_up_clicked", AdPlacement2.LOCKSCREEN.location)


                    }

                    return true
                }
                return false
            }
        }

    }


}
