/*
 * Holds an abstract callback base and a set of static helpers. Subclasses must handle a resolved
 * typeface and an integer state change, and may override two nullable string getters. The
 * companion's helpers are independent of one another: argument and state checks, caller-location
 * strings, resource-name lookups, main-looper posting and list utilities. The largest helper
 * refreshes a stored expiry time by posting to a remote verify endpoint. It keeps that expiry in
 * shared preferences in seconds, so it only calls out again once the stored time has passed.
 */
package app.util2

import android.adservices.measurement.MeasurementManager
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.facebook.applinks.a_2
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import app.feed.model.FeedItem
import org.json.JSONObject
import java.io.BufferedWriter
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.io.Writer
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections

abstract class SdkUtils {

    abstract fun onTypefaceApplied(typeface: Typeface, fontResolvedSynchronously: Boolean)

    /**
     * Default is null, so callers must handle a missing tag unless a subclass overrides it.
     */
    open fun getTag(): String? {
        return null
    }

    open fun getName(): String? {
        return null
    }

    abstract fun onStateChanged(state: Int)

    companion object {
        // Swaps in place, so the caller's list is changed; an empty or one-item list is left as it
        // is.
        fun swapFirstTwo(swapItems: ArrayList<FeedItem>) {
            if (swapItems.size < 2) {
                return
            }

            val swapItem: FeedItem = swapItems.get(0)
            swapItems.set(0, swapItems.get(1)) // move 2nd to 1st
            swapItems.set(1, swapItem) // move 1st to 2nd
        }

        fun postOnMainLooper(runnable: Runnable) {
            // A zero delay still queues the runnable, so it runs on a later main-loop pass even
            // when called from the main thread.
            Handler(Looper.getMainLooper()).postDelayed(runnable, 0)
        }

        fun checkState(errorMessage: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalStateException(errorMessage)
            }
        }

        fun checkArgument(expression: Boolean, errorMessage: String?) {
            if (!expression) {
                throw IllegalArgumentException(errorMessage)
            }
        }

        fun checkNonNegative(i: Int) {
            if (i < 0) {
                throw IllegalArgumentException()
            }
        }

        fun checkNotNull(obj: Any?, message: String?) {
            if (obj == null) {
                throw NullPointerException(message)
            }
        }

        // Index 0 of a fresh Throwable's trace is this function, so index 1 is its caller; the
        // result looks like ".(Feed.kt:42) load()" and uses the file name, not the class name.
        fun getCallerMethodTrace(): String {
            // index 1 is the method that called this one
            val depth: Int = 1
            val ste: StackTraceElement = Throwable().getStackTrace().get(depth)
            val fullClassName = ste.getFileName()

            val className = "."
            val lineNumber: Int = ste.getLineNumber()
            val methodName = ste.getMethodName()
            return className + "(" + fullClassName + ":" + lineNumber + ") " + methodName + "()"
        }

        fun getCallerLocation(): String {
            // index 1 is the method that called this one
            val depth: Int = 1
            val ste: StackTraceElement = Throwable().getStackTrace().get(depth)
            val fullClassName = ste.getFileName()

            val className = "."
            val lineNumber: Int = ste.getLineNumber()
            return className + "(" + fullClassName + ":" + lineNumber + ")"
        }

        // ConstraintSet.UNSET maps to "UNDEFINED"; any other id is looked up directly, so an id
        // with no resource entry throws Resources.NotFoundException to the caller.
        fun getLayoutResourceName(
            currentState: Int,
            layout: MotionLayout
        ): String? {
            return if (currentState == ConstraintSet.UNSET) {
                "UNDEFINED"
            } else {
                layout.getContext().getResources().getResourceEntryName(currentState)
            }
        }

        fun getViewResourceName(view: View?): String {
            // A null view, an id without an entry, or any other failure all collapse to "UNKNOWN".
            return try {
                view!!.getContext().getResources().getResourceEntryName(view.id)
            } catch (e: Exception) {
                "UNKNOWN"
            }
        }

