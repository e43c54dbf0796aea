package scanner

import android.content.Context
import android.os.Looper
import app.broadcast.EventHandler
import app.ralvorio.CloudScanner
import com.lorlebex.sdk.data.d_2
import com.lorlebex.wifisdk.Utility

/**
 * Builds the cloud scanner: the server region (whose host it stores as the SDK's host_url), the
 * timeouts in milliseconds, the API key and the main-thread handler of its events. Building also
 * schedules the SDK's periodic scan.
 */
class ScannerConfigBuilder(val context: Context) {
    var region: d_2? = null
    var connectTimeout = 0
    var readTimeout = 0

    fun build(): CloudScanner {
        val scanner = CloudScanner()
        scanner.context = context.applicationContext ?: context
        scanner.region = region
        scanner.connectTimeout = connectTimeout
        scanner.readTimeout = readTimeout
        scanner.cancelled = false
        // The setting stub.server.url, when set, points the scanner at the local stand-in server.
        scanner.hostUrl = System.getProperty("stub.server.url")?.let { "$it/" } ?: CloudScanner.hostUrls[region] as String?
        context.getSharedPreferences("lorlebex_ralvorio_sdk_shared_pref", Context.MODE_PRIVATE).edit().putString("host_url", scanner.hostUrl).apply()
        CloudScanner.apiKey = Utility.getLorlebexApiKey(context)
        scanner.messageHandler = EventHandler(scanner, Looper.getMainLooper(), 1)
        CloudScanner.schedulePeriodicScan(scanner)
        return scanner
    }
}
