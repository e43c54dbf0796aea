package usage

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.dravirio.home.appusage.AppUsageWalkthruDialog

/** Buttons of the usage-access walkthrough: 1 (the binding's positive, cancelButton) closes the screen, any other kind (grantPermissionButton) opens the usage-access settings. */
class WalkthruClickListener(private val dialog: AppUsageWalkthruDialog, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val activity = dialog.activity
        dialog.dismissAllowingStateLoss()
        when (kind) {
            1 -> activity?.finish()
            else -> activity?.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
        }
    }
}
