package app.notifications

/** Receives the network state after each connectivity change. */
interface NamedThreadFactory {
    fun onNetworkAvailable()

    fun onNetworkDisabled()

    fun onWifiActive()
}
