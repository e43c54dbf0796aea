package wifiscan

import device.NetworkDevice

/** Result of a Wi-Fi scan: the network, its checks and the devices found on it. */
class ScanResult2 {
    @JvmField var ssid: String? = null
    @JvmField var risks: List<TaskItem> = emptyList()
    @JvmField var devices: List<NetworkDevice> = emptyList()
}
