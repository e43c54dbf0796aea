package app.handlers

import analytics.AnalyticsCallback
import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.w_2
import androidx.core.view.x0_2
import androidx.viewpager2.widget.ViewPager2
import app.adapter3.DelegatingAdapter
import app.ads.AdPlacement
import app.billing2.PurchasesResult
import app.fensatix.FensaTix
import app.search.ComponentHolder
import async.ResultContinuation
import bounds.ViewBoundsHelper
import callbacks.EventCallback
import checks.Args
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.dravirio.home.ConsentResultListener
import com.dravirio.home.settings.SettingsLauncherFragment
import com.dravirio.home.shield.ui.fragments.AppLockFragment
import com.dravirio.home.shield.ui.fragments.LockscreenListener
import com.dravirio.home.util.AnalyticsUtils
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.behavior.SwipeDismissBehavior
import crash.ReportController
import http.SchemeRegistry
import io.sentry.android.core.K_2
import io.sentry.protocol.B_2
import io.sentry.protocol.m_2
import io.sentry.protocol.u_2
import java.io.IOException
import java.io.StringWriter
import java.security.KeyStoreException
import java.util.ArrayDeque
import java.util.Objects
import java.util.concurrent.atomic.AtomicInteger
import json.JsonEncoderConfig
import json.JsonEncoderContext
import listener.ResultListener
import lock.LockObject
import menu.MenuCallback
import menu.OptionsMenu
import org.json.JSONException
import org.json.JSONObject
import pin.PinError
import pin.PinException
import pin.PinResult
import provider.ContextProvider
import referrer.InstanceLock
import security.PinCipher
import settings.AppSettings
import settings.DefaultSettingsJsonTransform
import settings.SettingsJsonTransform
import settings.SettingsV3JsonTransform
import stacktrace.StackFrameFactory
import swipe.SnackbarSwipeListener
import text.StringUtils
import textview.TextViewHelper
import timber.log.Timber
import tracker.InstallTracker
import transform.ViewTransformState

/**
 * One holder serves many unrelated callbacks. kind picks the behaviour where a method branches on
 * it, and target holds the object that behaviour needs, so each method casts target to the type
 * its caller stored.
 */
