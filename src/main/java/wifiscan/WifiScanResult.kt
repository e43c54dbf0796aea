package wifiscan

import device.NetworkDevice

/** Result of a Wi-Fi scan: the network, its checks and the devices found on it. */
class WifiScanResult {
    @JvmField var ssid: String? = null
    @JvmField var risks: List<TaskItem> = emptyList()
    @JvmField var devices: List<NetworkDevice> = emptyList()
    /** The gateway's models and system versions, when a lookup found them; the scan makes none. */
    @JvmField var gatewayLookup: GatewayLookup? = null
    /** Events that compromise the network, e.g. an exposed service on the gateway. */
    @JvmField var compromises: List<WifiCompromise> = emptyList()

    /** The devices found on the network, as the result screens read them. */
    val connectedDevices: List<NetworkDevice> get() = devices
}
