/*
 * Overlay view for a Wi-Fi network alert that inflates its layout into itself. Once attached, it
 * gives its no and yes buttons a NetworkAlertClickListener with kinds 0 and 1. If the context is
 * not valid, it asks OverlayManager to check overlay permission and binds nothing.
 */
package app.shield

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import com.dravirio.home.R
import com.dravirio.home.windowalert.AlertItem
import com.dravirio.home.windowalert.AlertListener
import com.dravirio.home.windowalert.OverlayManager
import app.util2.ActivityHelper
import app.shield2.WrappedHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class WifiNetworkAlertView(context: Context) : FrameLayout(context), AlertListener, CoroutineScope {
    val view: View = LayoutInflater.from(getContext()).inflate(R.layout.window_alert_wifi_network, this, true)
    private val scope = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + scope
    /**
     * Both AlertListener callbacks do nothing in this view.
     */
    override fun applyGravity(item: AlertItem, gravity: Int) {}

    override fun dismiss(item: AlertItem) {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val context = this.context
        // Returning here leaves both buttons without listeners.
        if (!ActivityHelper.isValid(context)) {
            val overlayManager = OverlayManager.getInstance()
            overlayManager.checkOverlayPermission(WrappedHolder(overlayManager))
            return
        }
        val noButton = view.findViewById<ImageButton>(R.id.network_no_btn)
        val yesButton = view.findViewById<Button>(R.id.network_yes_btn)

        // One listener class serves both buttons, and the second argument tells them apart.
        noButton.setOnClickListener(NetworkAlertClickListener(this,0))

        yesButton.setOnClickListener(NetworkAlertClickListener(this,1))

    }


}
