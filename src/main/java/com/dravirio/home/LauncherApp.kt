/*
 * Sets up the app process. In onCreate it starts three background HandlerThreads and a main-thread
 * handler, and posts StartupTask warm-ups to them. In the main process (process name equal to the
 * package name) it also builds the HTTP client, starts Firebase and the remote config fetch,
 * builds the shared AppComponent through initOnce, and launches the config refresh loops. It
 * registers itself as its own activity lifecycle listener and counts started and resumed
 * activities to detect the first foreground start, the move to background, and when to stop or
 * start AppCheckService. The companion holds the process-wide instance, handlers and singletons,
 * so none of them may be used before onCreate has run.
 */
package com.dravirio.home

import app.adapter2.WrapperAdapter
import ads.settings.AdFlags
import ads.settings.RemoteConfigFetchListener
import app.remoteconfig.TrackingConfigManager
import app.remoteconfig.refreshConfigs
import app.tracking.UserTracker
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import sync.AnimationUpdateListener
import analytics.Event
import analytics.EventLevel
import analytics.EventStatus
import analytics.EventType
import android.app.Activity
import android.app.ActivityManager
import android.app.AppOpsManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import appmodule.AppModule
import app.billing2.BillingManager as BillingDataSource
import com.dravirio.home.notifications.ReturnToAppPushWorker
import com.dravirio.home.shield.services.AppCheckService
import com.dravirio.home.shield.ui.activities.TransparentActivity
import com.dravirio.home.util.AnalyticsUtils
import com.google.firebase.FirebaseApp
import compat.ForegroundServiceCompat
import config.AppConfig as AppComponent
import datamodule.DataModule
import factory.AppModuleFactory
import factory.ModuleProviderFactory
import factory.ServiceModule
import graph.ComponentGraph
import io.sentry.android.core.SentryLogcatAdapter
import io.sentry.android.core.performance.AppStartMetrics
import io.reactivex.internal.functions.Functions
import io.reactivex.plugins.RxJavaPlugins
import app.launcher.setup.LauncherDefaults
import maps.MapUtils
import okhttp3.OkHttpClient
import onboarding.WalkthroughState
import products.ProductIds
import repository.RepositoryModule
import scope.ApplicationScope
import service.ServiceFactory
import providers.CachedProvider as SingletonProvider
import worker.WorkerFactory
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import timber.log.Timber

class LauncherApp : Application(), Application.ActivityLifecycleCallbacks {
    @JvmField
    val items = ArrayList<Any?>()

    /**
     * Filled by getComponentGraph during onCreate; reading the raw field earlier throws, so
     * callers go through getComponentGraph or dependencies. The JvmName keeps the property getter
     * from clashing with the explicit getComponentGraph method on the JVM.
     */
    @get:JvmName("componentGraphField")
    lateinit var componentGraph: ComponentGraph

    /**
     * Written on the PrefsIO thread by StartupTask 0 and read from other threads, hence Volatile.
     * It stays null until that task has run.
     */
    @Volatile
    @JvmField
    var preferences: SharedPreferences? = null

    /**
     * Keyed by simple class name, so two live instances of one Activity class share a single
     * entry, and destroying either removes it. Filled in onActivityCreated and cleared in
     * onActivityDestroyed.
     */
    @JvmField
    val activitiesByName = HashMap<String, Activity>()

    /** The installed apps as last bound to the launcher. */
    @JvmField
    val activityList = ArrayList<ItemInfo?>()

    /**
     * Weak so that a tracked activity can still be garbage collected. Replaced on each resume and
     * cleared only when that same activity is destroyed.
     */
    @JvmField
    var currentActivity: WeakReference<Activity>? = null
    /**
     * Resumes minus pauses, clamped at zero in onActivityPaused. A value of 0 means no activity is
     * in the foreground.
     */
    @JvmField
    var resumedCount = 0
    /**
     * Starts minus stops, clamped at zero. A change from 0 to 1 marks the app coming forward, and
     * a change from 1 to 0 marks it leaving.
     */
    @JvmField
    var startedCount = 0
    /**
     * Stays true until the first activity start, so launcher_start is sent at most once per
     * process.
     */
    @JvmField
    var coldStart = true
    /**
     * Taken from elapsedRealtime in onCreate, after the handler threads are started. The
     * cold-start duration in onActivityStarted is measured from this value.
     */
    @JvmField
    var startTimeMs: Long = 0

