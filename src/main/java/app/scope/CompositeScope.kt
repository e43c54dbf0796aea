/*
 * Plays many unrelated roles, each chosen by the integer kind its constructor sets. The untyped
 * slots primary, secondary and tertiary hold different objects in each role, and every method
 * casts them to what its own role expects, so a method called on an object built for another role
 * fails at the cast. In the scope role (kind 11), primary is the global Scope, secondary the
 * isolation scope and tertiary the current scope. Getters read current, then isolation, then
 * global; merging getters combine all three; single-scope writes go through selectScope. Other
 * roles include a deep-link request description, a view-model lookup, a serial task runner fed by
 * startNext, a login configuration with nonce and code verifier, and a connection manager whose
 * finalize calls shutdown.
 */
package app.scope

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.B0_2
import androidx.lifecycle.C0_2
import androidx.lifecycle.w0_2
import androidx.lifecycle.z0_2
import com.dravirio.home.CellLayout
import com.dravirio.home.HeaderReaderSource
import com.dravirio.home.Launcher
import com.dravirio.home.Workspace
import com.dravirio.home.util.UrlReadyListener
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.sentry.IScope
import io.sentry.Scope
import io.sentry.ScopeType
import io.sentry.SentryOptions
import java.io.IOException
import java.security.SecureRandom
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.Queue
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Matcher
import kotlin.random.asKotlinRandom
import kotlin.reflect.KClass

/**
 * Holds up to three values whose meaning depends on [kind]; each constructor sets one kind.
 */
class CompositeScope : r9.b_2, UrlReadyListener, HeaderReaderSource, IScope, Cloneable {
    /**
     * Set once by the constructor and never changed. clone, toString and finalize branch on it;
     * the other methods assume the slots were filled by the constructor for their role. Values set
     * here are 0, 1, 2, 3, 5, 6, 7, 9, 13, 15, 16 and 17, and 11 comes through the four-argument
     * constructor.
     */
    @JvmField
    val kind: Int

