package app.util

import app.ads4.TagMessageBuilder
import app.appops.AppOpsCompat
import app.appops.AppOpsHelper
import app.baggage.Baggage
import app.coroutines.CoroutineContext
import app.coroutines.Element
import app.coroutines.EmptyCoroutineContext
import app.coroutines.Key
import app.functions.Action2
import app.holder.ResourceHolder
import app.home.ui.PrefsHelper
import app.install.ContextFoldOperation
import app.lazy.LazyMode
import app.lazy.LazyRef
import app.lazy.LazyValue
import app.lazy.ModeOneRef
import app.lazy.ModeTwoRef
import app.lazy.UninitializedValue
import app.navigation.NavigatorName
import app.navigation.NavigatorNames
import app.propagation.ScanListener
import app.reflect.TypeHandle
import app.scope.CompositeScope
import app.shield2.WrappedHolder
import app.tasks.LogEntry
import app.tasks.LogSource
import app.tasks.LoggerHolder
import app.trace.TraceHeader
import app.viewtree.HexUtil
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dravirio.home.FakeLauncherActivity
import com.dravirio.home.LayoutIds
import com.dravirio.home.PreDrawListener
import com.dravirio.home.util.AnalyticsUtils
import com.google.android.gms.internal.measurement.zzmm
import io.sentry.G2_2
import io.sentry.M0_2
import io.sentry.P2_2
import io.sentry.SentryOptions
import io.sentry.Z_2
import io.sentry.g0_2
import io.sentry.android.replay.viewhierarchy.b_2
import io.sentry.android.replay.viewhierarchy.f_2
import io.sentry.protocol.v_2
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Locale
import java.util.Objects
import kotlin.experimental.and
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.ClassReference