    companion object {
        /**
         * WebView accepts a data directory suffix only once per process, so attachBaseContext
         * checks this flag before trying.
         */
        @Volatile
        @JvmField
        var webViewSuffixSet = false

        /**
         * Assigned in onCreate in both the main and the secondary branch. Reading it, or
         * application or appContainer, before then throws UninitializedPropertyAccessException.
         */
        lateinit var instance: LauncherApp

        val application: LauncherApp
            get() = instance

        /** The application's object graph. */
        val appContainer: ComponentGraph
            get() = instance.getComponentGraph()

        /**
         * Built once in the main process's onCreate and left null in every other process.
         */
        @JvmField
        var httpClient: OkHttpClient? = null

        /**
         * Filled lazily by getBillingManager and shared across the process.
         */
        @JvmField
        var billingManager: WrapperAdapter? = null

        /**
         * All of these are created at the top of onCreate, and any post before that throws.
         * PrefsIO and launcher-loader run at background priority, StartupNetworkIO at default
         * priority.
         */
        lateinit var prefsThread: HandlerThread
        lateinit var prefsHandler: Handler
        lateinit var networkThread: HandlerThread
        lateinit var networkHandler: Handler
        lateinit var mainHandler: Handler
        lateinit var workerThread: HandlerThread
        lateinit var workerHandler: Handler

        /**
         * 3 seconds, which is 3000 ms. StartupTask uses it to delay its warm-up while the
         * walkthrough is unfinished.
         */
        @JvmField
        val WARM_UP_DELAY_MS = TimeUnit.SECONDS.toMillis(3L)
        @JvmField
        val initLock = Any()
        /**
         * Guarded by initLock. It is volatile so that the unlocked fast-path read in initOnce sees
         * the write made inside the lock.
         */
        @Volatile
        @JvmField
        var initialized = false

        /**
         * One shared instance, registered on every FragmentActivity.
         */
        @JvmField
        val fragmentCallbacks: FragmentManager.FragmentLifecycleCallbacks =
            FocusClearingFragmentCallbacks()

        // ── Shared initialization (safe to call from multiple entry points) ──

        @JvmStatic
        fun initOnce(context: Context) {
            // This is double-checked locking. The unlocked read skips the lock once setup is done,
            // and the read inside the lock stops two threads that both passed the first check from
            // building twice. The flag is set only after buildComponent returns, so a throw leaves
            // it false and the next call retries.
            if (initialized) return
            synchronized(initLock) {
                if (initialized) return
                // Passing the application context keeps an Activity context from being held by the
                // component.
                buildComponent(context.applicationContext)
                initialized = true
            }
        }

        /**
         * Returns the process-wide AppComponent stored in WrapperAdapter.sharedRepository. On
         * first use it creates a WrapperAdapter from the context, R.raw.core_config and a registry
         * object, and casts its wrapped value, under a lock on the AppComponent class with a
         * second null check. Later calls return the stored value.
         */
        @JvmStatic
        fun buildComponent(context: Context): AppComponent? {
            val injectRegistry = com.applovin.impl.sdk.ad.CrashlyticsUuidCallback(16)
            val coreConfig = R.raw.core_config

            if (WrapperAdapter.sharedRepository == null) {
                synchronized(AppComponent::class.java) {
                    if (WrapperAdapter.sharedRepository == null) {
                        WrapperAdapter.sharedRepository = WrapperAdapter(
                            context, coreConfig, injectRegistry
                        ).wrapped as AppComponent
                    }
                }
            }

            return WrapperAdapter.sharedRepository
        }
    }

    init {
        // Registered in the constructor, before any activity exists, so the first activity's
        // callbacks are received too.
        registerActivityLifecycleCallbacks(this)
    }

    /**
     * Every process that uses WebView needs its own data directory, and the suffix can only be set
     * before the first WebView is created, so it is set here at the earliest hook. The main
     * process keeps the default directory. An IllegalStateException, logged as a warning, means a
     * WebView was already used. Any other failure is logged as an error, and startup continues
     * either way.
     */
    override fun attachBaseContext(base: Context) {
        // Set the WebView data directory suffix before any WebView use in this process.
        super.attachBaseContext(base)
        val rawProcessName = Application.getProcessName()
        // getProcessName can return null or empty, in which case the running-process list is
        // searched instead.
        val processName = if (rawProcessName.isNullOrEmpty()) findProcessName() else rawProcessName

        if (processName != null && processName != packageName && !webViewSuffixSet) {
            try {
                WebView.setDataDirectorySuffix(processName)
                webViewSuffixSet = true
            } catch (ise: IllegalStateException) {
                SentryLogcatAdapter.w("LauncherApp", "WebView suffix too late for $processName", ise)
            } catch (t: Throwable) {
                SentryLogcatAdapter.e("LauncherApp", "Failed to set WebView suffix for $processName", t)
            }
        }
    }

