package nsd

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import device.NetworkDevice
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Looks for devices that announce services on the local network (DNS-SD) while the Wi-Fi scan
 * probes the subnet; [awaitScan] waits until discovery has started or failed.
 */
class ServiceDiscovery(context: Context) {
    @JvmField val nsdManager: NsdManager = context.getSystemService(Context.NSD_SERVICE) as NsdManager
    @JvmField val foundDevices = HashMap<String, NetworkDevice>()
    @JvmField val deviceList = ArrayList<NetworkDevice>()
    @JvmField var discoveryListener: NsdManager.DiscoveryListener? = null
    private val started = CountDownLatch(1)

    init {
        val listener = object : NsdManager.DiscoveryListener {
            override fun onDiscoveryStarted(serviceType: String) = started.countDown()
            override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
                discoveryListener = null
                started.countDown()
            }
            override fun onServiceFound(info: NsdServiceInfo) {
                synchronized(foundDevices) {
                    foundDevices[info.serviceName] = NetworkDevice(info.serviceName, "Unknown", "Unknown", info.serviceName)
                }
            }
            override fun onServiceLost(info: NsdServiceInfo) {}
            override fun onDiscoveryStopped(serviceType: String) {}
            override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {}
        }
        discoveryListener = listener
        try {
            nsdManager.discoverServices("_services._dns-sd._udp", NsdManager.PROTOCOL_DNS_SD, listener)
        } catch (e: Exception) {
            discoveryListener = null
            started.countDown()
        }
    }

    @Throws(InterruptedException::class)
    fun awaitScan() {
        started.await(5, TimeUnit.SECONDS)
    }
}
