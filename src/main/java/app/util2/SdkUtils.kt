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
import collections.SharedBuffer
import com.dravirio.home.ConsentResultListener
import com.facebook.applinks.a_2
import com.google.android.gms.internal.play_billing.r_2
import com.google.android.gms.internal.play_billing.w_2
import com.google.android.gms.internal.play_billing.x_2
import com.google.android.gms.internal.play_billing.zzcj
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import common.Strings
import app.coroutine.ContinuationBase
import coroutine.CoroutineImpl
import coroutines.Continuation2
import coroutines.EmptyCoroutineContext
import executors.MeasurementClient
import executors.MeasurementManagerClient
import executors.ServiceFactory
import http.HttpRequest
import http.HttpResponse
import intrinsics.CoroutineSingletons
import intrinsics.CreateCoroutineLambda
import intrinsics.CreateCoroutineWithContext
import intrinsics.StartCoroutine
import intrinsics.StartCoroutineWithContext
import io.sentry.instrumentation.file.g_2
import io.sentry.okhttp.f_2
import io.sentry.okhttp.h_2
import io.sentry.util.network.d_2
import io.sentry.y1_2
import items.SwapItem
import org.json.JSONObject
import params.HttpParams
import reflect.ReflectiveField
import versions.ExtensionVersion
import versions.MeasurementVersion
import views.ProgressView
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

    abstract fun onTypefaceApplied(textView: Typeface, str: Boolean)

    abstract fun createBillingResult(future: zzcj): r_2

    abstract fun createBillingResultList(future: zzcj): w_2

    abstract fun onPairUpdated(billingPair: w_2, billingPair2: w_2)

    abstract fun onThreadUpdated(billingPair: w_2, thread: Thread)

    abstract fun onBillingCheck(
        future: zzcj,
        expected: r_2,
        update: r_2
    ): Boolean

    abstract fun onObjectCheck(
        billingChecker: x_2,
        obj: Any?,
        number: Any?
    ): Boolean

    abstract fun onResultCheck(
        billingChecker: x_2,
        billingPair: w_2,
        billingPair2: w_2
    ): Boolean

    /**
     * Defaults to null; subclasses override to supply a tag.
     */
    open fun getTag(): String? {
        return null
    }

    open fun getName(): String? {
        return null
    }

    abstract fun onStateChanged(state: Int)

    abstract fun onLayoutProgress(view: ProgressView, start: Float, end: Float)

    companion object {
        fun swapFirstTwo(swapItems: ArrayList<SwapItem>) {
            // Lists with fewer than two items are left unchanged.
            if (swapItems.size < 2) {
                return
            }

            val swapItem: SwapItem = swapItems.get(0)
            swapItems.set(0, swapItems.get(1)) // move 2nd to 1st
            swapItems.set(1, swapItem) // move 1st to 2nd
        }

        fun postOnMainLooper(runnable: Runnable) {
            // A zero delay still queues the runnable, so it never runs inline, even when called on
            // the main thread.
            Handler(Looper.getMainLooper()).postDelayed(runnable, 0)
        }

        // Completion without its own context gets the lighter StartCoroutine wrapper; otherwise
        // the context is carried by StartCoroutineWithContext.
        fun startCoroutine(
            function: Function2<Any?, Continuation2<Any?>, Any?>,
            receiver: Any?,
            completion: Continuation2<Any?>
        ): Any? {
            val context = completion.context
            val continuation: ContinuationBase =
                if (context === EmptyCoroutineContext) StartCoroutine(completion) else StartCoroutineWithContext(completion, context)
            return function.invoke(receiver, continuation)
        }


        // Returns the same buffer when it still has items after reset; otherwise the shared DONE
        // instance, so callers must not assume the result is the argument.
        fun markDoneOrSelf(buffer: SharedBuffer): SharedBuffer {
            buffer.reset()
            buffer.done = true
            return if (buffer.count > 0) buffer else SharedBuffer.DONE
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

        // Zero is accepted; the exception carries no message.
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


        @Throws(FileNotFoundException::class)
        fun traceFileOutputWithFile(fileOutputStream: FileOutputStream?, file: File?): FileOutputStream? = y1_2.a.let { hub ->
            if (hub.options.isTracingEnabled) g_2(
                g_2.a(
                    file,
                    fileOutputStream,
                    false
                )
            ) else fileOutputStream
        }

        // With tracing off the given stream is returned as is; with it on, a wrapping stream is
        // returned and the caller must write through that.
        @Throws(FileNotFoundException::class)
        fun traceFileOutput(
            file: File?,
            fileOutputStream: FileOutputStream?,
            append: Boolean
        ): FileOutputStream? {
            return if (y1_2.a.options.isTracingEnabled) {
                g_2(
                    g_2.a(
                        file,
                        fileOutputStream,
                        append
                    )
                )
            } else {
                fileOutputStream
            }
        }

        @Throws(FileNotFoundException::class)
        fun traceFileOutputWithPath(
            fileOutputStream: FileOutputStream?,
            path: String?
        ): FileOutputStream? {
            // A null path is passed on as a null File rather than rejected.
            return if (y1_2.a.options.isTracingEnabled) g_2(
                g_2.a(
                    if (path != null) File(path) else null,
                    fileOutputStream,
                    false
                )
            ) else fileOutputStream
        }

        fun createCoroutine(
            function: Function2<Any?, Continuation2<Any?>, Any?>,
            receiver: Any?,
            completion: Continuation2<Any?>
        ): Continuation2<Any?> {
            // A ContinuationBase creates its own continuation; plain lambdas are wrapped, choosing
            // the wrapper by whether the completion context is EmptyCoroutineContext.
            return if (function is ContinuationBase) function.create(
                receiver,
                completion
            ) else completion.context.run {
                if (this === EmptyCoroutineContext) {
                    CreateCoroutineLambda(function, receiver, completion)
                } else {
                    CreateCoroutineWithContext(completion, this, function, receiver)
                }
            }
        }


        // Three paths: SDK extension version 5 or higher on TIRAMISU and later uses the platform
        // MeasurementManager; on S or S_V2 an extension version of 9 or higher goes through
        // ServiceFactory; anything else yields null.
        fun createMeasurementService(context: Context): MeasurementClient? {
            // result unused; the version is read again for the check below
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                MeasurementVersion.version()
            }
            val sdkExtensionsVersion =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) MeasurementVersion.version() else 0
            return if (sdkExtensionsVersion >= 5) {
                val manager: MeasurementManager =
                    context.getSystemService(MeasurementManager::class.java)
                MeasurementManagerClient(manager)
            } else {
                val extensionVersion =
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S || Build.VERSION.SDK_INT == Build.VERSION_CODES.S_V2) ExtensionVersion.version() else 0
                if (extensionVersion >= 9) {
                    val factory = ServiceFactory(context, 0)
                    try {
                        factory.invoke(context) as MeasurementClient?
                    } catch (nc: NoClassDefFoundError) {
                        // Extensions SDK is unavailable
                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S || Build.VERSION.SDK_INT == Build.VERSION_CODES.S_V2) {
                            ExtensionVersion.version()
                        }

                        null
                    }
                } else {
                    null
                }
            }
        }


        fun getCallerMethodTrace(): String {
            // index 1 is the method that called this one
            val depth: Int = 1
            // Output looks like ".(Foo.kt:42) bar()"; the class part is always ".".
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

        // -1 yields "UNKNOWN"; a null context or an unknown id is caught and yields "?" joined
        // with the id.
        fun getResourceNameSafe(id: Int, context: Context?): String {
            return try {
                if (id != -1) {
                    context!!.getResources().getResourceEntryName(id)
                } else {
                    "UNKNOWN";
                }
            } catch (e: Exception) {
                Strings.concat("?", id)
            }
        }

        fun getLayoutResourceName(
            currentState: Int,
            layout: MotionLayout
        ): String? {
            // Only UNSET is mapped; an id with no resource entry throws from getResourceEntryName.
            return if (currentState == ConstraintSet.UNSET) {
                "UNDEFINED"
            } else {
                layout.getContext().getResources().getResourceEntryName(currentState)
            }
        }


        // A null view or an id with no resource name yields "UNKNOWN".
        fun getViewResourceName(view: View?): String {
            return try {
                view!!.getContext().getResources().getResourceEntryName(view.id)
            } catch (e: Exception) {
                "UNKNOWN"
            }
        }

        fun isStaleCheckEnabled(params: HttpParams?): Boolean {
            // Stale checking defaults to on when the parameter is absent.
            Checks.notNull(params, "HTTP parameters")
            return params!!.getBooleanParameter("http.connection.stalecheck", true)
        }



        // Makes at most four attempts: i is decremented before each try, so the loop body runs for
        // i = 2, 1, 0 and -1. Returns true once the stored expiry is still in the future or the
        // server answers 200, and false after four failed attempts.
        fun refreshRalvoRioExpiry(application: Application?): Boolean {
            var i = 3
            while (i >= 0) {
                i--
                try {
                    val cloudStaticValueObjSharePrefernce: SharedPreferences =
                        application!!.getSharedPreferences(
                            "lorlebex_ralvorio_sdk_shared_pref",
                            0
                        )
                    // Stored in seconds, not milliseconds; the default of 0 means the first call
                    // always contacts the server.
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
                        val resCode: Int = conn.getResponseCode()
                        // Any non-200 code uses up one attempt and retries; a thrown exception
                        // does the same through the outer catch.
                        if (resCode == 200) {
                            val cacheControl: String = conn.getHeaderField("Cache-Control");

                            // Takes the number after the first "=", e.g. "max-age=3600" at time
                            // 1000 stores 4600. A 200 without "=" returns true and leaves the
                            // expiry unchanged.
                            if (cacheControl.contains("=")) {
                                val cacheExpiredTime = cacheControl.split("=")

                                val currentTime = System.currentTimeMillis() / 1000

                                val futureTime = (currentTime + cacheExpiredTime[1].toInt())

                                val editor =
                                    application.getSharedPreferences(
                                        "lorlebex_ralvorio_sdk_shared_pref",
                                        0
                                    )
                                        .edit()
                                editor.putLong("key_expire", futureTime);
                                editor.commit()
                            }
                        } else {
                            continue
                        }

                    }
                    return true
                } catch (e: Exception) {
                    e.printStackTrace()
                    e.message
                }
            }
            return false
        }


        // Falls back to the given continuation when it is not a CoroutineImpl or its intercepted()
        // returns null.
        fun intercept(continuation: Continuation2<Any?>): Continuation2<Any?> {
            val intercepted: Continuation2<Any?>?
            val continuationImpl = continuation as? CoroutineImpl

            intercepted = continuationImpl?.intercepted()
            return intercepted ?: continuation
        }

        fun getCoroutineSuspended() = CoroutineSingletons.COROUTINE_SUSPENDED


        fun singletonListOf(item: Any?): List<Any?> {
            // The returned list is immutable; set and add throw UnsupportedOperationException.
            val singletonList = Collections.singletonList<Any?>(item)
            return singletonList
        }

        // Throws IllegalStateException, not NullPointerException; a null message makes the !!
        // throw NullPointerException instead.
        fun requireNonNull(obj: Any?, message: String?) {
            if (obj == null) {
                throw IllegalStateException(message!! + " is null")
            }
        }

        // A missing field throws AssertionError, an Error that catch (e: Exception) blocks will
        // not stop.
        fun accessField(clazz: Class<*>, name: String): ReflectiveField {
            try {
                val fld = clazz.getDeclaredField(name)
                val rf: ReflectiveField = ReflectiveField()
                rf.field = fld
                fld.setAccessible(true)
                return rf
            } catch (e: NoSuchFieldException) {
                throw AssertionError(e)
            }
        }

        // Keeps only headers whose name is in list, compared case-insensitively, but keeps each
        // header's original casing, e.g. allowed "Content-Type" keeps "content-type: text/html"
        // under "content-type". Null entries in list are skipped.
        fun filterHeaders(
            message: Any?,
            l: Long?,
            withBody: Boolean,
            bodyReader: d_2?,
            list: List<*>,
            headerSource: f_2
        ): a_2 {

            // bodyReader must be non-null when withBody is true.
            val body: ConsentResultListener? = if (withBody) bodyReader!!.f(message) else null

            // A value of 0 means message is an HttpRequest; any other value treats it as an
            // HttpResponse.
            val headersMap = when (headerSource.a) {
                0 -> h_2.d((message as HttpRequest).headers)
                else -> h_2.d((message as HttpResponse).headers)
            } as Map<String, String>

            val filteredHeaders = mutableMapOf<String, String>()
            // Set to store lowercase version for case-insensitive comparison
            val allowedSet = mutableSetOf<String>()

            (list as List<String?>).forEach { str: String? ->
                str?.let { allowedSet.add(it.lowercase()) }
            }

            for ((key, value) in headersMap) {
                if (key.lowercase() in allowedSet) {
                    filteredHeaders[key] = value
                }
            }

            return a_2(l, body, 13, filteredHeaders)
        }

    }
}
