package com.dravirio.home.shield.ui.fragments

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The Wi-Fi results' device, gateway and connected-device state, written by the scan's update from any thread. */
class WifiDeviceViewModel : ViewModel() {
    val deviceInfo = MutableStateFlow<DeviceInfo1?>(null)
    val gatewayInfo = MutableStateFlow<GatewayInfo1?>(null)
    val connectedDevices = MutableStateFlow<InternetConnectedDevices1?>(null)
}