    /**
     * Finds this process's entry in runningAppProcesses by pid. It falls back to the package name
     * when the manager is missing, no entry matches, the name is empty, or the lookup throws.
     * Because that fallback equals packageName, attachBaseContext then treats the process as main
     * and sets no suffix.
     */
    private fun findProcessName(): String? {
        return try {
            val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager?
            if (am != null) {
                val pid = android.os.Process.myPid()
                val process = am.runningAppProcesses.firstOrNull { it.pid == pid }
                process?.processName?.takeIf { it.isNotEmpty() } ?: packageName
            } else {
                packageName
            }
        } catch (e: Exception) {
            Timber.h(e, "LauncherApp.getProcessName: falling back to package name")
            packageName
        }
    }

    /**
     * Uses the same pid lookup as findProcessName, but returns an empty string on any failure. An
     * empty name never equals packageName, so onCreate then takes the secondary-process branch.
     */
    private fun findCurrentProcessName(): String {
        val manager = getSystemService(ACTIVITY_SERVICE) as? ActivityManager ?: return ""
        try {
            for (process in manager.runningAppProcesses) {
                if (process.pid == android.os.Process.myPid()) return process.processName
            }
        } catch (_: Exception) {}
        return ""
    }

    override fun onCreate() {
        // Called before any other work so the start timestamp comes before everything below.
        AppStartMetrics.onApplicationCreate(this)

        // The threads and handlers are created before anything else, because StartupTask and the
        // lifecycle callbacks post to them.
        prefsThread = HandlerThread("PrefsIO", android.os.Process.THREAD_PRIORITY_BACKGROUND).apply { start() }
        prefsHandler = Handler(prefsThread.looper)

        networkThread = HandlerThread("StartupNetworkIO", android.os.Process.THREAD_PRIORITY_DEFAULT).apply { start() }
        networkHandler = Handler(networkThread.looper)

        mainHandler = Handler(Looper.getMainLooper())

        workerThread = HandlerThread("launcher-loader", android.os.Process.THREAD_PRIORITY_BACKGROUND).apply { start() }
        workerHandler = Handler(workerThread.looper)

        // Posted before super.onCreate so that preference loading on PrefsIO overlaps with the
        // rest of onCreate.
        prefsHandler!!.post(StartupTask(this, 0)) // ShieldPreferenceManager warm-up + Versioning

        startTimeMs = SystemClock.elapsedRealtime()

        val superStart = SystemClock.elapsedRealtime()
        super.onCreate()
        Timber.f("PERF_TRACE ▶ LauncherApp super.onCreate took %dms", SystemClock.elapsedRealtime() - superStart)
        // The handler that was already installed is passed into UncaughtExceptionWrapper.
        Thread.setDefaultUncaughtExceptionHandler(UncaughtExceptionWrapper(Thread.getDefaultUncaughtExceptionHandler()))
        // Errors that RxJava cannot deliver go to an empty consumer instead of RxJava's default,
        // which passes them to the thread's uncaught exception handler.
        RxJavaPlugins.setErrorHandler(Functions.emptyConsumer())

        // --- PROCESS DETECTION ---
        val rawProcessName = Application.getProcessName()
        val currentProcessName = if (rawProcessName.isNullOrEmpty()) findCurrentProcessName() else rawProcessName

        if (currentProcessName == packageName) {
            // Main process logic
            instance = this
            // Set together with instance, so appContainer works from here on.
            componentGraph = getComponentGraph()

            // Keeps a client that already exists instead of building a second one.
            if (httpClient == null) {
                val buildStart = SystemClock.elapsedRealtime()
                httpClient = OkHttpClient.Builder().build()
                Timber.f("PERF_TRACE ▶ LauncherApp OkHttpClient.build took %dms", SystemClock.elapsedRealtime() - buildStart)
            }

            val ctx = applicationContext.applicationContext
            // ContextTask 0 runs on StartupNetworkIO, off the main thread.
            networkHandler.post(ContextTask(ctx, 0))

            val firebaseStart = SystemClock.elapsedRealtime()
            FirebaseApp.initializeApp(applicationContext)
            Timber.f("PERF_TRACE ▶ FirebaseApp.initializeApp took %dms", SystemClock.elapsedRealtime() - firebaseStart)
            // The remote config is fetched at start; its listener activates the values and sets the
            // ad networks up, and the own config documents are refreshed beside it.
            val fetchListener = RemoteConfigFetchListener(WifiScanCollectBlock(this))
            // One listener object receives both the completion and the failure callbacks.
            AdFlags.getConfig().fetch().addOnCompleteListener(fetchListener).addOnFailureListener(fetchListener)
            // Builds the AppComponent after Firebase is initialized and the config fetch has
            // started.
            initOnce(this)
            // A refresh loop that fails (e.g. no config URL) ends alone; the others go on.
            val refreshEnded = CoroutineExceptionHandler { _, e -> Timber.i("Config refresh ended: %s", e.message) }
            // Exceptions that escape supervisorScope reach refreshEnded and are logged by message
            // only.
            ApplicationScope.INSTANCE.launch(refreshEnded) {
                supervisorScope {
                    refreshConfigs(TrackingConfigManager(this@LauncherApp, 1), AnimationUpdateListener(UserTracker(this@LauncherApp)))
                }
            }

            // Runs on the main thread after onCreate returns. Firebase was initialized above on
            // this thread, so FirebaseApp.getApps inside StartupTask 1 is non-empty.
            mainHandler.post(StartupTask(this, 1)) // Launcher App State Hydration
            // A HandlerThread runs posts in order, so the database warm-up starts only after
            // StartupTask 0 finishes on PrefsIO.
            prefsHandler!!.post(StartupTask(this, 2)) // Shield Database connection warm-up
        } else {
            // Secondary process (e.g., :webview)
            componentGraph = getComponentGraph()
            instance = this
            // This is the only place in these files that assigns AppBootstrap.application.
            AppBootstrap.application = this
        }

        // Closes the application-create span opened at the top of onCreate.
        AppStartMetrics.onApplicationPostCreate(this)
    }

