/*
 * Click handler for the right-swipe default-launcher prompt. Kind 1 logs the click, closes the
 * dialog and opens default-launcher setup for the swipe-right placement. Every other kind only
 * closes the dialog.
 */
package app.shield

import android.app.Activity
import android.view.View
import com.dravirio.home.shield.ui.ShieldRightSwipeDefaultDialogFragment
import com.dravirio.home.util.AnalyticsUtils as EventLogger
import app.util.AppUtils
import navigation.NavigationPlacement

class RightSwipeClickListener(private val fragment: ShieldRightSwipeDefaultDialogFragment, private val kind: Int): View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            1 -> {
            EventLogger.logEvent("right_swipe_default_prompt_default_clicked")
            fragment.dismiss()
            // fragment.context must be an Activity here, or the cast fails.
            AppUtils.setDefaultLauncher(fragment.context as Activity, NavigationPlacement.SWIPE_RIGHT.location)
        }
            else -> {
            fragment.dismiss()
        }
        }

    }

}
