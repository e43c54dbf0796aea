package overlay

import com.dravirio.home.windowalert.OverlayManager
import com.dravirio.home.windowalert.OverlayPermissionCallback
import timber.log.Timber

/** Once the overlay service is ready, takes the auto-lock offer off the screen. */
class OverlayPermissionRequest(private val overlayManager: OverlayManager) : OverlayPermissionCallback {
    override fun onReady2() {
        val alert = overlayManager.alertsByKey.remove("auto_lock_overlay") ?: return
        val service = overlayManager.service
        if (service == null || !overlayManager.serviceBound) return
        service.removeAlert(alert)
    }

    override fun onFailure(e: SecurityException) {
        Timber.d(e)
    }
}