    /**
     * Builds the graph on first call and caches it in componentGraph; later calls return the
     * cached graph.
     */
    fun getComponentGraph(): ComponentGraph {
        if (!::componentGraph.isInitialized) {
            val appModule = AppModule(8, false)
            appModule.application = this
            val dataModule = DataModule(13)
            val repositoryModule = RepositoryModule(0)
            val serviceModule = ServiceModule(13)
            val graph = ComponentGraph(9)
            SingletonProvider.of(ServiceFactory(serviceModule, 4))
            SingletonProvider.of(WorkerFactory(serviceModule, 2))
            graph.applicationProvider = SingletonProvider.of(AppModuleFactory(appModule, 1))
            graph.contextProvider = SingletonProvider.of(AppModuleFactory(appModule, 0))
            // The repository providers read graph.applicationProvider and the data provider reads
            // graph.contextProvider, so those two must be assigned first.
            graph.primaryRepositoryProvider =
                SingletonProvider.of(ModuleProviderFactory(repositoryModule, graph.applicationProvider, 1))
            graph.secondaryRepositoryProvider =
                SingletonProvider.of(ModuleProviderFactory(repositoryModule, graph.applicationProvider, 0))
            graph.dataProvider = SingletonProvider.of(ModuleProviderFactory(dataModule, graph.contextProvider, 2))
            componentGraph = graph
        }
        return componentGraph
    }

    fun appComponent(): ComponentGraph = getComponentGraph()

    /**
     * Returns null instead of building the graph, so callers can check for it without creating it.
     */
    fun dependencies(): ComponentGraph? = if (::componentGraph.isInitialized) componentGraph else null