    /**
     * Meaning depends on kind. Examples: the global Scope for kind 11, the executor for kind 15,
     * the data Uri for kind 1, and the unmodifiable scope set for kind 9.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Meaning depends on kind. Examples: the isolation scope for kind 11, the pending-task deque
     * for kind 15, the action for kind 1, and the nonce for kind 9.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Meaning depends on kind. Examples: the current scope for kind 11, the task last taken by
     * startNext for kind 15, the MIME type for kind 1, and the code verifier for kind 9.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Kind 15 runs tasks one at a time. With core and maximum size 1 and an unbounded
     * LinkedBlockingQueue, the executor never grows past one thread, so tasks run in the order
     * they are handed to it. The deque holds tasks waiting for startNext.
     */
    constructor() {
        kind = 15
        secondary = ArrayDeque<Any?>()
        tertiary = null
        val queue = LinkedBlockingQueue<Runnable>()
        // The one-second keep-alive only matters for threads beyond the core size, and the single
        // core thread stays alive.
        primary = ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, queue)
    }

    /**
     * Kind 11 returns a scope built by clone_2.
     */
    public override fun clone(): Any {
        return when (kind) {
            11 -> clone_2()
            // Only the combined scope kind can be cloned.
            else -> throw CloneNotSupportedException()
        }
    }

    /**
     * All three slots start null. In that state build reports both backendName and priority as
     * missing, and getOrCreateHelper creates its value on first call.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * The isolation and current scopes are cloned, but the same global Scope instance is passed
     * on. A copy and its original therefore share global state while their isolation and current
     * scopes change independently.
     */
    override fun clone_2(): IScope {
        val isolation = (secondary as IScope).clone_2()
        val current = (tertiary as IScope).clone_2()
        return CompositeScope(primary as Scope?, isolation, 11, current)
    }

    /**
     * Note the argument order: kind is the third argument, between secondary and tertiary. clone_2
     * relies on this order to build a kind-11 copy.
     */
    constructor(primary: Any?, secondary: Any?, kind: Int, tertiary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Kind 16 keeps the original mask list in tertiary and fills primary and secondary as parallel
     * lists, where index i in each comes from masks[i]. Every element must be a t1.h_2 or the cast
     * fails. An empty list gives two empty lists.
     */
    constructor(masks: List<*>) {
        kind = 16
        tertiary = masks
        primary = ArrayList<Any?>(masks.size)
        secondary = ArrayList<Any?>(masks.size)
        for (i in masks.indices) {
            val shape = (masks[i] as t1.h_2).b
            @Suppress("UNCHECKED_CAST")
            (primary as ArrayList<Any?>).add(p1.m_2(shape.b as List<*>))
            val opacity = (masks[i] as t1.h_2).c
            @Suppress("UNCHECKED_CAST")
            (secondary as ArrayList<Any?>).add(opacity.a())
        }
    }

    /**
     * Kind 17 holds the store, the optional factory and the base extras used by
     * getOrCreateViewModel.
     */
    constructor(store: C0_2, factory: z0_2?, extras: x0.b_2) {
        kind = 17
        primary = store
        secondary = factory
        tertiary = extras
    }

    /**
     * Kind 9 builds a random nonce and a code verifier for an OpenID request. The scopes are
     * copied into a HashSet, so duplicate permissions collapse, and "openid" is always added. A
     * null collection yields the set {"openid"} alone.
     */
    constructor(permissions: Collection<String>?) {
        kind = 9
        val nonce = UUID.randomUUID().toString()
        val random = SecureRandom().asKotlinRandom()
        // IntRange.random includes both ends, so the verifier has between 43 and 128 characters.
        val length = (43..128).random(random)
        // 26 + 26 + 10 + 4 = 66 possible characters, each picked with the SecureRandom-backed
        // source.
        val allowedCharacters = ('a'..'z') + ('A'..'Z') + ('0'..'9') + '-' + '.' + '_' + '~'
        val codeVerifier = List(length) { allowedCharacters.random(random) }.joinToString("")
        // require throws IllegalArgumentException if the nonce is empty or contains a space, or if
        // the check on the verifier returns false. In that case no slot is set.
        require(nonce.isNotEmpty() && !nonce.contains(' ') && com.facebook.appevents.n_2.r(codeVerifier))
        val scopes = if (permissions != null) HashSet(permissions) else HashSet<String>()
        scopes.add("openid")
        primary = Collections.unmodifiableSet(scopes)
        secondary = nonce
        tertiary = codeVerifier
    }

    /**
     * Kind 1 copies the data Uri, action and MIME type from the intent. Any of them may be null,
     * and toString prints only the non-null ones.
     */
    constructor(intent: Intent) {
        kind = 1
        val uri = intent.data
        val action = intent.action
        val mimeType = intent.type
        primary = uri
        secondary = action
        tertiary = mimeType
    }

    /**
     * Slot order differs from the parameter order: tertiary holds the request, primary the
     * callback and secondary the string. onReady reads them in this layout.
     */
    constructor(request: I6.e_2?, callback: g3.f_2?, value: String?) {
        kind = 3
        tertiary = request
        primary = callback
        secondary = value
    }

    /**
     * Kind 0 is the connection-manager role. tertiary holds what D9.d_2(registry) and params
     * build, and b, f and shutdown use it. finalize calls shutdown for this kind.
     */
    constructor(params: K9.b_2?, registry: u9.g_2?) {
        kind = 0
        primary = o0.n_2(CompositeScope::class.java)
        secondary = registry
        ConcurrentHashMap<Any, Any>()
        ub.d_2.H(2, "Defautl max per route")
        val connectionsPerRoute = D9.d_2(registry)
        tertiary = E9.c_2(connectionsPerRoute, params)
    }

    /**
     * Kind 13 keeps both strategies, with an AtomicReference in primary that starts empty.
     */
    constructor(
        primaryStrategy: io.sentry.android.replay.capture.e_2?,
        secondaryStrategy: io.sentry.android.replay.capture.e_2?
    ) {
        kind = 13
        secondary = primaryStrategy
        tertiary = secondaryStrategy
        primary = AtomicReference<Any?>(null)
    }

    /**
     * Kind 2 is created by b() for each request, with the pool in tertiary, the route in primary
     * and the state in secondary.
     */
    constructor(pool: E9.c_2?, aborter: q5.e_2?, route: t9.a_2?, state: Any?) {
        kind = 2
        tertiary = pool
        primary = route
        secondary = state
    }

    /**
     * Kind 6 keeps a matcher with its input string. tertiary stays null.
     */
    constructor(matcher: Matcher?, input: String?) {
        kind = 6
        primary = matcher
        secondary = input
    }

    /**
     * Kind 7 reads notification fields from params under the gcm.n. prefix. The slots keep the
     * title (primary), the body (secondary) and the image (tertiary).
     */
    constructor(params: X0.i_2) {
        kind = 7
        primary = params.u("gcm.n.title")
        params.r("gcm.n.title")
        val titleArgs = params.p("gcm.n.title")
        if (titleArgs != null) {
            val titleStrings = arrayOfNulls<String>(titleArgs.size)
            for (i in titleArgs.indices) {
                titleStrings[i] = "${titleArgs[i]}"
            }
        }
        secondary = params.u("gcm.n.body")
        params.r("gcm.n.body")
        val bodyArgs = params.p("gcm.n.body")
        if (bodyArgs != null) {
            val bodyStrings = arrayOfNulls<String>(bodyArgs.size)
            for (i in bodyArgs.indices) {
                bodyStrings[i] = "${bodyArgs[i]}"
            }
        }
        params.u("gcm.n.icon")
        // When sound2 is empty, the plain sound key is read instead.
        if (TextUtils.isEmpty(params.u("gcm.n.sound2"))) {
            params.u("gcm.n.sound")
        }
        params.u("gcm.n.tag")
        params.u("gcm.n.color")
        params.u("gcm.n.click_action")
        params.u("gcm.n.android_channel_id")
        // The Android-specific link takes precedence. The generic link key is read only when it is
        // empty, and a non-empty result is parsed as a Uri.
        var link = params.u("gcm.n.link_android")
        if (TextUtils.isEmpty(link)) {
            link = params.u("gcm.n.link")
        }
        if (!TextUtils.isEmpty(link)) {
            Uri.parse(link)
        }
        tertiary = params.u("gcm.n.image")
        params.u("gcm.n.ticker")
        params.l("gcm.n.notification_priority")
        params.l("gcm.n.visibility")
        params.l("gcm.n.notification_count")
        params.a("gcm.n.sticky")
        params.a("gcm.n.local_only")
        params.a("gcm.n.default_sound")
        params.a("gcm.n.default_vibrate_timings")
        params.a("gcm.n.default_light_settings")
        params.s()
        params.o()
        params.v()
    }

    /**
     * Kind 5 stores addresses, attributes and custom option rows. Each is passed to E7.q_2.o
     * together with its label before it is stored. toString and getOption read these slots.
     */
    constructor(addresses: List<*>?, attrs: P9.b_2?, customOptions: Array<Array<Any?>>?) {
        kind = 5
        E7.q_2.o(addresses, "addresses are not set")
        primary = addresses
        E7.q_2.o(attrs, "attrs")
        secondary = attrs
        E7.q_2.o(customOptions, "customOptions")
        tertiary = customOptions
    }

    /**
     * Single-scope operations such as this one go to the scope that selectScope(null) returns,
     * which is the one named by the options' defaultScopeType.
     */
    override fun A(): I6.e_2? {
        return selectScope(null).A()
    }

    override fun B(s: String?) {
        selectScope(null).B(s)
    }

    /**
     * Lookup goes current, then isolation, then global. A result that is an io.sentry.T0 counts as
     * not set and moves the lookup to the next scope, and the global field t is returned as is.
     */
    override fun C(): io.sentry.b0_2? {
        val b0 = (tertiary as IScope).C()
        if (b0 !is io.sentry.T0) return b0
        val b1 = (secondary as IScope).C()
        if (b1 !is io.sentry.T0) return b1
        return (primary as Scope).t
    }

    /**
     * secondary is an optional CellLayout and tertiary the Launcher. With a layout, the workspace
     * snaps to the page holding it unless that page is already current. With no layout, the state
     * manager returns to its default state.
     */
    override fun snapToPage() {
        val cellLayout = secondary as CellLayout?
        val launcher = tertiary as Launcher
        if (cellLayout != null) {
            val f: Workspace = launcher.workspace
            val indexOfChild = f.indexOfChild(cellLayout)
            if (indexOfChild != f.getCurrentPage()) {
                f.snapToPage(indexOfChild)
            }
        } else {
            launcher.stateManager.goToDefault()
        }
    }

    /**
     * Processors are appended global first, then isolation, then current, into a new list.
     * Duplicates are kept.
     */
    override fun E(): MutableList<Any?> {
        val eventProcessors: MutableList<Any?> =
            CopyOnWriteArrayList()
        eventProcessors.addAll((primary as Scope).E())
        eventProcessors.addAll((secondary as IScope).E())
        eventProcessors.addAll((tertiary as IScope).E())
        return eventProcessors
    }

    override fun F(p1: io.sentry.p1_2?): I6.e_2? {
        return selectScope(null).F(p1)
    }

    override fun G(r1: io.sentry.r1_2?) {
        selectScope(null).G(r1)
    }

    /**
     * The value is applied to the global, isolation and current scopes.
     */
    override fun H(v: io.sentry.protocol.v_2?) {
        (primary as Scope).H(v)
        (secondary as IScope).H(v)
        (tertiary as IScope).H(v)
    }

    /**
     * Builds on p(), so the list passed on is already merged from all three scopes and sorted.
     */
    override fun I(): List<*>? {
        return E7.q_2.L(p() as CopyOnWriteArrayList<*>)
    }

    /**
     * Each missing property adds its name after a space. If both are missing, the message is
     * "Missing required properties: backendName priority". secondary may stay null.
     */
    fun build(): e4.j_2 {
        var missing = if ((primary as String?) == null) " backendName" else ""
        if ((tertiary as b4.d_2?) == null) {
            missing = "$missing priority"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return e4.j_2(primary as String, secondary as ByteArray?, tertiary as b4.d_2)
    }

    /**
     * The value is created once, bound to this object, and cached in tertiary, so later calls
     * return the same instance. It is returned as a List, so the created object must be one.
     */
    fun getOrCreateHelper(): List<*> {
        if ((tertiary as Qa.e_2?) == null) {
            tertiary = Qa.e_2(this)
        }
        val values = tertiary as Qa.e_2
        return values
    }

    /**
     * Scans the customOptions rows in order and compares each row[0] with P9.O_2.c using equals.
     * The first match returns row[1]. An empty array or no match returns null, which cannot be
     * told apart from a stored null value. Each row needs at least two entries.
     */
    fun getOption(): Any? {
        @Suppress("UNCHECKED_CAST")
        for (i in (tertiary as Array<Array<Any?>>).indices) {
            @Suppress("UNCHECKED_CAST")
            if (P9.O_2.c == (tertiary as Array<Array<Any?>>)[i][0]) {
                @Suppress("UNCHECKED_CAST")
                return (tertiary as Array<Array<Any?>>)[i][1]
            }
        }
        return null
    }

    /**
     * An explicit type wins, and COMBINED returns this object itself. A null argument, or a type
     * outside those cases, falls back to the options' defaultScopeType. There, any value other
     * than CURRENT, ISOLATION or GLOBAL (including COMBINED) maps to the current scope. Example: a
     * null argument with default ISOLATION returns the isolation scope.
     */
    fun selectScope(w1: ScopeType?): IScope {
        val c1 = secondary as IScope
        val d1 = tertiary as IScope
        val b1 = primary as Scope
        if (w1 != null) {
            when (w1) {
                ScopeType.CURRENT -> return d1

                ScopeType.ISOLATION -> return c1

                ScopeType.GLOBAL -> return b1

                ScopeType.COMBINED -> return this

                else -> {}
            }
        }
        return when (b1.k.defaultScopeType) {
            ScopeType.CURRENT -> d1

            ScopeType.ISOLATION -> c1

            ScopeType.GLOBAL -> b1

            else -> d1
        }
    }

    /**
     * Looks up key in the store's map. A null or differently typed entry is not an instance, so a
     * new model is built.
     */
    fun getOrCreateViewModel(viewModelClass: KClass<out w0_2>, key: String): w0_2 {
        val store = primary as C0_2
        val viewModels = store.a
        val existing = viewModels[key] as w0_2?
        val factory = secondary as z0_2?
        if (viewModelClass.isInstance(existing)) {
            // A reused model is first passed to factory.d when the factory is a B0_2.
            if (factory is B0_2) {
                factory.d(existing!!)
            }
            return existing!!
        }
        // The extras are copied from the base extras and the key is added, so each creation sees
        // its own key without changing tertiary.
        val extras = x0.c_2(tertiary as x0.b_2)
        extras.a[y0.c_2.a] = key
        // The factory methods are tried in order: b with the KClass, then c with the Java class on
        // AbstractMethodError, then a with the Java class. A null factory fails at the first !!.
        val created: w0_2 = try {
            factory!!.b(viewModelClass, extras)
        } catch (e: AbstractMethodError) {
            try {
                factory!!.c(viewModelClass.java, extras)
            } catch (e2: AbstractMethodError) {
                factory!!.a(viewModelClass.java)
            }
        }
        // The new model replaces whatever was under the key, and a replaced model of another type
        // has b() called on it.
        val previous = viewModels.put(key, created) as w0_2?
        previous?.b()
        return created
    }

    /**
     * Rejects null at once, so build only reports backendName as missing if it was never set.
     */
    fun setBackendName(b1: String?) {
        if (b1 == null) {
            throw NullPointerException("Null backendName")
        }
        primary = b1
    }

    override fun a(entry: io.sentry.e_2?, hint: io.sentry.F_2?) {
        selectScope(null).a(entry, hint)
    }

    /**
     * Each call builds a new kind-2 object holding the pool, a fresh aborter, the route and the
     * state, and wraps it with this manager in an I6.e_2.
     */
    override fun b(route: t9.a_2?, state: Any?): r9.c_2 {
        val pool = tertiary as E9.c_2
        val aborter = q5.e_2(0)
        val poolRequest = CompositeScope(pool, aborter, route, state)
        return I6.e_2(this, poolRequest, route, false, 2)
    }

    /**
     * Returns the first non-null value from current, isolation, then global.
     */
    override fun c(): io.sentry.g0_2? {
        val g = (tertiary as IScope).c()
        if (g != null) return g
        val g1 = (secondary as IScope).c()
        if (g1 != null) return g1
        return (primary as Scope).c()
    }

    override fun clear() {
        selectScope(null).clear()
    }

    /**
     * Returns the registry that the kind-0 constructor stored.
     */
    override fun d(): u9.g_2? = secondary as u9.g_2?

    override fun e(): io.sentry.L2_2? {
        return selectScope(null).e()
    }

    /**
     * The connection is cast to E9.b_2 after a check labelled with the mismatch message. When it
     * still holds an entry, its field a is compared with this manager.
     */
    override fun f(connection: r9.i_2?, keepAlive: Long, unit: TimeUnit?) {
        ub.d_2.c(
            "Connection class mismatch, connection not obtained from this manager",
            connection is E9.b_2
        )
        val adapter = connection as E9.b_2
        if (adapter.f != null) {
            ub.l_2.b("Connection not obtained from this manager", adapter.a === this)
        }
        // Locking on the adapter serializes release with other code that synchronizes on the same
        // adapter.
        synchronized(adapter) {
            val entry = adapter.f
            if (entry != null) {
                try {
                    try {
                        if (adapter.isOpen && !adapter.c) {
                            adapter.p()
                        }
                    } catch (e: IOException) {
                        // A failed close still hands the entry back to the pool below.
                    }
                } finally {
                    // adapter.c is read before adapter.n() runs, so the value handed back with the
                    // entry reflects the state after the p() attempt. The finally block returns
                    // the entry with keepAlive and unit even if p() threw something other than
                    // IOException.
                    val reusable = adapter.c
                    adapter.n()
                    (tertiary as E9.c_2).d(entry, reusable, keepAlive, unit)
                }
            }
        }
    }

    /**
     * Only kind 0 does anything when the object is finalized. Every other kind ignores the call.
     */
    fun finalize() {
        when (kind) {
            0 -> shutdown()
        }
    }

    /**
     * Takes the next waiting task and records it in tertiary as the one in flight. With an empty
     * deque, tertiary becomes null and nothing runs. Each call starts at most one task, so the
     * caller must call again to advance.
     */
    fun startNext() {
        val task = (secondary as ArrayDeque<*>).poll() as k8.a_2?
        tertiary = task
        if (task != null) {
            task.executeOnExecutor(primary as ThreadPoolExecutor)
        }
    }

    /**
     * Later putAll calls overwrite earlier ones, so on a shared key current beats isolation, which
     * beats global. Example: "k" set to 1 globally and 2 in current gives 2. ConcurrentHashMap
     * rejects null keys and values, so a null entry in any source throws.
     */
    override fun getExtras(): MutableMap<Any?, Any?> {
        val resolved = ConcurrentHashMap<Any?, Any?>()
        resolved.putAll((primary as Scope).i)
        resolved.putAll((secondary as IScope).getExtras())
        resolved.putAll((tertiary as IScope).getExtras())
        return resolved
    }

    /**
     * Reads from the buffer merged by x(), not from any single scope.
     */
    override fun getFeatureFlags(): io.sentry.protocol.h_2? {
        return x().getFeatureFlags()
    }

    /**
     * Options always come from the global scope, whatever the default scope type.
     */
    override fun getOptions(): SentryOptions {
        return (primary as Scope).k
    }

    /**
     * Returns the first non-null request from current, isolation, then the global field e.
     */
    override fun getRequest(): io.sentry.protocol.p_2? {
        val d = (tertiary as IScope).getRequest()
        if (d != null) return d
        val a = (secondary as IScope).getRequest()
        if (a != null) return a
        return (primary as Scope).e
    }

    /**
     * Returns the first non-null transaction from current, isolation, then the global field a.
     */
    override fun getTransaction(): io.sentry.i0_2? {
        val i0 = (tertiary as IScope).getTransaction()
        if (i0 != null) return i0
        val i1 = (secondary as IScope).getTransaction()
        if (i1 != null) return i1
        return (primary as Scope).a
    }

    /**
     * Only a value equal to v_2.b moves the lookup on to the next scope. A null from the current
     * scope is not equal to it, so that null is returned directly.
     */
    override fun h(): io.sentry.protocol.v_2? {
        val v = (tertiary as IScope).h()
        val empty = io.sentry.protocol.v_2.b
        if (empty != v) return v
        val v1 = (secondary as IScope).h()
        if (empty != v1) return v1
        return (primary as Scope).s
    }

    override fun i(v: io.sentry.protocol.v_2?) {
        selectScope(null).i(v)
    }

    /**
     * Runs only when tracing is enabled and the event carries a throwable. The root cause is the
     * lookup key. Example: A caused by B, whose cause is null, looks up B.
     */
    fun applyThrowableContext(event: io.sentry.T1_2) {
        val b1 = primary as Scope
        if (b1.k.isTracingEnabled && event.a() != null) {
            val spans = b1.u
            var throwable = event.a()
            com.google.android.play.core.appupdate.b_2.G(throwable, "throwable cannot be null")
            // Walk to the root cause.
            while (throwable.cause != null && throwable.cause !== throwable) {
                throwable = throwable.cause
            }
            val cached = spans[throwable] as io.sentry.util.g_2?
            if (cached != null) {
                val ref = cached.a
                // A span context already set on the event is kept. Otherwise one is copied from
                // the cached span if the reference still holds it.
                if (event.b.i() == null) {
                    val span = ref.get() as io.sentry.g0_2?
                    if (span != null) {
                        event.b.v(span.s())
                    }
                }
                val transactionName = cached.b
                // The cached transaction name fills event.v only when the event has none.
                if (event.v == null && transactionName != null) {
                    event.v = transactionName
                }
            }
        }
    }

    override fun k(): com.dravirio.home.folder.d_2? {
        return selectScope(null).k()
    }

    /**
     * Breadcrumbs from all three scopes are sorted by their natural order (they must be
     * Comparable) and then added oldest-first into a queue. Scope.b creates that queue using the
     * current scope's maxBreadcrumbs.
     */
    override fun l(): Queue<Any?> {
        val o = ArrayList<Any?>()
        o.addAll((primary as Scope).l())
        o.addAll((secondary as IScope).l())
        val current = tertiary as IScope
        o.addAll(current.l())
        Collections.sort(o, null)
        @Suppress("UNCHECKED_CAST")
        val resolved = Scope.b(current.options.maxBreadcrumbs) as Queue<Any?>
        resolved.addAll(o)
        return resolved
    }

    override fun m(e: I6.e_2?) {
        selectScope(null).m(e)
    }

    override fun n(q1: io.sentry.q1_2?): io.sentry.L2_2? {
        return selectScope(null).n(q1)
    }

    /**
     * The global map passes through Db.b_2.I before merging. Isolation, then current, overwrite it
     * on shared keys.
     */
    override fun o(): MutableMap<Any?, Any?> {
        val map = ConcurrentHashMap<Any?, Any?>()
        map.putAll(Db.b_2.I((primary as Scope).h))
        map.putAll((secondary as IScope).o())
        map.putAll((tertiary as IScope).o())
        return map
    }

    /**
     * Uses the kind-3 layout: tertiary is the request, secondary the stored string and primary the
     * callback. The fetch uses the request, that string and s. Schedulers.io() and mainThread are
     * wired into the chain along with a size of 100, and results go to E6.a_2 with the request and
     * callback.
     */
    override fun onReady(s: String?) {
        val request = tertiary as I6.e_2
        val fetch = G1.m_2(request, secondary as String?, s)
        val source = ia.n_2(fetch).f(Schedulers.io())
        val mainThread = Y9.b_2.a()
        ba.b_2.c(100, "bufferSize")
        val observed = ia.t_2(source, mainThread, 100)
        val onResult = E6.a_2(2, request, primary as g3.f_2?)
        val handled = ia.e_2(observed, onResult)
        val fallback = C6.G_2(5)
        val observable: Observable<*> = ia.r_2(handled, fallback, 1)
        val observer = da.d_2(ba.b_2.d, ba.b_2.e, ba.b_2.c)
        observable.d(observer)
        // The subscribed observer is stored on the request, so the request keeps a handle to it.
        request.d = observer
    }

    /**
     * Attachments from global field j, isolation and current are merged and sorted by natural
     * order.
     */
    override fun p(): MutableList<Any?> {
        val o: MutableList<Any?> =
            CopyOnWriteArrayList()
        o.addAll((primary as Scope).j)
        o.addAll((secondary as IScope).p())
        o.addAll((tertiary as IScope).p())
        Collections.sort(o, null)
        return o
    }

    /**
     * Combines the global contexts field p with the isolation and current contexts and the default
     * scope type.
     */
    override fun q(): io.sentry.protocol.c_2 {
        val b1 = primary as Scope
        return io.sentry.i_2(
            b1.p,
            (secondary as IScope).q(),
            (tertiary as IScope).q(),
            b1.k.defaultScopeType
        )
    }

    /**
     * Returns the first non-null value from current, isolation, then the global field d.
     */
    override fun r(): String? {
        val s = (tertiary as IScope).r()
        if (s != null) return s
        val s2 = (secondary as IScope).r()
        if (s2 != null) return s2
        return (primary as Scope).d
    }

    override fun s(i0: io.sentry.i0_2?) {
        selectScope(null).s(i0)
    }

    /**
     * All work happens under d.b's lock, and unlock sits in finally, so a throw still releases it.
     * Setting d.k on the first call makes later calls skip the body.
     */
    override fun shutdown() {
        @Suppress("UNUSED_VARIABLE") val log = primary as o0.n_2
        val d = tertiary as E9.c_2
        d.b.lock()
        try {
            if (!d.k) {
                d.k = true
                // Each entry is removed through the iterator before d.a receives it, so the
                // collection is not changed outside the iterator during the loop.
                val pendingIt = d.e.iterator()
                while (pendingIt.hasNext()) {
                    val a = pendingIt.next() as E9.a_2
                    pendingIt.remove()
                    d.a(a)
                }

                val runningIt = d.f.iterator()
                while (runningIt.hasNext()) {
                    val a = runningIt.next() as E9.a_2
                    runningIt.remove()
                    d.a(a)
                }

                // Every waiter is woken with signalAll. A waiter whose b is null aborts shutdown
                // with IllegalStateException, and d.h is then left uncleared.
                val waitingIt = d.g.iterator()
                while (waitingIt.hasNext()) {
                    val f = waitingIt.next() as E9.f_2
                    waitingIt.remove()
                    if (f.b == null) {
                        throw IllegalStateException("Nobody waiting on this object.")
                    }
                    f.a.signalAll()
                }

                d.h.clear()
            }
        } finally {
            d.b.unlock()
        }
    }

    /**
     * An empty list counts as unset. The global field f is returned even when empty.
     */
    override fun t(): List<Any?> {
        val direct = (tertiary as IScope).t()
        if (!direct.isEmpty()) return direct
        val d = (secondary as IScope).t()
        if (!d.isEmpty()) return d
        return (primary as Scope).f
    }

    /**
     * Kind 1 prints only the non-null parts. Example: action VIEW and mimeType image/png with no
     * Uri give "NavDeepLinkRequest{ action=VIEW mimetype=image/png }". Kind 5 prints the option
     * rows with deepToString so that nested arrays show their contents. Every other kind uses
     * Object.toString.
     */
    override fun toString(): String {
        return when (kind) {
            1 -> {
                val sb = StringBuilder("NavDeepLinkRequest{")
                val uri = primary as Uri?
                if (uri != null) {
                    sb.append(" uri=")
                    sb.append(uri.toString())
                }
                val action = secondary as String?
                if (action != null) {
                    sb.append(" action=")
                    sb.append(action)
                }
                val mimeType = tertiary as String?
                if (mimeType != null) {
                    sb.append(" mimetype=")
                    sb.append(mimeType)
                }
                sb.append(" }").toString()
            }

            5 -> {
                val helper = D9.h_2.B(this)
                helper.d(primary as List<*>?, "addrs")
                helper.d(secondary as P9.b_2?, "attrs")
                @Suppress("UNCHECKED_CAST")
                helper.d(Arrays.deepToString(tertiary as Array<Array<Any?>>?), "customOptions")
                helper.toString()
            }

            else -> super.toString()
        }
    }

    /**
     * Returns the first non-null value from current, isolation, then the global field c.
     */
    override fun u(): io.sentry.protocol.I_2? {
        val i = (tertiary as IScope).u()
        if (i != null) return i
        val i1 = (secondary as IScope).u()
        if (i1 != null) return i1
        return (primary as Scope).c
    }

    /**
     * Returns the first non-null value from current, isolation, then global v().
     */
    override fun v(): String? {
        val s = (tertiary as IScope).v()
        if (s != null) return s
        val s2 = (secondary as IScope).v()
        if (s2 != null) return s2
        return (primary as Scope).v()
    }

    override fun w() {
        selectScope(null).w()
    }

    /**
     * Returns c_2.a when maxFeatureFlags is not positive or when no scope holds a non-empty a_2
     * buffer. A scope whose buffer is not an a_2 counts as size 0.
     */
    override fun x(): io.sentry.featureflags.b_2 {
        val o = (primary as Scope).k
        val v1 = (primary as Scope).v
        val b = (secondary as IScope).x()
        val b1 = (tertiary as IScope).x()
        val maxFeatureFlags = o.maxFeatureFlags
        var result: io.sentry.featureflags.b_2 = io.sentry.featureflags.c_2.a
        if (maxFeatureFlags > 0) {
            val a = v1 as? io.sentry.featureflags.a_2
            val a1 = b as? io.sentry.featureflags.a_2
            val a3 = b1 as? io.sentry.featureflags.a_2
            val flags = a?.a
            val flags2 = a1?.a
            val flags3 = a3?.a
            var i1 = flags?.size ?: 0
            var i2 = flags2?.size ?: 0
            var i = flags3?.size ?: 0
            // Sizes are decremented to index each buffer's newest entry. Sizes 3, 0, 0 give
            // indices 2, -1, -1, and the i >= 0 checks skip the -1s.
            if (i1 != 0 || i2 != 0 || i != 0) {
                i1--
                i2--
                i--
                // A non-null newest entry in any buffer is rejected.
                if (flags != null && i1 >= 0 && flags[i1] != null) {
                    throw ClassCastException()
                }
                if (flags2 != null && i2 >= 0 && flags2[i2] != null) {
                    throw ClassCastException()
                }
                if (flags3 != null && i >= 0 && flags3[i] != null) {
                    throw ClassCastException()
                }
                // The returned buffer's list holds collected's values in reverse order.
                val collected = LinkedHashMap<Any?, Any?>(maxFeatureFlags)
                collected.size
                val values = ArrayList<Any?>(collected.values)
                Collections.reverse(values)
                val list = CopyOnWriteArrayList<Any?>(values)
                val buffer = io.sentry.featureflags.a_2()
                result = buffer
                io.sentry.util.a_2()
                buffer.a = list
            }
        }
        return result
    }

    /**
     * Returns the first non-null value from current, isolation, then the global field l.
     */
    override fun y(): io.sentry.L2_2? {
        val l2 = (tertiary as IScope).y()
        if (l2 !== null) return l2
        val l21 = (secondary as IScope).y()
        if (l21 !== null) return l21
        return (primary as Scope).l
    }

    /**
     * Like the other getters, this falls back to the global scope when neither the current nor
     * the isolation scope has a value.
     */
    override fun z(): io.sentry.a2_2? {
        val a2 = (tertiary as IScope).z()
        if (a2 !== null) return a2
        val a21 = (secondary as IScope).z()
        if (a21 !== null) return a21
        return (primary as Scope).z()
    }

    /**
     * The new builder starts with P9.b_2.b as b and an empty array of option rows. The lambda
     * would build two-slot rows, matching the [key, value] shape getOption reads, but it never
     * runs for size 0.
     */
    companion object {
        @JvmStatic
        fun newArgsBuilder(): D9.d_2 {
            val builder = D9.d_2()
            builder.b = P9.b_2.b
            builder.c_4 = Array(0) { arrayOfNulls<Any>(2) }
            return builder
        }
    }
}
