package com.dravirio.home

import android.app.Application
import android.content.Context
import app.remoteconfig2.LauncherRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Process-wide launcher state, built on first use from the application. Its remote config is held
 * under each name the callers use.
 */
class AppBootstrap private constructor() {
    @JvmField
    val remoteConfig = LauncherRemoteConfig(FirebaseRemoteConfig.getInstance())
    @JvmField
    val launcherConfig = remoteConfig
    @JvmField
    val experimentManager = remoteConfig
    @JvmField
    val frequencyCaps = remoteConfig
    @JvmField
    val paramsProvider = remoteConfig
    @JvmField
    val remoteSettings = remoteConfig
    @JvmField
    val configHolder: AppBootstrap = this
    @JvmField
    val appSettings: AppBootstrap = this
    @JvmField
    val services: AppBootstrap = this
    val settings: LauncherRemoteConfig get() = remoteConfig
    /** The launcher that applies icon packs, while one is bound. */
    @JvmField
    var callbacks: IconPackCallbacks? = null
    /** The home screen animation chosen in the animation settings. */
    @JvmField
    val animationController = AnimationController()
    /** The launcher model over the application context. */
    val model: LauncherModel get() = LauncherModel.getInstance(context)
    /** The model's deep-shortcut manager. */
    val shortcutManager: DeepShortcutManager get() = model.shortcutManager

    companion object {
        @Volatile
        private var instance: AppBootstrap? = null

        /** Set by LauncherApp outside the main process; otherwise taken from LauncherApp on first use. */
        lateinit var application: Application
        lateinit var context: Context
        val appContext: Context get() = getInstance().let { context }
        val remoteConfigHandler: AppBootstrap get() = getInstance()

        @JvmStatic
        fun getInstance(): AppBootstrap =
            instance ?: synchronized(this) {
                instance ?: run {
                    if (!this::application.isInitialized) application = LauncherApp.instance!!
                    context = application.applicationContext
                    AppBootstrap().also { instance = it }
                }
            }

        @JvmStatic
        fun get(): AppBootstrap = getInstance()

        @JvmStatic
        fun container(): AppBootstrap = getInstance()

        @JvmStatic
        fun ensureInitialized() {
            getInstance()
        }

        @JvmStatic
        fun prepare() {
            getInstance()
        }
    }
}
