/*
 * Starts a WiFi scan on the held client and feeds its events into the producer channel through a
 * callback. The producer stays open until the channel closes.
 */
package app.shield.apps

import app.ads.TaskRunnable
import app.shield2.WrappedHolder
import com.lorlebex.wifisdk.wifiscan.WifiScanClient
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import wifiscan.WifiScanEventCallback

internal suspend inline fun ProducerScope<ApiResult>.wifiScanCoroutine(scanner: WrappedHolder) {

    (scanner.instance as WifiScanClient).run {

        val callback = WifiScanEventCallback(this@wifiScanCoroutine)

        e(a)

        // The scan work runs on its own thread, so this function goes on to awaitClose at once.
        Thread(TaskRunnable(this, callback, false, 10)).start()

    }

    // Runs once the channel is closed or the collector is cancelled
    awaitClose {

        scanner.release()

    }

}
