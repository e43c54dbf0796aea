/*
 * Fetches search suggestions for the query from a Google completion endpoint, keeps the raw XML
 * response in the app cache directory and parses up to five suggestion entries into UrlItems. The
 * cache file is named from the hash of the encoded query, and the network is used only when that
 * file is at least a day old or missing and a validated internet connection exists. The download
 * goes to a ".part" file that is then renamed, so an interrupted transfer does not replace the
 * cached response. Parsing runs whenever the cache file exists, so an older response is still used
 * when fetching fails, and the list is published on the main dispatcher even when empty.
 */
package app.search2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.search.model.UrlItem
import com.dravirio.home.LauncherApp
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import io.sentry.instrumentation.file.SentryFileInputStream
import io.sentry.instrumentation.file.SentryFileOutputStream
import kotlinx.coroutines.Dispatchers
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import timber.log.Timber
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Google suggestions job
 *
 * @property repository suggested search repository
 * @property query search text
 */
class GoogleSuggestionsJob(
    private val repository: SuggestedSearchRepository,
    private val query: String,
) {
    /**
     * Fetch search suggestions, caching the response for a day
     */
    suspend fun run() {
        var query = query
        val urlItems = mutableListOf<UrlItem>()
        try {
            // The encoded form is used both in the request URL and for the cache key; if encoding
            // throws, the unencoded query is kept and used for both.
            query = URLEncoder.encode(query.replace(" ", "+"), "ISO-8859-1")
        } catch (e: UnsupportedEncodingException) {
            Timber.j(e, "error")
        }
        val hashCode: Int = query.hashCode()
        // The file name is the hash plus ".sgg", so the same query text always maps to the same
        // cache file.
        val setMapFile = File(LauncherApp.application.cacheDir, hashCode.toString() + ".sgg")
        val lastModified = setMapFile.lastModified()
        val oneDayMillis = 1000 * 60 * 60 * 24L
        // A missing file reports lastModified 0, so it always counts as expired; a file written 25
        // hours ago is expired, one written 23 hours ago is not and is read without a request.
        val expired = System.currentTimeMillis() - oneDayMillis >= lastModified
        if (expired) {
            val connectivityManager = LauncherApp.application
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork
            val isNetworkConnected = if (activeNetwork == null) {
                false
            } else {
                val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                // Both INTERNET and VALIDATED are required, so a network that is connected but not
                // yet validated skips the fetch.
                capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            }
            if (isNetworkConnected) {
                try {
                    // The stand-in server's base URL, when one runs, replaces the service's.
                    val url = System.getProperty("stub.server.url", "https://google.com") +
                        "/complete/search?q=" + query + "&output=toolbar&hl=en"
                    val requestUrl = URL(url)
                    val connection =
                        FirebasePerfUrlConnection.instrument(requestUrl.openConnection()) as HttpURLConnection
                    connection.doInput = true
                    connection.connect()
                    try {
                        val inputStream: InputStream? = connection.inputStream
                        inputStream?.use { inputStream: InputStream ->
                            val partFile = File(setMapFile.path + ".part")
                            SentryFileOutputStream.Factory.create(
                                FileOutputStream(partFile),
                                partFile,
                            ).use { outputStream ->
                                inputStream.copyTo(outputStream)
                            }
                            // The rename moves the complete download into place; if it fails, the
                            // previous cache file stays.
                            partFile.renameTo(setMapFile)
                        }
                    } finally {
                        connection.disconnect()
                    }
                    // The timestamp is reset after a successful request, which starts the next
                    // one-day window; an exception in the request skips this and leaves the old
                    // time.
                    setMapFile.setLastModified(System.currentTimeMillis())
                } catch (e: Exception) {
                    // Network or I/O failures are only logged, and the method goes on to read
                    // whatever cache file exists.
                    Timber.j(e, "Failed to fetch suggestions")
                }
            }
        }
        if (setMapFile.exists()) {
            try {
                BufferedInputStream(
                            SentryFileInputStream.Factory.create(FileInputStream(setMapFile), setMapFile),
                        ).use { fileInputStream ->
                            val xpp = XmlPullParserFactory.newInstance().apply { setNamespaceAware(true) }.newPullParser()
                            xpp.setInput(fileInputStream, "ISO-8859-1")
                            var eventType = xpp.eventType
                            var count = 0
                            while (eventType != XmlPullParser.END_DOCUMENT) {
                                if (eventType == XmlPullParser.START_TAG) {
                                    if ("suggestion" == xpp.name) {
                                        // The value is null when a suggestion element has no data
                                        // attribute, and the item is still added.
                                        val attr = xpp.getAttributeValue(null, "data")
                                        urlItems.add(UrlItem("Search for \"$attr\"", attr))
                                        // Stops after the fifth suggestion, so at most five items
                                        // are produced.
                                        if (++count >= 5) {
                                            break
                                        }
                                    }
                                }
                                eventType = xpp.next()
                            }
                        }
            } catch (e: Exception) {
                // Items parsed before the error stay in the list and are still published.
                Timber.j(e, "fetchSuggestions parse failed")
            }
        }
        Timber.a("getGoogleSuggestions(): %s", urlItems.size)
        kotlinx.coroutines.withContext(Dispatchers.Main) {
            com.dravirio.home.localsearch.viewmodel.publishSuggestions(
                repository,
                urlItems
            )
        }
    }
}
