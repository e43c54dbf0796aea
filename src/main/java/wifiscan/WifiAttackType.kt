package wifiscan

/** The checks of a Wi-Fi scan, in the order the scan reports them. */
enum class WifiAttackType { WifiAuth, ARPSpoofing, SSLStrip, SSLSplit, DNSSpoofing }
