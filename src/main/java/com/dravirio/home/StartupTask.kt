/*
 * Runs one of three startup warm-ups chosen by taskId. Task 0, posted to PrefsIO, stores the
 * default preferences on the app, records the current version string, and creates or loads several
 * preference singletons and files, each in its own try block so one failure does not skip the
 * rest. Task 1, posted to the main thread, creates AppBootstrap's instance only when Firebase is
 * up and the walkthrough is done. Any other id creates the ShieldDatabase, then queues further
 * warm-ups right away on PrefsIO, or delayed on the main thread while the walkthrough is
 * unfinished.
 */
package com.dravirio.home

import android.content.Context
import android.os.SystemClock
import com.dravirio.home.shield.data.database.ShieldDatabase
import com.google.firebase.FirebaseApp
import onboarding.WalkthroughState
import ads.interstitial.ShieldPreferences as ShieldPreferenceManager
import prefs.PreferenceUtils
import settings.SharedPreferenceManager
import timber.log.Timber
import warmup.WarmUpTask

/**
 * Startup warm-up work that LauncherApp posts to its handlers, selected by [taskId].
 */
class StartupTask(
    private val app: LauncherApp,
    private val taskId: Int
) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> {
                // 1. App Versioning
                val lastVersionName = "lastKnownVersion"
                val currentVersionName = "5.0.10"
                val defaultPrefs = PreferenceUtils.getDefaultPreferences(app.applicationContext)
                // Calling all blocks until the whole file is loaded, so later reads on other
                // threads find it already in memory.
                defaultPrefs.all
                app.preferences = defaultPrefs
                val prefs = app.preferences
                    ?: app.getSharedPreferences(PreferenceUtils.getDefaultPreferencesName(app), Context.MODE_PRIVATE)
                val lastVersion = prefs.getString(lastVersionName, "")
                lastVersion?.equals(currentVersionName)
                // apply writes in the background. The key is overwritten on every launch, so
                // afterwards it always holds the current version.
                prefs.edit().putString(lastVersionName, currentVersionName).apply()

                // 2. Warm up ShieldPreferenceManager
                try {
                    val applicationContext = app.applicationContext
                    // Double-checked creation on the class lock, so racing callers still get a
                    // single instance.
                    if (ShieldPreferenceManager.instance == null) {
                        synchronized(ShieldPreferenceManager::class.java) {
                            if (ShieldPreferenceManager.instance == null) {
                                ShieldPreferenceManager.instance = ShieldPreferenceManager(applicationContext)
                            }
                        }
                    }
                } catch (t: Throwable) {
                    Timber.h(t, "LauncherApp.onCreate: ShieldPreferenceManager warm-up failed")
                }

                // 3. Warm up SharedPreferenceManager
                try {
                    SharedPreferenceManager.getInstance(app.applicationContext)
                } catch (t: Throwable) {
                    Timber.h(t, "LauncherApp.onCreate: SharedPreferenceManager warm-up failed")
                }

                // 4. Warm up the watchdog prefs
                try {
                    // Reading all here loads the file now, and it stays cached for later readers
                    // in this process.
                    app.applicationContext.getSharedPreferences("ff_watchdog", Context.MODE_PRIVATE).all
                } catch (t: Throwable) {
                    Timber.h(t, "LauncherApp.onCreate: ff_watchdog warm-up failed")
                }

                // 5. Force load main Launcher prefs
                try {
                    app.applicationContext.getSharedPreferences("com.applock.launcher.prefs", Context.MODE_PRIVATE).all
                } catch (t: Throwable) {
                    Timber.h(t, "LauncherApp.onCreate: launcher prefs warm-up failed")
                }
            }
            1 -> {
                // LauncherAppState is only warmed up once Firebase is initialized and the walkthrough is done
                val ctx = app.applicationContext
                val firebaseApps = FirebaseApp.getApps(ctx)
                if (firebaseApps.isNotEmpty() && WalkthroughState.isWalkthroughComplete(ctx)) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    // Only the elapsed time of getInstance is logged here.
                    AppBootstrap.getInstance()
                    Timber.f("PERF_TRACE ▶ LauncherAppState.getInstance took %dms", SystemClock.elapsedRealtime() - elapsedRealtime)
                } else {
                    Timber.f("PERF_TRACE ▶ Deferred LauncherAppState during walkthrough isolation")
                }
            }
            else -> {
                // ShieldDatabase warm up
                val ctx = app.applicationContext
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // Runs on PrefsIO, so opening the database stays off the main thread.
                ShieldDatabase.getInstance(ctx)
                Timber.f("PERF_TRACE ▶ ShieldDatabase.getInstance took %dms", SystemClock.elapsedRealtime() - elapsedRealtime)
                if (WalkthroughState.isWalkthroughComplete(ctx)) {
                    if (LauncherApp.prefsHandler != null) {
                        // ContextTask 1 and WarmUpTask(7) are queued behind the current task on
                        // PrefsIO and run in that order once it returns.
                        LauncherApp.prefsHandler?.post(ContextTask(ctx.applicationContext, 1))
                    }
                    val handler = LauncherApp.prefsHandler
                    if (handler != null) {
                        handler.post(WarmUpTask(7))
                    }
                } else {
                    // Defer the Facebook warm-up while the walkthrough is running.
                    val delayMs = LauncherApp.WARM_UP_DELAY_MS
                    // Posted to the main thread with WARM_UP_DELAY_MS, which is 3000 ms. Here
                    // WarmUpTask is given the context instead of an id.
                    LauncherApp.mainHandler.postDelayed(WarmUpTask(ctx), delayMs)
                    Timber.f("PERF_TRACE ▶ Delayed Facebook warm-up by %dms during walkthrough", delayMs)
                }
            }
        }
    }
}
