package app.install

import android.content.Context
import android.view.View
import app.shield.AutoLockView
import com.dravirio.home.R
import com.dravirio.home.shield.data.models.App
import com.dravirio.home.windowalert.AlertItem
import com.dravirio.home.windowalert.OverlayManager
import com.dravirio.home.windowalert.OverlayPermissionCallback
import timber.log.Timber

/** Once the overlay service is ready, offers to lock a newly installed app, unless that offer is already showing. */
class AutoLockOverlayCallback(private val context: Context, private val app: App) : OverlayPermissionCallback {
    override fun onReady2() {
        val overlayManager = OverlayManager.getInstance()
        if (overlayManager.alertsByKey["auto_lock_overlay"] != null) return
        val alert = AlertItem()
        alert.key = "auto_lock_overlay"
        val view = AutoLockView(context, app)
        // The view's buttons find the alert they dismiss under this tag.
        view.view.findViewById<View>(R.id.autolock_no_btn).setTag(R.id.overlay_item, alert)
        view.view.findViewById<View>(R.id.autolock_yes_btn).setTag(R.id.overlay_item, alert)
        alert.view = view
        overlayManager.showAlert(alert)
    }

    override fun onFailure(e: SecurityException) {
        Timber.d(e)
    }
}
