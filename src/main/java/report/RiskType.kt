package report

/** The checks of a Wi-Fi scan, in the order the scan reports them. */
enum class RiskType { WifiAuth, ARPSpoofing, SSLStrip, SSLSplit, DNSSpoofing }
