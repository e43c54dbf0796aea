/*
 * Handles taps in the app lock toolbar, and the mode fixed at construction decides what a tap
 * does. Mode 0 closes the screen. Mode 1 opens the overflow popup and passes its item clicks to
 * FragmentMenuClickListener. Any other mode only logs a search event.
 */
package com.dravirio.home.shield.ui.fragments

import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.view.ContextThemeWrapper
import com.dravirio.home.R
import com.dravirio.home.shield.ui.activities.AppLockActivity
import com.dravirio.home.util.AnalyticsUtils
import app.ads.AdPlacement2 as AdPlacement

// Click handling for the app lock toolbar: close (0), overflow menu (1) and search (other modes).
class AppLockClickListener(private val fragment: AppLockFragment, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (mode) {
            0 -> {
                AnalyticsUtils.trackEventWithOptions("app_lock_view_closed", fragment.placement, 12, null)
                // When the fragment sits directly in AppLockActivity, the whole activity is
                // finished; otherwise it is dismissed as a dialog, allowing state loss so the call
                // does not throw after state was saved.
                if (fragment.context is AppLockActivity) {
                    fragment.activity?.finish()
                } else {
                    fragment.dismissAllowingStateLoss()
                }
            }
            1 -> {
                val menu = PopupMenu(ContextThemeWrapper(fragment.context, R.style.ShieldPopupMenuStyle), v)
                // The menu is stored on the fragment before inflating, because the inflate call
                // and every later step reach the menu through fragment.popup.
                fragment.popup = menu
                val menuInflater = menu.menuInflater
                menuInflater.inflate(R.menu.menu_applock_toolbar, fragment.popup.menu)
                fragment.updatePopupMenuTitles()
                AnalyticsUtils.trackEventWithOptions(
                    "draw_over_app_impression",
                    AdPlacement.APP_LOCK_VIEW.location,
                    12,
                    null
                )
                fragment.popup.setOnMenuItemClickListener(FragmentMenuClickListener(fragment, 0))
                fragment.popup.show()
            }
            else -> {
                AnalyticsUtils.trackEventWithOptions("app_lock_search_clicked", fragment.placement, 12, null)
            }
        }

    }

}