abstract class AppUtils(
    val kind: Int
) {
    override fun hashCode(): Int {
        // For kind 12, hashCode is derived from toString, so the two stay consistent.
        if (kind != 12) return super.hashCode()
        return toString().hashCode()
    }

    override fun toString(): String {
        if (kind != 12) return super.toString()
        // The !! throws for anonymous subclasses, whose simple name is null.
        return this.javaClass.kotlin.simpleName!!
    }

    companion object {
        fun setDefaultLauncher(activity: Activity, source: String) {
            val p = PrefsHelper.getInstance(activity).preferences.edit()
            // The source is stored before either branch, so it is saved even when only the
            // settings screen opens.
            p.putString("pref_default_source", source)
            p.apply()
            if (Build.VERSION.SDK_INT > 28) {
                activity.startActivity(Intent("android.settings.HOME_SETTINGS"))
            } else {
                val pm = activity.getPackageManager()
                val cn = ComponentName(activity, FakeLauncherActivity::class.java)
                // The fake launcher is enabled (state 1, without killing the app) only while the
                // HOME intent is sent, and is disabled again at the end of this branch.
                pm.setComponentEnabledSetting(cn, 1, 1)
                val selector = Intent("android.intent.action.MAIN")
                selector.addCategory("android.intent.category.HOME")
                // FLAG_ACTIVITY_NEW_TASK.
                selector.setFlags(268435456)
                activity.startActivity(selector)
                val layout =
                    LayoutInflater.from(activity).inflate(
                        LayoutIds.layout_default_launcher_guideline_shield,
                        null
                    )
                val toast = Toast.makeText(activity, "", 1)
                toast.setView(layout)
                // TOP | CENTER_HORIZONTAL, 10 dp below the top edge.
                toast.setGravity(49, 0, AnalyticsUtils.dpToPx(10))
                toast.show()
                pm.setComponentEnabledSetting(cn, 2, 1)
            }
        }

        fun checkAppOpPermission(context: Context, str: String): Int {
            val callingPid = Process.myPid()
            val callingUid = Process.myUid()
            var packageName: String? = context.getPackageName()
            // -1 is the denied result of checkPermission, returned before any app-op check.
            if (context.checkPermission(str, callingPid, callingUid) == -1) {
                return -1
            }
            val op = AppOpsHelper.permissionToOp(str)
            if (op == null) {
                return 0
            }
            if (packageName == null) {
                val packages = context.getPackageManager().getPackagesForUid(callingUid)
                if (packages == null || packages.size <= 0) {
                    return -1
                }
                packageName = packages[0]
            }
            var mode: Int
            val myUid = Process.myUid()
            val packageName2: String? = context.getPackageName()
            if (myUid == callingUid && packageName2 == packageName) {
                if (Build.VERSION.SDK_INT >= 29) {
                    val manager: AppOpsManager = AppOpsCompat.getAppOpsManager(context)
                    // On API 29 and above, the op is checked for the Binder calling uid, and only
                    // if that is allowed, again for this uid and package.
                    mode = AppOpsCompat.checkOp(manager, op, Binder.getCallingUid(), packageName)
                    if (mode == 0) {
                        mode = AppOpsCompat.checkOp(
                            manager,
                            op,
                            callingUid,
                            AppOpsCompat.getPackageNameOf(context)
                        )
                    }
                } else {
                    mode = AppOpsHelper.checkOp(
                        AppOpsHelper.getSystemService(context, AppOpsManager::class.java),
                        op,
                        packageName
                    )
                }
            } else {
                mode = AppOpsHelper.checkOp(
                    AppOpsHelper.getSystemService(context, AppOpsManager::class.java),
                    op,
                    packageName
                )
            }
            // Any mode other than allowed, including default, maps to -2. A granted permission
            // with no matching op was already reported as 0.
            return if (mode != 0) -2 else 0
        }

        @Throws(zzmm::class)
        fun decodeUtf8TwoByte(b1: Byte, b2: Byte, chars: CharArray, s: Int) {
            // Lead bytes below 0xC2 are rejected because 0xC0 and 0xC1 could only encode ASCII in
            // overlong form.
            if (b1 < -62 || isNotContinuationByte(b2)) {
                throw zzmm("Protocol message had invalid UTF-8.")
            }
            chars[s] = ((b1 and 31.toByte()).toInt() shl 6 or (b2 and 63.toByte()).toInt()).toChar()
        }

        @Throws(zzmm::class)
        fun decodeUtf8ThreeByte(b1: Byte, b2: Byte, b3: Byte, chars: CharArray, s: Int) {
            // rejects overlong encodings (0xE0) and surrogates (0xED)
            if (!isNotContinuationByte(b2)
                && !(b1.toInt() == -32 && b2 < -96)
                && !(b1.toInt() == -19 && b2 >= -96)
                && !isNotContinuationByte(b3)
            ) {
                // Takes 4 + 6 + 6 payload bits. For example, E2 82 AC gives 0x2000 | 0x80 | 0x2C =
                // 0x20AC.
                chars[s] = (((b1 and 15.toByte()).toInt() shl 12) or
                        ((b2 and 63.toByte()).toInt() shl 6) or
                        (b3 and 63.toByte()).toInt()
                        ).toChar()
                return
            }
            throw zzmm("Protocol message had invalid UTF-8.")
        }

        @Throws(zzmm::class)
        fun decodeUtf8FourByte(b1: Byte, b2: Byte, b3: Byte, b4: Byte, chars: CharArray, s: Int) {
            // Rejects a bad continuation byte, an overlong form (F0 with b2 below 0x90), and
            // anything above U+10FFFF (F4 with b2 from 0x90 up, or a lead byte above F4). The
            // lead's low nibble, shifted to bits 28 to 31 and added to b2 + 112, must stay in [0,
            // 2^30).
            if (isNotContinuationByte(b2) || ((b2 + 112) + (b1.toInt() shl 28)) shr 30 != 0 || isNotContinuationByte(
                    b3
                ) || isNotContinuationByte(b4)
            ) {
                throw zzmm("Protocol message had invalid UTF-8.")
            }
            val codePoint =
                ((b1 and 7.toByte()).toInt() shl 18 or
                        ((b2 and 63.toByte()).toInt() shl 12) or
                        ((b3 and 63.toByte()).toInt() shl 6) or
                        (b4 and 63.toByte()).toInt()
                        )
            val s2 = s + 1
            // Writes a surrogate pair, so chars needs room at s and s + 1. For example, U+1F600
            // gives 0x7D + 0xD7C0 = 0xD83D, then 0x200 + 0xDC00 = 0xDE00.
            chars[s] = ((codePoint ushr 10) + 55232).toChar()
            chars[s2] = ((codePoint and 1023) + 56320).toChar()
        }

        /**
         * ASCII bytes 0x00 to 0x7F are exactly the non-negative signed bytes.
         */
        fun isOneByte(b: Byte): Boolean {
            return b >= 0
        }

        /**
         * Continuation bytes 0x80 to 0xBF are -128 to -65 as signed bytes, so anything greater is
         * not one.
         */
        fun isNotContinuationByte(b: Byte): Boolean {
            return b > -65
        }

        fun getNavigatorName(navigatorClass: Class<*>): String {
            var name: String? = NavigatorNames.cache[navigatorClass]
            if (name == null) {
                var navigatorName = navigatorClass.getAnnotation(NavigatorName::class.java)
                if (navigatorName != null) {
                    name = navigatorName.value
                }
                // Throws IllegalArgumentException when the annotation is absent or its value is
                // empty. Only valid names reach the cache.
                require(!(name == null || name.length <= 0)) { "No @Navigator.Name annotation found for " + navigatorClass.simpleName }
                NavigatorNames.cache.put(navigatorClass, name)
            }
            return name
        }

        fun fileMd5(file: File?): String? {
            val digest: MessageDigest = try {
                MessageDigest.getInstance("MD5")
            } catch (e2: NoSuchAlgorithmException) {
                return null
            }
            val fis: FileInputStream = try {
                FileInputStream(file)
            } catch (e: FileNotFoundException) {
                return null
            }
            val buffer = ByteArray(8192)
            try {
                while (true) {
                    val length = fis.read(buffer)
                    // read returns -1 at end of stream, which ends the loop.
                    if (length <= 0) break
                    digest.update(buffer, 0, length)
                }
                // BigInteger drops leading zero digits, so the hex is left-padded to 32 with
                // spaces and the spaces become '0'. A digest starting 0x0A yields 31 digits and
                // gets one '0' in front.
                val md5 = BigInteger(1, digest.digest()).toString(16)
                val missing = StringBuilder()
                missing.append("%32s")
                return java.lang.String.format(missing.toString(), *arrayOf(md5))
                    .replace(' ', '0').uppercase(
                        Locale.US
                    )
            } catch (e: IOException) {
                // A read failure is rethrown unchecked, while a missing file or a missing MD5
                // algorithm returns null instead.
                throw RuntimeException("Unable to process file for MD5", e)
            } finally {
                try {
                    fis.close()
                } catch (e: IOException) {
                    e.toString()
                }
            }
        }

        fun logMessage(
            logEntry: LogEntry,
            logSource: LogSource,
            tag: String?
        ) {
            // The tag is left-aligned and padded to 22 characters, and a null tag prints as
            // "null".
            LoggerHolder.logger.fine(
                logSource.tag + " " + String.format(
                    "%-22s",
                    *arrayOf<Any?>(tag)
                ) + ": " + logEntry.message
            )
        }

        fun applySampleRate(
            context: io.sentry.c_2?,
            enableTracing: Boolean?,
            tracesSampleRate: Double?,
            profilesSampleRate: Double?
        ): io.sentry.c_2 {
            val ctx =
                context ?: io.sentry.c_2(M0_2.a)
            if (ctx.d == null) {
                val sampleRate: Double? = ctx.c
                val resolvedRate = io.sentry.config.a_2.d(
                    enableTracing,
                    profilesSampleRate,
                    sampleRate ?: tracesSampleRate
                )
                // ctx.c, when non-null, takes precedence over tracesSampleRate. The resolved value
                // is stored only while ctx.f is set.
                if (ctx.f) {
                    ctx.d = resolvedRate
                }
            }
            // ctx.f is cleared only after the assignment above has read it.
            if (ctx.f && ctx.g) {
                ctx.f = false
            }
            return ctx
        }


        fun addDrawListenerSafely(view: View?, onDrawListener: ViewTreeObserver.OnDrawListener) {
            if (view != null
                && view.getViewTreeObserver() != null && view.getViewTreeObserver().isAlive()
            ) {
                try {
                    view.getViewTreeObserver().addOnDrawListener(onDrawListener)
                } catch (ignored: IllegalStateException) {
                    // the observer is no longer alive
                }
            }
        }

        fun withOpaqueAlpha(i: Int): Int {
            // Forces the alpha byte to 0xFF and keeps RGB. For example, 0x00123456 becomes
            // 0xFF123456.
            return i or -0x1000000
        }

        fun setFragmentResult(fragment: Fragment, result: Bundle) {
            val manager: FragmentManager = fragment.getParentFragmentManager()
            // If manager.l already holds an entry under "oy vey", this throws and nothing is
            // stored in manager.k.
            if (manager.l.get("oy vey") != null) {
                throw ClassCastException()
            }
            manager.k.put("oy vey", result)
            if (Log.isLoggable("FragmentManager", 2)) {
                Objects.toString(result)
            }
        }

        fun <T> createUnsafeLazy(
            initializer: Action2<T>
        ): LazyValue<T> {
            return LazyValue(initializer)
        }

        fun <T> createLazyValue(
            lazyMode: LazyMode,
            initializer: Action2<T>
        ): LazyRef<T> {
            // LazyMode is matched by ordinal, so reordering its constants changes which holder is
            // built.
            return when (lazyMode.ordinal) {
                0 -> LazyValue(initializer)
                1 -> {
                    val ref = ModeOneRef<T>()
                    ref.initializer = initializer
                    ref.value = UninitializedValue
                    ref
                }
                2 -> {
                    val ref = ModeTwoRef<T>()
                    ref.initializer = initializer
                    ref.value = UninitializedValue
                    ref
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        fun removePreDrawListenerSafely(view: View?, onPreDrawListener: PreDrawListener?) {
            if (view != null
                && view.getViewTreeObserver() != null && view.getViewTreeObserver().isAlive()
            ) {
                try {
                    view.getViewTreeObserver().removeOnPreDrawListener(onPreDrawListener)
                } catch (ignored: IllegalStateException) {
                    // the observer is no longer alive
                }
            }
        }

        fun mixHash(i: Int): Int {
            // Uses the MurmurHash3 32-bit key mixing step, so nearby hash codes spread across all
            // bits.
            return Integer.rotateLeft(i * -862048943, 15) * 461845907
        }

        fun hashOf(obj: Any?): Int {
            // null hashes as 0 before mixing.
            return mixHash(obj?.hashCode() ?: 0)
        }

        fun createSentryTrace(
            hub: Z_2,
            urlStr: String,
            baggageHeaders: List<String?>,
            span: g0_2?
        ): CompositeScope? {
            val sentryOptions = hub.options
            // No header is built unless trace sampling is on and the URL matches a propagation
            // target.
            if (!sentryOptions.isTraceSampling || !ScanListener.matches(
                    urlStr,
                    sentryOptions.tracePropagationTargets
                )
            ) {
                return null
            }
            val options = hub.options
            if (span != null && !span.w()) {
                val spanContext: G2_2 = span.b()
                val baggage: Baggage = span.m(baggageHeaders)
                return CompositeScope(
                    spanContext,
                    baggage,
                    14,
                    if (options.isPropagateTraceparent) {
                        // A traceparent header is added only when isPropagateTraceparent is
                        // enabled.
                        val traceIds = span.s()
                        TraceHeader(
                            traceIds.a,
                            traceIds.b,
                            spanContext.c
                        )
                    } else null
                )
            }
            // Without a usable span, values are taken from whatever hub.z leaves in action.`val`.
            // If it stays null, no headers are returned.
            val action = WrappedHolder()
            action.`val` = null
            hub.z(io.sentry.android.core.internal.gestures.c_2(7, action, options))
            val sentryValues :ResourceHolder<*>? = action.`val` as ResourceHolder<*>?
            if (sentryValues != null) {
                val baggage2 = Baggage.fromTransaction(
                    sentryValues.third as io.sentry.c_2?,
                    baggageHeaders
                )
                val traceId = sentryValues.first as v_2?
                val spanId = sentryValues.second as P2_2?
                val shortcut= G2_2(
                    traceId,
                    spanId, null
                )
                return CompositeScope(
                    shortcut,
                    baggage2,
                    14,
                    if (options.isPropagateTraceparent) TraceHeader(
                        traceId,
                        spanId,
                        null
                    )
                    else null
                )
            }
            return null
        }

        fun captureViewTree(
            view: View,
            parentNode: f_2,
            options: SentryOptions
        ) {
            // Only ViewGroups are descended into, and b_2.b returning true stops the walk at this
            // node.
            if (view !is ViewGroup) {
                return
            } else if (b_2.b(
                    view,
                    parentNode,
                    options
                )
            ) {
                return
            }
            val viewGroup = view as ViewGroup
            val child = viewGroup.childCount
            if (child == 0) {
                return
            }
            val list: MutableList<f_2> = ArrayList(viewGroup.childCount)
            var i = 0
            while (i < viewGroup.childCount) {
                val childAt: View? = viewGroup.getChildAt(i)
                if (childAt != null) {
                    val createNode: f_2 =
                        HexUtil.createNode(childAt, parentNode, viewGroup.indexOfChild(childAt), options)
                    list.add(createNode)
                    captureViewTree(childAt, createNode, options)
                }
                i++
            }
            // The child list is assigned only when the group has at least one child.
            parentNode.f = list
        }

        fun playTogetherWithPadding(animatorSet: AnimatorSet, arrayList: ArrayList<Animator>) {
            var maxDuration = 0L
            var i = 0
            while (i < arrayList.size) {
                val animator: Animator = arrayList[i]
                maxDuration = Math.max(
                    maxDuration,
                    animator.getDuration() + animator.getStartDelay()
                )
                i++
            }
            // an empty animator that spans the whole set
            val spacer: Animator = ValueAnimator.ofInt(0, 0)
            // The spacer lasts as long as the latest-ending animator, counting start delay. For
            // example, 300 ms plus 100 ms delay against 350 ms gives 400 ms. An empty list gives a
            // 0 ms spacer.
            spacer.setDuration(maxDuration)
            // Mutates the caller's list by inserting the spacer first.
            arrayList.add(0, spacer)
            animatorSet.playTogether(arrayList)
        }

        fun plusContext(
            element: Element,
            coroutineContext: CoroutineContext
        ): CoroutineContext {
            // An empty context yields the element alone. Otherwise the context is folded with the
            // element as the initial value.
            return if (coroutineContext === EmptyCoroutineContext) element else coroutineContext.fold(
                element,
                ContextFoldOperation(8)
            ) as CoroutineContext
        }

        fun <R> foldContext(
            component: Element, r: R,
            operation: Function2<R, Element, R>
        ): R {
            return operation.invoke(r, component)
        }

        fun getElement(
            component: Element,
            key: Key<*>
        ): Element? {
            if (component.key != key) {
                return null
            }
            return component
        }

        fun minusKey(
            component: Element,
            key: Key<*>
        ): CoroutineContext {
            return if (component.key == key) EmptyCoroutineContext else component
        }

        fun getJavaClass(c: ClassBasedDeclarationContainer): Class<*> {
            return c.jClass
        }

        fun getJavaObjectType(c: TypeHandle): Class<*> {
            // c must be a ClassReference; any other TypeHandle throws ClassCastException.
            val reference = c as ClassReference
            val cls = reference.jClass
            if (!cls.isPrimitive) {
                return cls
            }
            val name: String = cls.getName()
            // Primitive classes map to their boxed types, for example int to java.lang.Integer.
            // Other classes are returned unchanged.
            when (name) {
                "boolean" -> return java.lang.Boolean::class.java
                "char" -> return java.lang.Character::class.java
                "byte" -> return java.lang.Byte::class.java
                "short" -> return java.lang.Short::class.java
                "int" -> return Integer::class.java
                "float" -> return java.lang.Float::class.java
                "long" -> return java.lang.Long::class.java
                "double" -> return java.lang.Double::class.java
                "void" -> return Void::class.java
                else -> return cls
            }
        }

        fun formatDuration(nanos: Long): String {
            val designation: String
            val value: Long
            // Division truncates toward zero, so negative values subtract half a unit and positive
            // ones add it, rounding half away from zero. For example, -1500 gives -2 µs.
            if (nanos <= -999500000) {
                value = (nanos - 500000000) / 1000000000
                designation = " s "
            } else if (nanos <= -999500) {
                value = (nanos - 500000) / 1000000
                designation = " ms"
            } else if (nanos <= 0) {
                value = (nanos - 500) / 1000
                designation = " \u00b5s"
            } else if (nanos < 999500) {
                value = (nanos + 500) / 1000
                designation = " \u00b5s"
            } else if (nanos < 999500000) {
                value = (nanos + 500000) / 1000000
                designation = " ms"
            } else {
                value = (nanos + 500000000) / 1000000000
                designation = " s "
            }

            val str = TagMessageBuilder.appendValue(StringBuilder(), value, designation).toString()

            // The result is right-aligned in at least 6 characters. " s " carries a trailing space
            // so every unit is 3 characters wide.
            val formatString = "%${6}s"

            return String.format(
                formatString,
                *arrayOf<Any?>(str)
            )
        }

        var tags: Array<String>? = null
    }
}
