/*
 * Drives the flashlight of the first camera reported by CameraManager, only on API 23 and above.
 * Construction fetches the camera service, wraps this controller in a TorchModeCallback, then
 * calls initTorch. initTorch picks a camera id, turns its torch off and registers the callback.
 * setTorchMode then switches that same id, and destroyTorchReceiver unregisters the callback.
 * Below API 23 every method does nothing, and camId and cameraManager stay null.
 */
package com.dravirio.home.notifications

import android.content.Context
import android.hardware.camera2.CameraManager
import android.os.Build
import app.notifications.TorchModeCallback
import timber.log.Timber

class TorchController(val context: Context, onTorchEvent: OnTorchEvent?) {
    interface OnTorchEvent {
        fun onTorchModeChanged(isEnabled: Boolean)
    }

    var torchIsOn = false
    var camId: String? = null
        private set
    private val onTorchEvent: OnTorchEvent?
    var cameraManager: CameraManager? = null
        private set
    private var torchCallback: CameraManager.TorchCallback? = null

    fun setTorchMode(enabled: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // camId is still null when the device listed no cameras or initTorch failed, so
                // the call is skipped instead of throwing.
                if (camId != null) {
                    cameraManager!!.setTorchMode(camId!!, enabled)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun destroyTorchReceiver() {
        if (torchCallback != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (torchCallback != null) {
                try {
                    cameraManager!!.unregisterTorchCallback(torchCallback!!)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }

    private fun initTorch() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // Only the first id is used: with ids "0" and "1", the torch of "0" is controlled.
                if (cameraManager!!.cameraIdList.size > 0) {
                    camId = cameraManager!!.cameraIdList[0]
                    // Forcing the torch off makes the hardware match torchIsOn = false before the
                    // callback is registered.
                    if (camId != null) cameraManager!!.setTorchMode(camId!!, false)
                    torchIsOn = false
                    if (torchCallback != null) {
                        cameraManager!!.registerTorchCallback(torchCallback!!, null)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    init {
        this.onTorchEvent = onTorchEvent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            torchCallback = TorchModeCallback(this)
            initTorch()
        }
    }
}