    /**
     * Creates the adapter once and caches it in the companion. It wraps a BillingRepository over
     * the process-wide BillingDataSource, which is created under BillingDataSource.lock with a
     * second null check if no instance exists yet.
     */
    fun getBillingManager(): WrapperAdapter {
        if (billingManager == null) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val adapter = WrapperAdapter()
            val scope = ApplicationScope.INSTANCE
            val lock = BillingDataSource.lock
            val productIds = ProductIds.ALL
            var dataSource = BillingDataSource.instance
            if (dataSource == null) {
                synchronized(lock) {
                    dataSource = BillingDataSource.instance
                    if (dataSource == null) {
                        dataSource = BillingDataSource(this, scope, productIds, null)
                        BillingDataSource.instance = dataSource
                    }
                }
            }
            // dataSource is non-null here because it was either found or just created and stored.
            adapter.wrapped = BillingRepository(dataSource!!)
            billingManager = adapter
            Timber.f("PERF_TRACE ▶ initBilling took %dms", SystemClock.elapsedRealtime() - elapsedRealtime)
        }
        return billingManager!!
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activitiesByName[activity::class.java.simpleName] = activity
        if (activity is FragmentActivity) {
            // Passing true also covers child fragments nested inside other fragments.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Only clear if this is the exact activity we're tracking
        if (currentActivity?.get() === activity) {
            currentActivity = null
        }
        activitiesByName.remove(activity::class.java.simpleName)
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++

        if (startedCount == 1) {
            if (coldStart) {
                // Example: onCreate at elapsedRealtime 10000 and a first start at 11250 give
                // startup_duration_ms "1250".
                val startupDuration = SystemClock.elapsedRealtime() - startTimeMs
                val tags = MapUtils.hashMapWith("temperature", "cold")
                tags["startup_duration_ms"] = startupDuration.toString()
                AnalyticsUtils.trackEvent("launcher_start", null, tags, true)
                Timber.f("COLD START detected — took %d ms", startupDuration)
            }
            // Cleared after the first foreground start, so later returns to the foreground are not
            // reported as cold starts.
            coldStart = false

            // Cancel the queued return-to-app push work now that the user is back in the app.
            val appContext = applicationContext
            // Cancels the unique work that onActivityStopped enqueues. If nothing is queued, this
            // has no effect.
            WorkManager.getInstance(appContext)
                .cancelUniqueWork("return_to_app_push")

            // Also clear any delivered notification from the notification bar.
            (appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .cancel(8675309)

            // A start of TransparentActivity leaves AppCheckService running.
            if (activity !is TransparentActivity) {
                stopService(Intent(this, AppCheckService::class.java))
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        if (startedCount < 0) startedCount = 0

        // At zero, no activity is visible any more.
        if (startedCount == 0) {
            // All activities are now in the background
            if (!WalkthroughState.isWalkthroughComplete(this)) {
                // With a 30 second delay and the KEEP policy, leaving the app again before the
                // work runs keeps the request already queued, along with its original delay.
                val returnToAppWorkRequest =
                    OneTimeWorkRequest.Builder(ReturnToAppPushWorker::class.java)
                        .setInitialDelay(30L, TimeUnit.SECONDS)
                        .addTag("return_to_app_push")
                        .build()

                WorkManager.getInstance(this)
                    .enqueueUniqueWork(
                        "return_to_app_push",
                        ExistingWorkPolicy.KEEP,
                        returnToAppWorkRequest
                    )
            }

            // app_close is sent on every move to background, whether or not the walkthrough is
            // complete.
            val params = HashMap<String, String>()
            AnalyticsUtils.trackEventMapped(
                Event(
                    "app_close",
                    EventType.System,
                    EventLevel.Info,
                    EventStatus.Active,
                    null,
                    params
                ),
                true
            )
        }
    }

    override fun onActivityResumed(activity: Activity) {
        ++resumedCount

        if (currentActivity?.get() !== activity) {
            // Always track the most recently resumed activity
            currentActivity = WeakReference(activity)
        }

        // From API 30 on, a task carrying the resumed activity's simple class name is queued on
        // PrefsIO.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val className = activity::class.java.simpleName
            prefsHandler!!.post(com.applovin.impl.adview.PostedLauncherTask(7, this, className))
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityPaused(activity: Activity) {
        --resumedCount
        if (resumedCount < 0) resumedCount = 0

        // Only start the app check service once the app is in the background (resumedCount == 0)
        // and the launcher is not the default home app.
        if (resumedCount == 0) {
            // The service is considered only when refreshShieldDefaultState returns false.
            if (!LauncherDefaults.refreshShieldDefaultState(applicationContext)) {

                if (Settings.canDrawOverlays(this.applicationContext)) {
                    val appOpsManager = this.applicationContext.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                    // checkOpNoThrow returns a mode instead of throwing. Any mode other than
                    // MODE_ALLOWED skips the service start.
                    val mode = appOpsManager.checkOpNoThrow(
                        android.app.AppOpsManager.OPSTR_GET_USAGE_STATS,
                        android.os.Process.myUid(),
                        this.applicationContext.packageName
                    )
                    if (mode == AppOpsManager.MODE_ALLOWED) {
                        // Foreground service starts are skipped on Android 15 (SDK 35) and above.
                        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                            val intent = Intent(this, AppCheckService::class.java)
                            intent.action = "com.dravirio.home.shield.services.action.START"
                            ForegroundServiceCompat.startForegroundService(this, intent)
                        }
                    }
                }
            }
        }
    }

}