class CallbackHolder :
    AnalyticsCallback,
    w_2,
    SnackbarSwipeListener,
    MenuCallback,
    ViewTransformState,
    LockscreenListener,
    EventCallback,
    ContextProvider,
    SuccessContinuation<Any?, Void?>, PurchasesResponseListener,
    InstallReferrerStateListener,
    io.sentry.featureflags.b_2 {

    val kind: Int
    var target: Any? = null

    /**
     * flag is not read, and target stays null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * kind 22 gives the two-element buffer used by viewBoundsJson, and kind 26 shares one
     * PinCipher across all holders. Any kind without a case here gets a main-looper handler.
     */
    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            22 -> IntArray(2)
            25 -> io.sentry.util.a_2()
            26 -> {
                // lazily created shared cipher, double-checked under its lock
                val lock = PinCipher.lock
                var instance = PinCipher.instance
                if (instance == null) {
                    synchronized(lock) {
                        instance = PinCipher.instance
                        if (instance == null) {
                            instance = PinCipher()
                            PinCipher.instance = instance
                        }
                    }
                }
                instance
            }
            else -> Handler.createAsync(Looper.getMainLooper())
        }
    }

    /**
     * Copies the list into a flat array of alternating name and value entries, which toString
     * prints in pairs.
     */
    constructor(holder: ComponentHolder) {
        kind = 23
        val list = holder.value as ArrayList<*>
        target = list.toArray(arrayOfNulls<String>(list.size))
    }

    constructor(client: InstallReferrerClient, callback: InstanceLock) {
        kind = 16
        target = client
    }

    constructor(schemeRegistry: SchemeRegistry) {
        kind = 2
        Args.notNull(schemeRegistry, "Scheme registry")
        target = schemeRegistry
    }

    constructor(view: TextView) {
        kind = 28
        target = TextViewHelper(view)
    }

    override fun clone_2(): io.sentry.featureflags.b_2 = CallbackHolder(25)

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any =
        when (kind) {
            // Kind 25 returns a fresh holder with a new target, rather than a copy sharing this
            // one's target.
            25 -> CallbackHolder(25)
            else -> super.clone()
        }

    override fun m(view: View, insets: x0_2): x0_2 {
        val layout = target as CoordinatorLayout
        // Work is skipped when the insets equal the last ones stored, so repeated dispatches do
        // not trigger a relayout.
        if (!Objects.equals(layout.n, insets)) {
            layout.n = insets
            val inset2 = insets.d() > 0
            layout.o = inset2
            // Drawing is disabled only when there is nothing to draw: d() is not positive and
            // there is no background.
            layout.setWillNotDraw(!inset2 && layout.background == null)

            val impl = insets.a
            if (!impl.m()) {
                val childCount = layout.childCount
                for (i in 0 until childCount) {
                    val child = layout.getChildAt(i)
                    if (child.fitsSystemWindows &&
                        (child.layoutParams as androidx.coordinatorlayout.widget.c_2).a != null && impl.m()
                    ) {
                        break
                    }
                }
            }
            layout.requestLayout()
        }
        return insets
    }

    override fun onMenuModeChange(menu: OptionsMenu) {
        val callback = target as androidx.appcompat.app.K_2
        val sendDown = callback.a.a.o()
        val wrapped = callback.b
        // 108 is the support action bar panel
        if (sendDown) {
            wrapped.onPanelClosed(108, menu)
        } else if (wrapped.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
            wrapped.onMenuOpened(108, menu)
        }
    }

    /**
     * Walks the cause and suppressed chains of [throwable] and adds an exception entry for each one
     * to the front of [exceptions], linking them through the mechanism ids.
     */
    fun collectExceptions(
        throwable: Throwable?,
        currentId: AtomicInteger,
        visitedExceptions: HashSet<Throwable>,
        exceptions: ArrayDeque<u_2>,
        type: String?,
    ) {
        var current = throwable
        var currentType = type
        var parentId = currentId.get()
        // add() returns false for a throwable already seen, so a cause or suppressed cycle ends
        // the walk instead of looping forever.
        while (current != null && visitedExceptions.add(current)) {
            // Only the first throwable takes the type passed in, such as "suppressed". Each later
            // cause in the same chain is typed "chained", and only where its mechanism has no type
            // yet.
            if (currentType == null) {
                currentType = "chained"
            }
            val currentException: Throwable
            val exceptionMechanism: m_2
            val exceptionThread: Thread
            val snapshot: Boolean
            // Wrapped throwables are unwrapped. The inner throwable supplies the entry, and its
            // cause chain is followed, while the wrapper's mechanism, thread and snapshot flag are
            // used.
            if (current is io.sentry.exception.a_2) {
                exceptionMechanism = current.a
                exceptionThread = current.c
                snapshot = current.d
                currentException = current.b
            } else {
                exceptionMechanism = m_2()
                exceptionThread = Thread.currentThread()
                snapshot = false
                currentException = current
            }

            val notHandled = exceptionMechanism.d == false
            val stacktrace = currentException.stackTrace
            // The second argument is true only when mechanism.d is explicitly false; a null d
            // counts the same as true here.
            val frames = (target as StackFrameFactory).getStackFrames(stacktrace, notHandled)
            // Entries are pushed to the front, so later-visited throwables come first. For A
            // caused by B, with S suppressed in A, the deque ends as [B, S, A], since suppressed
            // chains are walked before the cause.
            exceptions.addFirst(
                buildExceptionEvent(currentException, exceptionMechanism, exceptionThread.id, frames, snapshot)
            )

            if (exceptionMechanism.a == null) {
                exceptionMechanism.a = currentType
            }
            // Ids link child to parent. With currentId starting at -1: A gets no parent and h=0, S
            // gets i=0 and h=1, and B, A's cause, gets i=0 and h=2. That is because parentId is
            // local to this call, while currentId is shared across the recursion.
            if (currentId.get() >= 0) {
                exceptionMechanism.i = parentId
            }
            parentId = currentId.incrementAndGet()
            exceptionMechanism.h = parentId

            // mark any suppressed exception chains
            val suppressedList = currentException.suppressed
            if (suppressedList != null && suppressedList.isNotEmpty()) {
                for (suppressed in suppressedList) {
                    collectExceptions(suppressed, currentId, visitedExceptions, exceptions, "suppressed")
                }
            }
            current = currentException.cause
            currentType = null
        }
    }

    fun hideKeyboard() {
        val view = target as View?
        if (view != null) {
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun onReset() {
        val fragment = target as AppLockFragment
        // This placement deletes the master password and returns early. That skips the analytics
        // event and the toast, and the lock screen is not removed here.
        if (fragment.placement == "DELETE_MASTER_PASSWORD") {
            fragment.deleteMasterPassword()
            return
        }
        val location = AdPlacement.APP_LOCK_VIEW.location
        AnalyticsUtils.trackEventWithAutoPositionId(
            "lockscreen_login_successful",
            location,
            8,
            mapOf(
                "LockscreenMethod" to "fingerprint",
                "LockscreenBackgroundColor" to fragment.shieldPref.backgroundColor().toString()
            )
        )
        Toast.makeText(fragment.context, "Fingerprint successful", Toast.LENGTH_SHORT).show()
        fragment.removeLockScreenFragment()
    }

    /**
     * A failed attempt only logs and shows a toast. The lock screen stays up.
     */
    override fun onRetry() {
        val location = AdPlacement.APP_LOCK_VIEW.location
        val fragment = target as AppLockFragment
        AnalyticsUtils.trackEventWithAutoPositionId(
            "lockscreen_login_failed",
            location,
            8,
            mapOf(
                "LockscreenMethod" to "fingerprint",
                "LockscreenBackgroundColor" to fragment.shieldPref.backgroundColor().toString()
            )
        )
        Toast.makeText(fragment.context, "Fingerprint failed", Toast.LENGTH_SHORT).show()
    }

    override fun getFeatureFlags(): io.sentry.protocol.h_2? {
        (target as io.sentry.util.a_2).d().close()
        return null
    }

    override fun onTypefaceApplied(typeface: Typeface?) {
        val textView = target as com.google.android.material.internal.b_2
        if (!textView.n(typeface)) return

        textView.j(false)
    }

    override fun getContext(): Any? = (target as DelegatingAdapter).delegate as Context?

    override fun onToggle(enabled: Boolean) {
        val fragment = target as SettingsLauncherFragment
        // Enabling waits for a consent result through the registered listener. Disabling
        // repopulates the settings right away.
        if (enabled) {
            val state = fragment.consentHolder.state
            val consentListener = ComponentHolder(this, 1)

            (state.registry as InstallTracker).register(consentListener)
        } else {
            fragment.populateSettings(false, false)
        }
    }

    override fun onLocked() {
        val fragment = target as AppLockFragment
        if (fragment.placement == "DELETE_MASTER_PASSWORD") {
            fragment.deleteMasterPassword()
            return
        }
        val location = AdPlacement.APP_LOCK_VIEW.location
        AnalyticsUtils.trackEventWithAutoPositionId(
            "lockscreen_login_successful",
            location,
            8,
            mapOf(
                "LockscreenMethod" to "pin",
                "LockscreenBackgroundColor" to fragment.shieldPref.backgroundColor().toString()
            )
        )
        Toast.makeText(fragment.context, "Code successful", Toast.LENGTH_SHORT).show()
        fragment.removeLockScreenFragment()
    }

    override fun onUnlocked() {
        val location = AdPlacement.APP_LOCK_VIEW.location
        val fragment = target as AppLockFragment
        AnalyticsUtils.trackEventWithAutoPositionId(
            "lockscreen_login_failed",
            location,
            8,
            mapOf(
                "LockscreenMethod" to "pin",
                "LockscreenBackgroundColor" to fragment.shieldPref.backgroundColor().toString()
            )
        )
        Toast.makeText(fragment.context, "Wrong pin", Toast.LENGTH_SHORT).show()
    }

    override fun onInstallReferrerSetupFinished(response: Int) {
        // All work runs behind FensaTix. Any throwable is reported to it instead of being
        // thrown to the referrer client.
        if (FensaTix.isObjectCrashing(this)) {
            return
        }
        try {
            when (response) {
                InstallReferrerClient.InstallReferrerResponse.OK -> {
                    val referrerDetails: ReferrerDetails
                    try {
                        referrerDetails = (target as InstallReferrerClient).installReferrer
                    } catch (e: RemoteException) {
                        // If the referrer cannot be read, is_referrer_updated stays unset.
                        return
                    }
                    val referrerUrl = referrerDetails.installReferrer

                    // The referrer string is stored only when it mentions "fb" or "facebook". The
                    // updated flag is still set for every OK response.
                    if (referrerUrl != null &&
                        (StringUtils.contains(referrerUrl, "fb", false) || StringUtils.contains(referrerUrl, "facebook", false))
                    ) {
                        com.facebook.r_2.a()
                            .getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                            .edit()
                            .putString("install_referrer", referrerUrl)
                            .apply()
                    }

                    com.facebook.r_2.a()
                        .getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean("is_referrer_updated", true)
                        .apply()
                }

                // Responses other than OK and FEATURE_NOT_SUPPORTED leave the flag unset.
                InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                    com.facebook.r_2.a()
                        .getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean("is_referrer_updated", true)
                        .apply()
                }
            }
        } catch (throwable: Throwable) {
            FensaTix.handleThrowable(this, throwable)
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        val continuation = target as ResultContinuation
        // Completes only while the continuation is still active, so a late or repeated response is
        // dropped.
        if (continuation.isActive) {
            continuation.complete(null, PurchasesResult(billingResult, purchases))
        }
    }

    @Throws(JSONException::class)
    fun parseSettingsJson(json: JSONObject): AppSettings {
        // getInt throws JSONException when the key is missing. Every version other than 3 falls
        // back to the default transform.
        val version = json.getInt("settings_version")
        val transform: SettingsJsonTransform
        if (version != 3) {
            K_2.f(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version +
                    ". Using default settings values.",
                null
            )
            transform = DefaultSettingsJsonTransform()
        } else {
            transform = SettingsV3JsonTransform()
        }
        return transform.buildFromJson(target as LockObject, json)
    }

    override fun onMenuItemSelected(menu: OptionsMenu, item: MenuItem): Boolean = false

    fun deleteFingerprintKey(resultListener: ResultListener) {
        try {
            val keyStore = PinCipher.keyStore()
            try {
                keyStore.deleteEntry("fp_pin_lock_screen_key_store")
            } catch (e: KeyStoreException) {
                Timber.j(e, "LockscreenSecurityUtils: deleteKey failed")
                // The key store failure is rethrown as PinException, so it reaches the same error
                // result as any other PinException from this block. The listener is called once
                // either way.
                throw PinException("Can not delete key: " + e.message)
            }

            resultListener.onResult(PinResult(true))
        } catch (e: PinException) {
            e.message
            resultListener.onResult(PinResult(PinError()))
        }
    }

    fun toJsonString(value: Any?): String {
        val writer = StringWriter()
        try {
            val config = target as JsonEncoderConfig
            val context = JsonEncoderContext(
                writer,
                config.objectEncoders,
                config.valueEncoders,
                config.fallbackEncoder,
                config.ignoreNullValues
            )
            context.add(value)
            // The context is closed before the writer is flushed.
            context.close()
            context.writer.flush()
        } catch (e: IOException) {
            // ignored, whatever was written so far is returned
        }

        return writer.toString()
    }

    override fun then(appSettings: Any?): Task<Void?> {
        val task: Task<Void?>
        // Null settings still complete successfully, but no cached reports are sent.
        if (appSettings as AppSettings? == null) {
            K_2.r("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            task = Tasks.forResult(null)
        } else {
            // We have app settings, so we can send any cached reports to the server.
            val listener = target as ConsentResultListener
            ReportController.prepare(listener.controller as ReportController)
            val controller = listener.controller as ReportController
            controller.reportSender.send(null, controller.worker.executor)
            controller.reportsHandled.trySetResult(null)
            task = Tasks.forResult(null)
        }
        return task
    }

    override fun toString(): String {
        when (kind) {
            23 -> {
                val builder = StringBuilder()
                val namesAndValues = target as Array<String?>
                // Elements are read in pairs, so an odd trailing element is dropped. Five elements
                // print two lines, and null entries print as "null".
                val count = namesAndValues.size / 2
                for (index in 0 until count) {
                    var position = index * 2
                    builder.append(namesAndValues.getOrNull(position))
                    builder.append(": ")
                    position++
                    builder.append(namesAndValues.getOrNull(position))
                    builder.append("\n")
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    fun viewBoundsJson(view: View?): JSONObject =
        when (view) {
            // A null view reports an all-zero rectangle instead of failing.
            null ->
                ViewBoundsHelper.boundsToJson(0, 0, 0, 0)
            else -> {
                val w = view.width
                val h = view.height
                val location = target as IntArray
                // Each call overwrites the same shared array, so the result is only valid until
                // the next call.
                view.getLocationOnScreen(location)

                ViewBoundsHelper.boundsToJson(location[0], location[1], w, h)
            }
        }

    override fun dismissView(view: View): Boolean {
        var dismissed = true
        when (kind) {
            13 -> {
                // Moves back one page only when viewPager.r is set, yet always reports the view as
                // handled.
                val targetPage = (view as ViewPager2).currentItem - 1
                val viewPager = (target as InstallTracker).host as ViewPager2
                if (viewPager.r) {
                    viewPager.d(targetPage)
                }
                return true
            }
            else -> {
                val behavior = target as SwipeDismissBehavior<*>

                val canSwipeDismissView = behavior.s(view)
                if (canSwipeDismissView) {
                    val rtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
                    val direction = behavior.d
                    // slide the view out towards the swipe direction, mirrored for right-to-left layouts
                    view.offsetLeftAndRight(
                        if (direction == 0 && rtl || direction == 1 && !rtl) -view.width else view.width
                    )
                    view.alpha = 0f
                    // The dismiss listener is notified only if one is set.
                    behavior.b?.a(view)
                } else {
                    // When s() refuses the view, it is left untouched and false is returned.
                    dismissed = false
                }
                return dismissed
            }
        }
    }

    companion object {
        @JvmStatic
        fun buildExceptionEvent(
            throwable: Throwable,
            mechanism: m_2,
            threadId: Long?,
            frames: List<*>?,
            snapshot: Boolean,
        ): u_2 {
            val packageInfo = throwable::class.java.getPackage()
            var fqClassName = throwable::class.java.name
            val exception = u_2()
            val message = throwable.message

            if (packageInfo != null) {
                // Strips the package from the class name. "java.io.IOException" becomes
                // "IOException" with package "java.io", and a nested class keeps its "Outer$Inner"
                // form.
                fqClassName = fqClassName.replace(packageInfo.name + ".", "")
            }
            val packageName = packageInfo?.name

            // A null or empty frame list leaves the exception without a stack trace. The snapshot
            // flag is only ever set to true, never cleared.
            if (frames != null && !frames.isEmpty()) {
                val stackTrace = B_2(frames)
                if (snapshot) stackTrace.c = true
                exception.e = stackTrace
            }
            exception.d = threadId
            exception.a = fqClassName
            exception.f = mechanism
            exception.c = packageName
            exception.b = message
            return exception
        }
    }
}
