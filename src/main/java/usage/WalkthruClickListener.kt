package usage

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.dravirio.home.appusage.AppUsageWalkthruDialog

/** Buttons of the usage-access walkthrough: 0 closes the screen, any other kind opens the usage-access settings. */
class WalkthruClickListener(private val dialog: AppUsageWalkthruDialog, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val activity = dialog.activity
        dialog.dismissAllowingStateLoss()
        when (kind) {
            0 -> activity?.finish()
            else -> activity?.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
        }
    }
}
