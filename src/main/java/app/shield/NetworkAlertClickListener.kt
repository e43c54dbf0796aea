package app.shield

import android.content.Intent
import android.view.View
import app.ads.AdPlacement2
import app.shield2.WrappedHolder
import com.dravirio.home.shield.ui.activities.WifiScanActivity
import com.dravirio.home.windowalert.OverlayManager

/** The Wi-Fi network alert's buttons: kind 0 (no) takes the alert off the screen; 1 (yes) opens the Wi-Fi scan first. */
class NetworkAlertClickListener(private val alertView: WifiNetworkAlertView, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 1) {
            val intent = Intent(alertView.context, WifiScanActivity::class.java)
            intent.putExtra("placement", AdPlacement2.WINDOW_ALERT.location)
            // The overlay's context is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            alertView.context.startActivity(intent)
        }
        val overlayManager = OverlayManager.getInstance()
        overlayManager.checkOverlayPermission(WrappedHolder(overlayManager))
    }
}
