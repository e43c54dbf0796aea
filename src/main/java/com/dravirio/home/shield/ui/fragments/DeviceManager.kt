package com.dravirio.home.shield.ui.fragments

import android.os.Build

/** This device as the Wi-Fi results describe it: its model and Android version. */
class DeviceManager {
    fun getModel(): String? = Build.MODEL

    fun getOS(): String = "Android ${Build.VERSION.RELEASE}"

    /** Names the scan gives to devices; the device this one is connected to is the network's router. */
    class Name(val value: String) {
        companion object {
            val DEVICE_CONNECTED_TO = Name("Router")
        }
    }
}
