package callback

/** A running Wi-Fi scan's request: the scan's events go to [sink]. */
open class WifiScanCallback(@JvmField val sink: Any?)
