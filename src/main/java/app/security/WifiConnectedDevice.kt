package app.security

/** A device found on the scanned Wi-Fi network; the saved device lists are stored as Gson JSON. */
class WifiConnectedDevice {
    var ipAddress: String? = null
    var vendorName: String? = null
    var deviceName: String? = null
    var macAddress: String? = null
}
