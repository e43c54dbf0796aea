package wifiscan

import callback.WifiScanCallback
import kotlinx.coroutines.channels.SendChannel

/** The scan request of a flow producer: events are sent into its channel. */
class WifiScanEventCallback(channel: SendChannel<*>) : WifiScanCallback(channel)
