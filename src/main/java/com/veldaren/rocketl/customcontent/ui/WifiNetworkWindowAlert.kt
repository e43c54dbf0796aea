/*
 * A floating alert view that offers a Wi-Fi scan. The constructor inflates the alert's layout into
 * the view itself, and the button listeners are wired each time the view is attached to a window.
 * The yes button starts WifiScanActivity with the window-alert placement and then removes the
 * overlay. The no button only removes the overlay. Removal goes through a WindowAlertManager
 * transaction that drops the alert registered as "wifi_network_overlay" once the manager is ready,
 * and it logs any error.
 */
package com.veldaren.rocketl.customcontent.ui

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import com.applock.launcher.R
import com.veldaren.rocketl.ads.Placement
import com.veldaren.rocketl.customcontent.ui.activities.WifiScanActivity
import com.veldaren.rocketl.windowalert.WindowAlert
import com.veldaren.rocketl.windowalert.WindowAlertManager
import com.veldaren.rocketl.windowalert.WindowAlertService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

class WifiNetworkWindowAlert(context: Context) : FrameLayout(context), CoroutineScope, WindowAlertService.OnWindowAlertDragListener {

    val view: View

    private var mJob: Job = Job()
    /**
     * Coroutines launched from this view run on the main thread and are children of mJob.
     */
    override val coroutineContext: CoroutineContext get() = Dispatchers.Main + mJob


    /**
     * The drag listener's callbacks do nothing here.
     */
    override fun onAlertSticked(alert: WindowAlert?, originPosition: Int) {

    }

    override fun onAlertDismissed(alert: WindowAlert?) {

    }

    /**
     * Listeners are set on attach because the child buttons exist once init has inflated the
     * layout. A later attach replaces them, so clicks never stack.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        var noButton = view.findViewById<ImageButton>(R.id.network_no_btn)
        var yesButton = view.findViewById<Button>(R.id.network_yes_btn)

        noButton.setOnClickListener {
            removeOverlay()
        }
        yesButton.setOnClickListener {
            scanNetwork()
        }

    }

    /**
     * The activity is started before the overlay is removed, so the scan screen opens even if
     * removal then fails.
     */
    fun scanNetwork() {
        val intent = Intent(context, WifiScanActivity::class.java)
        intent.putExtra("placement", Placement.WINDOW_ALERT.location)
        context?.startActivity(intent)
        removeOverlay()
    }

    fun removeOverlay() {
        val windowAlertManager = WindowAlertManager.getInstance()
        // Removal waits for onReady. A failure reaches onError, where it is logged, and the alert
        // stays.
        windowAlertManager.beginTransaction(object : WindowAlertManager.WindowAlertTransaction {
            override fun onReady() {
                // This key must match the key the alert was added under, or nothing is removed.
                windowAlertManager.removeAlert("wifi_network_overlay")
            }

            override fun onError(throwable: Throwable) {
                Timber.e(throwable)
            }
        })
    }

    init {
        val ctx: Context = context
        val inflater = LayoutInflater.from(ctx)
        // With attachToRoot set to true, inflate returns the root, so view refers to this
        // FrameLayout with the inflated children added to it.
        view = inflater.inflate(R.layout.window_alert_wifi_network, this, true)

    }

}