        // Blocks on network I/O, so it must run off the main thread. It returns true when the
        // stored expiry has not passed or the server answered 200, and false after every attempt
        // failed.
        fun refreshRalvoRioExpiry(application: Application?): Boolean {
            // Decrementing before the body means the loop runs with i at 3, 2, 1 and 0: four
            // attempts in all.
            var i = 3
            while (i >= 0) {
                i--
                try {
                    val cloudStaticValueObjSharePrefernce: SharedPreferences =
                        application!!.getSharedPreferences(
                            "lorlebex_ralvorio_sdk_shared_pref",
                            0
                        )
                    // A missing key reads as 0, so the first call always contacts the server.
                    val expireTime = cloudStaticValueObjSharePrefernce.getLong("key_expire", 0)
                    if (System.currentTimeMillis() / 1000 >= expireTime) {
                        val url = URL(
                            StringBuilder().append("https://sla-intl.lorlebex.com/").append(
                                "verify"
                            )
                                .toString()
                        )
                        val conn: HttpURLConnection =
                            FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection

                        // Reading metadata from Manifest
                        var apiKey: String? = ""
                        // If the manifest has no metadata bundle the NullPointerException is
                        // caught and the key stays "", while a bundle without the key yields null.
                        try {
                            val info: PackageManager = application.getPackageManager()
                            val applicationInfo: ApplicationInfo? = info.getApplicationInfo(
                                application.getPackageName(),
                                PackageManager.GET_META_DATA
                            )
                            val bundle: Bundle = applicationInfo!!.metaData
                            apiKey = bundle.getString("com.lorlebex.ApiKey")
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.message
                        } catch (ne: NullPointerException) {
                            ne.message
                        }

                        val packageName: String = application.getPackageName()

                        conn.setRequestMethod("POST")
                        conn.setRequestProperty("Content-Type", "application/json")
                        conn.setRequestProperty("Accept", "application/json")

                        conn.setRequestProperty("X-TL-APIKEY", apiKey)
                        conn.setConnectTimeout(30000)
                        conn.setReadTimeout(30000)

                        val queryJSON = JSONObject()

                        queryJSON.put("host_pkg_name", packageName)
                        queryJSON.put("function", "wifi")

                        val wr: Writer =
                            BufferedWriter(OutputStreamWriter(conn.getOutputStream(), "UTF-8"))
                        wr.write(queryJSON.toString())
                        wr.close()
                        // The body must be written and closed before the response code is read,
                        // because reading it completes the request.
                        val resCode: Int = conn.getResponseCode()
                        if (resCode == 200) {
                            val cacheControl: String = conn.getHeaderField("Cache-Control");

                            // Without "=" the call still returns true but leaves the expiry
                            // unchanged, so the next call contacts the server again.
                            if (cacheControl.contains("=")) {
                                val cacheExpiredTime = cacheControl.split("=")

                                val currentTime = System.currentTimeMillis() / 1000

                                // For "max-age=3600" at 1,000 s now, the stored expiry is 4,600 s.
                                // Text after "=" that is not a plain integer, or a missing header,
                                // throws and starts another attempt.
                                val futureTime = (currentTime + cacheExpiredTime[1].toInt())

                                val editor =
                                    application.getSharedPreferences(
                                        "lorlebex_ralvorio_sdk_shared_pref",
                                        0
                                    )
                                        .edit()
                                editor.putLong("key_expire", futureTime);
                                // commit writes synchronously, so the new expiry is stored before
                                // true is returned.
                                editor.commit()
                            }
                        } else {
                            // Any non-200 code moves straight to the next attempt without touching
                            // the stored expiry.
                            continue
                        }

                    }
                    return true
                } catch (e: Exception) {
                    // Every failure, including network errors, is logged and retried until the
                    // attempts run out.
                    e.printStackTrace()
                    e.message
                }
            }
            return false
        }

        fun singletonListOf(item: Any?): List<Any?> {
            // The returned list is fixed-size and cannot be changed, and it may hold null.
            val singletonList = Collections.singletonList<Any?>(item)
            return singletonList
        }

        fun requireNonNull(obj: Any?, message: String?) {
            if (obj == null) {
                // A null message makes the !! throw NullPointerException instead of the
                // IllegalStateException.
                throw IllegalStateException(message!! + " is null")
            }
        }

    }
}
