package app.search

import E7.q_2
import app.compat.UserProfile
import app.databinding.ButtonPanelBaseBinding
import app.databinding.DefaultShieldBase
import app.databinding.WelcomeBaseBinding
import app.dao.ShieldCleanupStatement
import app.dao.ShieldEntityInsertionAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.speech.SpeechRecognizer
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.Fragment
import com.applovin.mediation.AppLovinUtils
import com.applovin.sdk.AppLovinAdSize
import com.dravirio.home.AppInfo
import com.dravirio.home.AppLoader
import com.dravirio.home.SearchUtils
import com.dravirio.home.shield.data.database.ShieldDatabase_Impl
import com.dravirio.home.util.AnalyticsUtils
import com.dravirio.home.util.AppListStore
import com.dravirio.home.util.PackageFilter
import com.dravirio.home.util.SpeechCallback
import com.dravirio.home.util.SpeechListener
import com.dravirio.home.util.UrlReadyListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.circularreveal.e_2
import com.google.android.material.circularreveal.f_2
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.ScheduledThreadPoolExecutor
import timber.log.Timber

/**
 * One holder serves many roles. kind is fixed by the constructor and decides what first through
 * fifth hold. Methods cast the slots to the types their kind stores, so calling one on another
 * kind fails with a ClassCastException.
 */
