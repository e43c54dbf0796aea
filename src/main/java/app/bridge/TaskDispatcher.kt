package app.bridge

import actions.ActionListener
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.view.x0_2
import androidx.profileinstaller.ProfileInstallReceiver
import app.home.ui.ItemClickListener
import app.home.ui.SettingsItem
import app.search.ComponentHolder
import checks.EntryChecks
import closing.CloseableLogging
import closing.Suppressor
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsResult
import com.dravirio.home.MainLauncher
import com.dravirio.home.StringResourceIds
import com.dravirio.home.animations.AnimationSettingsActivity
import com.dravirio.home.folder.LogParameters
import com.dravirio.home.settings.SettingsDialogFragment
import com.dravirio.home.settings.SettingsLauncherFragment
import com.dravirio.home.shield.ui.activities.SecuritySettingsActivity
import com.dravirio.home.shield.ui.fragments.HomeFragment
import com.dravirio.home.shield.ui.fragments.StatusRefreshListener
import com.dravirio.home.util.VoiceSearchCallback
import com.dravirio.home.util.VoiceSearchHandler
import com.google.android.gms.dynamic.DeferredLifecycleHelper
import com.google.android.gms.dynamic.LifecycleDelegate
import com.google.android.gms.dynamic.OnDelegateCreatedListener
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.internal.C_2
import com.google.android.material.internal.D_2
import com.google.android.material.navigationrail.NavigationRailView
import contexts.ContextHolder
import continuations.PendingContinuation
import deferred.PendingLifecycleAction
import disposables.DisposableHelper
import holders.ObjectHolder
import io.reactivex.disposables.Disposable
import io.reactivex.i_2
import io.sentry.F1_2
import io.sentry.HostnameCache
import io.sentry.SentryAttributeType
import io.sentry.SentryLevel
import io.sentry.SentryLogEvent
import io.sentry.SentryLogLevel
import io.sentry.SentryOptions
import io.sentry.SpanId
import io.sentry.android.core.SentryLogcatAdapter
import io.sentry.logger.a_2
import io.sentry.protocol.SentryId
import io.sentry.protocol.SentryStackFrame
import io.sentry.protocol.l_2
import io.sentry.x1_2
import multimap.EntryMap
import multimap.ValueList
import observers.DownstreamObserver
import profiles.InstallResultCallback
import com.dravirio.home.R
import timber.log.Timber
import valueupdates.ValueListener
import java.io.Closeable
import java.io.Serializable
import java.lang.reflect.Method
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.logging.Level

/**
 * Shared callback implementation; [kind] tells which use an instance serves
 * where one method covers several of them.
 */
