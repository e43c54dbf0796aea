/*
 * Reacts to Wi-Fi state broadcasts while overlay permission is granted, showing the Wi-Fi popup
 * once for each newly seen network. The SSID of a connected Wi-Fi network is checked against a
 * list kept by ShieldPreferenceManager. An unseen SSID is appended, saved and followed by
 * startPopUpWindow, while a known SSID does nothing. A null SSID shows the popup every time
 * because it cannot be recorded.
 */
package com.veldaren.rocketl.customcontent.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager

import com.veldaren.rocketl.customcontent.data.managers.ShieldPreferenceManager
import com.veldaren.rocketl.customcontent.ui.helper.PermissionUtils

class NetworkBroadcastReceiver : BroadcastReceiver() {

    private lateinit var shieldPref: ShieldPreferenceManager

    override fun onReceive(context: Context?, intent: Intent?) {
        if(intent?.action == WifiManager.NETWORK_STATE_CHANGED_ACTION && PermissionUtils.hasOverlayPermission()) {

            val netInfo: NetworkInfo?= intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO)
            if (netInfo != null && context != null) {
                shieldPref = ShieldPreferenceManager.getInstance(context)

                // Only connected Wi-Fi networks count; disconnects and other network types fall
                // through silently.
                if (netInfo.isConnected && netInfo.type == ConnectivityManager.TYPE_WIFI) {
                    if (shieldPref != null) {
                        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                        val ssid = wifiManager.connectionInfo.ssid
                        val ssidList = shieldPref.ssidList

                        if (ssid == null) {
                            startPopUpWindow(context, intent)
                        } else {
                            if (!shieldPref.ssidList.contains(ssid)) {
                                ssidList.add(ssid)
                                // The grown list is assigned back through the property so the SSID
                                // is stored. For example, the first connect to network A adds A
                                // and shows the popup, and a later connect to A shows nothing.
                                shieldPref.ssidList = ssidList
                                startPopUpWindow(context, intent)
                            }
                        }
                    }
                }
            }
        }
    }
}
