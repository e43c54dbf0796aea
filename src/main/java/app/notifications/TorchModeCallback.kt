/*
 * Reacts to torch on and off events from the camera service and keeps the flashlight button of a
 * quick-settings notification in step. Only events for the camera id held by the torch controller
 * are handled. For those, the callback stores the new state in the controller, swaps the icon in
 * both the basic and expanded notification views, and posts the notification again. The service's
 * pendingRefresh flag records which icon is currently shown, so the icons change only when the
 * torch state actually changes.
 */
package app.notifications

import android.hardware.camera2.CameraManager
import com.dravirio.home.R
import com.dravirio.home.notifications.QuickSettingsNotificationService
import com.dravirio.home.notifications.TorchController

/**
 * Listens to camera and updates the flashlight icon in the notification.
 */
internal class TorchModeCallback(private val torchController: TorchController) : CameraManager.TorchCallback() {
    override fun onTorchModeChanged(cameraId: String, enabled: Boolean) {
        val id = torchController.camId
        // Events that arrive before the controller knows its camera id are ignored.
        if (id != null) {
            super.onTorchModeChanged(id, enabled)
            // Torch events are reported for each torch-capable camera, so events for other cameras
            // are skipped.
            if (cameraId == id) {
                torchController.torchIsOn = enabled
                val service =
                    torchController.context as QuickSettingsNotificationService
                service.refreshState()
                // For example, if the torch turns on while pendingRefresh is false, the on icons
                // are set and the flag becomes true. A repeated on event then matches neither
                // branch and leaves the icons unchanged.
                if (!service.pendingRefresh && service.torchController!!.torchIsOn) {
                    service.basicContainerView.setTextViewCompoundDrawables(
                        R.id.notification_quick_setting_flashlight,
                        0,
                        R.drawable.ic_notification_flashlight_on,
                        0,
                        0
                    )
                    service.expandedContainerView.setTextViewCompoundDrawables(
                        R.id.notification_quick_setting_flashlight,
                        0,
                        R.drawable.ic_notification_flashlight_on,
                        0,
                        0
                    )
                    service.pendingRefresh = true
                } else if (service.pendingRefresh && !service.torchController!!.torchIsOn) {
                    service.basicContainerView.setTextViewCompoundDrawables(
                        R.id.notification_quick_setting_flashlight,
                        0,
                        R.drawable.ic_notification_flashlight_off,
                        0,
                        0
                    )
                    service.expandedContainerView.setTextViewCompoundDrawables(
                        R.id.notification_quick_setting_flashlight,
                        0,
                        R.drawable.ic_notification_flashlight_off,
                        0,
                        0
                    )
                    service.pendingRefresh = false
                }
                // The notification is posted again on every matching event, whether or not the
                // icons changed.
                service.showNotification()
            }
        }
    }
}
