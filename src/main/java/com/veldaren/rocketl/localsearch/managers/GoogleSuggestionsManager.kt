/*
 * Turns a query into up to five search suggestions taken from the suggest service's XML response.
 * fetchSuggestions URL-encodes the query and gets a local file from downloadSuggestionsForQuery,
 * which reuses a cached copy less than a day old and downloads only when a connection is active.
 * The file is read with a pull parser that is created on first use and kept in fields, so calls on
 * one instance share it.
 */
package com.veldaren.rocketl.localsearch.managers

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.applock.launcher.R
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.veldaren.rocketl.LauncherApp
import com.veldaren.rocketl.localsearch.model.SuggestionItem
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

open class GoogleSuggestionsManager {
    /**
     * Used both to URL-encode the query and as the parser's input encoding.
     */
    private val ENCODING = "ISO-8859-1"
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000.
     */
    private val INTERVAL_DAY = 86400000L
    private var mFactory: XmlPullParserFactory? = null
    private var mXpp: XmlPullParser? = null

    fun fetchSuggestions(query: String): List<SuggestionItem> {
        val items = arrayListOf<SuggestionItem>()

        var encodedQuery = query
        try {
            encodedQuery = query.replace(" ", "+")
            // URLEncoder turns spaces into '+' itself; if encoding throws, the space-replaced
            // query from the previous step is used.
            encodedQuery = URLEncoder.encode(query, ENCODING)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        val localSuggestionsFile = downloadSuggestionsForQuery(encodedQuery)
        // With no cache and no network, or a failed first download, there is no file, so the
        // result is empty.
        if (!localSuggestionsFile.exists()) {
            return items
        }

        var inputStream: InputStream? = null
        try {
            val bis = BufferedInputStream(FileInputStream(localSuggestionsFile))
            inputStream = bis

            if (mFactory == null) {
                mFactory = XmlPullParserFactory.newInstance()
                mFactory?.isNamespaceAware = true
            }
            if (mXpp == null) {
                mXpp = mFactory?.newPullParser()
            }

            mXpp?.setInput(bis, ENCODING)
            var eventType = mXpp?.eventType
            var i = 0
            while (eventType == null || eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    val name = mXpp?.name
                    // Each suggestion tag's data attribute becomes a label such as Search for
                    // "weather" with the search icon, and parsing stops after the fifth one.
                    if ("suggestion" == name) {
                        val item = mXpp?.getAttributeValue(null, "data")
                        val suggestionItem = SuggestionItem ("Search for \"$item\"", item, R.drawable.ic_search)
                        items.add(suggestionItem)
                        if (++i >= 5) {
                            break
                        }
                    }
                }
                eventType = mXpp?.next()
            }
        } catch (e: Exception) {
            return items
        }
        finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }

        return items
    }

    private fun downloadSuggestionsForQuery(url: String): File {
        // The cache file is named by the hash code of the encoded query, so equal queries share
        // one file; a missing file reports lastModified 0 and so fails the freshness check.
        val localFile = File(LauncherApp.application.cacheDir, "${url.hashCode()}.sgg")
        // Reuse the cached response while it is less than a day old
        if (System.currentTimeMillis() - INTERVAL_DAY < localFile.lastModified()) {
            return localFile
        }
        // Offline, a stale or missing file is returned as it is, and the caller checks whether it
        // exists.
        if (!isNetworkConnected(LauncherApp.application)) {
            return localFile
        }

        var connection: HttpURLConnection? = null
        var input: InputStream? = null
        var output: FileOutputStream? = null
        try {
            connection = FirebasePerfUrlConnection.instrument(URL("https://google.com/complete/search?q=$url&output=toolbar&hl=en").openConnection()) as HttpURLConnection
            connection.doInput = true
            connection.connect()

            input = connection.inputStream
            if (input != null) {
                output = FileOutputStream(localFile)

                // Copies the body one byte at a time until read returns -1 at end of stream.
                var i = input.read()
                while (i != -1) {
                    output.write(i)
                    i = input.read()
                }
                output.flush()
                output.close()
            }
            // Stamping the current time restarts the one-day reuse window from this download.
            localFile.setLastModified(System.currentTimeMillis())
        } catch (e: Exception) {
            // A failure before the output stream opens leaves any older cached file in place, so
            // the caller may still parse an earlier response.
            e.printStackTrace()
            if (output != null) {
                try {
                    output.close()
                } catch (ce: IOException) {
                    ce.printStackTrace()
                }
                // A partly written file is removed so it is not reused as a fresh response.
                localFile.delete()
            }
        } finally {
            try {
                input?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            connection?.disconnect()
        }

        return localFile
    }

    private fun isNetworkConnected(context: Context): Boolean {
        val networkInfo = getActiveNetworkInfo(context)
        return networkInfo != null && networkInfo.isConnected
    }

    private fun getActiveNetworkInfo(context: Context): NetworkInfo? {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo
    }
}
