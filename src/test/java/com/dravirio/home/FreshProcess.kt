package com.dravirio.home

import android.os.HandlerThread
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Each Robolectric test starts on a new Application, but in one JVM: the program's process-wide
 * singletons would still hold the earlier test's Application, its databases, preferences and
 * handler threads. Before every test (registered in META-INF/services, so every Robolectric test
 * runs it) this puts them back as a new process has them, and ends the earlier test's threads.
 */
class FreshProcess : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        for (name in listOf("prefsThread", "networkThread", "workerThread")) {
            (field(LauncherApp::class.java, name).get(null) as HandlerThread?)?.quitSafely()
        }
        clear(LauncherApp::class.java, "initialized", false)
        clear(LauncherApp::class.java, "billingManager")
        clear(app.adapter2.WrapperAdapter::class.java, "sharedRepository")
        clear(app.billing2.BillingManager::class.java, "instance")
        clear(AppBootstrap::class.java, "instance", "application", "context")
        clear(ads.interstitial.ShieldPreferences::class.java, "instance")
        clear(com.dravirio.home.shield.data.database.ShieldDatabase::class.java, "instance")
        clear(app.shield.apps.AppRepository::class.java, "INSTANCE")
        clear(com.dravirio.home.localsearch.data.db.SuggestedHistoryDatabase::class.java, "instance")
        clear(app.search.ComponentHolder::class.java, "instance")
        clear(app.search.HistoryStore::class.java, "instance")
        clear(app.search2.HistoryRepository::class.java, "instance")
        clear(app.search2.SuggestedSearchRepository::class.java, "instance")
        clear(app.broadcast.LocalBroadcastManager::class.java, "instance")
        clear(app.home.ui.PrefsHelper::class.java, "instance")
        clear(app.bridge.TaskDispatcher::class.java, "instance") // its listener: the launcher's icon loader
        clear(app.adapter3.DelegatingAdapter::class.java, "instance")
        clear(app.ads.manager.AdManager::class.java, "instance")
        clear(app.scancache.ScanCache::class.java, "instance")
        clear(scandb.ScanCacheDbHelper::class.java, "cachedInstance")
        clear(com.dravirio.home.windowalert.OverlayManager::class.java, "instance")
        clear(launcherprefs.LauncherPreferences::class.java, "instance")
        clear(registry.StartupRegistry::class.java, "instance")
        clear(scanner.ScanStateTracker::class.java, "instance")
        clear(settings.SharedPreferenceManager::class.java, "INSTANCE")
        clear(tracking.TrackingStore::class.java, "instance")
        clear(com.google.firebase.FirebaseApp::class.java, "defaultApp")
        clear(com.facebook.FacebookSdk::class.java, "applicationContext")
        clear(com.google.ads.consent.ConsentInformation::class.java, "instance")
        // The remote config of the earlier Application, which FirebaseApp no longer holds.
        reset(ads.settings.AdFlags.lazyConfig, app.walkthrough.adapter.AppServiceProvider(3))
        // The ad networks' setup of the process; an earlier test can end before its setup's callback runs.
        app.analytics.AdsSdkInitializer.run {
            listOf(sdkInitialized, amazonInitialized, mintegralStarted, amazonStarted).forEach { it.set(false) }
            synchronized(callbackLock) { pendingCallbacks.clear() }
        }
        remoteconfig.ConfigProvider.config = null
        // The libraries' own process singletons, bound to the earlier Application.
        clear(androidx.startup.AppInitializer::class.java, "sInstance")
        clear(androidx.work.impl.WorkManagerImpl::class.java, "sDefaultInstance", "sDelegatedInstance")
        // Its Application makes every activity's AndroidViewModel (e.g. the shield screens').
        clear(androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java, "sInstance")
    }

    /** A static field of the class, or of its Kotlin companion. */
    private fun field(type: Class<*>, name: String) =
        (runCatching { type.getDeclaredField(name) }.getOrNull()
            ?: type.declaredClasses.first { it.simpleName == "Companion" }.getDeclaredField(name))
            .apply { isAccessible = true }

    private fun clear(type: Class<*>, vararg names: String) = names.forEach { field(type, it).set(null, null) }

    /** A process-wide lazy back to its uncomputed state, as a new one from [initializer] starts. */
    private fun reset(lazy: Lazy<*>, initializer: () -> Any?) {
        val fresh = lazy(initializer)
        for (name in listOf("initializer", "_value")) {
            fresh.javaClass.getDeclaredField(name).run { isAccessible = true; set(lazy, get(fresh)) }
        }
    }

    private fun clear(type: Class<*>, name: String, value: Boolean) = field(type, name).setBoolean(null, value)
}
