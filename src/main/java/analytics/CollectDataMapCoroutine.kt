/*
 * Builds a string map of tracking values for an ad product and hands it to a QueryCallback. It
 * first makes sure the stored device info exists and matches the running app version. It then
 * copies the stored tracking preferences and adds the user class, product identifiers, a local
 * IPv4 address and the advertising id. Everything runs on the calling thread, and onQueryReady is
 * called once with the finished map.
 */
package analytics

import ads.Product
import app.search.DispatchRunnable
import app.tracking.UserTracker
import com.dravirio.home.SearchUtils
import timber.log.Timber
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.UnknownHostException
import java.util.Collections
import java.util.LinkedHashMap

fun collectDataMap(preferencesHelper: UserTracker, product: Product, listener: QueryCallback) {
    val map = LinkedHashMap<String, String>()
    val preferences = UserTracker.getTrackingPrefs(preferencesHelper.context)
    // On first run the device info is written and the flag is set. Later, it is rewritten only
    // when the stored appversion differs from the running version name, so the copy below sees
    // current values.
    if (!preferences.getBoolean("pref_initialized", false)) {
        Timber.g("getDataMap(): Initializing data preferences")
        UserTracker.writeDeviceInfo(preferencesHelper)
        preferences.edit().putBoolean("pref_initialized", true).apply()
    } else if (preferences.getString("appversion", "") != preferencesHelper.getAppVersionName()) {
        Timber.g("getDataMap(): Updating the app version")
        UserTracker.writeDeviceInfo(preferencesHelper)
    }

    val all = preferences.all
    for (key in all.keys) {
        if ("pref_initialized" == key) {
            continue
        }
        // Every stored preference other than the flag must be a String, because this cast sits
        // outside any try.
        map[key] = all[key] as String
    }

    try {
        val serverClass = preferences.getString("server_generated_userclass", "").toString()
        map["server_generated_userclass"] = serverClass
        val clientClass = preferences.getString("client_generated_userclass", "").toString()
        map["client_generated_userclass"] = clientClass
        // The server class wins when it is non-empty. For example, server "" and client "b" give
        // userclass "b".
        map["userclass"] = if (serverClass.isNotEmpty()) serverClass else clientClass
    } catch (e: Exception) {
        Timber.a("Unable to add user class")
    }

    // These keys are set after the preference copy, so they replace any stored preference with the
    // same name.
    map["pubid"] = product.publisherId
    map["subid"] = product.subId
    map["productid"] = 10440.toString()
    map["appname"] = "ShieldLauncher"

    // first resolvable IPv4 address outside the 10.x range, otherwise 0.0.0.0
    var ip = "0.0.0.0"
    try {
        val networkInterfaces = NetworkInterface.getNetworkInterfaces()
        if (networkInterfaces != null) {
            search@ for (ni in Collections.list(networkInterfaces)) {
                val addrs = Collections.list(ni.inetAddresses)
                for (addr in addrs) {
                    if (!addr.isLoopbackAddress) {
                        if (addr is Inet4Address) {
                            // skip addresses that cannot be resolved
                            val inetAddr: InetAddress? = try {
                                // Each non-loopback IPv4 address is looked up by its own text. An
                                // UnknownHostException moves on to the next address.
                                InetAddress.getByName(addr.getHostAddress())
                            } catch (e: UnknownHostException) {
                                continue
                            }
                            if (inetAddr != null) {
                                val hostAddress = addr.getHostAddress()
                                if (hostAddress.split(".").first() != "10") {
                                    ip = hostAddress
                                    break@search
                                }
                            }
                        }
                    }
                }
            }
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
    map["remoteIp"] = ip

    // With no advertising id, a DispatchRunnable is queued on the shared executor. The id is read
    // again without waiting for it, so advId is empty unless the id is already set by then.
    val advertisingId = product.advertisingId ?: run {
        SearchUtils.executor.execute(DispatchRunnable(product, 15))
        product.advertisingId ?: ""
    }
    map["advId"] = advertisingId
    listener.onQueryReady(map)
}
