/*
 * Shows the Wi-Fi network overlay through a WindowAlertManager transaction, whose onReady callback
 * builds and adds the alert.
 */
@file:JvmName("NetworkBroadcastReceiverKt")

package com.veldaren.rocketl.customcontent.services

import android.content.Context
import android.content.Intent

import com.veldaren.rocketl.customcontent.ui.WifiNetworkWindowAlert
import com.veldaren.rocketl.util.Utils
import com.veldaren.rocketl.windowalert.WindowAlert
import com.veldaren.rocketl.windowalert.WindowAlertManager

import timber.log.Timber

fun startPopUpWindow(context: Context, intent: Intent?) {
    val instance = WindowAlertManager.getInstance()
    instance.beginTransaction(object : WindowAlertManager.WindowAlertTransaction {
        override fun onReady() {
            // The key check keeps repeated calls from stacking a second overlay. If one already
            // exists, nothing is added and no event is tracked.
            if (instance.getAlert("wifi_network_overlay") == null) {
                val builder = WindowAlert.Builder(context, "wifi_network_overlay")
                builder.setDismissable(true)
                builder.setDraggable(false)
                builder.setOptional(false)
                builder.setPosition(0, 0)
                builder.setView(WifiNetworkWindowAlert(context))
                val alert = builder.build()
                instance.addAlert(alert)
                // The event carries the intent's "source" extra, which is null when the intent or
                // the extra is absent.
                Utils.trackEvent("wifi_network_connection_notification_sent", intent?.getStringExtra("source"))
            }
        }

        override fun onError(e: Throwable?) {
            Timber.d(":::: error popup ${e?.message} + ${e?.cause} + ${e?.localizedMessage}")
        }
    })
}
