/*
 * Runs one of several background jobs, picked by the kind code, either as a Callable or as an Rx
 * Function, and also offers a byte-array search helper. Kind 0 turns an AppScanInfo payload into a
 * c_2 record, kind 2 probes a host with ping and a reachability check, kind 3 returns the payload
 * unchanged, and any other kind, such as the 4 set by the View constructor, renders a View to a
 * Base64 JPEG. The payload is fixed at construction and its expected type depends on kind, so a
 * mismatched payload fails with a ClassCastException inside call.
 */
package app.ralvorio

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Base64
import android.view.View
import com.lorlebex.sdk.data.c_2
import io.reactivex.functions.Function
import app.scancache.AppScanInfo
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStreamReader
import java.lang.ref.WeakReference
import java.net.InetAddress
import java.util.concurrent.Callable

class TaskRunner(val payload: Any?, val kind: Int) : Callable<Any?>, Function<Any?, Any?> {

    /**
     * Holds the view only weakly, so a queued task does not keep a detached view alive; kind 4
     * sends it to the capture branch.
     */
    constructor(view: View) : this(WeakReference(view), 4)

    companion object {
        /** Knuth-Morris-Pratt search; returns the first index of [pattern] in [data] or -1. */
        @JvmStatic
        fun indexOfBytes(data: ByteArray, pattern: ByteArray): Int {
            // kmpNext[i] is the length of the longest proper prefix of pattern[0..i] that is also
            // its suffix; for pattern abab it becomes [0,0,1,2].
            val kmpNext = IntArray(pattern.size)
            var len = 0
            for (i in 1 until pattern.size) {
                while (len > 0 && pattern[len] != pattern[i]) {
                    len = kmpNext[len - 1]
                }
                if (pattern[len] == pattern[i]) {
                    len++
                }
                kmpNext[i] = len
            }
            var j = 0
            // Scans data once, falling back through kmpNext on a mismatch instead of restarting;
            // pattern[0] is read on the first byte, so pattern must be non-empty whenever data is
            // non-empty.
            for (i in data.indices) {
                while (j > 0 && pattern[j] != data[i]) {
                    j = kmpNext[j - 1]
                }
                if (pattern[j] == data[i]) {
                    j++
                }
                if (j == pattern.size) {
                    // j counts matched pattern bytes; searching abab in aabab completes at i = 4,
                    // giving 4 - 4 + 1 = 1.
                    return i - pattern.size + 1
                }
            }
            return -1
        }
    }

    override fun apply(obj: Any): Any {
        // Ignores the input and emits the fixed payload, throwing if it is null.
        return payload!!
    }

    override fun call(): Any? {
        return when (kind) {
            0 -> {
                val startTime = System.currentTimeMillis()
                Thread.currentThread().name

                val appScanInfo = payload as AppScanInfo?

                var pkgInfo: c_2? = null
                // With no APK path the record carries only the package name.
                if (appScanInfo != null) {
                    pkgInfo = c_2(appScanInfo.packageName)
                    val filePath = appScanInfo.apkPath;
                    if (filePath != null && !filePath.isEmpty()) {
                        val file = File(filePath)
                        var md5 = appScanInfo.md5
                        // A missing MD5 is computed from the APK file; if hashing fails it is
                        // stored as an empty string, and the record is still filled in.
                        if (md5 == null) {
                            try {
                                md5 = CloudScanner.md5Hex(file)
                            } catch (e: Exception) {
                                e.getStackTrace()
                                file.absolutePath
                                md5 = ""
                            }
                        }
                        pkgInfo.c = md5
                        pkgInfo.f = appScanInfo.certSha1
                        pkgInfo.d = file.length()
                        pkgInfo.b = filePath
                        pkgInfo.g = appScanInfo.versionCode
                        pkgInfo.h = appScanInfo.versionName
                        pkgInfo.f = appScanInfo.certSha1
                        pkgInfo.i = appScanInfo.appName
                    }
                }
                Thread.currentThread().name
                // These throw when the payload is null, so this branch needs it.
                pkgInfo!!
                appScanInfo!!.apkPath?.let { File(it).length() }
                System.currentTimeMillis() - startTime
                pkgInfo
            }
            2 -> {
                var str2 = ""
                val host = payload as String?
                try {
                    val byName = InetAddress.getByName(host)
                    // An interrupted thread skips the probe and returns an empty string.
                    if (!Thread.currentThread().isInterrupted()) {
                        // Sends three pings with TTL 500; the output is read to the end so the
                        // process can finish, and the finally block closes the reader and destroys
                        // the process even on error.
                        val exec = Runtime.getRuntime().exec(arrayOf("ping", byName.hostAddress, "-c", "3", "-t", "500"))
                        val bufferedReader = BufferedReader(InputStreamReader(exec.getInputStream()))
                        try {
                            while (true) {
                                val readLine = bufferedReader.readLine() ?: break
                                if (readLine.length > 0) {
                                    readLine.indexOf("time=")
                                }
                            }
                        } finally {
                            bufferedReader.close()
                            exec.destroy()
                        }
                        // Only a host answering within 2000 ms yields a result; otherwise str2
                        // stays empty.
                        if (byName.isReachable(2000)) {
                            val canonicalHostName = InetAddress.getByName(host).getCanonicalHostName()
                            if (canonicalHostName != null && !canonicalHostName.isEmpty() && !canonicalHostName.equals(host)) {
                                val split = canonicalHostName.split(Regex("\\."))
                                str2 = "$host|${split[0]}"
                            } else {
                                str2 = "$host|unknown"
                            }
                        }
                    }
                    str2
                } catch (e: Exception) {
                    e.printStackTrace()
                    e.message
                    str2
                }
            }
            3 -> payload
            else -> {
                @Suppress("UNCHECKED_CAST")
                val view = (payload as WeakReference<View?>).get()
                // A collected view, or one not yet laid out with zero width or height, yields an
                // empty string.
                if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
                    ""
                } else {
                    // RGB_565 and JPEG quality 10 keep the capture small; NO_WRAP makes the Base64
                    // output a single line.
                    val bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565)
                    view.draw(Canvas(bitmap))
                    val outputStream = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 10, outputStream)
                    Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP)
                }
            }
        }
    }
}