class TaskDispatcher :
    ItemClickListener,
    Suppressor,
    InstallResultCallback,
    StatusRefreshListener,
    VoiceSearchCallback,
    ValueListener,
    ActionListener,
    ProductDetailsResponseListener,
    i_2,
    a_2,
    C_2,
    OnSuccessListener<Any?>,
    OnFailureListener,
    OnCanceledListener,
    OnDelegateCreatedListener<LifecycleDelegate> {
        @JvmField
        val kind: Int

        @JvmField
        var target: Any? = null

        constructor(kind: Int, @Suppress("UNUSED_PARAMETER") ignore: Boolean) {
            this.kind = kind
        }

        constructor(target: Any?, kind: Int) {
            this.kind = kind
            this.target = target
        }

        /**
         * Both branches keep kind 12; only the wrapper type depends on the SDK level.
         */
        constructor(view: View) {
            kind = 12
            if (Build.VERSION.SDK_INT >= 30) {
                val controller = androidx.core.view.C_2(view, 12)
                controller.c = view
                target = controller
            } else {
                target = ObjectHolder(view, 12)
            }
        }

        /**
         * Kind 26 gets a latch with count 1, which is released by the first onSuccess (outside
         * kind 22), onFailure or onCanceled. Every other kind gets an EntryMap.
         */
        constructor(kind: Int) {
            this.kind = kind
            target =
                when (kind) {
                    26 -> CountDownLatch(1)
                    else -> EntryMap.create<Any?, Any?>()
                }
        }

        override fun onClick(
            view: View,
            item: SettingsItem,
        ) {
            (target as SettingsLauncherFragment).run {
                // Grant and revoke both open the same consent form.
                if (item.title == getString(StringResourceIds.settings_pref_gdpr_consent_grant)) {
                    SettingsLauncherFragment.showConsentForm(this)
                } else if (item.title == getString(StringResourceIds.settings_pref_gdpr_consent_revoke)) {
                    SettingsLauncherFragment.showConsentForm(this)
                } else if (item.title == getString(StringResourceIds.settings_launcher_animations)) {
                    startActivity(Intent(activity, AnimationSettingsActivity::class.java))
                } else if (item.title == "Security Settings") {
                    startActivity(Intent(activity, SecuritySettingsActivity::class.java))
                } else {
                    // Any other title opens a dialog, with the title passed under "pref_settings".
                    val key = item.title
                    val dialog = SettingsDialogFragment()
                    val bundle = Bundle()
                    bundle.putString("pref_settings", key)
                    dialog.arguments = bundle
                    dialog.debugMeta = io.sentry.internal.debugmeta.c_2(this, view, false, 1)
                    dialog.show(fragmentManager, "SettingsDialogFragment")
                }
            }
        }

        /**
         * Kind 22 forwards to the observer; every other kind treats target as a latch.
         */
        override fun onSuccess(result: Any?) {
            when (kind) {
                22 -> (target as DownstreamObserver<Any?>).downstream.onSuccess(result)
                else -> (target as CountDownLatch).countDown()
            }
        }

        override fun onError(throwable: Throwable) {
            (target as DownstreamObserver<Any?>).downstream.onError(throwable)
        }

        override fun onSuccess(voiceQuery: String?) {
            Timber.a("Voice search result: %s", voiceQuery)
            val home = target as VoiceSearchHandler
            // The result is delivered before the voice search UI is ended.
            home.onVoiceResult(voiceQuery)
            home.searchView.endVoiceSearch()
        }

        override fun onVoiceSearchFailed() {
            Timber.c("Voice search failed")
            (target as VoiceSearchHandler).searchView.endVoiceSearch()
        }

        override fun onCanceled() {
            (target as CountDownLatch).countDown()
        }

        override fun a(disposable: Disposable) {
            DisposableHelper.setOnce(target as DownstreamObserver<Any?>, disposable)
        }

        override fun onComplete() {
            (target as DownstreamObserver<Any?>).downstream.onComplete()
        }

        override fun onFailure(exception: Exception) {
            (target as CountDownLatch).countDown()
        }

        override fun suppressCloseException(c: Closeable, e: Throwable, t: Throwable) {
            // When both arguments are the same object there is nothing to attach, so the method
            // returns at once. If the reflective call throws, the close exception is logged at
            // WARNING rather than lost.
            if (e === t) return
            try {
                (target as Method).invoke(e, t)
            } catch (ignored: Throwable) {
                CloseableLogging.logger.log(
                    Level.WARNING,
                    "Suppressing exception thrown when closing $c",
                    t,
                )
            }
        }

        override fun onStatusRefresh() {
            HomeFragment.refreshStatusAsync(target as HomeFragment)
        }

        override fun onResultReceived(code: Int, data: Serializable?) {
            val message =
                when (code) {
                    1 -> "RESULT_INSTALL_SUCCESS"
                    2 -> "RESULT_ALREADY_INSTALLED"
                    3 -> "RESULT_UNSUPPORTED_ART_VERSION"
                    4 -> "RESULT_NOT_WRITABLE"
                    5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                    6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
                    7 -> "RESULT_IO_EXCEPTION"
                    8 -> "RESULT_PARSE_EXCEPTION"
                    10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                    11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
                    else -> ""
                }
            // Only codes 6, 7 and 8 are logged as errors, and for them data must be a Throwable or
            // null because of the cast. An unknown code, 9 included, gets an empty message. Every
            // code is stored.
            if (code == 6 || code == 7 || code == 8) {
                SentryLogcatAdapter.e("ProfileInstaller", message, data as Throwable?)
            }
            (target as ProfileInstallReceiver).resultCode = code
        }

        override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: QueryProductDetailsResult) {
            (target as PendingContinuation).let {
                // A response that arrives after the continuation is no longer active is dropped.
                if (it.isActive) it.deliver(null, ProductDetailsResult(billingResult, productDetailsList.productDetailsList))
            }
        }

        override fun onDelegateCreated(delegate: LifecycleDelegate) {
            val helper = target as DeferredLifecycleHelper<LifecycleDelegate>
            // a holds the delegate before the queued actions run. They run once, in list order,
            // and the list is then cleared so none runs again.
            helper.a = delegate
            val iterator = helper.c.iterator()
            while (iterator.hasNext()) {
                (iterator.next() as PendingLifecycleAction).execute()
            }
            helper.c.clear()
            helper.b = null
        }

        override fun onDouble(value: Double) {}

        override fun onAction() {}

        override fun createAppUpdateManager(): Any {
            val context = ((target as ObjectHolder).value as ContextHolder).context as Context
            return com.google.android.play.core.appupdate.j_2(context)
        }

        override fun applyTypeface(typeface: Typeface) {
            with(target as com.google.android.material.internal.b_2) {
                if (p(typeface)) j(false)
            }
        }

        override fun j(v: View, insets: x0_2, initialState: D_2): x0_2 {
            val rail = target as NavigationRailView
            // An explicit h or i setting wins; null falls back to fitsSystemWindows.
            val applyTop = rail.h ?: rail.fitsSystemWindows
            val insetsImpl = insets.a
            if (applyTop) initialState.b += insetsImpl.f(7).b
            val applyBottom = rail.i ?: rail.fitsSystemWindows
            if (applyBottom) initialState.d += insetsImpl.f(7).d
            // 1 is View.LAYOUT_DIRECTION_RTL. In RTL the start padding takes the right inset,
            // otherwise the left. initialState is changed in place.
            val isRtl = v.layoutDirection == 1
            val systemInsetLeft = insets.b()
            val systemInsetRight = insets.c()
            initialState.a += if (isRtl) systemInsetRight else systemInsetLeft
            v.setPaddingRelative(initialState.a, initialState.b, initialState.c, initialState.d)
            return insets
        }

        fun buildStackFrames(st: Array<out StackTraceElement?>?, debugger: Boolean): ArrayList<SentryStackFrame>? {
            // A null or empty trace gives null, not an empty list, and callers must check for it.
            if (st.isNullOrEmpty()) return null
            val frames = ArrayList<SentryStackFrame>()
            val frameCountLimit = 100 // Max Frames to save
            for (element in st) {
                if (element == null) continue
                val lcClassName = element.className
                val isSentryFrame = lcClassName.startsWith("io.sentry.")
                val isSentrySample = lcClassName.startsWith("io.sentry.samples.")
                val isSentryDebugFrame = lcClassName.startsWith("io.sentry.mobile.")

                // Frames under io.sentry. are left out unless debugger is true, but samples and
                // mobile frames are always kept.
                if (debugger || !isSentryFrame || isSentrySample || isSentryDebugFrame) {
                    val frame =
                        SentryStackFrame().apply {
                            k = isInAppFrame(lcClassName)
                            f = lcClassName
                            e = element.methodName
                            d = element.fileName
                            // A negative line number means unknown or native, so g stays unset.
                            if (element.lineNumber >= 0) {
                                g = element.lineNumber
                            }
                            m = element.isNativeMethod
                        }

                    frames.add(frame)

                    // The cap counts only kept frames. Counting starts at the top of the trace
                    // (the most recent call), so past 100 frames the outermost callers are the
                    // ones dropped.
                    if (frames.size >= frameCountLimit) break
                }
            }
            // Reversed so the list runs from outermost caller to innermost call, e.g. a trace [a,
            // b, c] comes out as [c, b, a].
            frames.reverse()
            return frames
        }

        /**
         * Three results: true for a null or empty name or an include match, false for an exclude
         * match, null when neither matches. Includes are tested first, so a name matching both
         * counts as in-app.
         */
        fun isInAppFrame(className: String?): Boolean? {
            if (className.isNullOrEmpty()) return true
            val options = target as SentryOptions
            for (inApp in options.inAppIncludes) {
                if (className.startsWith(inApp)) return true
            }
            for (notInApp in options.inAppExcludes) {
                if (className.startsWith(notInApp)) return false
            }
            return null
        }

        fun getInAppStackFrames(): List<SentryStackFrame> {
            val trace = Exception().stackTrace
            val stacktrace = buildStackFrames(trace, false)
            if (stacktrace == null) {
                return Collections.emptyList<SentryStackFrame>()
            }

            var filtered = ArrayList<SentryStackFrame>(stacktrace.size)
            for (element in stacktrace) {
                // Only an explicit true counts; a null result is treated as not in-app.
                if (element.k == true) {
                    filtered.add(element)
                }
            }
            if (filtered.isEmpty()) {
                // no frame is marked as in-app: keep the whole stack
                // except the JDK and Android framework frames
                filtered = ArrayList(stacktrace.size)
                for (element in stacktrace) {
                    val lcClassName = element.f
                    // Frames with a null class name are kept.
                    if (lcClassName != null &&
                        (
                            lcClassName.startsWith("sun.") ||
                                lcClassName.startsWith("java.") ||
                                lcClassName.startsWith("android.") ||
                                lcClassName.startsWith("com.android.")
                        )
                    ) {
                        continue
                    }
                    filtered.add(element)
                }
            }
            return filtered
        }

        fun buildLogAttributes(
            lg: LogParameters,
            msg: String?,
            vararg args: Any?,
        ): HashMap<String, l_2> {
            val attrs = HashMap<String, l_2>()

            val origin = lg.origin as String?
            if (!"manual".equals(origin, ignoreCase = true)) {
                attrs["sentry.origin"] = l_2(SentryAttributeType.STRING, origin)
            }

            (lg.attributes as ComponentHolder?)?.let { payload ->
                for (entry in (payload.payload as ConcurrentHashMap<*, *>).values) {
                    val tag = entry as F1_2
                    // Every entry writes the same key, so with several entries only the last one
                    // iterated remains, and the map's iteration order is not fixed.
                    val key = "timber.tag"
                    val value = tag.b
                    val type = tag.a ?: SentryAttributeType.STRING
                    attrs[key] = l_2(type, value)
                }
            }

            var templateParams = 0
            for (item in args) {
                // Int is tested before Number, so integers become INTEGER while Long, Float and
                // other numbers become DOUBLE. Null and everything else become STRING.
                val type = when (item) {
                    is Boolean -> SentryAttributeType.BOOLEAN
                    is Int -> SentryAttributeType.INTEGER
                    is Number -> SentryAttributeType.DOUBLE
                    else -> SentryAttributeType.STRING
                }
                // e.g. "sentry.message.parameter.0"
                val key = "sentry.message.parameter.$templateParams"
                attrs[key] = l_2(type, item)
                // Keys follow argument order: two arguments give parameter.0 and parameter.1.
                templateParams++
            }

            // The template is the raw unformatted msg. It is added only when there was at least
            // one argument and no template was already set.
            if (templateParams > 0 && attrs["sentry.message.template"] == null) {
                attrs["sentry.message.template"] = l_2(SentryAttributeType.STRING, msg)
            }

            val hub = target as x1_2

            val sdkVersion = hub.options.sdkVersion
            if (sdkVersion != null) {
                attrs["sentry.sdk.name"] = l_2(SentryAttributeType.STRING, sdkVersion.a)
                attrs["sentry.sdk.version"] = l_2(SentryAttributeType.STRING.apiName(), sdkVersion.b)
            }

            val env = hub.options.environment
            if (env != null) {
                attrs["sentry.environment"] = l_2(SentryAttributeType.STRING, env)
            }

            val replayId = hub.e.getReplayId()

            // An active replay id wins. The buffering id is used only when there is none, and it
            // is then flagged with replay_is_buffering = true.
            if (SentryId.b != replayId) {
                attrs["sentry.replay_id"] = l_2(SentryAttributeType.STRING, replayId.toString())
            } else {
                val bufferingReplayId = hub.options.replayController.h()
                if (SentryId.b != bufferingReplayId) {
                    attrs["sentry.replay_id"] = l_2(SentryAttributeType.STRING, bufferingReplayId.toString())
                    attrs["sentry._internal.replay_is_buffering"] = l_2(SentryAttributeType.BOOLEAN, true)
                }
            }

            val release = hub.options.release
            if (release != null) {
                attrs["sentry.release"] = l_2(SentryAttributeType.STRING, release)
            }

            if (!io.sentry.util.h_2.a) {
                val options = hub.options
                val serverName = options.serverName
                if (serverName != null) {
                    attrs["server.address"] = l_2(SentryAttributeType.STRING, serverName)
                } else if (options.isAttachServerName) {
                    HostnameCache.a().run {
                        // The hostname is refreshed only after the expiry in c has passed and this
                        // caller wins the compareAndSet, so one caller refreshes at a time. Others
                        // read the cached value, which may still be null.
                        if (c < System.currentTimeMillis() && d.compareAndSet(false, true)) {
                            b()
                        }
                        val hostnameCached = b
                        if (hostnameCached != null) {
                            attrs["server.address"] = l_2(SentryAttributeType.STRING, hostnameCached)
                        }
                    }
                }
            }

            // User fields are sent only with sendDefaultPii. With no user, distinctId stands in as
            // user.id.
            if (hub.options.isSendDefaultPii) {
                val user = hub.e.getUser()
                if (user == null) {
                    val id = hub.options.distinctId
                    if (id != null) {
                        attrs["user.id"] = l_2(SentryAttributeType.STRING, id)
                    }
                } else {
                    if (user.b != null) {
                        attrs["user.id"] = l_2(SentryAttributeType.STRING, user.b)
                    }
                    if (user.c != null) {
                        attrs["user.name"] = l_2(SentryAttributeType.STRING, user.c)
                    }
                    if (user.a != null) {
                        attrs["user.email"] = l_2(SentryAttributeType.STRING, user.a)
                    }
                }
            }
            return attrs
        }

        override fun e(
            level: SentryLogLevel,
            logger: LogParameters,
            message: String?,
            vararg args: Any?,
        ) {
            val hub = target as x1_2
            val options = hub.options
            val scope = hub.e
            try {
                // Checks run in order: disabled instance, then disabled logs, then a null message.
                // A null message is dropped without a warning.
                if (!hub.isEnabled) {
                    options.logger.m(SentryLevel.WARNING, "Instance is disabled and this 'logger' call is a no-op.")
                } else if (!options.logs.a) {
                    options.logger.m(SentryLevel.WARNING, "Sentry Log is disabled and this 'logger' call is a no-op.")
                } else if (message != null) {
                    val now = options.dateProvider.a()
                    val formattedMessage =
                        if (args.isNotEmpty()) {
                            try {
                                String.format(message, *args)
                            } catch (t: Throwable) {
                                hub.options.logger.f(SentryLevel.ERROR, "Error while running log through String.format", t)
                                message
                            }
                        } else {
                            message
                        }

                    val propagationContext = scope.getPropagationContext()
                    val currentSpan = scope.getSpan()

                    if (currentSpan == null) {
                        scope.withPropagationContext(io.sentry.android.core.internal.gestures.c_2(scope, options))
                    }

                    // without an active span the ids come from the propagation context
                    val spanCtx: SentryId = if (currentSpan == null) propagationContext.second as SentryId else currentSpan.s().a
                    val rootSpanId: SpanId = if (currentSpan == null) propagationContext.third as SpanId else currentSpan.s().b

                    // d() is divided by 1e9, so for example 2_500_000_000 becomes 2.5.
                    val sentryLog = SentryLogEvent(spanCtx, now.d() / 1e9, formattedMessage, level)
                    sentryLog.b = rootSpanId
                    // Attributes get the unformatted message so the template keeps its
                    // placeholders.
                    sentryLog.g = buildLogAttributes(logger, message, *args)
                    sentryLog.f = level.getSeverityNumber()

                    scope.getClient().captureLog(sentryLog, scope)
                }
            } catch (t: Throwable) {
                // Any failure is logged here and never rethrown to the caller.
                options.logger.f(SentryLevel.ERROR, "Error while capturing log event", t)
            }
        }

        fun applySplashScreenTheme() {
            val value = TypedValue()
            val theme = (target as MainLauncher).theme
            theme.resolveAttribute(R.attr.windowSplashScreenBackground, value, true)
            // The icon drawable is loaded only when the attribute resolves.
            if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, value, true)) {
                theme.getDrawable(value.resourceId)
            }
            theme.resolveAttribute(R.attr.splashScreenIconSize, value, true)
            setPostSplashScreenTheme(theme, value)
        }

        fun setPostSplashScreenTheme(theme: Resources.Theme, value: TypedValue) {
            if (theme.resolveAttribute(R.attr.postSplashScreenTheme, value, true)) {
                val resourceId = value.resourceId
                // A resource id of 0 means no theme, so the current theme is kept.
                if (resourceId != 0) {
                    (target as MainLauncher).setTheme(resourceId)
                }
            }
        }

        fun putAll(key: Any?, vararg values: Any?) {
            val iterable: Iterable<Any?> = Arrays.asList(*values)
            // A null key throws, listing the values, e.g. putAll(null, 1, 2) gives "null key in
            // entry: null=[1, 2]".
            if (key == null) {
                val builder = StringBuilder("null key in entry: null=")
                val iterator = iterable.iterator()
                val listBuilder = StringBuilder("[")
                var first = true
                while (iterator.hasNext()) {
                    if (!first) {
                        listBuilder.append(", ")
                    }
                    listBuilder.append(iterator.next())
                    first = false
                }
                val text = builder.append(listBuilder.append(']').toString()).toString()
                throw NullPointerException(text)
            }
            val map = target as EntryMap<Any?, Any?>
            val collection = map.get(key) as MutableCollection<Any?>?
            if (collection != null) {
                // Values are checked one by one. If one fails, those already added to the existing
                // collection stay.
                for (value in iterable) {
                    EntryChecks.checkEntryNotNull(key, value)
                    collection.add(value)
                }
            } else {
                val iterator = iterable.iterator()
                // An absent key with no values leaves the map unchanged. A new list is stored only
                // after every value has passed the check.
                if (iterator.hasNext()) {
                    val list = ValueList.create<Any?>()
                    while (iterator.hasNext()) {
                        val value = iterator.next()
                        EntryChecks.checkEntryNotNull(key, value)
                        list.add(value)
                    }
                    map.put(key, list)
                }
            }
        }

        fun recordAppLaunch(name: ComponentName?) {
            if (name == null) {
                return
            }
            // The key is package and class joined by a space, e.g. "pkg pkg.Main".
            val key = name.packageName + " " + name.className
            val prefs = target as SharedPreferences
            // A missing key counts as 0, so the first launch stores 1.
            val count = prefs.getLong(key, 0L)
            prefs.edit().putLong(key, count + 1L).apply()
            // Copied because the set returned by getStringSet must not be modified. It is written
            // back only when the key is new.
            val set = HashSet<String>(prefs.getStringSet("predictive_apps", HashSet())!!)
            if (!set.contains(key)) {
                set.add(key)
                prefs.edit().putStringSet("predictive_apps", set).apply()
            }
        }

        companion object {
            @JvmField
            @Volatile
            var instance: TaskDispatcher? = null

            @JvmField
            var sharedInstance: TaskDispatcher? = null

            @JvmStatic
            fun getInstance(): TaskDispatcher {
                var local = instance
                if (local == null) {
                    synchronized(TaskDispatcher::class.java) {
                        local = instance
                        if (local == null) {
                            local = TaskDispatcher(0, false)
                            instance = local
                        }
                    }
                }
                return local!!
            }
        }
    }