class MultiTypeHolder : UrlReadyListener, com.google.ads.mediation.applovin.e_2 {
    var kind: Int
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null
    var fifth: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(fifth: Any?, first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) : this(kind) {
        this.fifth = fifth
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    // 0
    constructor(first: String?, second: String?, third: String?, fifth: SearchEntry?, fourth: String?) : this(0) {
        this.first = first
        this.second = second
        this.third = third
        this.fifth = fifth
        this.fourth = fourth
    }

    // 1
    constructor(layout: MotionLayout) : this(1) {
        this.second = ArrayList<Any?>()
        this.fifth = ArrayList<Any?>()
        this.first = layout
    }

    // 2
    constructor(database: ShieldDatabase_Impl) : this(2) {
        this.third = io.sentry.hints.j_2()
        this.first = database
        this.second = ShieldEntityInsertionAdapter(this, database, 2)
        this.fourth = ShieldCleanupStatement(database, 9)
        this.fifth = ShieldCleanupStatement(database, 10)
    }

    // 3
    constructor(major: String?, minor: String?, patch: String?, build: String?) : this(3) {
        // kind 3: missing parts become the "UNAVAILABLE" marker, which toString leaves out. For
        // ("4", "5", null, null), toString gives
        // "VersionInfo(cz.msebera.android.httpclient.client:4:5)".
        this.first = "cz.msebera.android.httpclient.client"
        this.second = major ?: "UNAVAILABLE"
        this.third = minor ?: "UNAVAILABLE"
        this.fourth = patch ?: "UNAVAILABLE"
        this.fifth = build ?: "UNAVAILABLE"
    }

    // 5
    constructor(binding: WelcomeBaseBinding) : this(5) {
        this.first = binding
        this.second = binding.root
        this.third = binding.iconView
        this.fourth = binding.actionButton
        this.fifth = binding.labelView
    }

    // 6
    constructor(binding: ButtonPanelBaseBinding) : this(6) {
        this.first = binding
        this.second = binding.root
        this.third = binding.iconView
        this.fourth = binding.actionButton
        this.fifth = binding.labelView
    }

    // 7
    constructor(binding: DefaultShieldBase) : this(7) {
        this.first = binding
        this.second = binding.root
        this.third = binding.iconView
        this.fourth = binding.actionButton
        this.fifth = binding.labelView
    }

    // 8
    constructor(providerAuthority: String, providerPackage: String, query: String?, certificates: List<*>) : this(8) {
        this.first = providerAuthority
        this.second = providerPackage
        this.third = query
        this.fifth = certificates
        // The key joins the three strings with "-". ("a", "b", "q") gives "a-b-q", and a null
        // query gives "a-b-null".
        this.fourth = "$providerAuthority-$providerPackage-$query"
    }

    // 10
    constructor(first: SharedPreferences, second: ScheduledThreadPoolExecutor) : this(10) {
        // kind 10: first is the preferences key, second is the separator used by loadTopicQueue,
        // and fourth is the in-memory queue.
        this.fourth = ArrayDeque<String>()
        this.third = first
        this.first = "topic_operation_queue"
        this.second = ","
        this.fifth = second
    }

    // 12
    constructor(fragment: Fragment) : this(12) {
        // Only third (the fragment) is set here. The activity constructor sets fourth instead, and
        // startRecognition tries them in that order. Weak references let a destroyed screen be
        // collected.
        val listener = SpeechListener(this)
        this.third = WeakReference(fragment)
        val activity = fragment.activity
        var recognizer: SpeechRecognizer? = null
        if (activity != null) {
            // The recognizer stays null without an activity, and startRecognition then reports it
            // as unavailable.
            recognizer = SpeechRecognizer.createSpeechRecognizer(activity)
        }
        this.second = recognizer
        val intent = Intent("android.speech.action.RECOGNIZE_SPEECH")
        this.first = intent
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
        intent.putExtra("calling_package", "com.applock.launcher")
        recognizer?.setRecognitionListener(listener)
    }

    // 12
    constructor(activity: Activity?) : this(12) {
        val listener = SpeechListener(this)
        this.fourth = WeakReference(activity)
        var recognizer: SpeechRecognizer? = null
        if (activity != null) {
            recognizer = SpeechRecognizer.createSpeechRecognizer(activity)
        }
        this.second = recognizer
        val intent = Intent("android.speech.action.RECOGNIZE_SPEECH")
        this.first = intent
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
        intent.putExtra("calling_package", "com.applock.launcher")
        recognizer?.setRecognitionListener(listener)
    }

    // 14
    constructor(host: f_2) : this(14) {
        // Views that are ViewGroups skip their own drawing by default. Turning that off lets the
        // overlay methods below be reached from draw.
        this.first = host as ViewGroup
        this.second = host as View
        val view = host as View
        view.setWillNotDraw(false)
        Path()
        Paint(7)
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. Transparent keeps drawOverlay from filling until
        // setOverlayColor is called.
        val paint = Paint(1)
        this.third = paint
        paint.setColor(Color.TRANSPARENT)
    }

    // 15
    constructor(
        transportContext: e4.j_2,
        transportName: String?,
        encoding: b4.c_2,
        transformer: b4.e_2<*, *>?,
        runtime: e4.r_2
    ) : this(15) {
        this.second = transportContext
        this.first = transportName
        this.third = encoding
        this.fourth = transformer
        this.fifth = runtime
    }

    // 16
    constructor(app: Q5.f_2) : this(16) {
        this.second = Any()
        this.third = TaskCompletionSource<Any?>()
        this.fifth = TaskCompletionSource<Any?>()
        app.a()
        val applicationContext = app.a
        this.first = app

        // Check for data collection switch in SharedPreferences
        val sharedPreferences = applicationContext.getSharedPreferences("com.google.firebase.crashlytics", 0)
        // Precedence is: the preferences key if present, then the manifest meta-data key, then
        // null. Null makes isCollectionEnabled defer to the app's h() on every call.
        var dataCollectionDefault: Boolean? =
            if (sharedPreferences.contains("firebase_crashlytics_collection_enabled")) {
                sharedPreferences.getBoolean("firebase_crashlytics_collection_enabled", true)
            } else {
                null
            }

        if (dataCollectionDefault == null) {
            var manifestDataCollection: Boolean? = null
            try {
                val packageManager = applicationContext.getPackageManager()
                if (packageManager != null) {
                    val ai = packageManager.getApplicationInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA)
                    if (ai != null) {
                        val meta = ai.metaData
                        if (meta != null && meta.containsKey("firebase_crashlytics_collection_enabled")) {
                            manifestDataCollection =
                                ai.metaData.getBoolean("firebase_crashlytics_collection_enabled")
                        }
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                io.sentry.android.core.K_2.f(
                    "FirebaseCrashlytics",
                    "Could not read data collection permission from manifest",
                    e
                )
                manifestDataCollection = null
            }
            dataCollectionDefault = if (manifestDataCollection == null) null else manifestDataCollection == true
        }
        this.fourth = dataCollectionDefault

        // If collection is already enabled at construction, third is completed here. trySetResult
        // does not throw if something else completed it first.
        synchronized(this.second!!) {
            if (isCollectionEnabled()) {
                (this.third as TaskCompletionSource<Any?>).trySetResult(null)
            }
        }
    }

    // 17
    constructor(flag: Boolean?, value: Double?) : this(flag, value, null, false, null)

    // 17
    constructor(flag: Boolean?, value: Double?, secondValue: Double?) : this(flag, value, secondValue, false, null)

    // 17
    constructor(b1: Boolean?, c1: Double?, d1: Double?, b2: Boolean?, f1: Double?) : this(17) {
        this.first = b1
        this.second = c1
        this.third = d1
        // Both operands use !!, so a null b1 throws. b2 is read only when b1 is true, because &&
        // short-circuits. The two shorter constructors pass false, so their fourth is always
        // false.
        this.fourth = b1!! && b2!!
        this.fifth = f1
    }

    // 18
    constructor(callback: Drawable.Callback) : this(18) {
        this.second = ka.b_2(5)
        this.third = HashMap<String, Any?>()
        this.fourth = HashMap<String, Any?>()
        this.first = ".ttf"
        // Assets are read only through a View's context. Any other callback leaves fifth null
        // after logging.
        this.fifth = if (callback is View) {
            (callback as View).context.assets
        } else {
            y1.c_2.b("LottieDrawable must be inside of a view for images to work.")
            null
        }
    }

    // 19
    constructor(
        sourceModule: s1.a_2,
        secondSource: s1.b_2,
        thirdSource: s1.b_2,
        fourthSource: s1.b_2,
        fifthSource: s1.b_2
    ) : this(19) {
        this.first = sourceModule
        this.second = secondSource
        this.third = thirdSource
        this.fourth = fourthSource
        this.fifth = fifthSource
    }

    /**
     * Duplicates are matched by user plus component name with a linear scan. A duplicate is
     * dropped from both lists, so first and second stay in step.
     */
    fun addAppInfo(appInfo: AppInfo) {
        val byProfile = this.first as ArrayList<Any?>
        val target = appInfo.componentName
        val user = appInfo.user
        for (i in byProfile) {
            val iApp = i as AppInfo
            if (iApp.user == user && iApp.componentName == target) return
        }
        byProfile.add(appInfo)
        (this.second as ArrayList<Any?>).add(appInfo)
    }

    fun filterApps(predicate: PackageFilter, profile: UserProfile, listStore: AppListStore) {
        val allApps = first as ArrayList<AppInfo>

        // Walks the list from the end, so fourth receives matches in the reverse of their order in
        // first.
        for (i in allApps.indices.reversed()) {
            val app = allApps[i]
            val pkg = app.intent.component
            if (app.user == profile && predicate.matches(pkg.packageName)) {
                app.statusFlags = listStore.apply(app.statusFlags)
                (fourth as ArrayList<AppInfo>).add(app)
            }
        }
    }

    fun updateAppIcons(set: HashSet<String>, profile: UserProfile, out: ArrayList<AppInfo>) {
        val byProfile = first as ArrayList<AppInfo>
        for (app in byProfile) {
            if (app.user == profile && set.contains(app.componentName.packageName)) {
                val loader = fifth as AppLoader
                val result = loader.loadEntry(app.componentName, null, app.user, false, app.iconQuality)
                // The new title and icon are taken only when the loaded icon is non-null and not
                // the same instance as that user's default icon. The app is still added to out
                // even when it keeps its old values.
                if (result.icon != null && loader.defaultIcons[app.user] !== result.icon) {
                    app.title = SearchUtils.trimLabel(result.title)
                    app.contentDescription = result.contentDescription
                    app.iconBitmap = result.icon
                    app.iconQuality = result.iconQuality
                }
                out.add(app)
            }
        }
    }

    /**
     * kind 0 passes its fourth string as the source label, and every other kind uses "url_bar".
     */
    override fun onReady(url: String) {
        when (this.kind) {
            0 -> AnalyticsUtils.loadSearchUrl(io.sentry.internal.debugmeta.c_2(1, this, url), this.fourth as String?)
            else -> AnalyticsUtils.loadSearchUrl(io.sentry.internal.debugmeta.c_2(13, this, url), "url_bar")
        }
    }

    /**
     * The caller's object is copied into this holder's own instance rather than kept, so later
     * changes by the caller do not move the stored reveal. When c comes within 1e-4 of the value
     * from q_2.z, Float.MAX_VALUE is stored instead. That absorbs float rounding and marks the
     * reveal as complete.
     */
    fun setRevealInfo(revealInfo: e_2?) {
        val view = this.second as View
        if (revealInfo == null) {
            this.fourth = null
        } else {
            var ours = this.fourth as e_2?
            if (ours == null) {
                ours = e_2(revealInfo)
                this.fourth = ours
            } else {
                ours.a = revealInfo.a
                ours.b = revealInfo.b
                ours.c = revealInfo.c
            }

            val farthest = q_2.z(revealInfo.a, revealInfo.b, view.width.toFloat(), view.height.toFloat())
            if (revealInfo.c + 1.0E-4f >= farthest) {
                (this.fourth as e_2).c = Float.MAX_VALUE
            }
        }
        view.invalidate()
    }

    /**
     * The result is always a fresh copy. A Float.MAX_VALUE radius is replaced by q_2.z computed
     * from the view's current width and height, so a completed reveal follows later size changes.
     */
    fun getRevealInfo(): e_2? {
        val revealInfo = this.fourth as e_2?
        if (revealInfo == null) return null
        val revealInfo2 = e_2(revealInfo)
        if (revealInfo2.c == Float.MAX_VALUE) {
            val centerX = revealInfo2.a
            val centerY = revealInfo2.b
            val view = this.second as View
            revealInfo2.c = q_2.z(centerX, centerY, view.width.toFloat(), view.height.toFloat())
        }
        return revealInfo2
    }

    /**
     * Returns false whenever the host's j() is false. Otherwise it returns true when no reveal is
     * stored or when the stored one carries the Float.MAX_VALUE marker.
     */
    fun isRevealed(): Boolean {
        val holder = this.first as ViewGroup
        if (!(holder as f_2).j()) return false
        val revealInfo = this.fourth as e_2?
        return revealInfo == null || revealInfo.c == Float.MAX_VALUE
    }

    fun setDrawable(drawable: Drawable?) {
        this.fifth = drawable
        (this.second as View).invalidate()
    }

    fun setOverlayColor(color: Int) {
        (this.third as Paint).setColor(color)
        (this.second as View).invalidate()
    }

    /**
     * The overlay fill is skipped while the paint's alpha is 0, and the paint starts transparent.
     * The drawable is centred on (a, b). With 40x20 bounds and a=100, b=50, the canvas is shifted
     * by (80, 40) and then shifted back.
     */
    fun drawOverlay(canvas: Canvas) {
        val revealInfo = this.fourth as e_2?
        val partiallyRevealed = revealInfo != null && revealInfo.c != Float.MAX_VALUE

        if (partiallyRevealed) {
            val holder = this.first as ViewGroup
            (holder as f_2).f(canvas)
            if (Color.alpha((this.third as Paint).getColor()) != 0) {
                val view2 = this.second as View
                canvas.drawRect(0.0f, 0.0f, view2.width.toFloat(), view2.height.toFloat(), this.third as Paint)
            }
        } else {
            val holder = this.first as ViewGroup
            (holder as f_2).f(canvas)
            if (Color.alpha((this.third as Paint).getColor()) != 0) {
                val view2 = this.second as View
                canvas.drawRect(0.0f, 0.0f, view2.width.toFloat(), view2.height.toFloat(), this.third as Paint)
            }
        }

        val drawable = this.fifth as Drawable?
        val current = this.fourth as e_2?
        if (drawable != null && current != null) {
            val r = drawable.bounds
            val tx = current.a - (r.width() / 2.0f)
            val ty = current.b - (r.height() / 2.0f)
            canvas.translate(tx, ty)
            (this.fifth as Drawable).draw(canvas)
            canvas.translate(-tx, -ty)
        }
    }

    /**
     * Expects kind 12 slots. A null recognizer reports onUnavailable through fifth and returns.
     * Otherwise the fragment is preferred over the activity, and if both references are cleared
     * nothing happens.
     */
    fun startRecognition() {
        val request = this.first as Intent
        val recognizer = this.second as SpeechRecognizer?
        if (recognizer == null) {
            (this.fifth as SpeechCallback?)?.onUnavailable()
            return
        }

        try {
            val fragReady = (this.third as WeakReference<Fragment>?)?.get()
            val actReady = (this.fourth as WeakReference<Activity>?)?.get()

            if (fragReady != null) {
                fragReady.startActivityForResult(request, 122)
            } else if (actReady != null) {
                actReady.startActivityForResult(request, 122)
            }
        } catch (e: Exception) {
            // The fallback runs only on the fragment path and only while the fragment is attached
            // to an activity.
            Timber.j(e, "SearchSTT start failed")
            val frag = (this.third as WeakReference<Fragment>?)?.get()
            if (frag != null) {
                val act = frag.activity
                if (act == null) return

                // 0 is PackageManager.PERMISSION_GRANTED. Without the permission it returns after
                // the request (code 227), so listening is never started in the same call.
                val granted = K.h_2.checkSelfPermission(act, "android.permission.RECORD_AUDIO") == 0
                if (!granted) {
                    if (!J.f_2.b(act, "android.permission.RECORD_AUDIO")) {
                        J.f_2.a(act, arrayOf("android.permission.RECORD_AUDIO"), 227)
                    }
                    return
                }
                recognizer.startListening(request)
            }
        }
    }

    fun cancelRecognition() {
        (this.second as SpeechRecognizer?)?.cancel()
    }

    /**
     * The recognizer is cancelled before it is destroyed, and errors from either call are only
     * logged. third, fourth and fifth are cleared afterwards, so later startRecognition calls find
     * no screen or callback.
     */
    fun destroyRecognizer() {
        val recognizer = this.second as SpeechRecognizer?
        if (recognizer != null) {
            try {
                recognizer.cancel()
                recognizer.destroy()
            } catch (e: Exception) {
                Timber.j(e, "SearchSTT destroy failed")
            }
        }
        this.third = null
        this.fourth = null
        this.fifth = null
    }

    val imageView: ImageView
        get() = when (this.kind) {
            5 -> this.third as ImageView
            6 -> this.third as ImageView
            else -> this.third as ImageView
        }

    /**
     * Slots for this callback: first is the context, second the server parameters bundle, third
     * the size for the ad view, fourth the size whose pixel width and height fix the frame, and
     * fifth the adapter.
     */
    override fun onInitializeSuccess() {
        val adapter = this.fifth as com.google.ads.mediation.applovin.c_2
        val factory = adapter.d
        val context = this.first as Context

        adapter.b = factory.b(context)
        adapter.c = AppLovinUtils.retrieveZoneId(this.second as Bundle)

        val adSize = this.third as AppLovinAdSize
        Objects.toString(adSize)

        val sdk = adapter.b
        val adSizeGms = this.fourth as AdSize
        val hostFrame = FrameLayout(context).also {
            it.layoutParams = FrameLayout.LayoutParams(
                adSizeGms.getWidthInPixels(context),
                adSizeGms.getHeightInPixels(context)
            )
        }
        // Listeners are attached before either load call, so the adapter receives events from the
        // first load.
        adapter.a = com.google.ads.mediation.applovin.b_2(sdk, adSize, hostFrame, context)
        adapter.a.a.setAdDisplayListener(adapter)
        adapter.a.a.setAdClickListener(adapter)
        adapter.a.a.setAdViewEventListener(adapter)

        // A non-empty zone ID loads for that zone, and otherwise the ad is chosen by size alone.
        if (!TextUtils.isEmpty(adapter.c)) {
            adapter.b.adService.loadNextAdForZoneId(adapter.c, adapter)
        } else {
            adapter.b.adService.loadNextAd(adSize, adapter)
        }
    }

    /**
     * A null transportName or transformer throws a NullPointerException with these messages before
     * anything is built. The transformer's result must be a ByteArray.
     */
    fun sendEvent(event: b4.a_2<*>, callback: b4.g_2) {
        val transportContext = this.second as e4.j_2
        val pseudoName = this.first as String?
        if (pseudoName == null) {
            throw NullPointerException("Null transportName")
        } else {
            val encoder = this.fourth as b4.e_2<Any?, Any?>?
            if (encoder == null) {
                throw NullPointerException("Null transformer")
            }
            val encoding = this.third as b4.c_2
            val runtime = this.fifth as e4.r_2
            val eventContext = transportContext.b(event.b)

            val builder = e4.h_2()
            builder.f = HashMap()
            builder.d = runtime.a.b()
            builder.e = runtime.b.b()
            builder.a = pseudoName
            builder.c_4 = e4.l_2(encoding, encoder.apply(event.a) as ByteArray)
            builder.b = null

            val extra = event.c
            if (extra != null) {
                builder.g = extra.a
            }

            val logInstance = builder.b()
            val factory = runtime.c as j4.a_2

            // Delivery runs on factory.b's executor, so callback is invoked after this method
            // returns.
            factory.b.execute(A3.g_2(factory, eventContext, callback, logInstance, 18))
        }
    }

    override fun toString(): String {
        if (kind == 3) {
            val packageName = first as String
            val major = second as String
            val minor = third as String
            val patch = fourth as String
            val build = fifth as String
            // The initial capacity is the sum of the part lengths plus 20 for the prefix and
            // separators.
            val builder = java.lang.StringBuilder(
                build.length + (patch.length + (minor.length + (major.length + (packageName.length + 20))))
            )
            builder.append("VersionInfo(")
            builder.append(packageName)
            builder.append(':')
            builder.append(major)
            // Only major is always printed, even when it is "UNAVAILABLE".
            if ("UNAVAILABLE" != minor) {
                builder.append(':')
                builder.append(minor)
            }
            if ("UNAVAILABLE" != patch) {
                builder.append(':')
                builder.append(patch)
            }
            builder.append(')')
            if ("UNAVAILABLE" != build) {
                builder.append('@')
                builder.append(build)
            }
            return builder.toString()
        }

        if (kind != 8) return super.toString()

        val builder = java.lang.StringBuilder("FontRequest {")
            .append("mProviderAuthority: ").append(first as String?)
            .append(", mProviderPackage: ").append(second as String?)
            .append(", mQuery: ").append(third as String?)
            .append(", mCertificates:")

        var i = 0
        val certificates = fifth as List<*>
        // Each certificate set is bracketed, and each entry is quoted Base64 with flag 0
        // (DEFAULT), which can add line breaks inside the text.
        while (i < certificates.size) {
            builder.append(" [")
            val certs = certificates[i] as List<*>
            var j = 0
            while (j < certs.size) {
                builder.append(" \"")
                builder.append(Base64.encodeToString(certs[j] as ByteArray, 0))
                builder.append("\"")
                j++
            }
            builder.append(" ]")
            i++
        }

        builder.append("}")
        builder.append("mCertificatesArray: 0")
        return builder.toString()
    }

    val suppliedValue: Y1.a_2
        get() = (this.fifth as sa.a_2<*>).get() as Y1.a_2

    /**
     * A stored Boolean in fourth always wins. Without one, an IllegalStateException from h() is
     * swallowed and treated as disabled.
     */
    @Synchronized
    fun isCollectionEnabled(): Boolean {
        val override = fourth as Boolean?
        return override ?: run {
            var result = false
            try {
                result = (first as Q5.f_2).h()
            } catch (ignored: IllegalStateException) {
            }
            result
        }
    }

    companion object {
        /**
         * The delimiter is passed to Regex, so a delimiter with regex metacharacters would need
         * escaping. The stored string is parsed only when it contains the delimiter: "a" yields an
         * empty queue, while "a,b," yields [a, b] because empty tokens are skipped.
         */
        fun loadTopicQueue(first: SharedPreferences, second: ScheduledThreadPoolExecutor): MultiTypeHolder {
            val holder = MultiTypeHolder(first, second)
            val items = holder.fourth as ArrayDeque<String>
            // Clearing and refilling happen under the deque's own lock, so other holders of that
            // lock never see a half-loaded queue.
            synchronized(items) {
                (holder.fourth as ArrayDeque<String>).clear()
                val serial = (holder.third as SharedPreferences).getString(holder.first as String, "")
                val delim = holder.second as String

                if (!TextUtils.isEmpty(serial) && serial!!.contains(delim)) {
                    val tokens = serial.split(Regex(delim))
                    if (tokens.isEmpty()) {
                        io.sentry.android.core.K_2.e(
                            "FirebaseMessaging",
                            "Corrupted queue. Please check the queue contents and item separator provided"
                        )
                    }
                    for (token in tokens) {
                        if (!TextUtils.isEmpty(token)) {
                            (holder.fourth as ArrayDeque<String>).add(token)
                        }
                    }
                }
            }
            return holder
        }
    }
}
